// Stand-in for the component runtime's Form: the screen's activity, its top container and the
// component that raises the screen's own events.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  private String aboutScreen = "";
  boolean paused;

  public static Form getActiveForm() {
    return activeForm;
  }

  /** Creates the components and runs the designer properties; the compiled screen writes it. */
  public abstract void $define();

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onResume() {
    super.onResume();
    paused = false;
  }

  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(View view) {
    layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  /** Calls the component's Initialize() where it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        method.invoke(component);
      }
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void ActionBar(boolean shown) {
    if (shown) {
      getActionBar().show();
    } else {
      getActionBar().hide();
    }
  }

  /** 1 left, 2 right, 3 centre. */
  public void AlignHorizontal(int alignment) {
    layout.setHorizontalGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
  }

  /** The asset of that name, shown in the action bar. */
  public void Icon(String name) throws IOException {
    try (InputStream in = getAssets().open(name)) {
      Drawable icon = Drawable.createFromStream(in, name);
      getActionBar().setIcon(icon);
      getActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  public void AboutScreen(String text) {
    aboutScreen = text;
  }

  // The designer's ScreenOrientation "unspecified" is the activity's default; AppName,
  // ShowListsAsJson, Sizing and VersionName change nothing that this screen shows.
  public void ScreenOrientation(String orientation) {
  }

  public void AppName(String name) {
  }

  public void ShowListsAsJson(boolean json) {
  }

  public void Sizing(String sizing) {
  }

  public void VersionName(String version) {
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Only the About item is added; the runtime's Form also adds an item that stops the
    // application.
    menu.add(Menu.NONE, 1, Menu.NONE, "About this application");
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item opens the About dialog, because no other item is added to the menu.
    new AlertDialog.Builder(this).setTitle("About this application").setMessage(aboutScreen)
        .setPositiveButton("OK", null).show();
    return true;
  }
}

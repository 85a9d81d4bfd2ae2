// Stand-in for the component runtime's AndroidViewComponent: a component shown by one Android view,
// added to its container when it is made.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  protected final Form form;
  public final View view;

  protected AndroidViewComponent(ComponentContainer container, View view) {
    this.form = container.$form();
    this.view = view;
    container.$add(view);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** -1 automatic, -2 fill parent, -1000 - p for p % of the screen, else density-independent pixels. */
  private int pixels(int size, int screen) {
    if (size == -1) {
      return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    if (size == -2) {
      return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    if (size <= -1000) {
      return screen * (-1000 - size) / 100;
    }
    return Math.round(size * form.getResources().getDisplayMetrics().density);
  }

  public void Width(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = pixels(width, form.getResources().getDisplayMetrics().widthPixels);
    view.setLayoutParams(params);
  }

  /** Filling the parent in a column takes the height that the other views leave. */
  public void Height(int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    DisplayMetrics metrics = form.getResources().getDisplayMetrics();
    params.height = pixels(height, metrics.heightPixels);
    if (height == -2 && params instanceof LinearLayout.LayoutParams) {
      params.height = 0;
      ((LinearLayout.LayoutParams) params).weight = 1;
    }
    view.setLayoutParams(params);
  }

  public void HeightPercent(int percent) {
    Height(-1000 - percent);
  }

  /** The cell's column in a TableArrangement. */
  public void Column(int column) {
    GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
    params.columnSpec = GridLayout.spec(column);
    view.setLayoutParams(params);
  }

  /** The cell's row in a TableArrangement. */
  public void Row(int row) {
    GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
    params.rowSpec = GridLayout.spec(row);
    view.setLayoutParams(params);
  }
}

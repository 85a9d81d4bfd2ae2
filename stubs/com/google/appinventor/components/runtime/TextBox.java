// Stand-in for the component runtime's TextBox: an editable text that raises GotFocus and LostFocus.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class TextBox extends AndroidViewComponent {
  private final EditText edit;

  public TextBox(ComponentContainer container) {
    super(container, new EditText(container.$form()));
    edit = (EditText) view;
    edit.setOnFocusChangeListener((changed, hasFocus) ->
        EventDispatcher.dispatchEvent(this, hasFocus ? "GotFocus" : "LostFocus"));
  }

  public String Text() {
    return edit.getText().toString();
  }

  public void Text(String value) {
    edit.setText(value);
  }

  public void BackgroundColor(int argb) {
    edit.setBackgroundColor(argb);
  }

  public void FontSize(float size) {
    edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
  }

  public void MultiLine(boolean multiLine) {
    edit.setSingleLine(!multiLine);
  }

  public void HideKeyboard() {
    InputMethodManager keyboard = (InputMethodManager) form.getSystemService(Context.INPUT_METHOD_SERVICE);
    keyboard.hideSoftInputFromWindow(edit.getWindowToken(), 0);
  }
}

// Stand-in for the component runtime's Button: a tap raises Click.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent {
  private final android.widget.Button button;

  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.$form()));
    button = (android.widget.Button) view;
    // Raises only Click; the runtime's Button also raises LongClick.
    button.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String value) {
    button.setText(value);
  }

  public void Enabled(boolean enabled) {
    button.setEnabled(enabled);
  }
}

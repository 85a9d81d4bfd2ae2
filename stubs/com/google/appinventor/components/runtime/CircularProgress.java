// Stand-in for the component runtime's CircularProgress: a spinning indicator, in the Holo style
// whose spinner shows in every frame.
package com.google.appinventor.components.runtime;

import android.widget.ProgressBar;

public class CircularProgress extends AndroidViewComponent {
  public CircularProgress(ComponentContainer container) {
    super(container, new ProgressBar(container.$form(), null, 0, android.R.style.Widget_Holo_ProgressBar));
  }
}

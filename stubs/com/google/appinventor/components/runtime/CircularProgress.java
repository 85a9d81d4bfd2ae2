// Stand-in for the component runtime's CircularProgress: a spinning indicator.
package com.google.appinventor.components.runtime;

import android.widget.ProgressBar;

public class CircularProgress extends AndroidViewComponent {
  public CircularProgress(ComponentContainer container) {
    super(container, new ProgressBar(container.$form()));
  }
}

// Stand-in for the component runtime's ComponentContainer: the form or arrangement that a visible
// component's view is added to.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
  Form $form();

  void $add(View view);
}

// Stand-in for the component runtime's Component: anything that raises events on a form.
package com.google.appinventor.components.runtime;

public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}

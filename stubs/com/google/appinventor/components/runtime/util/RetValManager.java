// Stand-in for the component runtime's RetValManager, which hands results and errors to the
// live-development companion. The companion is not here, so an error is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", "sendError: " + error);
  }
}

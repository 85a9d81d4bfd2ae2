// Stand-in for the component runtime's Map, a renderer that is not rebuilt here: a plain solid view
// that shows its centre and zoom as text, and the user's position while ShowUser is on. A double
// tap raises DoubleTapAtPoint with its centre.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

public class Map extends AndroidViewComponent {
  private final TextView text;
  private double latitude;
  private double longitude;
  private int zoom;
  private boolean showUser;
  private LocationSensor sensor;

  public Map(ComponentContainer container) {
    super(container, new TextView(container.$form()));
    text = (TextView) view;
    text.setBackgroundColor(Color.rgb(170, 218, 255));
    text.setTextColor(Color.BLACK);
    text.setGravity(Gravity.CENTER);
    GestureDetector taps = new GestureDetector(form, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent event) {
        return true;
      }

      @Override
      public boolean onDoubleTap(MotionEvent event) {
        EventDispatcher.dispatchEvent(Map.this, "DoubleTapAtPoint", latitude, longitude);
        return true;
      }
    });
    text.setOnTouchListener((touched, event) -> taps.onTouchEvent(event));
    show();
  }

  private void show() {
    String shown = "Carte " + latitude + ", " + longitude + "\nzoom " + zoom;
    // The sensor is read only when show() runs from a setter, so a later fix appears only after
    // the next PanTo, ZoomLevel or ShowUser; the runtime's map follows the user's position as it
    // moves.
    if (showUser && sensor != null && sensor.HasLongitudeLatitude()) {
      shown += "\nuser " + sensor.Latitude() + ", " + sensor.Longitude();
    }
    text.setText(shown);
  }

  public void PanTo(double latitude, double longitude, int zoom) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.zoom = zoom;
    show();
  }

  public void ZoomLevel(int zoom) {
    this.zoom = zoom;
    show();
  }

  public void ShowUser(boolean showUser) {
    this.showUser = showUser;
    show();
  }

  public void LocationSensor(LocationSensor sensor) {
    this.sensor = sensor;
  }

  // The plain stand-in draws no compass, scale or zoom buttons.
  public void ShowCompass(boolean show) {
  }

  public void ShowScale(boolean show) {
  }

  public void ShowZoom(boolean show) {
  }
}

// Stand-in for the component runtime's LocationSensor: the device's position through Android's
// LocationManager, and its address through Android's Geocoder.
package com.google.appinventor.components.runtime;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import java.io.IOException;
import java.util.List;

public class LocationSensor implements Component {
  private final Form form;
  private final LocationManager manager;
  private final Geocoder geocoder;
  /**
   * This listener only stores the fix; unlike the runtime's sensor, no LocationChanged event is
   * raised.
   */
  private final LocationListener listener = location -> last = location;
  private Location last;

  public LocationSensor(ComponentContainer container) {
    form = container.$form();
    manager = (LocationManager) form.getSystemService(Context.LOCATION_SERVICE);
    geocoder = new Geocoder(form);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /** Starts or stops updates; without the location permission it asks for it and gets no fix. */
  public void Enabled(boolean enabled) {
    manager.removeUpdates(listener);
    if (!enabled) {
      return;
    }
    if (form.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      form.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
      return;
    }
    // Only the GPS provider is used, with no time or distance limit; the runtime's sensor also
    // honours its TimeInterval and DistanceInterval properties.
    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
  }

  public boolean HasLongitudeLatitude() {
    return last != null;
  }

  public boolean HasAccuracy() {
    return last != null && last.hasAccuracy();
  }

  public double Latitude() {
    return last == null ? 0 : last.getLatitude();
  }

  public double Longitude() {
    return last == null ? 0 : last.getLongitude();
  }

  /** The address lines that Android's Geocoder finds for the last fix; none without a network. */
  public String CurrentAddress() {
    List<Address> found;
    try {
      found = last == null ? null : geocoder.getFromLocation(Latitude(), Longitude(), 1);
    } catch (IOException e) {
      found = null;
    }
    if (found == null || found.isEmpty()) {
      return "No address available";
    }
    Address address = found.get(0);
    StringBuilder lines = new StringBuilder(address.getAddressLine(0));
    for (int line = 1; line <= address.getMaxAddressLineIndex(); line++) {
      lines.append(", ").append(address.getAddressLine(line));
    }
    return lines.toString();
  }
}

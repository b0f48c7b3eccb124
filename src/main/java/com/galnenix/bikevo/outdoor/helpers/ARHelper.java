/*
 * Static compass helpers that build an angle window around a measured azimuth, estimate a bearing
 * between two locations, and test whether a bearing lies inside a window, including windows that
 * wrap past 0/360 degrees.
 */
package com.galnenix.bikevo.outdoor.helpers;

import android.location.Location;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.outdoor.Constants;

public final class ARHelper {

  private ARHelper() {

  }

  /**
   * Example with an accuracy of 10: azimuth 5 gives min -5, wrapped to 355, and max 15, so the
   * returned window {355, 15} has min greater than max.
   */
  public static double[] calculateAzimuthAccuracy(double azimuth) {
    double minAngle = azimuth - Constants.AZIMUTH_ACCURACY;
    double maxAngle = azimuth + Constants.AZIMUTH_ACCURACY;

    if (minAngle < 0) {
      minAngle += 360;
    }

    if (maxAngle >= 360) {
      maxAngle -= 360;
    }

    return new double[]{minAngle, maxAngle};
  }

  public static double calculateAzimuthTeoretical(
      @NonNull Location sourceLocation, @NonNull Location destinationLocation) {
    double y = (destinationLocation.getLatitude() - sourceLocation.getLatitude());
    double x = (destinationLocation.getLongitude() - sourceLocation.getLongitude());

    // Absolute differences keep the result within 0..90 degrees; a zero latitude difference with a
    // nonzero longitude difference gives atan of infinity, so 90, and identical points give NaN.
    double theta = Math.atan(Math.abs(x/y));

    return Math.toDegrees(theta);
  }

  public static boolean isBetween(double azitheor, double azimin, double azimax) {
    // A window with min above max wraps through 0, so the bearing must lie above min or below max;
    // both bounds are exclusive.
    if (azimin > azimax) {
      return (azitheor > azimin || azitheor < azimax);
    } else {
      return (azitheor > azimin && azitheor < azimax);
    }
  }
}

/*
 * Narrows ISensorCallback to Integer values for heart rate callbacks, adding nothing.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

public interface ICallbackSensorHeartRate extends ISensorCallback<Integer> {
}

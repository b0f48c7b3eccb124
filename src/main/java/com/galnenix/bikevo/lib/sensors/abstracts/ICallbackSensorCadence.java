/*
 * Narrows ISensorCallback to Integer values for cadence callbacks, adding no methods.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

public interface ICallbackSensorCadence extends ISensorCallback<Integer> {
}

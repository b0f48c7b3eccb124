/*
 * Narrows ISensorCallback to Float values for speed callbacks, adding no methods.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

public interface ICallbackSensorSpeed extends ISensorCallback<Float> {
}

/*
 * Narrows ISensorCallback to Integer values for power callbacks, adding no methods.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

public interface ICallbackSensorPower extends ISensorCallback<Integer> {
}

/*
 * Connects an ANT+ heart rate monitor. performConnection requests plugin access for the found
 * device number and stores the handle in pccHandle. subscribeToEvents then hands each registered
 * heart-rate callback that also implements the plugin's heart-rate data receiver to the pcc.
 */
package com.galnenix.bikevo.lib.sensors.sensors.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorAntMultiConnection;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorHeartRate;

public class SensorAntHeartRate extends AbstractSensorAntMultiConnection<AntPlusHeartRatePcc, ICallbackSensorHeartRate> {

    public SensorAntHeartRate(MultiDeviceSearch.MultiDeviceSearchResult result) {
        super(result);
    }

    @Override
    protected void performConnection(@NonNull Context context) {
        // Unlike the cadence and speed sensors, this call takes no combined-sensor flag: only the
        // context, the device number, the 0 and the two receivers from the base class.
        pccHandle = AntPlusHeartRatePcc.requestAccess(context, device.getAntDeviceNumber(), 0, getPluginAccessResultReceiver(), getDeviceStateChangeReceiver());
    }

    @Override
    public void subscribeToEvents() {
        for(ICallbackSensorHeartRate callback : callbacks) {
            // A callback without the plugin's heart-rate receiver interface is skipped instead of
            // being cast, so a mismatched callback cannot throw here.
            if (callback instanceof AntPlusHeartRatePcc.IHeartRateDataReceiver) {
                pcc.subscribeHeartRateDataEvent((AntPlusHeartRatePcc.IHeartRateDataReceiver) callback);
            }
        }
    }
}

/*
 * Connects an ANT+ cadence sensor on top of the multi-connection base class. performConnection
 * asks the plugin for access to the device found by the search, and it stores the returned handle
 * in pccHandle. subscribeToEvents then hooks the registered callbacks to the pcc's
 * calculated-cadence event. That method reads pcc directly, so pcc must already be set before it
 * runs.
 */
package com.galnenix.bikevo.lib.sensors.sensors.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorAntMultiConnection;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorCadence;
import com.galnenix.bikevo.lib.sensors.abstracts.ISensorCallback;

/**
 * Cadence sensor pcc
 */
public class SensorAntCadence extends AbstractSensorAntMultiConnection<AntPlusBikeCadencePcc, ICallbackSensorCadence> {

    public SensorAntCadence(MultiDeviceSearch.MultiDeviceSearchResult result) {
        super(result);
    }

    /**
     * The boolean argument is true only when the search reported a combined speed and cadence
     * device (BIKE_SPDCAD), so the plugin opens such a device in that mode; a cadence-only device
     * passes false.
     */
    @Override
    protected void performConnection(@NonNull Context context) {
        // Starts the plugin
        pccHandle = AntPlusBikeCadencePcc.requestAccess(context, device.getAntDeviceNumber(), 0,
                device.getAntDeviceType() == DeviceType.BIKE_SPDCAD,
                getPluginAccessResultReceiver(), getDeviceStateChangeReceiver());
    }

    @Override
    public void subscribeToEvents() {
        for (ISensorCallback callback : callbacks) {
            // Only callbacks that also implement the plugin's calculated-cadence receiver get
            // subscribed; the others are skipped without a cast, so nothing is thrown.
            if (callback instanceof AntPlusBikeCadencePcc.ICalculatedCadenceReceiver) {
                pcc.subscribeCalculatedCadenceEvent((AntPlusBikeCadencePcc.ICalculatedCadenceReceiver) callback);
            }
        }
    }
}

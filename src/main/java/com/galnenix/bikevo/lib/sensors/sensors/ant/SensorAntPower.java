/*
 * Connects an ANT+ power meter. performConnection requests plugin access for the found device.
 * subscribeToEvents routes each callback to one pcc event, according to the plugin receiver it
 * implements: raw power-only data, calculated power, instantaneous cadence or, for
 * CallbackSensorSpeedPower, calculated wheel speed.
 */
package com.galnenix.bikevo.lib.sensors.sensors.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorAntMultiConnection;
import com.galnenix.bikevo.lib.sensors.abstracts.ISensorCallback;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorSpeedPower;

/**
 * Power meter sensor pcc
 */
public class SensorAntPower extends AbstractSensorAntMultiConnection<AntPlusBikePowerPcc, ISensorCallback> {

    public SensorAntPower(MultiDeviceSearch.MultiDeviceSearchResult result) {
        super(result);
    }

    @Override
    protected void performConnection(@NonNull Context context) {
        // Starts the plugin
        pccHandle = AntPlusBikePowerPcc.requestAccess(context, device.getAntDeviceNumber(), 0,
                getPluginAccessResultReceiver(), getDeviceStateChangeReceiver());
    }

    @Override
    public void subscribeToEvents() {
        for (ISensorCallback callback : callbacks) {
            // The else-if chain gives each callback at most one subscription, the first match in
            // this order; for example, a callback that implements both the raw power-only and the
            // calculated power receivers gets only the raw event.
            if (callback instanceof AntPlusBikePowerPcc.IRawPowerOnlyDataReceiver) {
                pcc.subscribeRawPowerOnlyDataEvent((AntPlusBikePowerPcc.IRawPowerOnlyDataReceiver) callback);
            } else if (callback instanceof AntPlusBikePowerPcc.ICalculatedPowerReceiver) {
                pcc.subscribeCalculatedPowerEvent((AntPlusBikePowerPcc.ICalculatedPowerReceiver) callback);
            } else if (callback instanceof AntPlusBikePowerPcc.IInstantaneousCadenceReceiver) {
                pcc.subscribeInstantaneousCadenceEvent((AntPlusBikePowerPcc.IInstantaneousCadenceReceiver) callback);
            } else if (callback instanceof CallbackSensorSpeedPower) {
                pcc.subscribeCalculatedWheelSpeedEvent((AntPlusBikePowerPcc.CalculatedWheelSpeedReceiver) callback);
            }
        }
    }
}

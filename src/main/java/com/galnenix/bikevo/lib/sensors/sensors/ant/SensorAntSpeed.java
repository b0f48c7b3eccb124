/*
 * Connects an ANT+ speed sensor. performConnection requests plugin access for the found device and
 * flags combined speed and cadence devices. subscribeToEvents subscribes every speed callback that
 * is also a calculated-speed receiver to the pcc's calculated speed event, which needs pcc to be
 * set first.
 */
package com.galnenix.bikevo.lib.sensors.sensors.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorAntMultiConnection;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorSpeed;

/**
 * Speed sensor pcc
 */
public class SensorAntSpeed extends AbstractSensorAntMultiConnection<AntPlusBikeSpeedDistancePcc, ICallbackSensorSpeed> {

    public SensorAntSpeed(MultiDeviceSearch.MultiDeviceSearchResult result) {
        super(result);
    }

    /**
     * The combined flag is true only when the search result reports BIKE_SPDCAD; a speed-only
     * device passes false.
     */
    @Override
    protected void performConnection(@NonNull Context context) {
        // Starts the plugin
        pccHandle = AntPlusBikeSpeedDistancePcc.requestAccess(context, device.getAntDeviceNumber(), 0,
                DeviceType.BIKE_SPDCAD == device.getAntDeviceType(),
                getPluginAccessResultReceiver(), getDeviceStateChangeReceiver());

    }

    @Override
    public void subscribeToEvents() {
        for (ICallbackSensorSpeed callback : callbacks) {
            // The type check comes before the cast, so callbacks of other kinds are skipped
            // instead of throwing.
            if (callback instanceof AntPlusBikeSpeedDistancePcc.CalculatedSpeedReceiver) {
                pcc.subscribeCalculatedSpeedEvent((AntPlusBikeSpeedDistancePcc.CalculatedSpeedReceiver) callback);
            }
        }
    }
}

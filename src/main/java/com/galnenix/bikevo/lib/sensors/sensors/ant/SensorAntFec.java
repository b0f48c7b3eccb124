/*
 * Connects an ANT+ fitness equipment device, such as a smart trainer, on top of the
 * multi-connection base class. performConnection requests open access to the device found by the
 * search, and it passes fecStateReceiver along with the base class's receivers. subscribeToEvents
 * then walks the callbacks and picks one pcc event for each, based on the sensor interface the
 * callback implements. Cadence callbacks get raw trainer data, power callbacks get calculated
 * trainer power, and heart rate and speed callbacks both get the general fitness equipment data
 * event. Since subscribing reads pcc, pcc must be set first.
 */
package com.galnenix.bikevo.lib.sensors.sensors.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorAntMultiConnection;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorCadence;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorHeartRate;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorPower;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorSpeed;
import com.galnenix.bikevo.lib.sensors.abstracts.ISensorCallback;

import java.util.EnumSet;

/**
 * Smart trainer fec
 */
public class SensorAntFec extends AbstractSensorAntMultiConnection<AntPlusFitnessEquipmentPcc, ISensorCallback> {

    public SensorAntFec(MultiDeviceSearch.MultiDeviceSearchResult result) {
        super(result);
    }

    /**
     * Passed to requestNewOpenAccess as its equipment-state receiver; it is created once per
     * sensor instance because it is a final field.
     */
    private final AntPlusFitnessEquipmentPcc.IFitnessEquipmentStateReceiver fecStateReceiver = new AntPlusFitnessEquipmentPcc.IFitnessEquipmentStateReceiver() {
        @Override
        public void onNewFitnessEquipmentState(final long estTimestamp, EnumSet<EventFlag> eventFlags,
                                               AntPlusFitnessEquipmentPcc.EquipmentType equipmentType,
                                               AntPlusFitnessEquipmentPcc.EquipmentState equipmentState) {

        }
    };

    @Override
    protected void performConnection(@NonNull Context context) {
        // Unlike the other sensors here, this call takes no combined-sensor flag and adds the
        // state receiver as its last argument.
        pccHandle = AntPlusFitnessEquipmentPcc.requestNewOpenAccess(context, device.getAntDeviceNumber(), 0,
                getPluginAccessResultReceiver(), getDeviceStateChangeReceiver(), fecStateReceiver);
    }

    @Override
    public void subscribeToEvents() {
        for (ISensorCallback callback : callbacks) {
            // The branches are checked in this order and only one can run, so a callback that
            // implements several sensor interfaces is handled only by the first match; for
            // example, a callback that is both cadence and power gets only raw trainer data.
            if (callback instanceof ICallbackSensorCadence) {
                // In each branch the callback must also implement the plugin receiver it is cast
                // to; if it does not, it is skipped and nothing is subscribed for it.
                if (callback instanceof AntPlusFitnessEquipmentPcc.IRawTrainerDataReceiver) {
                    // Trainer-specific events go through getTrainerMethods(), while general data
                    // is subscribed on the pcc directly.
                    pcc.getTrainerMethods().subscribeRawTrainerDataEvent((AntPlusFitnessEquipmentPcc.IRawTrainerDataReceiver) callback);
                }
            } else if (callback instanceof ICallbackSensorHeartRate) {
                // Heart rate is read from the general fitness equipment data event, which is the
                // same event the speed branch subscribes to below.
                if (callback instanceof AntPlusFitnessEquipmentPcc.IGeneralFitnessEquipmentDataReceiver) {
                    pcc.subscribeGeneralFitnessEquipmentDataEvent((AntPlusFitnessEquipmentPcc.IGeneralFitnessEquipmentDataReceiver) callback);
                }
            } else if (callback instanceof ICallbackSensorPower) {
                if (callback instanceof AntPlusFitnessEquipmentPcc.ICalculatedTrainerPowerReceiver) {
                    pcc.getTrainerMethods().subscribeCalculatedTrainerPowerEvent((AntPlusFitnessEquipmentPcc.ICalculatedTrainerPowerReceiver) callback);
                }
            } else if (callback instanceof ICallbackSensorSpeed) {
                if (callback instanceof AntPlusFitnessEquipmentPcc.IGeneralFitnessEquipmentDataReceiver) {
                    pcc.subscribeGeneralFitnessEquipmentDataEvent((AntPlusFitnessEquipmentPcc.IGeneralFitnessEquipmentDataReceiver) callback);
                }
            }
        }
    }
}

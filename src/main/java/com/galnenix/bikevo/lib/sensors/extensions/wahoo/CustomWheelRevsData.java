/*
 * Holds an immutable snapshot of wheel-revolution data: a device revolution count, a wheel speed,
 * an accumulated revolution count and its accumulation period in milliseconds, all stamped with a
 * time. copy restamps the snapshot and can stretch the period by the elapsed time or zero the
 * speed, while leaving both counts as they are. Several getters are aliases: getAccumWheelRevs
 * returns the accumulated count, and the two period getters, getAccumulationPeriodMs and
 * getDeviceTimeMs all report the same accumulation period.
 */
package com.galnenix.bikevo.lib.sensors.extensions.wahoo;

import android.support.annotation.NonNull;

import com.ralrevio.common.datatypes.AngularSpeed;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.connector.capabilities.CapabilityData;
import com.ralrevio.connector.capabilities.WheelRevs;

public class CustomWheelRevsData extends CapabilityData implements WheelRevs.Data {

    private final long          mWheelRevs;
    @NonNull
    private final AngularSpeed  mWheelSpeed;
    private final long          mAccumWheelRevs;

    private final long mAccumWheelRevsPeriodMs;

    public CustomWheelRevsData(long timeMs, long wheelRevs, @NonNull AngularSpeed wheelSpeed, long accumWheelRevs, long accumWheelRevsPeriodMs) {
        super(timeMs);
        mWheelRevs = wheelRevs;
        mWheelSpeed = wheelSpeed;
        mAccumWheelRevs = accumWheelRevs;
        mAccumWheelRevsPeriodMs = accumWheelRevsPeriodMs;
    }

    /**
     * @return A copy of this data stamped with nowMs; the accumulation period is extended by the
     * elapsed time if allowDeviceTimer is set, and the wheel speed is zeroed if removeWheelSpeed is set
     */
    @NonNull
    public CustomWheelRevsData copy(long nowMs, boolean allowDeviceTimer, boolean removeWheelSpeed) {
        AngularSpeed wheelSpeed = removeWheelSpeed ? AngularSpeed.ZERO : getWheelSpeed();

        long accumWheelRevsPeriodMs;
        if (allowDeviceTimer) {
            // Example: time 1000, period 5000 and nowMs 1800 give a period of 5800. A nowMs
            // earlier than the stamp makes addMs negative and shortens the period.
            long addMs = nowMs - getTimeMs();
            accumWheelRevsPeriodMs = mAccumWheelRevsPeriodMs + addMs;
        } else {
            accumWheelRevsPeriodMs = mAccumWheelRevsPeriodMs;
        }
        return new CustomWheelRevsData(nowMs, mWheelRevs, wheelSpeed, mAccumWheelRevs, accumWheelRevsPeriodMs);
    }

    @Override
    public long getAccumWheelRevs() {
        return getAccumulatedWheelRevs();
    }

    @Override
    @NonNull
    public TimePeriod getAccumWheelRevsPeriod() {
        return TimePeriod.fromMs(mAccumWheelRevsPeriodMs);
    }

    @Override
    public long getAccumulatedWheelRevs() {
        return mAccumWheelRevs;
    }

    @Override
    @NonNull
    public TimePeriod getAccumulationPeriod() {
        return TimePeriod.fromMs(mAccumWheelRevsPeriodMs);
    }

    @Override
    public long getAccumulationPeriodMs() {
        return mAccumWheelRevsPeriodMs;
    }

    @Override
    public long getDeviceTimeMs() {
        // Device time is reported as the accumulation period itself.
        return mAccumWheelRevsPeriodMs;
    }

    @Override
    public long getWheelRevs() {
        return mWheelRevs;
    }

    @Override
    @NonNull
    public AngularSpeed getWheelSpeed() {
        return mWheelSpeed;
    }

    @Override
    public String toString() {
        // Here "revs" is the accumulated count, while "devRevs" is the device revolution count.
        return "WheelRevs.Data [revs=" + mAccumWheelRevs + " accumPeriodMs=" + mAccumWheelRevsPeriodMs + " devRevs=" + mWheelRevs + " wheelSpd=" + mWheelSpeed + " " + getTimeMs() + "]";
    }
}

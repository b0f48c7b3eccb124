/*
 * Tracks which groups of bike data the device has recently reported, and sends that set back to
 * the device as channel broadcast data. The constructor marks every tracked type as stale. Each
 * decoded device-specific page clears the types it carries and restarts a delayed Handler
 * runnable, which puts those types back into the stale set if no newer page of that group arrives
 * in time. After each page the stale set is encoded into a status payload and set as broadcast
 * data, unless the rate reducer reports it is too soon. The decoded page then goes to the Parent.
 * The page callback and the runnables share the stale set, so every access holds the ML lock.
 */
package com.ralrevio.connector.conn.profiles;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.util.RateReducer;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelCfg;
import com.ralrevio.connector.pages.shimano.ANTDataPageShim;
import com.ralrevio.connector.pages.shimano.ANTDataPageShimAntSlaveStatus;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Shim support. Responsible for decoding the manufacturer specific data pages.
 */
public class ANTCustomPccShim extends ANTCustomPcc {

    /**
     * Each stale time is the delay before the matching runnable marks its data group stale again.
     * A new page of that group restarts the delay, so a group stays cleared only while its pages
     * keep arriving within this window.
     */
    private static final long BATTERY_LEVEL_STALE_TIME_MS = TimeUnit.MINUTES.toMillis(10);

    /**
     * System status is cleared by the same battery-and-speeds page as the battery level, but it
     * expires after one minute rather than ten.
     */
    private static final long SYSTEM_STATUS_STALE_TIME_MS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Current speeds go stale fastest, so a battery-and-speeds page must arrive at least every 5
     * seconds to keep them cleared.
     */
    private static final long CURRENT_SPEEDS_STALE_TIME_MS = TimeUnit.SECONDS.toMillis(5);

    ////////////////////////////////////////////////////////////////

    private static final long SPEEDS_MAX_STALE_TIME_MS = TimeUnit.MINUTES.toMillis(60);

    /**
     * All six adjustment values (current, min and max, front and rear) are cleared only by a
     * GEAR_SHIFTING_ADJUSTMENT page.
     */
    private static final long GEAR_SHIFTING_ADJUSTMENT_STALE_TIME_MS = TimeUnit.MINUTES.toMillis(60);

    /**
     * Suspension position is cleared only by a SUSPENSION_STATUS page.
     */
    private static final long SUSPENSION_POSITION_STALE_TIME_MS = TimeUnit.MINUTES.toMillis(1);

    ////////////////////////////////////////////////////////////////

    public interface Parent extends ANTCustomPcc.Parent {

        /**
         * Receives every page that decodes, after any broadcast update made for that page.
         */
        public void onANTDataPageShim(@NonNull ANTDataPageShim antDataPageShim);
    }

    ////////////////////////////////////////////////////////////////////
    @NonNull
    private static final Logger L = new Logger("ANTCustomPccShim");

    @Override
    @NonNull
    protected Logger L() {
        return L;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    @NonNull
    protected Parent getParent() {
        // Narrows the base parent to this Parent type, which is the only type the constructor
        // accepts, so the page callback can reach onANTDataPageShim.
        return (Parent) super.getParent();
    }

    ////////////////////////////////////////////////////////////////////

    public ANTCustomPccShim(@NonNull Context context, @NonNull ANTSensorConnectionParams params,
            @NonNull AntPluginPcc.IDeviceStateChangeReceiver deviceStateChangeReceiver,
            @NonNull Parent parent) {
        super(parent, params, deviceStateChangeReceiver, ANTChannelCfg.createShim(params));

        // Until pages arrive, every type counts as stale, so the first status payload lists all 13
        // types.
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.BATTERY_INDICATOR);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_CURRENT);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_MAX);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_MIN);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_SPEEDS_CURRENT);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_SPEEDS_MAX);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_CURRENT);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_MAX);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_MIN);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_SPEEDS_CURRENT);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_SPEEDS_MAX);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.SUSPENSION_POSITION);
        ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.SYSTEM_STATUS);
    }

    @Override
    protected void onANTDataPageDeviceTypeSpecific(@NonNull byte[] payload) {
        // create returns null when the payload can't be decoded. In that case no stale flag
        // changes, no broadcast data is set and the Parent is not called.
        final ANTDataPageShim antDataPageShim = ANTDataPageShim.create(payload);
        if (antDataPageShim == null) {
            L.e("onANTDataPageDeviceTypeSpecific create FAILED");
        } else {
            final ANTDataPageShim.ANTDataPageShimType antDataPageShimType =
                    antDataPageShim.getANTDataPageShimType();
            // The stale runnables are posted to and cancelled on this Handler.
            final Handler thread = getThread();

            final byte[] antSlaveStatusPayload;
            synchronized (ML) {
                // Page types with no case here leave the stale set unchanged, but they can still
                // trigger a broadcast and still reach the Parent.
                switch (antDataPageShimType) {
                    case BATTERY_LEVEL_AND_NUMBER_OF_SPEEDS:
                        // Speeds current, battery level and system status are fresh again
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_SPEEDS_CURRENT);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_SPEEDS_CURRENT);
                        // Removing before posting keeps at most one pending timer per group, so
                        // the deadline counts from the latest page. For example, battery pages at
                        // 0 and at 4 minutes move the battery re-mark from 10 to 14 minutes.
                        // Without the removal, the first timer would still fire at 10 minutes.
                        thread.removeCallbacks(mSpeedsCurrentDataRequiredRunnable);
                        thread.postDelayed(mSpeedsCurrentDataRequiredRunnable, CURRENT_SPEEDS_STALE_TIME_MS);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.BATTERY_INDICATOR);
                        thread.removeCallbacks(mBatteryLevelDataRequiredRunnable);
                        thread.postDelayed(mBatteryLevelDataRequiredRunnable, BATTERY_LEVEL_STALE_TIME_MS);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.SYSTEM_STATUS);
                        thread.removeCallbacks(mSystemStatusDataRequiredRunnable);
                        thread.postDelayed(mSystemStatusDataRequiredRunnable, SYSTEM_STATUS_STALE_TIME_MS);
                        break;
                    case GEAR_SHIFTING_ADJUSTMENT:
                        // Gear shifting adjustment data is fresh again
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_CURRENT);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_CURRENT);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_MIN);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_MIN);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_MAX);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_MAX);
                        thread.removeCallbacks(mGearShiftingAdjustmentDataRequiredRunnable);
                        thread.postDelayed(mGearShiftingAdjustmentDataRequiredRunnable, GEAR_SHIFTING_ADJUSTMENT_STALE_TIME_MS);
                        break;
                    case BIKE_STATUS:
                        // Speeds max data is fresh again
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_SPEEDS_MAX);
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_SPEEDS_MAX);
                        thread.removeCallbacks(mSpeedsMaxDataRequiredRunnable);
                        thread.postDelayed(mSpeedsMaxDataRequiredRunnable, SPEEDS_MAX_STALE_TIME_MS);
                        break;
                    case SUSPENSION_STATUS:
                        // Suspension position data is fresh again
                        ML.staleBikeDataTypes.remove(ANTDataPageShimAntSlaveStatus.BikeDataType.SUSPENSION_POSITION);
                        thread.removeCallbacks(mSuspensionStatusDataRequiredRunnable);
                        thread.postDelayed(mSuspensionStatusDataRequiredRunnable, SUSPENSION_POSITION_STALE_TIME_MS);
                        break;
                }

                // The payload is encoded while the lock is held, so it is a consistent snapshot of
                // the set even if a runnable fires at the same time. When tooSoon is true, this
                // page produces no new broadcast data.
                if (mBroadcastRateReducer.tooSoon()) {
                    antSlaveStatusPayload = null;
                } else {
                    antSlaveStatusPayload = ANTDataPageShimAntSlaveStatus.encodePayload(ML.staleBikeDataTypes);
                }
            }

            // setBroadcastData runs after the lock is released, so the channel call never happens
            // while ML is held.
            if (antSlaveStatusPayload != null) {
                setBroadcastData(antSlaveStatusPayload);
            }
            getParent().onANTDataPageShim(antDataPageShim);
        }
    }

    @Override
    protected String getPluginPrintableName() {
        return "Shimano Di2";
    }

    ////////////////////////////////////////////////////////////////////

    @NonNull
    private final RateReducer mBroadcastRateReducer = new RateReducer(800);

    ////////////////////////////////////////////////////////////////////

    @NonNull
    private final MustLock ML = new MustLock();

    /**
     * Holds the state that may only be touched while synchronized on the ML instance: the stale
     * set that the page callback and the Handler runnables share.
     */
    private static class MustLock {

        /**
         * An EnumSet keeps at most one entry per type, so adding a type that is already stale, or
         * removing one that is already fresh, has no effect.
         */
        @NonNull
        final Set<ANTDataPageShimAntSlaveStatus.BikeDataType> staleBikeDataTypes =
                EnumSet.noneOf(ANTDataPageShimAntSlaveStatus.BikeDataType.class);
    }

    /**
     * Each runnable fires on the Handler once its stale time passes with no fresh page, and it
     * only re-adds its group to the stale set. The device sees the change only with the next
     * broadcast, which is built when the next page of any type arrives.
     */
    @NonNull
    private final Runnable mBatteryLevelDataRequiredRunnable = new Runnable() {
        @Override
        public void run() {
            L.v("run requesting BatteryLevelData");

            synchronized (ML) {
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.BATTERY_INDICATOR);
            }
        }
    };

    /**
     * Re-adds both current speeds 5 seconds after the last battery-and-speeds page.
     */
    @NonNull
    private final Runnable mSpeedsCurrentDataRequiredRunnable = new Runnable() {
        @Override
        public void run() {
            L.v("run requesting SpeedsCurrentData");

            synchronized (ML) {
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_SPEEDS_CURRENT);
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_SPEEDS_CURRENT);
            }
        }
    };

    /**
     * Re-adds both maximum speeds after 60 minutes without a BIKE_STATUS page.
     */
    @NonNull
    private final Runnable mSpeedsMaxDataRequiredRunnable = new Runnable() {
        @Override
        public void run() {
            L.v("run requesting SpeedsMaxData");

            synchronized (ML) {
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_SPEEDS_MAX);
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_SPEEDS_MAX);
            }
        }
    };

    /**
     * Re-adds system status one minute after the last battery-and-speeds page.
     */
    @NonNull
    private final Runnable mSystemStatusDataRequiredRunnable = new Runnable() {

        @Override
        public void run() {
            L.v("run requesting SystemStatusData");

            synchronized (ML) {
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.SYSTEM_STATUS);
            }
        }
    };

    /**
     * Re-adds all six adjustment values together, because a single page type clears them as a
     * group.
     */
    @NonNull
    private final Runnable mGearShiftingAdjustmentDataRequiredRunnable = new Runnable() {

        @Override
        public void run() {
            L.v("run requesting GearShiftingAdjustmentData");

            synchronized (ML) {
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_CURRENT);
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_CURRENT);
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_MIN);
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_MIN);
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.FRONT_ADJUSTMENT_MAX);
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.REAR_ADJUSTMENT_MAX);
            }
        }
    };

    /**
     * Re-adds suspension position one minute after the last SUSPENSION_STATUS page.
     */
    @NonNull
    private final Runnable mSuspensionStatusDataRequiredRunnable = new Runnable() {

        @Override
        public void run() {
            L.v("run requesting SuspensionStatusData");

            synchronized (ML) {
                ML.staleBikeDataTypes.add(ANTDataPageShimAntSlaveStatus.BikeDataType.SUSPENSION_POSITION);
            }
        }
    };

}

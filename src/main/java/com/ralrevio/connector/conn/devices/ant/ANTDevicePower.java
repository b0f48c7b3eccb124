/*
 * Turns an ANT+ bicycle power meter into this program's power and cadence packets. requestAccess
 * asks the ANT+ plugin for a power channel. When access is granted, mPluginAccessResultReceiver
 * subscribes each receiver field. The receivers write into one shared MustLock instance,
 * powerState, and hold its monitor while doing so. reportPower reads that state under the same
 * lock and builds a CPMM_Packet with power plus whichever pedal, torque, wheel and crank fields
 * have been received so far. The calculated-power receiver, the pedal-balance receiver and the
 * coasting paths of the crank and CTF receivers call reportPower, and it hands the packet to
 * processPacket.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.BikeTorque;
import com.ralrevio.connector.conn.characteristics.CPMCPA_Helper2;
import com.ralrevio.connector.conn.characteristics.CPMM_Helper;
import com.ralrevio.connector.conn.characteristics.CrankSpeedHelper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.cpm_csc.CpmCtfCalibrationRequiredPacket;
import com.ralrevio.connector.packets.cpm_csc.CrankSpeedPacket;
import com.ralrevio.connector.packets.cpm_csc.cpmm.CPMM_Packet;
import com.ralrevio.connector.packets.general.ANTManufacturerIdentificationPacket;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * Each plugin callback first calls onPacketReceived. Updates that need more than one field go
 * through powerState, and the receivers of a given event type, each created once, keep their own
 * last event count so that repeated events can be spotted.
 */
class ANTDevicePower extends ANTDevice {

    /**
     * Holds the latest values from every receiver; read or write it only inside synchronized
     * (powerState). The -1 ints mean "nothing received yet". A null boxed field means that group
     * is left out of the next CPMM_Packet.
     */
    private class MustLock {
        /**
         * Tracks the last power-only event count. The pedal-balance receiver compares its own copy
         * against this to act once per power-only event.
         */
        long powerOnlyEventCount = -1;
        int powerOnlyWatts = -1;

        /**
         * Stays -1 until onNewCalculatedPower accepts a value. Nothing in this class sets it back
         * to -1, so after the first accepted value reportPower stops using powerOnlyWatts.
         */
        int powerCalcWatts = -1;

        /**
         * Starts as UNKNOWN and is set to CRANK, WHEEL or whatever the CTF accumulator reports,
         * according to which receiver last wrote accumTorque_1_32Nm.
         */
        BikeTorque.TorqueSource torqueSource = BikeTorque.TorqueSource.UNKNOWN;
        /**
         * Estimated timestamp of the last new crank or CTF event. The coasting check measures
         * elapsed time from here.
         */
        long crankTimeMs = 0;

        /**
         * Accumulated torque in 1/32 Nm, masked to 16 bits by every writer so it wraps like a
         * 16-bit counter.
         */
        Integer accumTorque_1_32Nm;
        Double crankPeriodSec;
        Integer crankRevs;
        /**
         * Crank period in 1/1024 s ticks, sent alongside crankRevs. The raw crank receiver adds to
         * it, while the CTF receiver overwrites it.
         */
        Integer crankRevsTicks_1_1024Sec;

        /**
         * Wheel revolution count and the matching running time in 1/2048 s ticks. Only the raw
         * wheel torque receiver writes them.
         */
        Long wheelRevs;
        Double wheelPeriodSec;
        Integer wheelTicks_1_2048Sec;

        /**
         * Copied from the plugin's rightPedalByValue flag and passed to setPedalPowerBalance next
         * to the percentage.
         */
        boolean pedalPowerBalanceKnownLeft = false;
        Float pedalPowerBalancePercent;

        /**
         * Either the left and right pair or the combined value is set, never both. The smoothness
         * receiver clears the other form on every update.
         */
        Float pedalSmoothLeftPercent;
        Float pedalSmoothRightPercent;
        Float pedalSmoothCombinedPercent;

        Float torqueEffectLeftPercent;
        Float torqueEffectRightPercent;

        /**
         * Separates "a calculated power has been accepted" from the -1 start value. A calculated 0
         * W still counts as present.
         */
        boolean hasPowerFromCalc() {
            return powerCalcWatts != -1;
        }
    }

    /**
     * Shared, stateless instance sent each time the plugin reports that CTF calibration is needed,
     * so no new packet is built per event.
     */
    @NonNull
    public static final CpmCtfCalibrationRequiredPacket CPM_CTF_CALIBRATION_REQUIRED_PACKET = new CpmCtfCalibrationRequiredPacket();

    @NonNull
    private final Logger logger;

    /**
     * Also serves as the lock object for every read and write of its own fields.
     */
    @NonNull
    private final MustLock powerState = new MustLock();

    /**
     * Created in the constructor so the access receiver can hand it the plugin object. init
     * registers it as a helper, and processPacket tells it when the crank length is confirmed.
     */
    @NonNull
    private final CPMCPA_Helper2 mCpmControlHelper;

    /**
     * Turns CTF data into accumulated torque. Its override stores the result in powerState under
     * the lock, using the same 1/32 Nm, 16-bit format as the crank and wheel receivers.
     */
    @NonNull
    private final ANTDevicePowerTorqueAccumulator mCtfTorqueAccumulator = new ANTDevicePowerTorqueAccumulator() {
        @Override
        void onAccumTorqueNm(double accumTorqueNm, @NonNull BikeTorque.TorqueSource torqueSource) {
            synchronized (powerState) {
                // Scales to 1/32 Nm and keeps the low 16 bits. For example, 2050.5 Nm gives 65616,
                // which becomes 80 after masking.
                powerState.accumTorque_1_32Nm = ((int) (accumTorqueNm * 32)) & 0xffff;
                powerState.torqueSource = torqueSource;
            }
        }
    };

    // /////////////////////////////////////////////////////////////////////////
    // Callbacks
    // /////////////////////////////////////////////////////////////////////////

    @NonNull
    private final AntPlusCommonPcc.IManufacturerSpecificDataReceiver mManufacturerSpecificDataReceiver = new AntPlusCommonPcc.IManufacturerSpecificDataReceiver() {
        @Override
        public void onNewManufacturerSpecificData(long estTimestamp, EnumSet<EventFlag> eventFlags,
                byte[] rawData) {
            // The log call is guarded so the varargs array is not built when verbose logging is
            // off. The raw bytes are only logged and never parsed.
            if (logger.isv())
                logger.v("<< PCC onNewManufacturerSpecificData", estTimestamp, eventFlags, rawData);
            onPacketReceived();
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.IRawCrankTorqueDataReceiver mRawCrankTorqueDataReceiver = new AntPlusBikePowerPcc.IRawCrankTorqueDataReceiver() {
        // Starts at -1, so the first event is always treated as new.
        private long lastEventCount = -1;

        @Override
        public void onNewRawCrankTorqueData(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                long eventCount, long crankRevs, BigDecimal crankPeriodSecBig, BigDecimal accumCrankTorqueNmBig) {
            if (logger.isv())
                logger.v("<< PCC onNewRawCrankTorqueData", estTimestamp, antEventFlags, eventCount, crankRevs, crankPeriodSecBig, accumCrankTorqueNmBig);
            onPacketReceived();

            // Both values are needed before any state changes. If either is missing, the event
            // only counts as received.
            if (accumCrankTorqueNmBig == null) {
                logger.e("onNewRawCrankTorqueData no accumCrankTorqueNmBig");
                return;
            }

            if (crankPeriodSecBig == null) {
                logger.e("onNewRawCrankTorqueData no crankPeriodSecBig");
                return;
            }

            double accumCrankTorqueNm = accumCrankTorqueNmBig.doubleValue();
            double crankPeriodSec = crankPeriodSecBig.doubleValue();

            synchronized (powerState) {
                // A repeated event count means the crank has not turned since the last event.
                if (eventCount == lastEventCount) {
                    // dupe packet!

                    double coastStopSec = (estTimestamp - powerState.crankTimeMs) / 1000.0;

                    // Coasting is inferred only when the last accepted calculated power was
                    // exactly 0 and at least 1 s has passed. Time is then added to the crank ticks
                    // so readers see the period grow while revolutions stay the same. For example,
                    // 1.5 s adds 1536 ticks.
                    if (powerState.powerCalcWatts == 0 && coastStopSec >= 1) {
                        // We should be coasting - increment the crankRevTicks
                        logger.v("onNewRawCrankTorqueData coasting, increment the crankRevTicks");
                        // Moving crankTimeMs forward means the next repeat adds only the time
                        // since this one, so no time is counted twice.
                        powerState.crankRevsTicks_1_1024Sec += ((int) (coastStopSec * 1024));
                        powerState.crankTimeMs = estTimestamp;

                        reportPower();
                    }

                } else {
                    // On the first event lastEventCount is -1, so this is eventCount + 1. That
                    // value is unused there because crankRevs is still null.
                    long deltaCount = eventCount - lastEventCount;

                    lastEventCount = eventCount;

                    powerState.crankTimeMs = estTimestamp;
                    // Crank torque replaces any wheel or CTF torque value. Whichever receiver
                    // wrote last decides accumTorque_1_32Nm and its source.
                    powerState.accumTorque_1_32Nm = ((int) (accumCrankTorqueNm * 32)) & 0xffff;
                    powerState.torqueSource = BikeTorque.TorqueSource.CRANK;

                    // Deltas need a previous sample, so the first event takes the else branch and
                    // only seeds the values.
                    if (powerState.crankRevs != null && powerState.crankPeriodSec != null) {
                        // Looks reasonable, check if we missed any
                        long deltaRev = crankRevs - powerState.crankRevs;

                        // The period value is handled as a running total, and its change is spread
                        // across the revolutions that happened.
                        double deltaPeriod = crankPeriodSec - powerState.crankPeriodSec;
                        // If revolutions match events, the whole period change counts. Otherwise
                        // it is scaled by revolutions per event. For example, deltaRev 1,
                        // deltaCount 2 and deltaPeriod 1.0 s give 0.5 s, which is 512 ticks.
                        double incrPeriod;
                        // Assume 1 rev per event count - though of course if you have missed some events your data might have a rotational offset
                        if (deltaRev == deltaCount) {
                            incrPeriod = deltaPeriod;
                        } else {
                            incrPeriod = deltaRev * (deltaPeriod / deltaCount);
                        }

                        powerState.crankRevs = ((int) crankRevs);
                        // Ticks build up by increments rather than being recomputed from
                        // crankPeriodSec, so the coasting additions above remain part of the
                        // total.
                        powerState.crankRevsTicks_1_1024Sec += ((int) (incrPeriod * 1024.0));
                        powerState.crankPeriodSec = crankPeriodSec;
                        logger.v("onNewRawCrankTorqueData", crankPeriodSecBig, powerState.crankRevsTicks_1_1024Sec, deltaPeriod, incrPeriod);

                    } else {
                        // First time set
                        powerState.crankRevs = ((int) crankRevs);
                        // Seeds the tick total from the first period value in 1/1024 s units. For
                        // example, 0.75 s gives 768.
                        powerState.crankRevsTicks_1_1024Sec = ((int) (crankPeriodSec * 1024.0));
                        powerState.crankPeriodSec = crankPeriodSec;

                    }
                }
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.IRawWheelTorqueDataReceiver mRawWheelTorqueDataReceiver = new AntPlusBikePowerPcc.IRawWheelTorqueDataReceiver() {
        private long lastEventCount = -1;

        @Override
        public void onNewRawWheelTorqueData(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                long eventCount, long wheelRevs, BigDecimal wheelPeriodSecBig, BigDecimal accumWheelTorqueNmBig) {
            if (logger.isv())
                logger.v("<< PCC onNewRawWheelTorqueData", estTimestamp, antEventFlags, eventCount, wheelRevs, wheelPeriodSecBig, accumWheelTorqueNmBig);
            onPacketReceived();

            if (accumWheelTorqueNmBig == null) {
                logger.e("onNewRawWheelTorqueData no accumWheelTorqueNmBig");
                return;
            }

            if (wheelPeriodSecBig == null) {
                logger.e("onNewRawWheelTorqueData no wheelPeriodSecBig");
                return;
            }

            double accumWheelTorqueNm = accumWheelTorqueNmBig.doubleValue();
            double wheelPeriodSec = wheelPeriodSecBig.doubleValue();
            synchronized (powerState) {
                // Repeated wheel events change nothing. Unlike the crank and CTF receivers, this
                // one has no coasting step.
                if (eventCount == lastEventCount) {
                    // dupe packet!
                    logger.v("onNewRawWheelTorqueData ignore", eventCount);

                } else {
                    // On the first event this equals eventCount + 1 but is unused, because
                    // wheelRevs is still null.
                    long deltaCount = eventCount - lastEventCount;

                    lastEventCount = eventCount;
                    // Wheel torque takes over accumTorque_1_32Nm and marks the source as WHEEL.
                    powerState.accumTorque_1_32Nm = ((int) (accumWheelTorqueNm * 32.0))
                            & 0xffff;
                    powerState.torqueSource = BikeTorque.TorqueSource.WHEEL;

                    if (powerState.wheelRevs != null && powerState.wheelPeriodSec != null) {
                        // Looks reasonable
                        double deltaTime = wheelPeriodSec - powerState.wheelPeriodSec;

                        long deltaRev = wheelRevs - powerState.wheelRevs;
                        double incrTime;
                        // Spreads the time change over revolutions per event, the same way as the
                        // crank receiver. Here the ticks are 1/2048 s, so 0.5 s adds 1024.
                        if (deltaRev == deltaCount) {
                            incrTime = deltaTime;
                        } else {
                            incrTime = deltaRev * (deltaTime / deltaCount);
                        }

                        powerState.wheelRevs = (wheelRevs);
                        powerState.wheelTicks_1_2048Sec += ((int) (incrTime * 2048.0));
                        powerState.wheelPeriodSec = wheelPeriodSec;
                    } else {
                        // First time set
                        powerState.wheelRevs = (wheelRevs);
                        powerState.wheelTicks_1_2048Sec = ((int) (wheelPeriodSec * 2048.0));
                        powerState.wheelPeriodSec = wheelPeriodSec;

                    }
                }
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.IRawCtfDataReceiver mRawCtfDataReceiver = new AntPlusBikePowerPcc.IRawCtfDataReceiver() {
        private long lastEventCount = -1;

        @Override
        public void onNewRawCtfData(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                long eventCount, BigDecimal instantaneousCadenceRpmBig, BigDecimal crankPeriodSecBig, long slope) {
            if (logger.isv())
                logger.v("<< PCC onNewRawCtfData", estTimestamp, antEventFlags, eventCount, instantaneousCadenceRpmBig, crankPeriodSecBig, slope);
            onPacketReceived();

            if (crankPeriodSecBig == null) {
                logger.e("onNewRawCtfData no crankPeriodSecBig");
                return;
            }

            double crankPeriodSec = crankPeriodSecBig.doubleValue();

            synchronized (powerState) {
                // A repeated CTF event count gets the same coasting treatment as the raw crank
                // receiver.
                if (eventCount == lastEventCount) {
                    // dupe packet!
                    double coastStopSec = (estTimestamp - powerState.crankTimeMs) / 1000.0;

                    if (powerState.powerCalcWatts == 0 && coastStopSec >= 1) {
                        // We should be coasting - increment the crankRevTicks
                        logger.v("onNewRawCtfData coasting, increment the crankRevTicks");
                        powerState.crankRevsTicks_1_1024Sec += ((int) (coastStopSec * 1024));
                        powerState.crankTimeMs = estTimestamp;

                        reportPower();
                    }

                } else {
                    lastEventCount = eventCount;

                    powerState.crankTimeMs = estTimestamp;
                    // For CTF data the event count is used as the crank revolution count.
                    powerState.crankRevs = ((int) eventCount);
                    // Overwrites rather than adds to the ticks, so coasting time added earlier is
                    // replaced once a new event arrives.
                    powerState.crankRevsTicks_1_1024Sec = ((int) (crankPeriodSec * 1024.0));
                }

                // Runs for new and repeated events alike. Java monitors are reentrant, so if the
                // accumulator calls onAccumTorqueNm from here, it takes the same lock again
                // without blocking.
                mCtfTorqueAccumulator.addRawCtfData(estTimestamp, eventCount);
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.ICalculatedTorqueReceiver mCalculatedTorqueReceiver = new AntPlusBikePowerPcc.ICalculatedTorqueReceiver() {
        @Override
        public void onNewCalculatedTorque(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                AntPlusBikePowerPcc.DataSource dataSource, BigDecimal calculatedTorqueNmBig) {
            if (logger.isv())
                logger.v("<< PCC onNewCalculatedTorque", estTimestamp, antEventFlags, dataSource, calculatedTorqueNmBig);
            onPacketReceived();

            if (dataSource == null) {
                logger.e("onNewCalculatedTorque dataSource null");
                return;
            }

            if (calculatedTorqueNmBig == null) {
                logger.e("onNewCalculatedTorque torqueNm null");
                return;
            }

            double calculatedTorqueNm = calculatedTorqueNmBig.doubleValue();

            // Only CTF-derived torque goes to the accumulator. This happens outside the powerState
            // lock, and crank and wheel torque come through their raw receivers instead.
            switch (dataSource) {
                case CTF_DATA:
                case INITIAL_VALUE_CTF_DATA:
                    mCtfTorqueAccumulator.addTorqueNm(estTimestamp, calculatedTorqueNm);
                    break;

                // Sends the calibration-required packet instead of storing a value.
                case INVALID_CTF_CAL_REQ:
                    logger.d("onNewCalculatedTorque calibration required before torque can be calculated");
                    processPacket(CPM_CTF_CALIBRATION_REQUIRED_PACKET);
                    break;

                default:
                    // ignore
                    break;
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.IRawPowerOnlyDataReceiver mRawPowerOnlyDataReceiver = new AntPlusBikePowerPcc.IRawPowerOnlyDataReceiver() {
        @Override
        public void onNewRawPowerOnlyData(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                long eventCount, int instPower, long accumPowerW) {
            if (logger.isv())
                logger.v("<< PCC onNewRawPowerOnlyData", estTimestamp, antEventFlags, eventCount, instPower, accumPowerW);
            onPacketReceived();

            synchronized (powerState) {
                // Stores only the instantaneous power. It does not call reportPower, so the value
                // goes out with the next report from another receiver.
                if (eventCount == powerState.powerOnlyEventCount) {
                    logger.v("onNewRawPowerOnlyData ignore", eventCount); // dupe packet!
                } else {
                    powerState.powerOnlyEventCount = eventCount;
                    powerState.powerOnlyWatts = instPower;
                }
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.IInstantaneousCadenceReceiver mInstantaneousCadenceReceiver = new AntPlusBikePowerPcc.IInstantaneousCadenceReceiver() {
        @Override
        public void onNewInstantaneousCadence(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                AntPlusBikePowerPcc.DataSource dataSource, int instantaneousCadence)
        {
            if (logger.isv())
                logger.v("<< PCC onNewInstantaneousCadence", estTimestamp, antEventFlags, dataSource, instantaneousCadence);
            onPacketReceived();

            if (dataSource == null) {
                logger.e("onNewInstantaneousCadence no dataSource");
                return;
            }

            // A cadence of -1 means no value, and such events are dropped.
            if (instantaneousCadence == -1) {
                logger.e("onNewInstantaneousCadence no crankSpeedRpm");
                return;
            }

            boolean usePacket = false;

            // Crank torque sources and INITIAL_VALUE_CTF_DATA are skipped here. Any other source
            // not listed, including CTF_DATA, also leaves usePacket false.
            switch (dataSource) {
                case INITIAL_VALUE_CRANK_TORQUE_DATA:
                case CRANK_TORQUE_DATA:
                case INITIAL_VALUE_CTF_DATA:
                    // handled via mRawCrankTorqueDataReceiver
                    break;

                case INITIAL_VALUE_WHEEL_TORQUE_DATA:
                case WHEEL_TORQUE_DATA:
                case INITIAL_VALUE_POWER_ONLY_DATA:
                case POWER_ONLY_DATA:
                    usePacket = true;
                    break;

                case COAST_OR_STOP_DETECTED:
                    usePacket = true;
                    break;

                default:
                    break;
            }

            if (usePacket) {
                // Stamped with the current time rather than estTimestamp.
                CrankSpeedPacket crankSpeedPacket = new CrankSpeedPacket(TimeInstant.nowMs(),
                        instantaneousCadence);
                processPacket(crankSpeedPacket);
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.IPedalPowerBalanceReceiver mPedalPowerBalanceReceiver = new AntPlusBikePowerPcc.IPedalPowerBalanceReceiver() {
        // Starts equal to powerState.powerOnlyEventCount's initial -1. Balance updates are
        // therefore skipped until a power-only event has been stored.
        private long lastPowerOnlyEventCount = -1; // Intentionally different to received value

        @Override
        public void onNewPedalPowerBalance(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                boolean rightPedalByValue, int pedalPowerValue) {
            if (logger.isv())
                logger.v("<< PCC onNewPedalPowerBalance", estTimestamp, antEventFlags, rightPedalByValue, pedalPowerValue);
            onPacketReceived();

            synchronized (powerState) {
                // Acts at most once per power-only event count; later balance events for the same
                // count are dropped.
                if (lastPowerOnlyEventCount == powerState.powerOnlyEventCount) {
                    logger.v("onNewPedalPowerBalance (ignore)", lastPowerOnlyEventCount);
                    return;

                } else {
                    lastPowerOnlyEventCount = powerState.powerOnlyEventCount;

                    // A negative value clears the balance so reportPower leaves it out.
                    if (pedalPowerValue >= 0) {
                        powerState.pedalPowerBalanceKnownLeft = rightPedalByValue;
                        // Stored as 100 minus the reported value. For example, 48 gives 52.0.
                        powerState.pedalPowerBalancePercent = 100.0f - pedalPowerValue;

                    } else {
                        powerState.pedalPowerBalanceKnownLeft = false;
                        powerState.pedalPowerBalancePercent = null;

                    }

                    // When no calculated power has been accepted, this is the only place that
                    // reports power-only watts. reportPower takes the lock again here, which is
                    // allowed because Java monitors are reentrant.
                    if (!powerState.hasPowerFromCalc()) {
                        reportPower();
                    }
                }
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.IPedalSmoothnessReceiver mPedalSmoothnessReceiver = new AntPlusBikePowerPcc.IPedalSmoothnessReceiver() {
        @Override
        public void onNewPedalSmoothness(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                long accumulatedPedalSmoothness, boolean rightPedalSmoothnessStored,
                BigDecimal pedalSmoothness, BigDecimal rightPedalSmoothness) {
            if (logger.isv())
                logger.v("<< PCC onNewPedalSmoothness", estTimestamp, antEventFlags, accumulatedPedalSmoothness, rightPedalSmoothnessStored, pedalSmoothness, rightPedalSmoothness);
            onPacketReceived();

            synchronized (powerState) {
                // The flag decides whether left and right values or one combined value are kept. A
                // null BigDecimal becomes null, and that part is then left out of the report.
                if (rightPedalSmoothnessStored) {
                    powerState.pedalSmoothLeftPercent = pedalSmoothness != null ? pedalSmoothness.floatValue() : null;
                    powerState.pedalSmoothRightPercent = rightPedalSmoothness != null ? rightPedalSmoothness.floatValue() : null;
                    powerState.pedalSmoothCombinedPercent = null;

                } else {
                    powerState.pedalSmoothLeftPercent = null;
                    powerState.pedalSmoothRightPercent = null;
                    powerState.pedalSmoothCombinedPercent = pedalSmoothness != null ? pedalSmoothness.floatValue() : null;

                }
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.ITorqueEffectivenessReceiver mTorqueEffectivenessReceiver = new AntPlusBikePowerPcc.ITorqueEffectivenessReceiver() {
        @Override
        public void onNewTorqueEffectiveness(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                long accumulatedTorqueEffectiveness, BigDecimal leftTorqueEffectiveness,
                BigDecimal rightTorqueEffectiveness) {
            if (logger.isv())
                logger.v("<< PCC onNewTorqueEffectiveness", estTimestamp, antEventFlags, accumulatedTorqueEffectiveness, leftTorqueEffectiveness, rightTorqueEffectiveness);
            onPacketReceived();

            synchronized (powerState) {
                // Each side is stored separately, but reportPower includes torque effectiveness
                // only when both sides are non-null.
                powerState.torqueEffectLeftPercent = leftTorqueEffectiveness != null ? leftTorqueEffectiveness.floatValue() : null;
                powerState.torqueEffectRightPercent = rightTorqueEffectiveness != null ? rightTorqueEffectiveness.floatValue() : null;
            }
        }
    };

    @NonNull
    private final AntPlusBikePowerPcc.ICalculatedPowerReceiver mCalculatedPowerReceiver = new AntPlusBikePowerPcc.ICalculatedPowerReceiver() {
        @Override
        public void onNewCalculatedPower(long estTimestamp, EnumSet<EventFlag> antEventFlags,
                AntPlusBikePowerPcc.DataSource dataSource, BigDecimal calculatedPowerWattsBig) {
            if (logger.isv())
                logger.v("<< PCC onNewCalculatedPower", estTimestamp, antEventFlags, dataSource, calculatedPowerWattsBig);
            onPacketReceived();

            if (dataSource == null) {
                logger.e("onNewCalculatedPower no dataSource");
                return;
            }

            if (calculatedPowerWattsBig == null) {
                logger.e("onNewCalculatedPower no powerWattsBig");
                return;
            }

            int calculatedPowerWatts = calculatedPowerWattsBig.intValue();

            // Values above 2000 W are rejected before any state changes, so powerCalcWatts keeps
            // its previous value.
            if (calculatedPowerWatts > 2000) {
                logger.e("onNewCalculatedPower invalid calculatedPowerWatts", calculatedPowerWatts);
                return;
            }

            boolean valid = false;

            // Torque and CTF sources accept 0 or more; a negative value is only logged.
            // Calibration-required sends its packet, and every other source returns without
            // storing anything.
            switch (dataSource) {
                case INITIAL_VALUE_WHEEL_TORQUE_DATA:
                case WHEEL_TORQUE_DATA:
                case INITIAL_VALUE_CRANK_TORQUE_DATA:
                case CRANK_TORQUE_DATA:
                case CTF_DATA:
                case INITIAL_VALUE_CTF_DATA:
                    //  0 is valid for these (1 of 2 ways to indicate coasting)
                    valid = calculatedPowerWatts >= 0;
                    break;

                case INVALID_CTF_CAL_REQ:
                    logger.d("onNewCalculatedPower calibration required before power can be calculated");
                    processPacket(CPM_CTF_CALIBRATION_REQUIRED_PACKET);
                    return;

                default:
                    // ignore
                    return;
            }

            // The value is stored under the lock, then reportPower takes the lock itself to build
            // the packet from the same state.
            if (valid) {
                synchronized (powerState) {
                    powerState.powerCalcWatts = calculatedPowerWatts;
                }
                reportPower();

            } else {
                logger.d("onNewCalculatedPower invalid calculatedPower", calculatedPowerWattsBig);
            }
        }
    };

    @NonNull
    private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikePowerPcc> mPluginAccessResultReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikePowerPcc>() {
        @Override
        public void onResultReceived(AntPlusBikePowerPcc antPlusBikePowerPcc,
                RequestAccessResult requestAccessResult, DeviceState deviceState) {
            logger.i("<< PCC onResultReceived", requestAccessResult, deviceState);

            // Without a result there is nothing to pass on, so the base class is not notified.
            if (requestAccessResult == null) {
                logger.e("onResultReceived requestAccessResult null");
                return;
            }

            // The base class gets the result before the helper is given the plugin object and
            // before subscriptions start.
            onRequestAccessResult(antPlusBikePowerPcc, requestAccessResult, deviceState);

            // Runs even when the plugin object is null, so the helper always holds the latest
            // value from this callback.
            mCpmControlHelper.setAntPlusBikePowerPcc(antPlusBikePowerPcc);

            // Subscriptions are made only with a plugin object; each one connects a receiver field
            // to its event.
            if (antPlusBikePowerPcc != null) {

                logger.d(">> PCC subscribeRawCrankTorqueDataEvent");
                antPlusBikePowerPcc.subscribeRawCrankTorqueDataEvent(mRawCrankTorqueDataReceiver);

                logger.d(">> PCC subscribeRawWheelTorqueDataEvent");
                antPlusBikePowerPcc.subscribeRawWheelTorqueDataEvent(mRawWheelTorqueDataReceiver);

                logger.d(">> PCC subscribeRawCtfDataEvent");
                antPlusBikePowerPcc.subscribeRawCtfDataEvent(mRawCtfDataReceiver);

                logger.d(">> PCC subscribeRawPowerOnlyDataEvent");
                antPlusBikePowerPcc.subscribeRawPowerOnlyDataEvent(mRawPowerOnlyDataReceiver);

                logger.d(">> PCC subscribePedalPowerBalanceEvent");
                antPlusBikePowerPcc.subscribePedalPowerBalanceEvent(mPedalPowerBalanceReceiver);

                logger.d(">> PCC subscribePedalSmoothnessEvent");
                antPlusBikePowerPcc.subscribePedalSmoothnessEvent(mPedalSmoothnessReceiver);

                logger.d(">> PCC subscribeTorqueEffectivenessEvent");
                antPlusBikePowerPcc.subscribeTorqueEffectivenessEvent(mTorqueEffectivenessReceiver);

                logger.d(">> PCC subscribeCalculatedPowerEvent");
                antPlusBikePowerPcc.subscribeCalculatedPowerEvent(mCalculatedPowerReceiver);

                logger.d(">> PCC subscribeCalculatedTorqueEvent");
                antPlusBikePowerPcc.subscribeCalculatedTorqueEvent(mCalculatedTorqueReceiver);

                logger.d(">> PCC subscribeInstantaneousCadenceEvent");
                antPlusBikePowerPcc.subscribeInstantaneousCadenceEvent(mInstantaneousCadenceReceiver);

                logger.d(">> PCC subscribeManufacturerSpecificDataEvent");
                antPlusBikePowerPcc.subscribeManufacturerSpecificDataEvent(mManufacturerSpecificDataReceiver);

            } else {
                logger.e("onResultReceived antPlusBikePowerPcc null");

            }
        }
    };

    // ///////////////////////////////////////////////////////////////////////
    // END Callbacks
    // ///////////////////////////////////////////////////////////////////////

    public ANTDevicePower(@NonNull Context context,
            @NonNull ANTSensorConnectionParams connectingParams, @NonNull BaseDevice.Observer observer) {
        super(context, connectingParams, observer);

        // The device number labels log lines and is passed to the control helper.
        final int deviceNumber = connectingParams.getDeviceNumber();
        this.logger = new Logger("ANTDevicePower:" + deviceNumber);

        this.mCpmControlHelper = new CPMCPA_Helper2(deviceNumber, getHelperObserver());
    }

    @Override
    public void init() {
        super.init();

        // super.init runs first, then the helpers are registered in the order shown.
        registerHelper(new CPMM_Helper(getHelperObserver()));
        registerHelper(new CrankSpeedHelper(getHelperObserver()));
        registerHelper(mCpmControlHelper);
    }

    @Override
    public String toString() {
        return "ANTDevicePower [" + getDeviceNumber() + "]";
    }

    @Override
    protected void requestAccess(@NonNull Context context) {
        logger.d(">> PCC requestAccess AntPlusBikePowerPcc");
        // The result arrives later through mPluginAccessResultReceiver, which does the
        // subscribing. State changes go to the base class's mDeviceStateChangeReceiver.
        AntPlusBikePowerPcc.requestAccess(context, getDeviceNumber(), 0, mPluginAccessResultReceiver, mDeviceStateChangeReceiver);
    }

    @Override
    @NonNull
    protected Logger L() {
        return logger;
    }

    @Override
    protected void processPacket(@NonNull Packet packet) {
        // Every packet goes to the base class first; this override adds only the crank-length
        // check.
        super.processPacket(packet);

        switch (packet.getType()) {
            case ANTManufacturerIdentificationPacket:
                // Some devices are known to support crank length by manufacturer and model
                ANTManufacturerIdentificationPacket p = (ANTManufacturerIdentificationPacket) packet;
                // Only a manufacturer and model on the isSupportsCrankLength list lead to
                // onCrankLengthSupportConfirmed; any other identification changes nothing.
                if (isSupportsCrankLength(p.getAntPlusManufacturer(), p.getModelNumber())) {
                    mCpmControlHelper.onCrankLengthSupportConfirmed();
                }
                break;

            default:
                // ignore other packets
                break;
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // reportPower
    // /////////////////////////////////////////////////////////////////////////

    private void reportPower() {
        // Callers may already hold the powerState lock. The lock is reentrant, so taking it again
        // here is allowed.
        logger.v("reportPower");
        synchronized (powerState) {
            // Calculated power takes priority. Without it, powerOnlyWatts is used, which is -1
            // until a power-only event arrives.
            int powerW = powerState.hasPowerFromCalc() ? powerState.powerCalcWatts :  powerState.powerOnlyWatts;

            CPMM_Packet packet = new CPMM_Packet().setPower(powerW);

            // Each optional group is added only when its values are non-null, so early packets may
            // carry power alone.
            if (powerState.pedalPowerBalancePercent != null)
                packet.setPedalPowerBalance(powerState.pedalPowerBalanceKnownLeft, powerState.pedalPowerBalancePercent);

            // Combined smoothness is preferred, and left and right are used only when both are
            // present.
            if (powerState.pedalSmoothCombinedPercent != null)
                packet.setPedalSmoothnessCombined(powerState.pedalSmoothCombinedPercent);
            else if (powerState.pedalSmoothRightPercent != null && powerState.pedalSmoothLeftPercent != null)
                packet.setPedalSmoothnessLeftRight(powerState.pedalSmoothLeftPercent, powerState.pedalSmoothRightPercent);

            if (powerState.torqueEffectLeftPercent != null && powerState.torqueEffectRightPercent != null)
                packet.setTorqueEffectiveness(powerState.torqueEffectLeftPercent, powerState.torqueEffectRightPercent);

            // torqueSource is never null in this class, so in practice this depends only on
            // accumTorque_1_32Nm.
            if (powerState.accumTorque_1_32Nm != null && powerState.torqueSource != null)
                packet.setAccumTorque(powerState.accumTorque_1_32Nm, powerState.torqueSource);

            if (powerState.wheelRevs != null && powerState.wheelTicks_1_2048Sec != null)
                packet.setWheelRevs(powerState.wheelRevs, powerState.wheelTicks_1_2048Sec, 32000, 2048);

            // crankRevs and its ticks are set by the raw crank receiver or the CTF receiver.
            if (powerState.crankRevs != null && powerState.crankRevsTicks_1_1024Sec != null)
                packet.setCrankRevs(powerState.crankRevs, powerState.crankRevsTicks_1_1024Sec, 64000, 1024);

            // The packet is handled while the lock is still held, so downstream packet handling
            // blocks the receivers until it returns.
            processPacket(packet);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // isSupportsCrankLength
    // /////////////////////////////////////////////////////////////////////////

    private static boolean isSupportsCrankLength(@NonNull ANTPlusManufacturer manufacturer, int modelNumber) {
        // Returns true only for the manufacturer and model number pairs listed; any other
        // manufacturer returns false.
        switch (manufacturer) {
            case SARIS:
                return modelNumber == 288 || modelNumber == 289;

            case GARMIN:
                return modelNumber == 2161;

            case FAVERO_ELECTRONICS:
                return modelNumber == 12;

            default:
                return false;
        }
    }
}

/*
 * Immutable angular speed stored internally as revolutions per minute. Every factory converts its
 * input to rpm once, and every accessor converts back from that single field. Paired names such as
 * asRpm/asRevolutionsPerMinute and fromRpm/fromRevolutionsPerMinute return identical values.
 * Equality and hashing compare the exact bit pattern of the stored double.
 */
package com.ralrevio.common.datatypes;

import android.support.annotation.NonNull;

import java.text.DecimalFormat;

/**
 * AngularSpeed represented in revolutions per minute.
 *
 */
public class AngularSpeed {

    /**
     * Built through the public factory, so it compares equal to any instance created with 0 rpm.
     */
    @NonNull
    public static final AngularSpeed ZERO = AngularSpeed.fromRevolutionsPerMinute(0);

    /**
     * DecimalFormat is not thread-safe, so this shared instance is locked in toString while
     * formatting.
     */
    @NonNull
    private static final DecimalFormat DF2 = new DecimalFormat("#.00");

    private final double mRpm;

    private AngularSpeed(double rpm) {
        mRpm = rpm;
    }

    public double asRadPerSec() {
        // One revolution is 2π radians and a minute is 60 s, so rpm × π / 30 gives rad/s; 60 rpm
        // becomes 2π ≈ 6.283 rad/s.
        return rpm_to_radPerSec(mRpm);
    }

    public double asRadiansPerSecond() {
        return rpm_to_radPerSec(mRpm);
    }

    public double asRevolutionsPerMinute() {
        return mRpm;
    }

    public double asRevolutionsPerSecond() {
        return mRpm / 60;
    }

    public double asRpm() {
        return mRpm;
    }

    public double asRps() {
        return mRpm / 60;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }

        if (getClass() != object.getClass()) {
            return false;
        }

        AngularSpeed other = (AngularSpeed) object;
        // Comparing raw bits means NaN equals NaN, while 0.0 and -0.0 are unequal, which keeps
        // equals consistent with hashCode.
        return Double.doubleToLongBits(mRpm) == Double.doubleToLongBits(other.mRpm);
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(mRpm);
        return (31) + (int) (temp ^ (temp >>> 32));
    }

    public boolean isPositive() {
        return mRpm > 0;
    }

    public boolean isZero() {
        // Exact comparison, so a tiny nonzero result of a conversion is not zero.
        return mRpm == 0;
    }

    @Override
    public String toString() {
        synchronized (DF2) {
            // "#.00" always prints two decimals but may omit the leading zero, so 0.5 rpm prints
            // ".50 rpm".
            return DF2.format(mRpm) + " rpm";
        }
    }

    @NonNull
    public static AngularSpeed fromRadPerSec(double radPerSec) {
        double rpm = radPerSec_to_rpm(radPerSec);
        return new AngularSpeed(rpm);
    }

    @NonNull
    public static AngularSpeed fromRate(@NonNull Rate rate) {
        // Each event per minute is taken as one revolution per minute.
        return new AngularSpeed(rate.asEventsPerMinute());
    }

    public static AngularSpeed fromRevolutionsPerMinute(double revolutionsPerMinute) {
        return new AngularSpeed(revolutionsPerMinute);
    }

    public static AngularSpeed fromRpm(double rpm) {
        return new AngularSpeed(rpm);
    }

    public static AngularSpeed fromRps(float rps) {
        // The float is widened to double before scaling, so 2 rps gives 120.0 rpm.
        return new AngularSpeed(rps * 60.0);
    }

    private static double radPerSec_to_rpm(double radPerSec) {
        // Inverse of rpm_to_radPerSec: 2π rad/s × 30 / π = 60 rpm.
        return radPerSec * 30 / Math.PI;
    }

    public static double rpm_to_radPerSec(double rpm) {
        return rpm * Math.PI / 30;
    }
}

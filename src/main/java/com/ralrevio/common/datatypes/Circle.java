/*
 * Immutable circle stored only as its radius in meters. Every factory converts a circumference,
 * diameter or radius into that radius, and every getter derives its value from it. Getters come in
 * two forms: one returns wrapped Area or Distance values, and the other, with the M or M2 suffix,
 * returns raw doubles. Equality and hashing use the exact bits of the radius.
 */
package com.ralrevio.common.datatypes;

import android.support.annotation.NonNull;

import java.text.DecimalFormat;

/**
 * Defines a circle and allows conversions between circumference, diameter, radius and area.
 *
 */
public class Circle {

    /**
     * Shared formatter; DecimalFormat is not thread-safe, so toString locks it.
     */
    @NonNull
    private static final DecimalFormat DF2 = new DecimalFormat("#.00");

    private final double radiusMeters;

    private Circle(double radiusMeters) {
        this.radiusMeters = radiusMeters;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        Circle other = (Circle) object;
        // Bitwise comparison, so two circles built from different inputs can be unequal after
        // floating-point rounding.
        return Double.doubleToLongBits(radiusMeters) == Double.doubleToLongBits(other.radiusMeters);
    }

    @NonNull
    public Area getArea() {
        // Area is π r²; a radius of 1 m gives about 3.1416 m².
        return Area.fromSquareMeters(Math.PI * radiusMeters * radiusMeters);
    }

    public double getAreaM2() {
        return Math.PI * radiusMeters * radiusMeters;
    }

    @NonNull
    public Distance getCircumference() {
        // Circumference is 2π r, the inverse of fromCircumferenceM.
        return Distance.fromMeters(2 * Math.PI * radiusMeters);
    }

    public double getCircumferenceM() {
        return 2 * Math.PI * radiusMeters;
    }

    public Distance getDiameter() {
        return Distance.fromMeters(radiusMeters * 2);
    }

    public double getDiameterM() {
        return radiusMeters * 2;
    }

    public Distance getRadius() {
        return Distance.fromMeters(radiusMeters);
    }

    public double getRadiusM() {
        return radiusMeters;
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(radiusMeters);
        return (31) + (int) (temp ^ (temp >>> 32));
    }

    @Override
    public String toString() {
        synchronized (DF2) {
            // Only the radius is printed, with two decimals, such as "0.50 meters (radius)".
            return DF2.format(radiusMeters) + " meters (radius)";
        }
    }

    @NonNull
    public static Circle fromCircumference(@NonNull Distance circumference) {
        return fromCircumferenceM(circumference.asM());
    }

    public static Circle fromCircumferenceM(double circumferenceM) {
        // Dividing by 2π recovers the radius; a circumference of 1 m gives a radius of about 0.159
        // m.
        return new Circle(circumferenceM / (2 * Math.PI));
    }

    @NonNull
    public static Circle fromDiameter(@NonNull Distance diameter) {
        // Takes the Distance in meters and halves it, so the stored radius is always in meters
        // regardless of the input unit.
        return new Circle(diameter.asM() / 2);
    }

    @NonNull
    public static Circle fromDiameterM(double diameterM) {
        return new Circle(diameterM / 2);
    }

    @NonNull
    public static Circle fromRadius(@NonNull Distance radius) {
        return new Circle(radius.asM());
    }

    @NonNull
    public static Circle fromRadius(double radiusMeters) {
        return new Circle(radiusMeters);
    }
}

package com.galnenix.bikevo.lib.places.ar_browser.common;

/**
 * A 3D float vector: an AR marker's place relative to the user in metres (x east, y up, z south)
 * or, once multiplied by the rotation, in the camera's frame.
 */
public class ArVector {
    private float x, y, z;

    public ArVector() {
    }

    public ArVector(float x, float y, float z) {
        set(x, y, z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(ArVector v) {
        set(v.x, v.y, v.z);
    }

    /**
     * Copies x, y and z into the first three places of the array.
     */
    public void get(float[] array) {
        array[0] = x;
        array[1] = y;
        array[2] = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    /**
     * This = m x this.
     */
    public void prod(ArMatrix m) {
        set(m.a1 * x + m.a2 * y + m.a3 * z, m.b1 * x + m.b2 * y + m.b3 * z, m.c1 * x + m.c2 * y + m.c3 * z);
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    @Override
    public String toString() {
        return "<" + x + ", " + y + ", " + z + ">";
    }
}

package com.galnenix.bikevo.lib.places.ar_browser.common;

/**
 * Smooths sensor readings with a weight that follows how far the new reading is from the last
 * one: a change smaller than low is mostly jitter and moves the value by a tenth of it, a change
 * larger than high is a real movement and is taken whole, and in between the weight grows
 * linearly.
 */
public final class LowPassFilter {

    private static final float ALPHA_MIN = 0.1f;

    private LowPassFilter() {
    }

    /**
     * @param low     change (in the sensor's unit) below which the reading is smoothed the most
     * @param high    change above which the reading is taken as it is
     * @param current the new reading
     * @param last    the last smoothed reading, left unchanged
     * @return a new array with the smoothed reading
     */
    public static float[] filter(float low, float high, float[] current, float[] last) {
        float change = 0;
        for (int i = 0; i < current.length; i++) {
            float d = current[i] - last[i];
            change += d * d;
        }
        change = (float) Math.sqrt(change);

        float alpha;
        if (change <= low) {
            alpha = ALPHA_MIN;
        } else if (change >= high) {
            alpha = 1f;
        } else {
            alpha = ALPHA_MIN + (1f - ALPHA_MIN) * (change - low) / (high - low);
        }

        float[] result = new float[current.length];
        for (int i = 0; i < current.length; i++) {
            result[i] = last[i] + alpha * (current[i] - last[i]);
        }
        return result;
    }
}

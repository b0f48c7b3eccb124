package com.galnenix.bikevo.lib.places.ar_browser.common;

/**
 * The device's orientation from the accelerometer. The angle is the roll of the screen, in
 * degrees: the direction of "up" (against gravity) in the screen's plane, 0 when the natural top
 * is up and 90 when the right side is up; the orientation is the quarter it falls in. A device
 * lying nearly flat has no meaningful roll and keeps the last values.
 */
public final class Orientation {

    public static final Orientation INSTANCE = new Orientation();

    private volatile float angle = 0f;
    private volatile OrientationEnum orientation = OrientationEnum.PORTRAIT;

    private Orientation() {
    }

    public void updateOrientation(float[] acceleration) {
        float x = acceleration[0];
        float y = acceleration[1];
        float z = acceleration[2];
        float inPlane = (float) Math.hypot(x, y);
        // Under about 25 degrees of tilt from flat the screen's roll is noise.
        if (inPlane < 0.42f * (float) Math.sqrt(x * x + y * y + z * z)) {
            return;
        }
        float roll = (float) Math.toDegrees(Math.atan2(x, y));
        angle = roll;
        if (roll >= -45f && roll <= 45f) {
            orientation = OrientationEnum.PORTRAIT;
        } else if (roll > 45f && roll < 135f) {
            orientation = OrientationEnum.LANDSCAPE;
        } else if (roll < -45f && roll > -135f) {
            orientation = OrientationEnum.LANDSCAPE_UPSIDE_DOWN;
        } else {
            orientation = OrientationEnum.PORTRAIT_UPSIDE_DOWN;
        }
    }

    public float getAngle() {
        return angle;
    }

    public OrientationEnum getOrientation() {
        return orientation;
    }
}

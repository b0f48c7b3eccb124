package com.galnenix.bikevo.lib.places.ar_browser.data;

public class ScreenPosition {

    private float x = 0f;
    private float y = 0f;

    public ScreenPosition() {
        this.set(0, 0);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Rotate vector
     * <p>
     * NOTE rotates (0,1) by 45deg to (-0.7,0.7)
     * i.e. <code>add(1,-1) -> rotate(45deg)</code>
     * if we had north-up
     * then going 45deg left of north
     * means heading north-west == -45deg
     * which == 315 == 360-45 = -45.deg
     *
     * @param rad rotation in rad
     */
    public void rotate(float rad) {
        float sin = (float) Math.sin(rad);
        float cos = (float) Math.cos(rad);

        // Both results go through temporaries because each new coordinate needs the old x and y;
        // writing x first would corrupt the y result.
        float tempX = this.x * cos - this.y * sin;
        float tempY = this.x * sin + this.y * cos;

        this.x = tempX;
        this.y = tempY;
    }

    /**
     * Translates in place; this add followed by rotate is the order the rotate example refers to.
     */
    public void add(float deltaX, float deltaY) {
        this.x += deltaX;
        this.y += deltaY;
    }

    @Override
    public String toString() {
        return "< x=" + this.x + " y=" + this.y + " >";
    }
}

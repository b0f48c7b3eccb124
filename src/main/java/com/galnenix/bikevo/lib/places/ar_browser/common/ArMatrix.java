package com.galnenix.bikevo.lib.places.ar_browser.common;

/**
 * A 3x3 float matrix, row by row: a1 a2 a3 / b1 b2 b3 / c1 c2 c3. The AR browser chains the
 * device rotation and its compensations with prod, then inverts the result to turn world
 * vectors (east, up, south) into camera vectors.
 */
public class ArMatrix {
    float a1, a2, a3;
    float b1, b2, b3;
    float c1, c2, c3;

    public ArMatrix() {
        toIdentity();
    }

    public void set(float a1, float a2, float a3, float b1, float b2, float b3, float c1, float c2, float c3) {
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
    }

    public void set(ArMatrix m) {
        set(m.a1, m.a2, m.a3, m.b1, m.b2, m.b3, m.c1, m.c2, m.c3);
    }

    public void toIdentity() {
        set(1, 0, 0, 0, 1, 0, 0, 0, 1);
    }

    /**
     * This = this x m: m acts first on a vector the product is applied to.
     */
    public void prod(ArMatrix m) {
        set(a1 * m.a1 + a2 * m.b1 + a3 * m.c1, a1 * m.a2 + a2 * m.b2 + a3 * m.c2, a1 * m.a3 + a2 * m.b3 + a3 * m.c3,
                b1 * m.a1 + b2 * m.b1 + b3 * m.c1, b1 * m.a2 + b2 * m.b2 + b3 * m.c2, b1 * m.a3 + b2 * m.b3 + b3 * m.c3,
                c1 * m.a1 + c2 * m.b1 + c3 * m.c1, c1 * m.a2 + c2 * m.b2 + c3 * m.c2, c1 * m.a3 + c2 * m.b3 + c3 * m.c3);
    }

    public float det() {
        return a1 * (b2 * c3 - b3 * c2) - a2 * (b1 * c3 - b3 * c1) + a3 * (b1 * c2 - b2 * c1);
    }

    /**
     * Replaces the matrix by its inverse (adjugate over determinant). A singular matrix, as a
     * rotation built from missing sensor data is, stays as it is.
     */
    public void invert() {
        float det = det();
        if (det == 0) {
            return;
        }
        set((b2 * c3 - b3 * c2) / det, (a3 * c2 - a2 * c3) / det, (a2 * b3 - a3 * b2) / det,
                (b3 * c1 - b1 * c3) / det, (a1 * c3 - a3 * c1) / det, (a3 * b1 - a1 * b3) / det,
                (b1 * c2 - b2 * c1) / det, (a2 * c1 - a1 * c2) / det, (a1 * b2 - a2 * b1) / det);
    }

    @Override
    public String toString() {
        return "[" + a1 + ", " + a2 + ", " + a3 + "; " + b1 + ", " + b2 + ", " + b3 + "; " + c1 + ", " + c2 + ", " + c3 + "]";
    }
}

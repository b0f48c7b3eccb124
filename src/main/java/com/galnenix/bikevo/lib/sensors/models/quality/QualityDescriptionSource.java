/*
 * Holds one entry of a typed list, where the type constant decides the form: a single text, a left
 * and right value pair, or no content at all. Each constructor fills only the fields for its own
 * form.
 */
package com.galnenix.bikevo.lib.sensors.models.quality;

public class QualityDescriptionSource {

    /**
     * The four type codes run from 0 to 3. The constructors store whatever type they are given and
     * do not check that it matches the fields they set.
     */
    public static final int TYPE_DESCRIPTION = 0;
    public static final int TYPE_HEADER      = 1;
    public static final int TYPE_VALUE       = 2;
    public static final int TYPE_SPACE       = 3;


    public String text;

    public String leftValue;
    public String rightValue;

    public int type;

    public QualityDescriptionSource(int type) {
        this.type = type;
    }


    public QualityDescriptionSource(int type, String text) {
        this.text = text;
        this.type = type;
    }

    public QualityDescriptionSource(int type, String leftValue, String rightValue) {
        this.leftValue  = leftValue;
        this.rightValue = rightValue;
        this.type = type;
    }
}

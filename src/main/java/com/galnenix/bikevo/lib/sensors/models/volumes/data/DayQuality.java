/*
 * A plain pair of an integer value and the QualityType it applies to; both fields are public and
 * mutable.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes.data;

import com.galnenix.bikevo.lib.sensors.enums.QualityType;

public class DayQuality {

    public int value;
    public QualityType quality;

    public DayQuality(int value, QualityType quality) {
        this.value = value;
        this.quality = quality;
    }
}

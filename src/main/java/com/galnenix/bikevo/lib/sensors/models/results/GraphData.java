package com.galnenix.bikevo.lib.sensors.models.results;

/**
 * Class used to show graph on screen
 */

public class GraphData {
    /**
     * Plain holder with public fields. Nothing is checked or defaulted beyond Java's zero values.
     */
    public long id;
    public float x;
    public float y;
    public long timestamp;
    public String label;
    public boolean isCurrent;
}

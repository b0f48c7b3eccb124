/*
 * Holds one private long value, interval, and declares no methods.
 */
package com.galnenix.bikevo.lib.sensors.models;

public class BikEvoCommands {

    private long interval;

}

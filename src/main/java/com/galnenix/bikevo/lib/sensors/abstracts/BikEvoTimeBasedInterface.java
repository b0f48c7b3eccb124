/*
 * Declares duration and time getters and setters; the setters take no arguments.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

public interface BikEvoTimeBasedInterface {

    public abstract int getDuration();
    public abstract long getTime();

    public abstract void setDuration();
    public abstract void setTime();

}

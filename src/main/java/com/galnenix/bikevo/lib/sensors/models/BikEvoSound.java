/*
 * Names a sound to play at a given time within an activity. getSchedule turns it into a point item
 * whose start and end both equal that time; for example, time 3000 runs from 3000 to 3000.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BikEvoSound {

    public static final Type TYPE_ARRAY = new TypeToken<BikEvoSound[]>() {
    }.getType();
    public static final Type TYPE_LIST = new TypeToken<List<BikEvoSound>>() {
    }.getType();

    @Expose
    private String sound;
    @Expose
    private long time;

    public String getSound() {
        return sound;
    }

    public long getTime() {
        return time;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * Describes one timed text message for an activity: when it appears, how long it lasts, its text
 * and a fullscreen flag. BikEvoUnitTestActivity.getSchedule uses time as the start and time plus
 * duration as the end; for example, time 5000 with duration 2000 ends at 7000.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BikEvoMessage {

    /**
     * Gson Type tokens for reading message arrays and lists.
     */
    public static final Type TYPE_ARRAY = new TypeToken<BikEvoMessage[]>() {
    }.getType();
    public static final Type TYPE_LIST = new TypeToken<List<BikEvoMessage>>() {
    }.getType();

    @Expose
    private long duration;
    @Expose
    private String message;
    @Expose
    private long time;
    @Expose
    private boolean showFullscreen;

    public long getDuration() {
        return duration;
    }

    public String getMessage() {
        return message;
    }

    public boolean getShowFullscreen() {
        return showFullscreen;
    }

    public long getTime() {
        return time;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setShowFullscreen(boolean showFullscreen) {
        this.showFullscreen = showFullscreen;
    }
}

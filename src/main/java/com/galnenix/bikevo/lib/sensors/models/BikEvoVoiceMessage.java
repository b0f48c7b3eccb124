package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A text spoken during a test step at its time offset; a higher priority interrupts a lower one.
 * It travels inside DataMessage, so it is Serializable.
 */
public class BikEvoVoiceMessage implements Serializable {

    public static final Type TYPE_LIST = new TypeToken<List<BikEvoVoiceMessage>>() {
    }.getType();

    @Expose
    private long time;
    @Expose
    private String message;
    @Expose
    private int priority;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        return time + " [" + priority + "] " + message;
    }
}

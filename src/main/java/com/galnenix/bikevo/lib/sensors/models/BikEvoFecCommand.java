/*
 * Pairs a command string with a numeric value of type D, as read from JSON.
 */
package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BikEvoFecCommand<D extends Number> {

    /**
     * These tokens use the raw class, so no specific D is fixed when Gson reads arrays or lists of
     * commands.
     */
    public static final Type TYPE_ARRAY = new TypeToken<BikEvoFecCommand[]>() {
    }.getType();
    public static final Type TYPE_LIST = new TypeToken<List<BikEvoFecCommand>>() {
    }.getType();
    @Expose
    private String command;
    @Expose
    private D value;

    public String getCommand() {
        return command;
    }

    public D getValue() {
        return value;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setValue(D value) {
        this.value = value;
    }
}

/*
 * Holder for one point of a power chart: an id, a Calendar date, float ftp and maxPower values,
 * and a current flag, all exposed through getters and setters. The static Type tokens give Gson
 * the array and List shapes for reading a JSON array of these points.
 */
package com.galnenix.bikevo.lib.sensors.models.results;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

public class PowerChartData {

    private boolean current;
    /**
     * Calendar is mutable, and the getter and setter pass the same instance, so a caller that
     * changes the returned Calendar changes this point as well.
     */
    private Calendar dateTest;
    private float ftp;
    private long id;
    private float maxPower;

    public final static Type TYPE_ARRAY = new TypeToken<PowerChartData[]>() {}.getType();
    public final static Type TYPE_LIST = new TypeToken<List<PowerChartData>>() {}.getType();

    public boolean getCurrent() {
        return current;
    }

    public Calendar getDateTest() {
        return dateTest;
    }

    public float getFtp() {
        return ftp;
    }

    public long getId() {
        return id;
    }

    public float getMaxPower() {
        return maxPower;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setDateTest(Calendar dateTest) {
        this.dateTest = dateTest;
    }

    public void setFtp(float ftp) {
        this.ftp = ftp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaxPower(float maxPower) {
        this.maxPower = maxPower;
    }
}

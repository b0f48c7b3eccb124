/*
 * Holder for one peak-table row: a String key plus int min and max pairs for cardio and power. The
 * setters store values exactly as given, so any ordering of min and max holds only as far as the
 * source supplies it. The Type tokens let Gson read a JSON array into an array or a List of these
 * rows.
 */
package com.galnenix.bikevo.lib.sensors.models.results;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TablePeakData {

    private int cardioMax;
    private int cardioMin;
    private String key;
    private int powerMax;
    private int powerMin;

    public final static Type TYPE_ARRAY = new TypeToken<TablePeakData[]>() {}.getType();
    public final static Type TYPE_LIST = new TypeToken<List<TablePeakData>>() {}.getType();

    public int getCardioMax() {
        return cardioMax;
    }

    public int getCardioMin() {
        return cardioMin;
    }

    public String getKey() {
        return key;
    }

    public int getPowerMax() {
        return powerMax;
    }

    public int getPowerMin() {
        return powerMin;
    }


    public void setCardioMax(int cardioMax) {
        this.cardioMax = cardioMax;
    }

    public void setCardioMin(int cardioMin) {
        this.cardioMin = cardioMin;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPowerMax(int powerMax) {
        this.powerMax = powerMax;
    }

    public void setPowerMin(int powerMin) {
        this.powerMin = powerMin;
    }
}

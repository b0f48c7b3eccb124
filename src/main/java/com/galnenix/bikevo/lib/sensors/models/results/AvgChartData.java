/*
 * Plain holder for one averaged chart sample, read and written only through its getters and
 * setters. Its two static Type tokens let Gson deserialize a JSON array either as AvgChartData[]
 * or as List<AvgChartData>. A raw List.class could not express the element type, because generic
 * type arguments are erased at run time.
 */
package com.galnenix.bikevo.lib.sensors.models.results;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AvgChartData {

    private int cadenceAvg;
    private int cardioAvg;
    private int cardioMax;
    private float powerAvg;
    private int speedAvg;
    private int time;

    /**
     * The anonymous TypeToken subclass records the generic type in its superclass signature, and
     * getType() hands it back, for example as the second argument of Gson.fromJson.
     */
    public final static Type TYPE_ARRAY = new TypeToken<AvgChartData[]>() {}.getType();
    public final static Type TYPE_LIST = new TypeToken<List<AvgChartData>>() {}.getType();

    public int getCadenceAvg() {
        return cadenceAvg;
    }

    public int getCardioAvg() {
        return cardioAvg;
    }

    public int getCardioMax() {
        return cardioMax;
    }

    public float getPowerAvg() {
        return powerAvg;
    }

    public int getSpeedAvg() {
        return speedAvg;
    }

    public int getTime() {
        return time;
    }

    public void setCadenceAvg(int cadenceAvg) {
        this.cadenceAvg = cadenceAvg;
    }

    public void setCardioAvg(int cardioAvg) {
        this.cardioAvg = cardioAvg;
    }

    public void setCardioMax(int cardioMax) {
        this.cardioMax = cardioMax;
    }

    public void setPowerAvg(float powerAvg) {
        this.powerAvg = powerAvg;
    }

    public void setSpeedAvg(int speedAvg) {
        this.speedAvg = speedAvg;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

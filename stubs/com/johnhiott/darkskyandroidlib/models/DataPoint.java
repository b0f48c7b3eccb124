// Part of the Dark Sky client stand-in (see ForecastApi): one point of a forecast, times in seconds.
package com.johnhiott.darkskyandroidlib.models;

public class DataPoint {
    private long time;
    private String icon;
    private double temperature;
    private double temperatureMax;
    private double temperatureMin;

    public long getTime() {
        return time;
    }

    public String getIcon() {
        return icon;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public double getTemperatureMin() {
        return temperatureMin;
    }
}

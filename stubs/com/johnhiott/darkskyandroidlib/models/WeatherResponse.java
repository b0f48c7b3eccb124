// Part of the Dark Sky client stand-in (see ForecastApi): the forecast for one place.
package com.johnhiott.darkskyandroidlib.models;

public class WeatherResponse {
    private DataPoint currently;
    private DataBlock hourly;
    private DataBlock daily;

    public DataPoint getCurrently() {
        return currently;
    }

    public DataBlock getHourly() {
        return hourly;
    }

    public DataBlock getDaily() {
        return daily;
    }
}

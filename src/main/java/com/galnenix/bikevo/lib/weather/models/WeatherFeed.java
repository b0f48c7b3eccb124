/*
 * Parcelable holder for one weather result: daily and hourly summary lists, today's summary,
 * geocode and weather error texts, and a location. writeToParcel and the private Parcel
 * constructor must keep the same order, which is two typed lists, then today's parcelable, then
 * three strings. CREATOR rebuilds instances through that constructor.
 */
package com.galnenix.bikevo.lib.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

public class WeatherFeed implements Parcelable {

    /**
     * The lists start empty, so the getters return non-null lists until a setter replaces them.
     */
    private List<WeatherSummary> dataDaily = new LinkedList<>();
    private List<WeatherSummary> dataHourly = new LinkedList<>();
    private WeatherSummary dataToday;
    private String errorGeocode;
    private String errorWeather;
    private String location;

    public WeatherFeed() {
        // Empty
    }

    private WeatherFeed(Parcel in) {
        // this() runs first so both lists exist before readTypedList fills them in place.
        this();
        // Read struct
        in.readTypedList(dataDaily, WeatherSummary.CREATOR);
        in.readTypedList(dataHourly, WeatherSummary.CREATOR);
        // dataToday may come back null, because writeParcelable records a null value.
        dataToday = in.readParcelable(getClass().getClassLoader());
        // Read errors
        errorGeocode = in.readString();
        errorWeather = in.readString();
        // Read meta
        location = in.readString();
    }

    public static final Creator<WeatherFeed> CREATOR = new Creator<WeatherFeed>() {
        @Override
        public WeatherFeed createFromParcel(Parcel in) {
            return new WeatherFeed(in);
        }

        @Override
        public WeatherFeed[] newArray(int size) {
            return new WeatherFeed[size];
        }
    };

    @Override
    public int describeContents() {
        return WeatherFeed.class.getName().hashCode();
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this feed; the list
     * setters likewise keep the reference they are given.
     */
    public List<WeatherSummary> getDataDaily() {
        return dataDaily;
    }

    public List<WeatherSummary> getDataHourly() {
        return dataHourly;
    }

    public WeatherSummary getDataToday() {
        return dataToday;
    }

    public String getErrorGeocode() {
        return errorGeocode;
    }

    public String getErrorWeather() {
        return errorWeather;
    }

    public String getLocation() {
        return location;
    }

    public void setDataDaily(List<WeatherSummary> dataDaily) {
        this.dataDaily = dataDaily;
    }

    public void setDataHourly(List<WeatherSummary> dataHourly) {
        this.dataHourly = dataHourly;
    }

    public void setDataToday(WeatherSummary dataToday) {
        this.dataToday = dataToday;
    }

    public void setErrorGeocode(String errorGeocode) {
        this.errorGeocode = errorGeocode;
    }

    public void setErrorWeather(String errorWeather) {
        this.errorWeather = errorWeather;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write struct
        dest.writeTypedList(dataDaily);
        dest.writeTypedList(dataHourly);
        dest.writeParcelable(dataToday, flags);
        // Write errors
        dest.writeString(errorGeocode);
        dest.writeString(errorWeather);
        // Write meta
        dest.writeString(location);
    }

}

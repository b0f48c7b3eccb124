/*
 * An observable, parcelable weather reading that holds an icon key, the current, maximum and
 * minimum temperature as whole numbers, and a timestamp in milliseconds. Each setter stores its
 * value and notifies registered callbacks through the PropertyChangeRegistry. Setters also
 * announce the derived properties (iconRes and the formatted day and hour), which are computed
 * from WeatherDataHelper on every read, so bound views such as the hourly row refresh. Ordering
 * uses only the timestamp, while equals and hashCode use all five data fields.
 */
package com.galnenix.bikevo.lib.weather.models;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.google.common.base.Objects;
import com.google.common.primitives.Longs;
import com.johnhiott.darkskyandroidlib.models.DataPoint;
import com.galnenix.bikevo.lib.weather.BR;
import com.galnenix.bikevo.lib.weather.helpers.WeatherDataHelper;

public class WeatherSummary implements Comparable<WeatherSummary>, Observable, Parcelable {

    /**
     * The no-argument constructor leaves this null; getIconRes then falls back to the clear-day
     * drawable.
     */
    private @NonNull String icon;
    private int temperature = 0;
    private int temperatureMax = 0;
    private int temperatureMin = 0;
    /**
     * Defaults to the creation time unless a constructor or setter overrides it.
     */
    private long timestamp = System.currentTimeMillis();

    /**
     * The callback registry is not parceled and takes no part in equals or hashCode.
     */
    private final PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    public WeatherSummary() {
        // EMPTY
    }

    public WeatherSummary(
            long timestamp,
            @NonNull String icon,
            int temperature,
            int temperatureMax,
            int temperatureMin
    ) {
        this();
        this.icon = icon;
        this.temperature = temperature;
        this.temperatureMax = temperatureMax;
        this.temperatureMin = temperatureMin;
        this.timestamp = timestamp;
    }

    public WeatherSummary(@NonNull DataPoint from) {
        this();
        this.icon = from.getIcon();
        // The cast truncates toward zero, so 21.7 becomes 21 and -3.9 becomes -3.
        this.temperature = (int) from.getTemperature();
        this.temperatureMax = (int) from.getTemperatureMax();
        this.temperatureMin = (int) from.getTemperatureMin();
        // DataPoint time is in seconds; multiplying by 1000 gives milliseconds, so 1,600,000,000 s
        // becomes 1,600,000,000,000 ms.
        this.timestamp = from.getTime() * 1000L;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    private WeatherSummary(Parcel in) {
        this();
        icon = in.readString();
        temperature = in.readInt();
        temperatureMax = in.readInt();
        temperatureMin = in.readInt();
        timestamp = in.readLong();
    }

    public static final Creator<WeatherSummary> CREATOR = new Creator<WeatherSummary>() {
        @Override
        public WeatherSummary createFromParcel(Parcel in) {
            return new WeatherSummary(in);
        }

        @Override
        public WeatherSummary[] newArray(int size) {
            return new WeatherSummary[size];
        }
    };

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public int compareTo(@NonNull WeatherSummary b) {
        // Sorting puts earlier readings first. Two summaries with the same timestamp compare as 0
        // even when equals is false.
        return Longs.compare(this.timestamp, b.timestamp);
    }

    @Override
    public int describeContents() {
        return WeatherSummary.class.getName().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two summaries are equal when they are the same instance or all five fields match;
        // Objects.equal also accepts a null icon on either side.
        boolean result = this == obj;
        if (!result) {
            if (obj instanceof WeatherSummary) {
                final WeatherSummary b = (WeatherSummary) obj;
                result = Objects.equal(this.icon, b.icon)
                        && this.temperature == b.temperature
                        && this.temperatureMax == b.temperatureMax
                        && this.temperatureMin == b.temperatureMin
                        && this.timestamp == b.timestamp;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Bindable
    public @NonNull String getIcon() {
        return icon;
    }

    @Bindable
    @DrawableRes
    public int getIconRes() {
        // Recomputed on each call from the current icon key.
        return WeatherDataHelper.getWeatherIcon(icon);
    }

    @Bindable
    public int getTemperature() {
        return temperature;
    }

    @Bindable
    public int getTemperatureMax() {
        return temperatureMax;
    }

    @Bindable
    public int getTemperatureMin() {
        return temperatureMin;
    }

    @Bindable
    public long getTimestamp() {
        return timestamp;
    }

    @Bindable
    public String getTimestampFormattedDay() {
        // Formatted in the default locale and time zone each time it is read.
        return WeatherDataHelper.getDayNameOf(timestamp);
    }

    @Bindable
    public String getTimestampFormattedHour() {
        return WeatherDataHelper.getHourOf(timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(icon, temperature, temperatureMax, temperatureMin, timestamp);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setIcon(@NonNull String icon) {
        this.icon = icon;
        // Both ids are sent, so bindings on the raw key and on the drawable both refresh; in the
        // hourly row the iconRes id sets the icon's dirty bit.
        pcr.notifyChange(this, BR.icon);
        pcr.notifyChange(this, BR.iconRes);
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
        // Only the temperature id is sent; the max and min setters likewise notify just their own
        // ids.
        pcr.notifyChange(this, BR.temperature);
    }

    public void setTemperatureMax(int temperatureMax) {
        this.temperatureMax = temperatureMax;
        pcr.notifyChange(this, BR.temperatureMax);
    }

    public void setTemperatureMin(int temperatureMin) {
        this.temperatureMin = temperatureMin;
        pcr.notifyChange(this, BR.temperatureMin);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        pcr.notifyChange(this, BR.timestamp);
        pcr.notifyChange(this, BR.timestampFormattedDay);
        // The day and hour strings are derived from the timestamp, so they are announced along
        // with it.
        pcr.notifyChange(this, BR.timestampFormattedHour);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the private Parcel constructor: icon, the three temperatures, then
        // the timestamp.
        dest.writeString(icon);
        dest.writeInt(temperature);
        dest.writeInt(temperatureMax);
        dest.writeInt(temperatureMin);
        dest.writeLong(timestamp);
    }

}

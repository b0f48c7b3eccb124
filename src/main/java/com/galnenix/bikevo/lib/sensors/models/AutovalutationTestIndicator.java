/*
 * Pairs a Calendar date with a long id, can be passed through an Android Parcel, and accepts
 * data-binding property callbacks. writeToParcel and the private Parcel constructor must handle
 * the same fields in the same order: date as a Serializable first, then id. Changing one without
 * the other would misread every parcel.
 */
package com.galnenix.bikevo.lib.sensors.models;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import java.util.Calendar;

public class AutovalutationTestIndicator implements Parcelable, Observable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the private
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<AutovalutationTestIndicator> CREATOR = new Creator<AutovalutationTestIndicator>() {
        @Override
        public AutovalutationTestIndicator createFromParcel(Parcel parcel) {
            return new AutovalutationTestIndicator(parcel);
        }

        @Override
        public AutovalutationTestIndicator[] newArray(int i) {
            return new AutovalutationTestIndicator[i];
        }
    };

    /**
     * Holds the callbacks that the Observable add and remove methods register and unregister.
     */
    private final PropertyChangeRegistry pcr = new PropertyChangeRegistry();
    private Calendar date;
    private long id;

    public AutovalutationTestIndicator() {
        super();
    }

    private AutovalutationTestIndicator(final Parcel parcel) {
        this();
        date = (Calendar) parcel.readSerializable();
        id = parcel.readLong();
    }

    @Override
    public void addOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public int describeContents() {
        // Returns the hash of the class's canonical name instead of 0, so every instance reports
        // the same value.
        return AutovalutationTestIndicator.class.getCanonicalName().hashCode();
    }

    public long getId() {
        return id;
    }

    public Calendar getDate() {
        return date;
    }

    @Override
    public int hashCode() {
        // Combines date and id with Guava's Objects.hashCode, which also accepts a null date.
        return Objects.hashCode(date, id);
    }

    @Override
    public void removeOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(final Calendar date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(date);
        parcel.writeLong(id);
    }
}

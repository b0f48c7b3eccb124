/*
 * Holds a rider's gender, birth date, height, pedal, weight and wheel circumference. The object
 * can be parcelled between Android components and observed by data binding. Each setter has a
 * notify flag: the event for that field fires only when notify is true and the value really
 * changed, but the isValid event fires on every call. writeToParcel and the private constructor
 * must keep the same field order.
 */
package com.galnenix.bikevo.lib.sensors.models;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.sensors.BR;

import java.util.Calendar;

public class BikEvoUserData implements Parcelable, Observable {
    public static final Parcelable.Creator<BikEvoUserData> CREATOR = new Parcelable.Creator<BikEvoUserData>() {
        @Override
        public BikEvoUserData createFromParcel(Parcel parcel) {
            return new BikEvoUserData(parcel);
        }

        @Override
        public BikEvoUserData[] newArray(int size) {
            return new BikEvoUserData[size];
        }
    };
    private final PropertyChangeRegistry pcr = new PropertyChangeRegistry();
    private Gender gender;
    private Calendar dateBirth;
    private int height;
    private float pedal;
    private int weight;
    private float wheelCircumference;

    /**
     * Gender starts as INVALID, so a new instance reports invalid until every field is set.
     */
    public BikEvoUserData() {
        gender = Gender.INVALID;
    }

    /**
     * Calls this() first, then reads the fields in exactly the order writeToParcel writes them:
     * birth date, gender, height, pedal, weight, wheel circumference.
     */
    private BikEvoUserData(Parcel source) {
        this();

        dateBirth = (Calendar) source.readSerializable();
        // Maps the int that getValue wrote back to a Gender.
        gender = Gender.lookup(source.readInt());
        height = source.readInt();
        pedal = source.readFloat();
        weight = source.readInt();
        wheelCircumference = source.readFloat();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public int describeContents() {
        return BikEvoUserData.class.getCanonicalName().hashCode();
    }

    @Bindable
    public Calendar getDateBirth() {
        return dateBirth;
    }

    @Bindable
    public Gender getGender() {
        return gender;
    }

    @Bindable
    public int getHeight() {
        return height;
    }

    @Bindable
    public float getPedal() {
        return pedal;
    }

    @Bindable
    public boolean getIsValid() {
        // Every field must be present and positive. For example, height 180, weight 70, pedal
        // 172.5, wheel 2.1, a set birth date and a non-INVALID gender give true; any single 0
        // gives false.
        return dateBirth != null && gender != null && gender != Gender.INVALID &&
                height > 0 && pedal > 0 && weight > 0 && wheelCircumference > 0;
    }

    @Bindable
    public int getWeight() {
        return weight;
    }

    @Bindable
    public float getWheelCircumference() {
        return wheelCircumference;
    }

    /**
     * BR._all makes bound views re-read every property, for example after a batch of setters
     * called with notify false.
     */
    public void notifyAllProperties() {
        pcr.notifyChange(this, BR._all);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setDateBirth(Calendar dateBirth) {
        setDateBirth(dateBirth, true);
    }

    /**
     * Objects.equal treats two nulls as equal, so setting null over null fires no dateBirth event.
     * isValid is still notified.
     */
    public void setDateBirth(Calendar dateBirth, boolean notify) {
        Calendar old = this.dateBirth;
        this.dateBirth = dateBirth;

        if (notify && !Objects.equal(this.dateBirth, old)) {
            pcr.notifyChange(this, BR.dateBirth);
        }

        pcr.notifyChange(this, BR.isValid);
    }

    public void setGender(Gender gender) {
        setGender(gender, true);
    }

    public void setGender(Gender gender, boolean notify) {
        Gender old = this.gender;
        this.gender = gender;

        if (notify && !Objects.equal(this.gender, old)) {
            pcr.notifyChange(this, BR.gender);
        }

        pcr.notifyChange(this, BR.isValid);
    }

    public void setHeight(int height) {
        setHeight(height, true);
    }

    public void setHeight(int height, boolean notify) {
        int old = this.height;
        this.height = height;

        // The ints are boxed for Objects.equal, so an equal value fires no height event.
        if (notify && !Objects.equal(this.height, old)) {
            pcr.notifyChange(this, BR.height);
        }

        pcr.notifyChange(this, BR.isValid);
    }

    public void setPedal(float pedal) {
        setPedal(pedal, true);
    }

    public void setPedal(float pedal, boolean notify) {
        float old = this.pedal;
        this.pedal = pedal;

        // The floats are boxed and compared with Float.equals, so NaN equals NaN while 0.0 and
        // -0.0 differ.
        if (notify && !Objects.equal(this.pedal, old)) {
            pcr.notifyChange(this, BR.pedal);
        }

        pcr.notifyChange(this, BR.isValid);
    }

    public void setWeight(int weight) {
        setWeight(weight, true);
    }

    public void setWeight(int weight, boolean notify) {
        int old = this.weight;
        this.weight = weight;

        if (notify && !Objects.equal(this.weight, old)) {
            pcr.notifyChange(this, BR.weight);
        }

        pcr.notifyChange(this, BR.isValid);
    }

    public void setWheelCircumference(float wheelCircumference) {
        setWheelCircumference(wheelCircumference, true);
    }

    public void setWheelCircumference(float wheelCircumference, boolean notify) {
        float old = this.wheelCircumference;
        this.wheelCircumference = wheelCircumference;

        if (notify && !Objects.equal(this.wheelCircumference, old)) {
            pcr.notifyChange(this, BR.wheelCircumference);
        }

        pcr.notifyChange(this, BR.isValid);
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // The Calendar goes through Java serialization, and gender is stored as its int value. Any
        // change to this order must be mirrored in the private constructor.
        destination.writeSerializable(dateBirth);
        destination.writeInt(gender.getValue());
        destination.writeInt(height);
        destination.writeFloat(pedal);
        destination.writeInt(weight);
        destination.writeFloat(wheelCircumference);
    }
}

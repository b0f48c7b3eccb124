/*
 * Carries a user profile: id and name strings, email, a country code, birth date, gender, height,
 * weight, a privacy flag and the pedal and wheel circumference floats. It is parcelled field by
 * field, with the Calendar sent as epoch milliseconds, the gender as its int value and the privacy
 * flag as 1 or 0, and the private Parcel constructor reads them back in the same order. Data
 * binding callbacks live in a PropertyChangeRegistry, and equals and hashCode cover the same
 * twelve fields.
 */
package com.galnenix.bikevo.lib.commons.models;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.commons.enums.Gender;

import java.util.Calendar;

public class UserProfile implements Parcelable, Observable {
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(final Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(final int size) {
            return new UserProfile[size];
        }
    };
    /**
     * Stays -1 until setCountry or a parcel supplies a value.
     */
    private long country = -1;
    /**
     * Defaults to the moment of construction; the Parcel constructor then overwrites the instant
     * with the parcelled milliseconds, keeping this device's default time zone.
     */
    private Calendar dateBirth = Calendar.getInstance();
    private String email;
    /**
     * Defaults to Gender.INVALID rather than null, so writeToParcel can call getValue on a fresh
     * profile.
     */
    private Gender gender = Gender.INVALID;
    private int height;
    private String id;
    private boolean privacy;
    private final PropertyChangeRegistry pcr = new PropertyChangeRegistry();
    private String nameFirst;
    private String nameLast;
    private int weight;
    private float pedal;
    private float wheelCircumference;

    public UserProfile() {
        super();
    }

    /**
     * Field initializers have already created the dateBirth Calendar, which setTimeInMillis
     * updates in place. Reads must match the writeToParcel order, and privacy becomes true only
     * when the parcelled int is exactly 1.
     */
    private UserProfile(final Parcel in) {
        this();
        country = in.readLong();
        dateBirth.setTimeInMillis(in.readLong());
        email = in.readString();
        gender = Gender.lookup(in.readInt());
        height = in.readInt();
        id = in.readString();
        privacy = in.readInt() == 1;
        nameFirst = in.readString();
        nameLast = in.readString();
        weight = in.readInt();
        pedal = in.readFloat();
        wheelCircumference = in.readFloat();
    }

    @Override
    public void addOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    /**
     * Returns the String hash of the fully qualified class name, a fixed value shared by every
     * instance.
     */
    @Override
    public int describeContents() {
        return UserProfile.class.getName().hashCode();
    }

    /**
     * Calendar.equals compares the time zone and calendar settings as well as the instant, so two
     * profiles with the same birth moment in different zones are not equal. Primitives are boxed
     * for Guava Objects.equal.
     */
    @Override
    public boolean equals(final Object object) {
        boolean result = false;
        if (object == this) {
            result = true;
        } else if (!result && object instanceof UserProfile) {
            final UserProfile rhs = (UserProfile) object;
            result = Objects.equal(country, rhs.country) && Objects.equal(dateBirth, rhs.dateBirth)
                    && Objects.equal(email, rhs.email) && Objects.equal(gender, rhs.gender)
                    && Objects.equal(height, rhs.height) && Objects.equal(id, rhs.id)
                    && Objects.equal(privacy, rhs.privacy) && Objects.equal(nameFirst, rhs.nameFirst)
                    && Objects.equal(nameLast, rhs.nameLast) && Objects.equal(weight, rhs.weight)
                    && Objects.equal(pedal, rhs.pedal)
                    && Objects.equal(wheelCircumference, rhs.wheelCircumference);
        }

        return result;
    }

    public long getCountry() {
        return country;
    }

    /**
     * Returns the stored Calendar itself, so a caller that changes it also changes this profile
     * and its hash.
     */
    public Calendar getDateBirth() {
        return dateBirth;
    }

    public String getEmail() {
        return email;
    }

    public Gender getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public boolean getPrivacy() {
        return privacy;
    }

    public String getNameFirst() {
        return nameFirst;
    }

    public String getNameLast() {
        return nameLast;
    }

    public int getWeight() {
        return weight;
    }

    public float getPedal() {
        return pedal;
    }

    public void setPedal(float pedal) {
        this.pedal = pedal;
    }

    public float getWheelCircumference() {
        return wheelCircumference;
    }

    public void setWheelCircumference(float wheelCircumference) {
        this.wheelCircumference = wheelCircumference;
    }

    @Override
    public int hashCode() {
        return Objects
                .hashCode(country, dateBirth, email, gender, height, id, privacy, nameFirst, nameLast, weight,
                          pedal, wheelCircumference);
    }

    @Override
    public void removeOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setCountry(final long country) {
        this.country = country;
    }

    public void setDateBirth(final Calendar dateBirth) {
        this.dateBirth = dateBirth;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setGender(final Gender gender) {
        this.gender = gender;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setPrivacy(final boolean privacy) {
        this.privacy = privacy;
    }

    public void setNameFirst(final String nameFirst) {
        this.nameFirst = nameFirst;
    }

    public void setNameLast(final String nameLast) {
        this.nameLast = nameLast;
    }

    public void setWeight(final int weight) {
        this.weight = weight;
    }

    /**
     * flags is ignored; dateBirth and gender must be non-null here because both are dereferenced,
     * and the write order defines the layout that the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(country);
        dest.writeLong(dateBirth.getTimeInMillis());
        dest.writeString(email);
        dest.writeInt(gender.getValue());
        dest.writeInt(height);
        dest.writeString(id);
        dest.writeInt(privacy ? 1 : 0);
        dest.writeString(nameFirst);
        dest.writeString(nameLast);
        dest.writeInt(weight);
        dest.writeFloat(pedal);
        dest.writeFloat(wheelCircumference);
    }
}

/*
 * Holds a user's profile (birth date, sex flag, height, weight, wheel circumference and pedal
 * value) as a Realm object that Gson can also fill from JSON. Each public getter and setter goes
 * through the matching realmGet$ or realmSet$ method instead of touching the field. Those methods
 * read and write the plain fields, and because they are overridable, a RealmObjectProxy subclass
 * can replace them. The id has no ordinary getter or setter and is reachable only through
 * realmGet$id and realmSet$id.
 */
package com.galnenix.bikevo.lib.sensors.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.UserDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Class used to persist the user data in Realm.
 */
public class UserData extends RealmObject implements UserDataRealmProxyInterface {

    /**
     * The JSON key "userId" fills this field, so serialized payloads use that name rather than id.
     */
    @SerializedName("userId")
    private String id;
    /**
     * The JSON key "gender" maps onto this boolean, which isMan() returns.
     */
    @SerializedName("gender")
    private boolean isMan;
    private String dateBirth;
    private int height;
    private float weight;
    private float wheelCircumference;
    private float pedal;

    /**
     * Only an instance whose runtime class is a RealmObjectProxy gets its object context injected.
     * That happens before the first setter call, and the id is then written through realmSet$id,
     * so a proxy that overrides it sees that first write as well.
     */
    public UserData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id("");
    }

    public String getDateBirth() {
        return realmGet$dateBirth();
    }

    public void setDateBirth(String dateBirth) {
        realmSet$dateBirth(dateBirth);
    }

    public boolean isMan() {
        return realmGet$isMan();
    }

    public void setMan(boolean man) {
        realmSet$isMan(man);
    }

    public int getHeight() {
        return realmGet$height();
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    public float getPedal() {
        return realmGet$pedal();
    }

    public void setPedal(float pedal) {
        realmSet$pedal(pedal);
    }

    public float getWeight() {
        return realmGet$weight();
    }

    public void setWeight(float weight) {
        realmSet$weight(weight);
    }

    public float getWheelCircumference() {
        return realmGet$wheelCircumference();
    }

    public void setWheelCircumference(float wheelCircumference) {
        realmSet$wheelCircumference(wheelCircumference);
    }

    @Override
    public String realmGet$dateBirth() {
        return dateBirth;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isMan() {
        return isMan;
    }

    @Override
    public float realmGet$pedal() {
        return pedal;
    }

    @Override
    public float realmGet$weight() {
        return weight;
    }

    @Override
    public float realmGet$wheelCircumference() {
        return wheelCircumference;
    }

    @Override
    public void realmSet$dateBirth(String dateBirth) {
        this.dateBirth = dateBirth;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isMan(boolean isMan) {
        this.isMan = isMan;
    }

    @Override
    public void realmSet$pedal(float pedal) {
        this.pedal = pedal;
    }

    @Override
    public void realmSet$weight(float weight) {
        this.weight = weight;
    }

    @Override
    public void realmSet$wheelCircumference(float wheelCircumference) {
        this.wheelCircumference = wheelCircumference;
    }
}

/*
 * Declares the realmGet$/realmSet$ accessor pairs that Realm's UserData proxy implements, reading
 * and writing each persisted field on the stored row.
 */
package io.realm;

public interface UserDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * dateBirth is stored as a String, not a Date, so no date conversion happens in these
     * accessors.
     */
    public String realmGet$dateBirth();
    public void realmSet$dateBirth(String value);
    public int realmGet$height();
    public void realmSet$height(int value);
    public float realmGet$weight();
    public void realmSet$weight(float value);
    public boolean realmGet$isMan();
    public void realmSet$isMan(boolean value);
    public float realmGet$pedal();
    public void realmSet$pedal(float value);
    public float realmGet$wheelCircumference();
    public void realmSet$wheelCircumference(float value);
}

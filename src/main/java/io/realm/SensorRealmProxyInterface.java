/*
 * Declares the realmGet$/realmSet$ accessor pairs that Realm's generated Sensor proxy implements
 * for each persisted field.
 */
package io.realm;

/**
 * Holds String and int fields only, with no links to other model objects.
 */
public interface SensorRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$protocol();
    public void realmSet$protocol(int value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$profile();
    public void realmSet$profile(int value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
}

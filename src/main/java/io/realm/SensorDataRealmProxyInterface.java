/*
 * Declares the realmGet$/realmSet$ pairs that Realm's SensorData proxy implements, so each
 * persisted field of a stored sample is read and written through the proxy.
 */
package io.realm;

/**
 * Holds only scalar and String fields, with no links to other model objects.
 */
public interface SensorDataRealmProxyInterface {
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public long realmGet$timeOffset();
    public void realmSet$timeOffset(long value);
    public double realmGet$value();
    public void realmSet$value(double value);
    public String realmGet$sensorId();
    public void realmSet$sensorId(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$testId();
    public void realmSet$testId(String value);
}

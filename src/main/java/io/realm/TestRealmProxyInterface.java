/*
 * Declares the realmGet$/realmSet$ pairs that Realm's generated Test proxy implements for each
 * persisted field, reading and writing the stored row.
 */
package io.realm;

import java.util.Date;

/**
 * Unlike AutovalutationTest, remoteId here is a long, not a String.
 */
public interface TestRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$remoteId();
    public void realmSet$remoteId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public Date realmGet$dateStart();
    public void realmSet$dateStart(Date value);
    public long realmGet$duration();
    public void realmSet$duration(long value);
}

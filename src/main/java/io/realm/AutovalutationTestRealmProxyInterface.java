/*
 * Declares the accessor pairs Realm's generated proxy for AutovalutationTest implements, one
 * realmGet$/realmSet$ pair for each persisted field, so reads and writes on a managed object go
 * through the proxy to its stored row instead of plain Java fields.
 */
package io.realm;

import com.galnenix.bikevo.lib.sensors.model.Sensor;
import com.galnenix.bikevo.lib.sensors.model.Test;
import com.galnenix.bikevo.lib.sensors.model.UserData;

import java.util.Date;

/**
 * Besides scalar fields, tests and sensors are to-many links held as RealmList, and userData is a
 * single link to a UserData object, so setting these fields stores references to other model
 * objects instead of copies.
 */
public interface AutovalutationTestRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$remoteId();
    public void realmSet$remoteId(String value);
    public boolean realmGet$uploaded();
    public void realmSet$uploaded(boolean value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public String realmGet$descriptionError();
    public void realmSet$descriptionError(String value);
    public RealmList<Test> realmGet$tests();
    public void realmSet$tests(RealmList<Test> value);
    public RealmList<Sensor> realmGet$sensors();
    public void realmSet$sensors(RealmList<Sensor> value);
    public UserData realmGet$userData();
    public void realmSet$userData(UserData value);
    public String realmGet$cycleId();
    public void realmSet$cycleId(String value);
}

// Stand-in for Realm's migration hook (io.realm), because Realm's native library doesn't load on a JVM.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

// Stand-in for Realm's model marker (io.realm), because Realm's native library doesn't load on a JVM.
package io.realm;

public interface RealmModel {
}

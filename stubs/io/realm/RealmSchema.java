// Stand-in for Realm's schema (io.realm), because Realm's native library doesn't load on a JVM: a
// model class is found by its simple name among the stored objects.
package io.realm;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema(store, className);
    }
}

// Stand-in for Realm's schema-level handle given to migrations (io.realm), because Realm's native
// library doesn't load on a JVM.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}

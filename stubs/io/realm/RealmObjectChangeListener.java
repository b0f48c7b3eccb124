// Stand-in for Realm's object listener (io.realm), because Realm's native library doesn't load on a JVM.
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}

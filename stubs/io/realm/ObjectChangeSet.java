// Stand-in for Realm's object change set (io.realm), because Realm's native library doesn't load on
// a JVM. The in-memory Realm reports whether the watched object was deleted.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();
}

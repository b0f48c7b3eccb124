// Stand-in for Realm's generated-proxy interface (io.realm.internal), because Realm's native
// library doesn't load on a JVM. The in-memory stand-in makes no proxies, so model classes that ask
// "this instanceof RealmObjectProxy" always read their own fields.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

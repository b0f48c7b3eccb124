// Stand-in for Realm (io.realm), because Realm's native library doesn't load on a JVM: a handle on
// the in-memory store of the default configuration, with write transactions, queries, inserts and
// copies as the old code calls them.
package io.realm;

import android.content.Context;

import java.io.Closeable;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        return new Realm(RealmStore.open(defaultConfiguration));
    }

    /** The app's own models' module; this store takes any model class. */
    public static Object getDefaultModule() {
        return new Object();
    }

    public void beginTransaction() {
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.writeLock.unlock();
        store.committed();
    }

    public void cancelTransaction() {
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public void insertOrUpdate(RealmModel object) {
        store.put(object);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.put(object);
        return object;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return RealmStore.detach(object);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(store, type);
    }

    @Override
    public void close() {
    }
}

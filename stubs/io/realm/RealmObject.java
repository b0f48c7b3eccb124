// Stand-in for Realm's model base class (io.realm), because Realm's native library doesn't load on
// a JVM. Its state is transient so Gson and copies of the model never see it.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmObject implements RealmModel {

    private static final class Registration {
        final RealmObjectChangeListener<RealmModel> listener;
        final Handler handler;

        Registration(RealmObjectChangeListener<RealmModel> listener, Looper looper) {
            this.listener = listener;
            this.handler = looper != null ? new Handler(looper) : null;
        }
    }

    transient boolean deleted;
    private transient List<Registration> listeners;

    public final boolean isValid() {
        return !deleted;
    }

    public final boolean isLoaded() {
        return true;
    }

    /** Removes the object from every open Realm that holds it; listeners hear of the deletion. */
    public final void deleteFromRealm() {
        RealmStore.removeEverywhere(this);
        deleted = true;
        notifyListeners(true);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        synchronized (this) {
            if (listeners == null) listeners = new ArrayList<>();
            listeners.add(new Registration((RealmObjectChangeListener<RealmModel>) listener, Looper.myLooper()));
        }
    }

    public final void removeAllChangeListeners() {
        synchronized (this) {
            listeners = null;
        }
    }

    /** Each listener is called on the looper it was added from, as Realm does. */
    final void notifyListeners(final boolean isDeleted) {
        List<Registration> current;
        synchronized (this) {
            if (listeners == null) return;
            current = new ArrayList<>(listeners);
        }
        final ObjectChangeSet changeSet = () -> isDeleted;
        for (final Registration registration : current) {
            Runnable call = () -> registration.listener.onChange(this, changeSet);
            if (registration.handler != null) registration.handler.post(call);
            else call.run();
        }
    }
}

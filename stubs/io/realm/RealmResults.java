// Stand-in for Realm's query results (io.realm), because Realm's native library doesn't load on a
// JVM. The results are the query's matches when it ran; live adapters re-run it after each commit.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final RealmStore store;
    private final RealmQuery<E> query;
    private List<E> items;

    RealmResults(RealmStore store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
        this.items = query.run();
    }

    void refresh() {
        items = query.run();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean deleteAllFromRealm() {
        List<E> doomed = new ArrayList<>(items);
        items = new ArrayList<>();
        for (E object : doomed) {
            if (object instanceof RealmObject) {
                ((RealmObject) object).deleteFromRealm();
            } else {
                store.remove(object);
            }
        }
        return !doomed.isEmpty();
    }
}

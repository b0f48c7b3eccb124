// Stand-in for Realm's to-many list (io.realm), because Realm's native library doesn't load on a
// JVM: objects held in the in-memory Realm keep their lists as plain lists.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    public RealmList() {
    }
}

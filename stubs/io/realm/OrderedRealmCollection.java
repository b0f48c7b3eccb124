// Stand-in for Realm's ordered collection type (io.realm), because Realm's native library doesn't
// load on a JVM.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}

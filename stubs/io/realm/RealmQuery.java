// Stand-in for Realm's query (io.realm), because Realm's native library doesn't load on a JVM:
// equalTo conditions joined by "and", with or() starting another group.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private static final class Condition {
        final String field;
        final Object value;

        Condition(String field, Object value) {
            this.field = field;
            this.value = value;
        }
    }

    private final RealmStore store;
    private final Class<E> type;
    private final List<List<Condition>> groups = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> type) {
        this.store = store;
        this.type = type;
        groups.add(new ArrayList<>());
    }

    /**
     * Realm throws IllegalArgumentException when a value's type doesn't match the field's; here
     * the value is only compared, so a mismatch just never matches.
     */
    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, value);
    }

    /**
     * Unlike Realm, which rejects an or() with no condition on one side, an empty group is kept
     * and matches every object, so where(T).or().equalTo(f, v) returns all T.
     */
    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this);
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> run() {
        List<E> found = new ArrayList<>();
        for (E object : store.all(type)) {
            for (List<Condition> group : groups) {
                if (matches(object, group)) {
                    found.add(object);
                    break;
                }
            }
        }
        return found;
    }

    private RealmQuery<E> add(String field, Object value) {
        RealmStore.field(type, field);
        groups.get(groups.size() - 1).add(new Condition(field, value));
        return this;
    }

    private static boolean matches(Object object, List<Condition> group) {
        for (Condition condition : group) {
            Field field = RealmStore.field(object.getClass(), condition.field);
            Object actual = RealmStore.read(field, object);
            if (actual instanceof Number && condition.value instanceof Number) {
                if (((Number) actual).longValue() != ((Number) condition.value).longValue()) return false;
            } else if (!Objects.equals(actual, condition.value)) {
                return false;
            }
        }
        return true;
    }
}

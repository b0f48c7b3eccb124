// Part of the Realm stand-in (io.realm), because Realm's native library doesn't load on a JVM: the
// in-memory database behind every Realm of one configuration name. Objects are kept as they are
// (managed objects are the same instances the app stored); a @PrimaryKey field makes a later
// insert of the same key replace the earlier object.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();
    private final List<Object> objects = new ArrayList<>();
    private long schemaVersion;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** The store for the configuration's name; a raised schema version migrates or empties it. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        // A configuration whose schema version is lower than the store's gets the store unchanged,
        // while Realm throws IllegalArgumentException.
        RealmStore store = STORES.get(configuration.name);
        if (store == null) {
            store = new RealmStore(configuration.schemaVersion);
            STORES.put(configuration.name, store);
        } else if (store.schemaVersion < configuration.schemaVersion) {
            if (configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(store), store.schemaVersion, configuration.schemaVersion);
            } else if (configuration.deleteRealmIfMigrationNeeded) {
                store.clear();
            }
            store.schemaVersion = configuration.schemaVersion;
        }
        return store;
    }

    synchronized void put(Object object) {
        Field key = primaryKey(object.getClass());
        for (int i = 0; i < objects.size(); i++) {
            Object stored = objects.get(i);
            if (stored == object) return;
            if (key != null && stored.getClass() == object.getClass() && Objects.equals(read(key, stored), read(key, object))) {
                objects.set(i, object);
                return;
            }
        }
        objects.add(object);
        if (object instanceof RealmObject) ((RealmObject) object).deleted = false;
    }

    synchronized boolean remove(Object object) {
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i) == object) {
                objects.remove(i);
                return true;
            }
        }
        return false;
    }

    static synchronized void removeEverywhere(Object object) {
        for (RealmStore store : STORES.values()) store.remove(object);
    }

    synchronized boolean contains(Object object) {
        for (Object stored : objects) if (stored == object) return true;
        return false;
    }

    synchronized <E> List<E> all(Class<E> type) {
        List<E> found = new ArrayList<>();
        for (Object stored : objects) if (type.isInstance(stored)) found.add(type.cast(stored));
        return found;
    }

    synchronized List<Object> allNamed(String simpleName) {
        List<Object> found = new ArrayList<>();
        for (Object stored : objects) if (stored.getClass().getSimpleName().equals(simpleName)) found.add(stored);
        return found;
    }

    private synchronized void clear() {
        objects.clear();
    }

    /** After a commit: object listeners and live results learn of the change. */
    void committed() {
        List<Object> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(objects);
        }
        for (Object object : snapshot) {
            // Every stored object's listeners are called after any commit, whether or not the
            // commit changed that object; Realm calls an object's listeners only when it changed.
            if (object instanceof RealmObject) ((RealmObject) object).notifyListeners(false);
        }
        for (Runnable listener : commitListeners) listener.run();
    }

    /** A detached copy: a new instance with the same field values (lists copied). */
    @SuppressWarnings("unchecked")
    static <E> E detach(E object) {
        // Unlike Realm's copyFromRealm, which rejects an object that isn't managed, any object
        // with a no-argument constructor is copied here.
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            // Realm also copies the objects a model refers to, list elements included; here only
            // each list is new, and its elements and other object fields are the source's own
            // instances.
            for (Class<?> c = object.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value instanceof RealmList) {
                        RealmList<Object> list = new RealmList<>();
                        list.addAll((RealmList<?>) value);
                        value = list;
                    }
                    field.set(copy, value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't copy " + object.getClass().getName(), e);
        }
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + type.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }
}

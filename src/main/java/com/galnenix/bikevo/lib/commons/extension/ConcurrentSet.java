/*
 * Provides a thread-safe Set by storing each element as a key of a ConcurrentHashMap, with
 * Boolean.TRUE as the placeholder value. Every operation delegates to the map or to its key set
 * view. Concurrency behavior therefore comes from ConcurrentHashMap, including weakly consistent
 * iteration that does not throw ConcurrentModificationException. Null elements cannot be added or
 * looked up, because the map rejects null keys with a NullPointerException.
 */
package com.galnenix.bikevo.lib.commons.extension;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentSet<Q> implements Set<Q> {

    // *********************************************************************************************
    // INSTANTIATION
    // *********************************************************************************************

    public ConcurrentSet() {
        this.map = new ConcurrentHashMap<>();
    }

    // *********************************************************************************************
    // INSTANCE ATTRIBUTES
    // *********************************************************************************************

    private ConcurrentHashMap<Q, Object> map;

    // *********************************************************************************************
    // SET IMPLEMENTATION
    // *********************************************************************************************

    @Override
    public boolean add(Q object) {

        // putIfAbsent returns the previous value, so a non-null result means the element was
        // already present. Negating it makes add return true only for a new element.
        boolean result = map.putIfAbsent(object, Boolean.TRUE) != null;

        return !result;

    }

    @Override
    public boolean addAll(Collection<? extends Q> collection) {

        boolean result = false;

        // add is evaluated before the or, so every element is still inserted after result becomes
        // true. For example, [a, a] on an empty set returns true and stores a once.
        for(Q object : collection) result = add(object) || result;

        return result;

    }

    @Override
    public void clear() {

        map.clear();

    }

    @Override
    public boolean contains(Object object) {

        return map.containsKey(object);

    }

    @Override
    public boolean containsAll(Collection<?> collection) {

        return map.keySet().containsAll(collection);

    }

    @Override
    public boolean isEmpty() {

        return map.isEmpty();

    }

    @Override
    public Iterator<Q> iterator() {

        // The iterator comes from the key set view, so calling remove on it also deletes the
        // element from this set.
        return map.keySet().iterator();

    }

    @Override
    public boolean remove(Object object) {

        // Removes only entries mapped to Boolean.TRUE, which is every entry. It therefore acts as
        // a plain key removal that reports whether the element was present.
        return map.remove(object, Boolean.TRUE);

    }

    @Override
    public boolean removeAll(Collection<?> collection) {

        return map.keySet().removeAll(collection);

    }

    @Override
    public boolean retainAll(Collection<?> collection) {

        return map.keySet().retainAll(collection);

    }

    @Override
    public int size() {

        return map.size();

    }

    @Override
    public Object[] toArray() {

        return map.keySet().toArray();

    }

    @Override
    public <T> T[] toArray(T[] array) {

        return map.keySet().toArray(array);

    }

}

// Stand-in for Realm's field-by-name object view (io.realm), because Realm's native library doesn't
// load on a JVM: reads and writes the stored object's fields by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

public class DynamicRealmObject {
    private final Object object;
    private final Map<String, Map<Object, Object>> addedFields;

    DynamicRealmObject(Object object) {
        this(object, Collections.<String, Map<Object, Object>>emptyMap());
    }

    DynamicRealmObject(Object object, Map<String, Map<Object, Object>> addedFields) {
        this.object = object;
        this.addedFields = addedFields;
    }

    public int getInt(String fieldName) {
        Map<Object, Object> added = addedFields.get(fieldName);
        if (added != null) {
            Object value = added.get(object);
            return value == null ? 0 : ((Number) value).intValue();
        }
        return ((Number) RealmStore.read(RealmStore.field(object.getClass(), fieldName), object)).intValue();
    }

    public void setFloat(String fieldName, float value) {
        Map<Object, Object> added = addedFields.get(fieldName);
        if (added != null) {
            added.put(object, value);
            return;
        }
        Field field = RealmStore.field(object.getClass(), fieldName);
        try {
            // Realm rejects setFloat on a field that isn't a float, but this stub casts the value
            // onto an int field, so 2.9f is stored as 2.
            if (field.getType() == int.class || field.getType() == Integer.class) field.set(object, (int) value);
            else field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for Realm's field-by-name object view (io.realm), because Realm's native library doesn't
// load on a JVM: reads and writes the stored object's fields by name.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject {
    private final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    public int getInt(String fieldName) {
        return ((Number) RealmStore.read(RealmStore.field(object.getClass(), fieldName), object)).intValue();
    }

    public void setFloat(String fieldName, float value) {
        Field field = RealmStore.field(object.getClass(), fieldName);
        try {
            if (field.getType() == int.class || field.getType() == Integer.class) field.set(object, (int) value);
            else field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

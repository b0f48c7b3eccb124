// Stand-in for Realm's class schema (io.realm), because Realm's native library doesn't load on a
// JVM: transform runs the function over every stored object of the class; fields a migration adds
// are kept beside the objects until renamed into the model's own field.
package io.realm;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    // Fields a migration added that the model class doesn't declare: each stored object's value, by field name.
    private final Map<String, Map<Object, Object>> addedFields = new HashMap<>();

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        addedFields.put(fieldName, new IdentityHashMap<>());
        return this;
    }

    // Only a field the migration added goes; the model class's own field stays, as the stored objects are its instances.
    public RealmObjectSchema removeField(String fieldName) {
        addedFields.remove(fieldName);
        return this;
    }

    // An added field's values move into the model's field of the new name.
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        Map<Object, Object> values = addedFields.remove(currentFieldName);
        if (values != null) {
            for (Map.Entry<Object, Object> entry : values.entrySet()) {
                new DynamicRealmObject(entry.getKey()).setFloat(newFieldName, ((Number) entry.getValue()).floatValue());
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object object : store.allNamed(className)) function.apply(new DynamicRealmObject(object, addedFields));
        return this;
    }
}

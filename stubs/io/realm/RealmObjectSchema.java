// Stand-in for Realm's class schema (io.realm), because Realm's native library doesn't load on a
// JVM: transform runs the function over every stored object of the class.
package io.realm;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object object : store.allNamed(className)) function.apply(new DynamicRealmObject(object));
        return this;
    }
}

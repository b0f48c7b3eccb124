// Stand-in for Realm's @PrimaryKey (io.realm), because Realm's native library doesn't load on a JVM.
// The in-memory Realm stand-in keeps one object per value of the field that carries it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}

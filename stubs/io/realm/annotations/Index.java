// Stand-in for Realm's @Index (io.realm), because Realm's native library doesn't load on a JVM.
// The in-memory stand-in scans its lists, so an index changes nothing.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}

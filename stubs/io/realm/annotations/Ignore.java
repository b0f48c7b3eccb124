// Stand-in for Realm's @Ignore (io.realm), because Realm's native library doesn't load on a JVM.
// The in-memory stand-in keeps whole objects, so an ignored field simply stays on the object.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}

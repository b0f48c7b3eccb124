// Stand-in for Fabric (io.fabric.sdk.android), because Crashlytics/Fabric isn't served by the
// package registries this build reaches. It starts each kit once per process.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Fabric {
    private static final Set<Class<?>> started = new HashSet<>();

    public static synchronized void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            if (started.add(kit.getClass())) kit.onStart();
        }
    }
}

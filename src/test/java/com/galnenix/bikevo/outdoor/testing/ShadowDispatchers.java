package com.galnenix.bikevo.outdoor.testing;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Runs what the app hands to {@code Dispatchers.Default} (e.g. {@code GlobalScope.launch}) on the
 * main looper, after what is already queued there, instead of on real threads: the work and what
 * it hands back to the main thread land while the test idles the looper, before Robolectric's clock
 * moves on. For a test class, in {@code @Config(shadows = ShadowDispatchers.class)}.
 */
@Implements(className = "kotlinx.coroutines.Dispatchers", isInAndroidSdk = false)
public class ShadowDispatchers {
    private static CoroutineDispatcher onMainLooper;

    @Implementation
    protected static synchronized CoroutineDispatcher getDefault() {
        if (onMainLooper == null) {
            onMainLooper = HandlerDispatcherKt.from(new Handler(Looper.getMainLooper()), "Default on the main looper");
        }
        return onMainLooper;
    }
}

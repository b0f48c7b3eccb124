// Stand-in for the sensor-connection library's named handler (com.ralrevio.common.threading),
// because no registry serves that library: posts work to the main looper.
package com.ralrevio.common.threading;

import android.os.Looper;

public class Handler {

    private final String name;
    private final android.os.Handler handler;

    private Handler(String name, Looper looper) {
        this.name = name;
        this.handler = new android.os.Handler(looper);
    }

    public static Handler main(String name) {
        return new Handler(name, Looper.getMainLooper());
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMs) {
        return handler.postDelayed(runnable, delayMs);
    }

    @Override
    public String toString() {
        return "Handler [" + name + "]";
    }
}

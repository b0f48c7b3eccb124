/*
 * Warms the DNS lookup for a host before a connection is opened. Failed lookups are retried, and
 * each success is remembered in a process-wide map so that repeat calls within 20 seconds return
 * at once. resolveHost does the blocking work and belongs off the main thread. resolveHostSafe
 * picks a thread for that work from the caller's Looper and then calls the listener. Both entry
 * points read the shared sCache under its own lock, and only a successful lookup writes to it.
 */
package com.ralrevio.common.net;

import android.os.AsyncTask;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.threading.ThreadChecker;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class HostResolver {

    private static final Logger L = new Logger("HostResolver");

    /**
     * Convenience for onComplete only.
     */
    public interface ResolveListener {

        /**
         * DNS resolution attempt complete.
         */
        public void onComplete();

    }

    /**
     * WorkerThread
     */
    @WorkerThread
    public static void resolveHost(@NonNull String host) {
        // ThreadChecker checks the calling thread, because a lookup blocks for network time plus
        // up to five one-second sleeps.
        ThreadChecker.assertWorker();
        {
            if (isRecentlyResolved(host)) {
                L.v("resolveHost", host, "resolved recently");
                return;
            }
        }

        // Up to 5 attempts, with a 1000 ms pause after each failure including the last. If every
        // attempt fails the method returns without recording the host, so the next call tries
        // again.
        final int retries = 5;
        for (int i = 0; i < retries; i++) {
            try {
                InetAddress inetAddress = InetAddress.getByName(host);

                if (0 == i) {
                    L.v("resolveHost", host, "resolved to", inetAddress, "on first attempt");
                } else {
                    L.w("resolveHost", host, "resolved to", inetAddress, "on attempt", i + 1);
                }

                // Only a successful lookup stamps the cache, and the stamp starts the 20-second
                // window.
                setResolved(host);
                return;

            } catch (UnknownHostException e) {
                L.w("resolveHost UnknownHostException", host, "resolution failed on attempt", i + 1);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    /**
     * Optimised for calling from Main thread.
     */
    public static void resolveHostSafe(final @NonNull String host, @NonNull final ResolveListener listener) {
        if (isRecentlyResolved(host)) {
            L.v("resolveHost", host, "resolved recently");
            listener.onComplete();
            return;
        }

        // The Looper decides the path. On the main Looper the lookup moves to the AsyncTask pool,
        // and on any other Looper thread it runs inline. A thread with no Looper logs an error and
        // returns, and the listener is not called.
        Looper looper = Looper.myLooper();

        if (looper == null) {
            L.e("resolveHostSafe no looper");
            return;
        }

        if (looper.equals(Looper.getMainLooper())) {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    resolveHost(host);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // Runs on the main thread after the background lookup, whether or not the
                    // lookup succeeded.
                    listener.onComplete();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {

            resolveHost(host);
            listener.onComplete();
        }
    }

    /**
     * Maps a host name to the uptime in ms of its last successful lookup. It is guarded by
     * synchronizing on the map itself because several threads may resolve at once. Entries are
     * overwritten and never removed.
     */
    private static final @NonNull Map<String, Long> sCache = new HashMap<>();

    private static boolean isRecentlyResolved(@NonNull String host) {
        synchronized (sCache) {
            Long resolved = sCache.get(host);
            // A host is recent when a stamp exists and 20000 ms of uptime have not yet elapsed
            // since it; a host stamped at 100000 ms stays recent until about 120000 ms.
            return resolved != null && !TimePeriod.upTimeHasElapsed(resolved, 20000L);
        }
    }

    private static void setResolved(@NonNull String host) {
        synchronized (sCache) {
            sCache.put(host, TimePeriod.upTimeMs());
        }
    }

}

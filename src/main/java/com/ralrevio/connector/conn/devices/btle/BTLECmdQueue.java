/*
 * Holds one process-wide CmdQueue behind static methods that lock on the class, so clients queue
 * characteristic reads and writes at priority 1 or 2 and report each response back through
 * onCmdRsp. start() must run before anything else creates the queue. Until then, and after stop(),
 * every call logs an error and returns a neutral result: nothing, 0, false or null. stop() stops
 * and drops the queue, so a later start() builds a new CmdQueue.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.util.CmdQueue;
import com.ralrevio.connector.util.CmdQueue.Cmd;

/**
 * Static access to a single shared {@link CmdQueue} used to queue the reads/writes sent to characteristics. The
 * queue has 2 "priorities": a client adds a request as priority #1 or priority #2.
 */
public class BTLECmdQueue {

    private static final Logger L = new Logger("BTLECmdQueue");

    /**
     * Null means not started. It is set only by start() and cleared only by stop(), both under the
     * class lock.
     */
    private static CmdQueue INSTANCE;

    /**
     * priority1 true puts cmd in the first tier and false in the second. While stopped, the cmd is
     * logged and dropped, not held for later.
     */
    public static synchronized void add(boolean priority1, @NonNull Cmd cmd) {
        if (INSTANCE == null) {
            L.e("add queue not started");
            return;
        }

        INSTANCE.add(priority1, cmd);
    }

    public static synchronized void addP1(@NonNull Cmd cmd) {
        add(true, cmd);
    }

    public static synchronized void addP2(@NonNull Cmd cmd) {
        add(false, cmd);
    }

    /**
     * @return number of cmd objects cleared
     */
    public static synchronized int clearClient(@NonNull Object client) {
        if (INSTANCE == null) {
            L.e("clearClient queue not started");
            return 0;
        }

        return INSTANCE.clearClient(client);
    }

    /**
     * @return number of cmd objects cleared
     */
    public static synchronized int clearTag(@NonNull Object client, @NonNull Object tag) {
        if (INSTANCE == null) {
            L.e("clearTag queue not started");
            return 0;
        }

        return INSTANCE.clearTag(client, tag);
    }

    public static synchronized boolean containsTag(@NonNull Object client, @NonNull Object tag) {
        if (INSTANCE == null) {
            L.e("containsTag queue not started");
            return false;
        }

        return INSTANCE.containsTag(client, tag);
    }

    public static synchronized void clearP1() {
        if (INSTANCE == null) {
            L.e("clearP1 queue not started");
            return;
        }
        INSTANCE.clearP1();
    }

    public static synchronized void clearP2() {
        if (INSTANCE == null) {
            L.e("clearP2 queue not started");
            return;
        }
        INSTANCE.clearP2();
    }

    @Nullable
    public static synchronized Cmd onCmdRsp(@NonNull Object client, @NonNull Object tag, boolean success, @Nullable Object data) {
        if (INSTANCE == null) {
            L.e("onCmdRsp not started", client);
            return null;
        }
        return INSTANCE.onCmdRsp(client, tag, success, data);
    }

    @Nullable
    public static Cmd onCmdRsp(@NonNull Object client, @NonNull Object tag, boolean success) {
        return onCmdRsp(client, tag, success, null);
    }

    /**
     * A second start is logged and ignored, so the running queue and its pending commands are
     * kept.
     */
    public static synchronized void start() {
        if (INSTANCE == null) {
            L.i("start");

            INSTANCE = new CmdQueue("BTLECmdQueue");
            INSTANCE.start();

        } else {
            L.e("start already started");
        }
    }

    public static synchronized void stop() {
        if (INSTANCE != null) {
            L.i("stop");

            INSTANCE.stop();
            // Once the reference is cleared, every later call takes the not-started branch until
            // start() runs again.
            INSTANCE = null;

        } else {
            L.e("stop already stopped");
        }
    }

}

// Stand-in for the sensor-connection library's logger (com.ralrevio.common.log), because no
// registry serves that library: writes its arguments, joined by spaces, to android.util.Log under
// its tag.
package com.ralrevio.common.log;

import android.util.Log;

public class Logger {

    private final String tag;
    private String prefix = "";

    public Logger(String tag) {
        this.tag = tag;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix != null ? prefix + " " : "";
    }

    public void v(Object... args) {
        Log.v(tag, text(args));
    }

    public void d(Object... args) {
        Log.d(tag, text(args));
    }

    public void i(Object... args) {
        Log.i(tag, text(args));
    }

    public void w(Object... args) {
        Log.w(tag, text(args));
    }

    public void e(Object... args) {
        Log.e(tag, text(args));
    }

    /** Verbose when ok, else an error. */
    public void ve(boolean ok, Object... args) {
        if (ok) v(args); else e(args);
    }

    /** Debug when ok, else an error. */
    public void de(boolean ok, Object... args) {
        if (ok) d(args); else e(args);
    }

    /** Info when ok, else an error. */
    public void ie(boolean ok, Object... args) {
        if (ok) i(args); else e(args);
    }

    /** A state the code should never reach: logged as an error. */
    public static void assert_(Object... args) {
        Log.e("assert", text("", args));
    }

    private String text(Object[] args) {
        return text(prefix, args);
    }

    private static String text(String prefix, Object[] args) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(args[i]);
        }
        return sb.toString();
    }
}

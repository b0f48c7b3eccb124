// Stand-in for the sensor-connection library's log text helpers (com.ralrevio.common.log), because
// no registry serves that library.
package com.ralrevio.common.log;

public class ToString {

    public static String ok(boolean ok) {
        return ok ? "OK" : "FAILED";
    }
}

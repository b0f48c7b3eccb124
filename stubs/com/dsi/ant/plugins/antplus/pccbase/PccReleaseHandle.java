/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pccbase;

/** Closing it gives the device back. */
public class PccReleaseHandle<T extends AntPluginPcc> {

    boolean closed = false;
    T pcc = null;

    public void close() {
        if (closed) return;
        closed = true;
        if (pcc != null) pcc.releaseAccess();
    }
}

/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pcc.defines;

public enum EventFlag { UNRECOGNIZED, WAS_BUFFERED }

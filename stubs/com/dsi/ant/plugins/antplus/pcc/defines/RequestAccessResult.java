/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pcc.defines;

public enum RequestAccessResult { SUCCESS, USER_CANCELLED, CHANNEL_NOT_AVAILABLE, ADAPTER_NOT_DETECTED, BAD_PARAMS, OTHER_FAILURE, DEPENDENCY_NOT_INSTALLED, DEVICE_ALREADY_IN_USE, SEARCH_TIMEOUT, UNRECOGNIZED }

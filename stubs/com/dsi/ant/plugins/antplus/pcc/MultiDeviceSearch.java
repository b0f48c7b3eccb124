/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * the older version searches through this class of the plugin's pcc package; it is the same
 * search as stubs' pccbase.MultiDeviceSearch (same callbacks and results). */
package com.dsi.ant.plugins.antplus.pcc;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;

import java.util.EnumSet;

public class MultiDeviceSearch extends com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch {

    public MultiDeviceSearch(Context context, EnumSet<DeviceType> deviceTypes, SearchCallbacks callbacks) {
        super(context, deviceTypes, callbacks);
    }
}

/*
 * Receives shifting pages on a channel set up by ANTChannelCfg.createShifting, decodes each
 * device-specific payload with ANTPlusShiftingDataPageFactory, and passes each decoded page to the
 * parent's onANTDataPageShifting. Common pages and channel handling are done by ANTCustomPcc.
 */
package com.ralrevio.connector.conn.profiles;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelCfg;
import com.ralrevio.connector.pages.antplus.shifting.ANTDataPageShifting;
import com.ralrevio.connector.pages.antplus.shifting.ANTPlusShiftingDataPageFactory;

public class ANTCustomPccShifting extends ANTCustomPcc {

    public interface Parent extends ANTCustomPcc.Parent {

        /**
         * Called when shifting reports measurements.
         */
        void onANTDataPageShifting(@NonNull ANTDataPageShifting dataPage);

    }

    private static final Logger L = new Logger("ANTCustomPccShifting");

    public ANTCustomPccShifting(@NonNull Context context,
                                @NonNull ANTSensorConnectionParams connectionParams,
                                @NonNull IDeviceStateChangeReceiver deviceStateChangeReceiver,
                                @NonNull Parent parent) {
        super(parent, connectionParams, deviceStateChangeReceiver,
                ANTChannelCfg.createShifting(connectionParams));
    }

    @Override
    @NonNull
    protected Logger L() {
        return L;
    }

    @NonNull
    @Override
    protected Parent getParent() {
        // The cast holds because the constructor only accepts an ANTCustomPccShifting.Parent.
        return (Parent) super.getParent();
    }

    @Override
    protected void onANTDataPageDeviceTypeSpecific(@NonNull byte[] payload) {
        // The factory picks the page type from the payload. A null result is logged as an error
        // and the page is dropped without notifying the parent.
        ANTDataPageShifting dp = ANTPlusShiftingDataPageFactory.create(payload);

        if (dp == null) {
            L.e("onANTDataPageDeviceTypeSpecific create FAILED");
            return;
        }

        getParent().onANTDataPageShifting(dp);
    }

    @Override
    protected String getPluginPrintableName() {
        return "ANT+ Shifting";
    }


}

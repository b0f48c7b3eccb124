/*
 * Receives muscle-oxygen pages on a Moxy-configured channel and passes at most one page every 2000
 * ms to the parent as an ANTDataPageMoxy. Pages that arrive sooner are dropped before any
 * decoding. The time of the last accepted page is kept in this class's own ML, not the base
 * class's.
 */
package com.ralrevio.connector.conn.profiles;

import android.support.annotation.NonNull;

import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelCfg;
import com.ralrevio.connector.pages.antplus.muscleoxygen.ANTDataPageMoxy;

/**
 * Represents ANT+ MOXY sensor.
 */
public class ANTCustomPccMoxy extends ANTCustomPcc {

    public interface Parent extends ANTCustomPcc.Parent {

        /**
         * Called when moxy reports measurements.
         */
        void onANTDataPageMoxy(@NonNull ANTDataPageMoxy dataPage);

    }

    private static final Logger L = new Logger("ANTCustomPccMoxy");

    public ANTCustomPccMoxy(@NonNull ANTSensorConnectionParams connectionParams,
                            @NonNull IDeviceStateChangeReceiver deviceStateChangeReceiver,
                            @NonNull Parent parent) {
        super(parent, connectionParams, deviceStateChangeReceiver, ANTChannelCfg.createMoxy(connectionParams));
    }

    @Override
    @NonNull
    protected Logger L() {
        return L;
    }

    @NonNull
    @Override
    protected Parent getParent() {
        // The cast holds because the constructor only accepts an ANTCustomPccMoxy.Parent.
        return (Parent) super.getParent();
    }

    @Override
    protected void onANTDataPageDeviceTypeSpecific(@NonNull byte[] payload) {
        // A zero timestamp means nothing has been accepted yet, so the first page always passes.
        // For example, pages at uptime 10000, 11500 and 12100 ms are accepted, dropped (1500 ms
        // elapsed) and accepted (2100 ms elapsed). The timestamp is set before decoding, so a page
        // that fails to decode still starts a new window.
        synchronized (ML) {
            if (ML.lastMoxyMeasurement != 0) {
                long elapsed = TimePeriod.upTimeElapsedMs(ML.lastMoxyMeasurement);
                if (elapsed <= 2000) {
                    // ignore
                    return;
                }
            }
            ML.lastMoxyMeasurement = TimePeriod.upTimeMs();
        }

        ANTDataPageMoxy dp = ANTDataPageMoxy.create(payload);
        if (dp == null) {
            L.e("onANTDataPageDeviceTypeSpecific create FAILED");
            return;
        }

        getParent().onANTDataPageMoxy(dp);
    }
    
    @Override
    protected String getPluginPrintableName() {
        return  "ANT+ Muscle Oxygen";
    }

    //
    // MustLock
    //

    private static class MustLock {
        /**
         * Uptime in ms of the last accepted page; 0 means none yet.
         */
        long lastMoxyMeasurement = 0;
    }

    @NonNull
    private final MustLock ML = new MustLock();
    
}

/*
 * Decodes FE-C device-specific pages into FECPacket objects and passes each one to the parent's
 * onPacket. The ANT channel uses ANTChannelCfg.createFE for these connection parameters.
 */
package com.ralrevio.connector.conn.profiles;

import android.support.annotation.NonNull;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.log.ToString;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelCfg;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.fec.FECPacket;

public class ANTCustomPccFEC extends ANTCustomPcc {

    private static final Logger L = new Logger("ANTCustomPccFEC");

    public ANTCustomPccFEC(@NonNull Parent parent,
                           @NonNull ANTSensorConnectionParams connectionParams,
                           @NonNull IDeviceStateChangeReceiver deviceStateChangeReceiver
    ) {
        // The channel config comes from the connection parameters, so this class takes no config
        // argument of its own.
        super(parent, connectionParams, deviceStateChangeReceiver, ANTChannelCfg.createFE(connectionParams));
    }

    @Override
    @NonNull
    protected Logger L() {
        return L;
    }

    @Override
    protected void onANTDataPageDeviceTypeSpecific(@NonNull byte[] payload) {
        // Only 8-byte payloads are decoded; any other length is logged and dropped.
        if (payload.length != 8) {
            L.e("onANTDataPageDeviceTypeSpecific invalid length", payload.length);
            return;
        }

        // A null result from FECPacket.create means the payload could not be decoded, and it is
        // only logged at warning level.
        Packet packet = FECPacket.create(new Decoder(payload));

        if (packet == null) {
            L.w("onANTDataPageDeviceTypeSpecific decode FAILED", ToString.obj(payload));
        } else {
            getParent().onPacket(packet);
        }
    }

    @Override
    protected String getPluginPrintableName() {
        return "ANTCustomPccFEC";
    }

    @Override
    public String toString() {
        return "ANTCustomPccFEC []";
    }
    

}

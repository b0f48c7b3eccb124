/*
 * Decodes device-specific tyre pressure pages into packets and passes each decoded packet to the
 * Parent through onPacket. A page of any length other than 8 bytes is logged and dropped, and a
 * page that fails to decode is logged with its bytes and dropped. A single Decoder is reused for
 * every page, so resetting it and building the packet both happen under the ML lock.
 */
package com.ralrevio.connector.conn.profiles;

import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.log.ToString;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.stacks.ant.ANTChannelCfg;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.tyrepressure.ANTTyrePressurePacket;

public class ANTCustomPccTyrePressure extends ANTCustomPcc {

    @NonNull
    private final static Logger L = new Logger("ANTCustomPccTyrePressure");

    @Override
    @NonNull
    protected Logger L() {
        return L;
    }

    ////////////////////////////////////////////////////////////////////

    public ANTCustomPccTyrePressure(@NonNull Parent parent,
                                    @NonNull ANTSensorConnectionParams params,
                                    @NonNull AntPluginPcc.IDeviceStateChangeReceiver deviceStateChangeReceiver) {
        super(parent, params, deviceStateChangeReceiver, ANTChannelCfg.createTyrePressure(params));
    }

    @Override
    protected void onANTDataPageDeviceTypeSpecific(@NonNull byte[] payload) {
        // Exactly 8 bytes are required; any other length is logged as an error and never reaches
        // the decoder.
        if (payload.length != 8) {
            L.e("onANTDataPageDeviceTypeSpecific invalid length", payload.length);
        } else {
            Packet packet;
            synchronized (ML) {
                // reset points the shared decoder at this payload, and it must come before create,
                // which reads from the decoder.
                ML.decoder.reset(payload);
                packet = ANTTyrePressurePacket.create(ML.decoder);
            }
            // A null packet means the bytes did not decode. The Parent is called outside the lock,
            // so delivery never holds ML.
            if (packet == null) {
                L.w("onANTDataPageDeviceTypeSpecific decode FAILED", ToString.obj(payload));
            } else {
                Parent parent = getParent();
                parent.onPacket(packet);
            }
        }
    }

    @Override
    protected String getPluginPrintableName() {
        return "ANTCustomPccTyrePressure";
    }

    ////////////////////////////////////////////////////////////////////

    @NonNull
    private final MustLock ML = new MustLock();

    /**
     * The decoder starts on an empty array and is pointed at each payload by reset, so its only
     * user is the page callback, under the lock.
     */
    private static class MustLock {

        @NonNull
        final Decoder decoder = new Decoder(new byte[0]);
    }

}

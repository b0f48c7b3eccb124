/*
 * Forwards signal-strength readings from an ANT plugin connection to the subclass's onRssi,
 * thinned by a rate reducer. registerForRssiUpdates subscribes the same receiver instance to
 * either a common or a legacy connection, so one reducer governs whichever kind is used.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.util.RateReducer;

import java.util.EnumSet;

public abstract class ANTReceiverRssi {

    @NonNull
    private final AntPlusCommonPcc.IRssiReceiver mRssiReceiver = new AntPlusCommonPcc.IRssiReceiver() {

        // Built with 5000L; each reading for which tooSoon() reports true is dropped before
        // logging or onRssi.
        @NonNull
        final RateReducer mRateReducerRssi = new RateReducer(5000L);

        @Override
        public void onRssiData(long timestamp, EnumSet<EventFlag> eventFlags, int rssi) {
            if (mRateReducerRssi.tooSoon()) return;

            L().v("<< PCC onRssiData", rssi);

            onRssi(rssi);
        }
    };

    protected abstract @NonNull Logger L();

    protected abstract void onRssi(int rssi);

    /**
     * Connections of neither class are logged as errors and receive no subscription.
     */
    void registerForRssiUpdates(@NonNull AntPluginPcc antPluginPcc) {
        if (antPluginPcc instanceof AntPlusCommonPcc) {
            AntPlusCommonPcc antPlusCommonPcc = (AntPlusCommonPcc) antPluginPcc;
            L().d(">> PCC AntPlusCommonPcc subscribeRssiEvent ");
            antPlusCommonPcc.subscribeRssiEvent(mRssiReceiver);
            return;
        }
        if (antPluginPcc instanceof AntPlusLegacyCommonPcc) {
            AntPlusLegacyCommonPcc antPlusLegacyCommonPcc = (AntPlusLegacyCommonPcc) antPluginPcc;
            L().d(">> PCC AntPlusLegacyCommonPcc subscribeRssiEvent");
            antPlusLegacyCommonPcc.subscribeRssiEvent(mRssiReceiver);
            return;
        }

        L().e("registerForRssiUpdates unexpected class", antPluginPcc.getClass().getSimpleName());
    }
}

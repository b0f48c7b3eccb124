// Stand-in for the sensor-connection library's firmware control point helper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: notes
// which firmware update characteristics (generation 3 or 4) the device has. There is no firmware
// server here, so no upgrade is ever started.
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;

import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.firmware.FirmwareChecker2;

public class FCP_HelperManager extends CharacteristicHelper {

    /** What the firmware helper asks of its device. */
    public interface Observer extends ControlPointHelper.Observer {
        boolean isConnected();

        void onFirmwareUpgradeRequired(String currentVersion, String newVersion);
    }

    private final FirmwareChecker2 firmwareChecker;
    private boolean gen3;
    private boolean gen4;
    private boolean upgradeInProgress;

    public FCP_HelperManager(Context context, boolean gen4, Observer observer) {
        super(observer);
        this.gen4 = gen4;
        this.firmwareChecker = new FirmwareChecker2(context, observer.getProductType());
    }

    public void setDfuCharacteristicsRcvdGen3() {
        gen3 = true;
    }

    public void setDfuCharacteristicsRcvdGen4() {
        gen4 = true;
    }

    /** Legacy power meters have neither generation's firmware characteristics. */
    public boolean isLegacyCpmmDevice() {
        return !gen3 && !gen4 && getObserver().getProductType() == ProductType.GENERIC_BIKE_POWER;
    }

    public boolean isFirmwareUpgradeInProgress() {
        return upgradeInProgress;
    }

    public void cancelFirmwareUpgrade() {
        upgradeInProgress = false;
    }

    public FirmwareChecker2 getFirmwareChecker() {
        return firmwareChecker;
    }
}

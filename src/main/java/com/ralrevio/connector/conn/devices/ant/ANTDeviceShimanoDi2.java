/*
 * Turns pages from a gear-shifting system, received through a custom ANT+ profile shim, into
 * battery, gear-selection and button events for this device. requestAccess starts the shim and
 * then posts a SUCCESS result, with the shim's current device state, to the device thread.
 * Incoming pages reach the anonymous parent object, which dispatches on page type. Bike-status
 * pages store the front and rear gear counts in two fields, and battery-and-speeds pages later
 * read those fields to build gear packets. Switch-status pages are compared against the last
 * sequence number kept for each remote switch, so a repeated status produces no second button
 * event.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ButtonInput;
import com.ralrevio.connector.capabilities.GearSelection;
import com.ralrevio.connector.conn.characteristics.ButtonInputHelper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.GearSelectionHelper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.conn.profiles.ANTCustomPccShim;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.batt.BatteryPercentPacket;
import com.ralrevio.connector.packets.shifting.GearSelectionPacket;
import com.ralrevio.connector.pages.shimano.ANTDataPageShim;
import com.ralrevio.connector.pages.shimano.ANTDataPageShimBattSpeeds;
import com.ralrevio.connector.pages.shimano.ANTDataPageShimBikeStatus;
import com.ralrevio.connector.pages.shimano.ANTDataPageShimSwitchStatus;
import com.ralrevio.connector.pages.shimano.ShiftingFeatureStatus;
import com.ralrevio.connector.pages.shimano.ShimanoRemoteSwitch;

import java.util.EnumMap;
import java.util.Map;

public class ANTDeviceShimanoDi2 extends ANTDeviceCustom {

	@NonNull
	private final Logger L;

    @NonNull
    private final ButtonInputHelper mButtonInputHelper;

    @NonNull
    private final GearSelectionHelper mGearSelectionHelper;

    /**
     * Stays -1 until a bike-status page reports VALID shifting for that side; the value is passed
     * unchanged into GearStatus, so gear packets built before then carry -1 gears.
     */
    private int numberOfGearsFront = -1;
    private int numberOfGearsRear = -1;
	
	protected ANTDeviceShimanoDi2(@NonNull Context context, @NonNull ANTSensorConnectionParams cp, @NonNull BaseDevice.Observer observer) {
		super(context, cp, observer);

		this.L = new Logger("ANTDeviceShimanoDi2:" + cp.getDeviceNumber());

        CharacteristicHelper.Observer helperObserver = getHelperObserver();

        mButtonInputHelper = new ButtonInputHelper(helperObserver);

        mGearSelectionHelper = new GearSelectionHelper(helperObserver);

        // Instance field initializers run after super() returns and before this body, so the
        // parent object passed here is already assigned.
        mANTCustomPccShim = new ANTCustomPccShim(context, cp, mDeviceStateChangeReceiver, mANTCustomPccShimanoDi2Parent);
	}

	@Override
	public void init() {
		super.init();
		// Both helpers were built in the constructor with the same helper observer; they are
		// registered only here, after the base init.
		registerHelper(mButtonInputHelper);
		// Capabilities are registered explicitly for the button helper only; the gear helper is
		// just registered.
		mButtonInputHelper. registerCapabilities();
		registerHelper(mGearSelectionHelper);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ANTDeviceShimanoDi2 [");
		sb.append(getDeviceNumber());
		sb.append("]");
		return sb.toString();
	}

	// //////////////////////////////////////////////////////////////////////
	// Logging
	// //////////////////////////////////////////////////////////////////////

	@NonNull
	@Override
    protected Logger L() {
		return L;
	}

	// //////////////////////////////////////////////////////////////////////
	// Request access
	// //////////////////////////////////////////////////////////////////////

    @NonNull
    private final ANTCustomPccShim mANTCustomPccShim;
    
    @Override
    protected void requestAccess(@NonNull Context context) {
        L.i("requestAccess");

        // No result callback is awaited: SUCCESS is always reported, and the device state is read
        // when the posted task runs, not when it is posted.
        mANTCustomPccShim.requestAccess();

        // Report success on the device thread with the current device state
        L.i(">> Thread onRequestAccessResult in requestAccess");
        mThread.post(new Runnable() {
            @Override
            public void run() {
                L.i("<< Thread onRequestAccessResult in requestAccess");
                DeviceState deviceState = mANTCustomPccShim.getCurrentDeviceState();
                onRequestAccessResult(mANTCustomPccShim, RequestAccessResult.SUCCESS, deviceState);
            }
        });
    }
    
    // //////////////////////////////////////////////////////////////////////
    // ANTCustomPcc
    // //////////////////////////////////////////////////////////////////////

    @NonNull
    private final ANTCustomPccShim.Parent mANTCustomPccShimanoDi2Parent = new ANTCustomPccShim.Parent() {

        @NonNull
        private final Map<ShimanoRemoteSwitch, Integer> sequences = new EnumMap<ShimanoRemoteSwitch, Integer>(ShimanoRemoteSwitch.class);
        
        @NonNull
        @Override
        public Context getContext() {
            return ANTDeviceShimanoDi2.this.getContext();
        }

        @NonNull
        @Override
        public Handler getThread() {
            return ANTDeviceShimanoDi2.this.getThread();
        }

        // Nothing is forwarded here; all data from this device is handled as typed pages in
        // onANTDataPageShim.
        @Override
        public void onPacket(@NonNull Packet packet) {
            // Has nothing to do 'raw' Packets
        };

        @Override
        public void onANTDataPageShim(@NonNull ANTDataPageShim pageShim) {
            // Each cast assumes the reported page type matches the page's class; page types not
            // listed are dropped.
            switch (pageShim.getANTDataPageShimType()) {
            case BATTERY_LEVEL_AND_NUMBER_OF_SPEEDS:
                onANTDataPageShimBattSpeeds((ANTDataPageShimBattSpeeds) pageShim);
                break;
            case BIKE_STATUS:
                onANTDataPageShimBikeStatus((ANTDataPageShimBikeStatus) pageShim);
                break;
            case SWITCH_STATUS:
                onANTDataPageShimSwitchStatus((ANTDataPageShimSwitchStatus) pageShim);
                break;
            default:
                // Not used
                break;
            }
        };
        
        private void onANTDataPageShimBattSpeeds(@NonNull ANTDataPageShimBattSpeeds shimBattSpeeds) {
            L.v("onANTDataPageShimBattSpeeds", shimBattSpeeds);
            
            {
                final int batteryLevelPercent = shimBattSpeeds.getBatteryLevelPercent();
                // Only 0 to 100 inclusive is sent. For example, 101 or -1 is logged and dropped,
                // and the gear part below still runs.
                if (batteryLevelPercent >= 0 && batteryLevelPercent <= 100) {
                    processPacket(new BatteryPercentPacket(batteryLevelPercent));
                } else {
                    L.w("onANTDataPageShimBattSpeeds invalid batteryLevelPercent", batteryLevelPercent);
                }
            }

            // GearSelection
            {   
                final GearSelection.GearStatus frontGearStatus = createGearStatus(shimBattSpeeds, GearSelection.GearType.FRONT);
                final GearSelection.GearStatus rearGearStatus = createGearStatus(shimBattSpeeds, GearSelection.GearType.REAR);
                
                // A packet is sent when at least one side has a gear index of 0 or more; the other
                // side is passed as null.
                if (frontGearStatus != null || rearGearStatus != null) {
                    processPacket(new GearSelectionPacket(frontGearStatus, rearGearStatus));
                } else {
                    L.w("onANTDataPageShimBattSpeeds no front nor rear GearStatus");
                }
            }
        }
        
        private void onANTDataPageShimBikeStatus(@NonNull ANTDataPageShimBikeStatus shimBikeStatus) {
            L.v("onANTDataPageShimBikeStatus", shimBikeStatus);
            
            // On any status other than VALID, the previous count is kept, which may still be -1.
            if (shimBikeStatus.getFrontShiftingStatus() == ShiftingFeatureStatus.VALID) {
                numberOfGearsFront = shimBikeStatus.getMaxFrontSpeeds();
            }
            if (shimBikeStatus.getRearShiftingStatus() == ShiftingFeatureStatus.VALID) {
                numberOfGearsRear = shimBikeStatus.getMaxRearSpeeds();
            }
        }

        // //////////////////////////////////////////////////////////////////////
        // Button Input
        // //////////////////////////////////////////////////////////////////////
        
        private void onANTDataPageShimSwitchStatus(@NonNull ANTDataPageShimSwitchStatus shimSwitchStatus) {
            L.v("onANTDataPageShimSwitchStatus", shimSwitchStatus);

            // Every switch is checked on each page, so after the first page every switch has an
            // entry in sequences.
            for (final ShimanoRemoteSwitch remoteSwitch : ShimanoRemoteSwitch.VALUES) {
                final ANTDataPageShimSwitchStatus.SwitchStatus switchStatus = shimSwitchStatus.getSwitchStatus(remoteSwitch);
                
                final int newSequence = switchStatus.getSequenceNumber();
                // put stores the new number and returns the old one in a single step; the new
                // number is stored even when the status is then ignored or produces no action.
                final Integer prevSequence = sequences.put(remoteSwitch, newSequence);

                final ANTDataPageShimSwitchStatus.SwitchCommand switchCommand = switchStatus.getCommand();
                
                // Ignore a RELEASE reported in the first status seen for a switch
                boolean ignore = (prevSequence == null && switchCommand == ANTDataPageShimSwitchStatus.SwitchCommand.RELEASE);
                if (!ignore) {
                    
                    // Commands that map to a null action never produce an event, whatever their
                    // sequence number.
                    final ButtonInput.ButtonAction action = switchCommand.asButtonInputAction();
                    
                    // An event fires only on the first status seen for a switch or when the number
                    // changes, which includes wrapping back to a low value. Example: with a previous
                    // number of 5, a new 6 fires, while another 5 fires nothing.
                    if (action != null && (prevSequence == null || newSequence != prevSequence)) {
                        // Each event is passed to the button helper using the position mapped from
                        // that switch.
                        final ButtonInput.ButtonPosition position = remoteSwitch.asButtonInputPosition();
                        mButtonInputHelper.processButtonEvent(position, action);
                    }
                }
            }
        }
    }; 
    
    // //////////////////////////////////////////////////////////////////////
    // Gear Selection
    // //////////////////////////////////////////////////////////////////////

    @Nullable
    private GearSelection.GearStatus createGearStatus(@NonNull ANTDataPageShimBattSpeeds shimBattSpeeds, @NonNull GearSelection.GearType gearType) {
        // A negative index means no valid current gear, so null is returned. Otherwise the gear
        // count comes from the last valid bike-status page; for example, index 3 with a rear count
        // of 11 gives GearStatus(REAR, 3, 11).
        final int gearIndex = shimBattSpeeds.getGearIndex(gearType);
        if (gearIndex >= 0) {
            final int numberOfGears = getNumberOfGears(gearType);
            return new GearSelection.GearStatus(gearType, gearIndex, numberOfGears);
        } else {
            L.w("createGearStatus invalid current gear");
            return null;
        }
    }

    private int getNumberOfGears(@NonNull GearSelection.GearType gearType) {
        switch (gearType) {
        case FRONT:
            return numberOfGearsFront;
        case REAR:
            return numberOfGearsRear;
        }
        // Only reached for a type other than FRONT or REAR: the name goes to Logger.assert_ and -1
        // is returned, the same as an unknown count.
        Logger.assert_(gearType.name());
        return -1;
    }
}

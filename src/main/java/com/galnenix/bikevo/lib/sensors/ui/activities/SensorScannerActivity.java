/*
 * Runs a sensor search and returns the device the user picks to the calling activity. Intent
 * extras and a stored JSON preference set up the view model, and the search starts in each
 * onStart. Local broadcasts add found devices to the scan adapter and remove disconnected ones.
 * Tapping a row sets the adapter's selection, which the selection listener pushes into the view
 * model and uses to show the choose button. The choose button returns the sensor type and the
 * device with RESULT_OK; the back button, or a denied location permission, returns
 * RESULT_CANCELED.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivitySensorsScannerBinding;
import com.galnenix.bikevo.lib.sensors.enums.ConnectionType;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;
import com.galnenix.bikevo.lib.sensors.helper.AntConnectivitySupport;
import com.galnenix.bikevo.lib.sensors.models.BikevoSensorPreference;
import com.galnenix.bikevo.lib.sensors.ui.adapters.SensorScanAdapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.SensorScannerViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractSingleSelectionRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SensorScannerActivity extends AbstractBaseActivity<ActivitySensorsScannerBinding, SensorScannerViewModel> {

    /**
     * Matched only against local broadcasts, because it is registered through
     * LocalBroadcastManager in onStart.
     */
    private static final IntentFilter INTENT_SENSOR_FOUND = new IntentFilter("in.myits.android.bikevo_test_executor.ACTION.DEVICE_SENSOR.FOUND");
    /**
     * Filled in the static block with both attach and detach actions, so a single system receiver
     * handles both events.
     */
    private static final IntentFilter INTENT_USB_DEVICE_CHANGE = new IntentFilter();
    static {
        INTENT_USB_DEVICE_CHANGE.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        INTENT_USB_DEVICE_CHANGE.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
    }

    /**
     * Holds the scan results and the single selected item; it is emptied on every onStart.
     */
    private SensorScanAdapter adapterScan;

    private ObserverCurrentSelection observerCurrentSelection;
    private ObserverSearchProgress observerSearchProgress;
    private ObserverBle observerBle;

    private ButtonsClickListener listenerButtonsClick;
    private SensorSelectionChangeListener listenerSensorSelectionChange;
    private SensorClickListener listenerSensorClickListener;

    /**
     * Both receivers are created once per activity and are registered in onStart and unregistered
     * in onStop as a pair.
     */
    private SensorFoundBroadCastRecevier receiverSensorFound = new SensorFoundBroadCastRecevier();
    private UsbDeviceBroadcastReceiver receiverUsbDevice = new UsbDeviceBroadcastReceiver();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // updateUiAdapterStatus does nothing here if the binding or the view model is not yet
        // assigned.
        updateUiAdapterStatus(this);
    }

    @Override
    protected void onCreateAdapters() {
        // Passes the listener fields as they stand; they are assigned in onCreateListeners, so if
        // this ran first the adapter would hold null listeners.
        adapterScan = new SensorScanAdapter(this, new LinkedList<>(), listenerSensorSelectionChange, listenerSensorClickListener);
    }

    @Override
    protected ActivitySensorsScannerBinding onCreateBinding() {
        return DataBindingUtil.setContentView(SensorScannerActivity.this, R.layout.activity_sensors_scanner);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        listenerSensorClickListener = new SensorClickListener();
        listenerSensorSelectionChange = new SensorSelectionChangeListener();
    }

    @Override
    protected SensorScannerViewModel onCreateViewModel() {
        // ViewModelProviders.of(this) hands back the same view model for this activity's scope,
        // and init is called each time this method runs.
        SensorScannerViewModel result = ViewModelProviders.of(this).get(SensorScannerViewModel.class);

        final Intent intent = getIntent();
        final String sensorKey = intent.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY");
        final ArrayList<BikEvoSensorProfile> previousSensors = intent.getParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.PROFILES");
        final ConnectionType connectionTypeRequested = (ConnectionType) intent.getSerializableExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.CONNECTION_TYPE");

        final List<BikevoSensorPreference> sensorPreferenceList = new ArrayList<>();

        final SharedPreferences prefs = PreferencesHelper.getPrefUnit(SensorScannerActivity.this,"com.imoobyte.antscan.PREFS.UNIT.USER");
        final Gson gson = new Gson();

        // The lookup key is the sensor key with a suffix appended, e.g. "HR" becomes
        // "HR_SENSOR_PREFERENCE_KEY"; a null sensor key becomes "null_SENSOR_PREFERENCE_KEY" by
        // string concatenation.
        String sensorPreferencesJsonS = PreferencesHelper.getPreferenceValue(prefs,sensorKey + "_SENSOR_PREFERENCE_KEY",(String) null);
        // Parse errors are swallowed and a preference without an identifier is dropped, so the
        // list passed to init holds zero or one entry and the search still proceeds.
        if(!TextUtils.isEmpty(sensorPreferencesJsonS)) {
            try {
                BikevoSensorPreference p = gson.fromJson(sensorPreferencesJsonS,BikevoSensorPreference.class);
                if(p != null && !TextUtils.isEmpty(p.getIdentifier())) {
                    sensorPreferenceList.add(p);
                }
            } catch (Exception ignored) {
            }
        }

        result.init(sensorKey,previousSensors, connectionTypeRequested, sensorPreferenceList);

        // Only BLE searches ask for coarse location; the request is asynchronous, so the view
        // model is returned before the answer arrives in onRequestPermissionsResult under code
        // 20001.
        if (connectionTypeRequested == ConnectionType.BLE) {
            if (!PermissionHelper.checkAllPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 20001);
            }
        }

        return result;
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerCurrentSelection = new ObserverCurrentSelection();
        observerSearchProgress = new ObserverSearchProgress();
        // The BLE observer exists only for BLE requests; registerObservers and unregisterObservers
        // guard its use with the same connection type check.
        if (viewModel.getConnectionTypesRequested() == ConnectionType.BLE) {
            observerBle = new ObserverBle();
        }
    }

    @Override
    protected void onDestroy() {
        // The search is started on every onStart but stopped only here, when the activity is
        // destroyed.
        viewModel.stopSearch();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.toolbarTitle.setText(R.string.lbl_title_sensor_search);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Receivers are registered before startSearch so devices reported as soon as the search
        // begins reach the adapter.
        registerReceiver(receiverUsbDevice, INTENT_USB_DEVICE_CHANGE);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiverSensorFound, INTENT_SENSOR_FOUND);
        binding.btnChoose.setOnClickListener(listenerButtonsClick);
        binding.btnToolbarBack.setOnClickListener(listenerButtonsClick);
        binding.rvScanResult.setAdapter(adapterScan);
        // Clearing on each start means the list shows only devices reported by the current search.
        adapterScan.clear();
        adapterScan.notifyDataSetChanged();
        viewModel.startSearch(this);
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: both receivers are unregistered and the button listeners detached
        // before the activity stops.
        unregisterReceiver(receiverUsbDevice);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiverSensorFound);
        binding.btnChoose.setOnClickListener(null);
        binding.btnToolbarBack.setOnClickListener(null);
        super.onStop();
    }

    /**
     * Button listeners are attached in onStart instead, so nothing is done here.
     */
    @Override
    protected void registerListeners() {

    }

    @Override
    protected void registerObservers() {
        // Observing with the activity as lifecycle owner delivers changes only while it is active;
        // unregisterObservers removes them again.
        viewModel.getCurrentSelection().observe(this,observerCurrentSelection);
        viewModel.getSearchProgress().observe(this,observerSearchProgress);
        if (viewModel.getConnectionTypesRequested() == ConnectionType.BLE) {
            viewModel.getBleEnabled().observe(this,observerBle);
        }
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getCurrentSelection().removeObservers(this);
        viewModel.getSearchProgress().removeObservers(this);
        if (viewModel.getConnectionTypesRequested() == ConnectionType.BLE) {
            viewModel.getBleEnabled().removeObservers(this);
        }
    }

    @Override
    protected void unregisterListeners() {

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // Only request code 20001 is handled here; the analytics event is logged whether or not
        // access was granted, and any other code goes to the superclass.
        switch (requestCode) {
            case 20001:
                AnalyticsHelper.instance().logGeoEvent();
                if (!PermissionHelper.hasAllPermissionsGranted(grantResults)) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Sets the status label from the connection type: for BLE from the view model's enabled flag,
     * for ANT from built-in or add-on support. The given context is used only for the ANT checks;
     * label strings come from the application context.
     */
    private void updateUiAdapterStatus(Context context) {
        if (binding == null || viewModel == null) return;
        switch (viewModel.getConnectionTypesRequested()) {
            case BLE:
                // Reads the current value held in the view model's BLE-enabled LiveData.
                boolean enabled = viewModel.getBleEnabled().getValue();
                Context applicationContext = viewModel.getApplication().getApplicationContext();
                if (applicationContext == null) return;
                else if (enabled == true) binding.lblSearchProgress.setText(applicationContext.getString(R.string.search_ble_devices));
                else binding.lblSearchProgress.setText(applicationContext.getString(R.string.enable_ble));
                break;
            case ANT:
                boolean supported = false;
                // Either check makes ANT count as supported; once the built-in check succeeds the
                // add-on check is skipped by short-circuit evaluation.
                supported = supported || AntConnectivitySupport.hasAntBuiltIn(context);
                supported = supported || AntConnectivitySupport.hasAntAddOn(context);

                Context applicationContext1 = viewModel.getApplication().getApplicationContext();
                if (applicationContext1 == null) return;
                if (supported == true)
                    binding.lblSearchProgress.setText(applicationContext1.getString(R.string.lbl_search_progress));
                else binding.lblSearchProgress.setText(applicationContext1.getString(R.string.connect_key));
                break;
            // Any other connection type leaves the label as it is.
            default:
                break;
        }
    }

    /**
     * Attach and detach both lead to the same refresh of the status label.
     */
    private class UsbDeviceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) onReceiveDeviceAttached(context);
            else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) onReceiveDeviceDetached(context);
        }

        private void onReceiveDeviceAttached(@NonNull Context context) {
            updateUiAdapterStatus(context);
        }

        private void onReceiveDeviceDetached(Context context) {
            updateUiAdapterStatus(context);
        }
    }

    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both buttons share this listener, so the view id decides the action.
            int vId = v.getId();
            if (R.id.btn_toolbar_back == vId) {
                SensorScannerActivity.this.setResult(RESULT_CANCELED);
                SensorScannerActivity.this.finish();
                return;
            }
            if (R.id.btn_choose == vId) {
                Parcelable selection = adapterScan.getSelection();
                // Without a selection the choose button does nothing and the activity stays open.
                if (selection == null) return;

                Intent intent = new Intent();
                // The returned key comes from the view model's sensor type LiveData, read at the
                // moment of the click.
                intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY", viewModel.getSensorType().getValue());
                intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE",selection);

                SensorScannerActivity.this.setResult(RESULT_OK, intent);
                SensorScannerActivity.this.finish();
                return;
            }
        }
    }
    
    /**
     * An intent with a device extra adds it; only when that is absent is the disconnect extra
     * checked and removed; an intent with neither is ignored.
     */
    private class SensorFoundBroadCastRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Parcelable p = intent.getParcelableExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE");
            if (p != null) {
                adapterScan.add(p);
            } else {
                p = intent.getParcelableExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE.DISCONNECT");
                if (p != null) {
                    adapterScan.remove(p);
                }
            }
        }
    }

    private class ObserverSearchProgress implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean searching) {
            // A null value is treated as not searching, which hides the progress indicator.
            boolean displayProgress = searching != null ? searching.booleanValue() : false;
            binding.progSearching.setVisibility(displayProgress ? View.VISIBLE : View.GONE);
            Context applicationContext = viewModel.getApplication().getApplicationContext();
            if (applicationContext == null) return;
            // The label switches between the search-progress text and the connect_key text.
            if (searching == true) binding.lblSearchProgress.setText(applicationContext.getString(R.string.lbl_search_progress));
            else binding.lblSearchProgress.setText(applicationContext.getString(R.string.connect_key));
        }
    }

    /**
     * The choose button is visible only while a non-null selection is held.
     */
    private class ObserverCurrentSelection implements Observer<Parcelable> {
        @Override
        public void onChanged(@Nullable Parcelable currentSelection) {
            if (currentSelection != null) binding.btnChoose.setVisibility(View.VISIBLE);
            else binding.btnChoose.setVisibility(View.GONE);
        }
    }

    /**
     * Any change of the BLE flag re-runs the label update; the new value itself is not read here.
     */
    private class ObserverBle implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            updateUiAdapterStatus(SensorScannerActivity.this);
        }
    }

    private class SensorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each row view carries its Parcelable in its tag; setting it as the adapter's
            // selection is what reaches SensorSelectionChangeListener.
            Parcelable p = (Parcelable) v.getTag();
            adapterScan.setSelection(p);
        }
    }

    /**
     * Receives the adapter's selection events and keeps the view model, the choose button and the
     * affected rows in step.
     */
    private class SensorSelectionChangeListener implements AbstractSingleSelectionRecyclerViewAdapter.OnItemSelectionChangeListener<Parcelable> {

        @Override
        public void onItemSelected(Parcelable parcelable) {
            // Storing the selection in the view model also triggers ObserverCurrentSelection,
            // which sets the same button visibility as the next lines.
            viewModel.setCurrentSelection(parcelable);
            if (parcelable != null) binding.btnChoose.setVisibility(View.VISIBLE);
            else binding.btnChoose.setVisibility(View.GONE);
            updateAdapterCellFor(parcelable);
        }

        @Override
        public void onItemUnelected(Parcelable parcelable) {
            updateAdapterCellFor(parcelable);
        }

        private void updateAdapterCellFor(Parcelable parcelable) {
            // indexOf compares with equals; a null item or one no longer in the list gives -1 and
            // no row is refreshed. If the selection moves from row 2 to row 5 and both events
            // fire, rows 2 and 5 are each redrawn.
            int index = parcelable != null ? adapterScan.getItems().indexOf(parcelable) : -1;
            if (index >= 0) adapterScan.notifyItemChanged(index);
        }
    }
}

/*
 * Runs the multi-step test flow: fragments are shown in layout_container through showFragment,
 * while the activity owns the back stack handling, the toolbar back button and the binding to the
 * test service. onCreate works out a cycle id from saved state or the launching intent. It then
 * either hands the id to a service already held by the shared connection singleton or binds the
 * service with the id as an extra. When the view model's available tests arrive on an empty back
 * stack, the test count picks the first fragment. onResume swaps the container for an
 * unsupported-connection group when an ANT plugin is missing, and onDestroy unbinds and runs the
 * singleton's disconnect handling.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityTestFlowBinding;
import com.galnenix.bikevo.lib.sensors.enums.AntPlugin;
import com.galnenix.bikevo.lib.sensors.helper.AntConnectivitySupport;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTest;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestDescriptor;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestServiceConnection;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowChooseTestFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowDescriptionFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowExecutionFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowSensorsSelectionFragment;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowUserDataFragment;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.UnitTestViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.List;

public class TestFlowActivity extends AbstractBaseActivity<ActivityTestFlowBinding, UnitTestViewModel> {

    private static final String TAG = "TestFlowActivity";

    // Observers
    private AvailableTestsObserver observerAvailableTests;
    private NetworkMessageObserver observerNetworkMessage;
    private NetworkOperationObserver observerNetworkOperation;
    private TestObserver observerTest;

    // Callbacks
    private ButtonsClickListener listenerButtonsClick;
    private BackStackChangeListener listenerBackStackChange;

    /**
     * Ends up "-1" whenever neither saved state nor the intent supplies a non-empty id;
     * onSaveInstanceState persists it so a recreated activity keeps the same value.
     */
    private String cycleId = "";

    /**
     * True when this activity called bindService itself in onCreate.
     */
    private boolean serviceBindRequested = false;


    /**
     * With at most one back-stack entry, popping would leave the container empty. So each
     * AbstractBaseFragment is offered the press in turn, stopping at the first that returns true,
     * and the activity finishes if none does. Deeper stacks use the default behaviour, which pops
     * the top entry.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            boolean handled = false;
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f != null && f instanceof AbstractBaseFragment) {
                    handled = ((AbstractBaseFragment) f).onBackPressed();
                    if (handled == true) {
                        break;
                    }
                }
            }
            if (handled == false) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        cycleId = "-1";
        if (savedInstanceState != null) {
            // Saved state takes precedence over the intent, so after recreation the id already in
            // use is kept; a missing key gives "-1".
            cycleId = savedInstanceState.getString(TestFlowUserDataFragment.CICLE_ID, "-1");
        } else {
            Intent i = getIntent();
            if (i != null && i.hasExtra(TestFlowUserDataFragment.CICLE_ID)) {
                cycleId = i.getStringExtra(TestFlowUserDataFragment.CICLE_ID);
                // A null or empty extra is normalised to "-1", so this path never passes an empty
                // id on.
                cycleId = TextUtils.isEmpty(cycleId) ? "-1" : cycleId;
            }
        }

        // If the singleton already holds a live service, the id is pushed straight to it and no
        // new bind is issued, leaving serviceBindRequested false.
        if (AutoValutationTestServiceConnection.getInstance().getServiceBind() != null &&
                AutoValutationTestServiceConnection.getInstance().getServiceBind().getService() != null) {
            Log.d(TAG, "Just bound services");
            AutoValutationTestServiceConnection.getInstance().getServiceBind().getService().setCycleId(cycleId);
        } else {
            Intent aService = new Intent(getApplicationContext(), AutoValutationTestService.class);
            aService.putExtra(TestFlowUserDataFragment.CICLE_ID, cycleId);
            // bindService's return value records whether this activity issued the bind, which
            // onDestroy checks when deciding to unbind.
            serviceBindRequested = bindService(aService, AutoValutationTestServiceConnection.getInstance(), BIND_AUTO_CREATE);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TestFlowUserDataFragment.CICLE_ID, cycleId);
    }

    /**
     * The plugin check only runs while at most one back-stack entry exists, i.e. at the start of
     * the flow; deeper steps keep the container visible even if a plugin goes missing.
     */
    @Override
    protected void onResume() {

        super.onResume();

        //check whether the ANT plugin is missing
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            // These logs are diagnostics only; the visibility decision rests solely on
            // getMissingPlugin.
            Log.d("CHECK-ANT", "ANT hardware:" + AntConnectivitySupport.hasAntBuiltIn(this));
            Log.d("CHECK-ANT", "Additional services:" + AntConnectivitySupport.hasAntAddOn(this));
            boolean launchPairing = false;
            // A null result means no plugin is missing: the container is shown. Otherwise the
            // not-supported group replaces it and the plugin dialog is requested.
            AntPlugin missingPlugin = AntConnectivitySupport.getMissingPlugin(this);
            if (missingPlugin == null) {
                launchPairing = true;
            } else {
                launchPairing = false;
            }
            if (launchPairing) {
                binding.groupConnectionTypesNotSupported.setVisibility(View.GONE);
                binding.layoutContainer.setVisibility(View.VISIBLE);
            } else {
                binding.groupConnectionTypesNotSupported.setVisibility(View.VISIBLE);
                binding.layoutContainer.setVisibility(View.GONE);

                AntConnectivitySupport.createAlertDialogPlugin(this);
            }
        }
    }

    /**
     * Reads the view model's current list, so a null or empty list shows nothing. With exactly one
     * descriptor it is stored as the selected test and the description fragment opens directly,
     * skipping the chooser. With, say, three descriptors TestFlowChooseTestFragment opens instead.
     */
    private void startFirstFragment() {
        List<BikEvoUnitTestDescriptor> availableTests = viewModel.getAvailableTests().getValue();
        int countOfTests = availableTests != null ? availableTests.size() : 0;
        if (countOfTests > 0) {
            Class<? extends Fragment> fragmentClass = null;
            if (countOfTests == 1) {
                BikEvoUnitTestDescriptor descriptor = availableTests.get(0);
                viewModel.setTest(descriptor);
                fragmentClass = TestFlowDescriptionFragment.class;
            } else {
                fragmentClass = TestFlowChooseTestFragment.class;
            }
            showFragment(fragmentClass, R.id.layout_container, false, true, Bundle.EMPTY);
        }
    }

    /**
     * Request code 20001 logs the geo analytics event and opens the sensor selection fragment;
     * every other code is left to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 20001:
            //log Analytics Event
            AnalyticsHelper.instance().logGeoEvent();
            //show Sensors Selection Fragment
            showFragment(TestFlowSensorsSelectionFragment.class, R.id.layout_container, false, true, Bundle.EMPTY);
            break;
            default:
                //pass to parent
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @Override
    protected ActivityTestFlowBinding onCreateBinding() {
        // Inflates the layout and sets it as content in one call; the binding fields used in
        // onStart, onResume and the listeners come from here.
        return  DataBindingUtil.setContentView(TestFlowActivity.this, R.layout.activity_test_flow);
    }

    /**
     * Listeners are created once here and only attached in onStart, then detached in onStop.
     */
    @Override
    protected void onCreateListeners() {
        listenerBackStackChange = new BackStackChangeListener();
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected void onCreateAdapters() {

    }

    @Override
    protected UnitTestViewModel onCreateViewModel() {
        return ViewModelProviders.of(this).get(UnitTestViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerAvailableTests = new AvailableTestsObserver();
        observerNetworkMessage = new NetworkMessageObserver();
        observerNetworkOperation = new NetworkOperationObserver();
        observerTest = new TestObserver();
    }

    /**
     * checkBackVisibility runs before the back-stack listener is added, so the button matches the
     * current top fragment even before any change event arrives.
     */
    @Override
    protected void onStart() {
        super.onStart();

        checkBackVisibility();

        getSupportFragmentManager().addOnBackStackChangedListener(listenerBackStackChange);

        //Setting the listener for buttons

        binding.btnToolbarBack.setOnClickListener(listenerButtonsClick);

    }

    /**
     * Mirrors onStart in reverse so no click or back-stack callback reaches a stopped activity.
     */
    @Override
    protected void onStop() {

        binding.btnToolbarBack.setOnClickListener(null);

        getSupportFragmentManager().removeOnBackStackChangedListener(listenerBackStackChange);

        super.onStop();
    }

    /**
     * Unbinds when this activity issued the bind or when the singleton holds a live service, so an
     * activity that reused an existing binding also releases it. unbindService does not deliver
     * onServiceDisconnected, so it is invoked by hand to run the singleton's disconnect handling.
     */
    @Override
    protected void onDestroy() {

        if (serviceBindRequested || (AutoValutationTestServiceConnection.getInstance().getServiceBind() != null &&
                AutoValutationTestServiceConnection.getInstance().getServiceBind().getService() != null)) {

            serviceBindRequested = false;
            unbindService(AutoValutationTestServiceConnection.getInstance());

            AutoValutationTestServiceConnection.getInstance().onServiceDisconnected(null);

        }

        super.onDestroy();
        Log.d("BINDING", "ONDESTROY TEST ACTIVITY");

    }

    @Override
    protected void registerListeners() {

    }

    @Override
    protected void registerObservers() {
        viewModel.getAvailableTests().observe(this, observerAvailableTests);
        viewModel.getNetworkMessage().observe(this, observerNetworkMessage);
        viewModel.getNetworkOperation().observe(this, observerNetworkOperation);
        viewModel.getTest().observe(this, observerTest);
    }

    /**
     * Titles go to the toolbar's own TextView rather than the window title.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        binding.toolbarTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.toolbarTitle.setText(title);
    }

    @Override
    protected void unregisterListeners() {

    }

    /**
     * removeObservers(this) drops every observer this activity registered on each LiveData, not
     * just the instances created in onCreateViewModelObservers.
     */
    @Override
    protected void unregisterObservers() {
        viewModel.getAvailableTests().removeObservers(this);
        viewModel.getNetworkMessage().removeObservers(this);
        viewModel.getNetworkOperation().removeObservers(this);
        viewModel.getTest().removeObservers(this);
    }

    /**
     * Inspects the top entry: with two entries the index is 1. The fragment is found by using the
     * entry's name as a tag, so this relies on showFragment tagging fragments with their
     * back-stack name. An empty stack gives -1 and leaves the button as it is. The execution step
     * hides the back button; every other step shows it.
     */
    private void checkBackVisibility() {
        int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if (count >= 0) {
            FragmentManager.BackStackEntry backToPop = getSupportFragmentManager().getBackStackEntryAt(count);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(backToPop.getName());
            if (fragment instanceof TestFlowExecutionFragment) {
                binding.btnToolbarBack.setVisibility(View.GONE);
            } else {
                binding.btnToolbarBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores the delivered list and reads the view model value in startFirstFragment. The
     * empty-stack check keeps later emissions, or re-delivery after recreation, from pushing a
     * second first fragment.
     */
    private class AvailableTestsObserver implements Observer<List<BikEvoUnitTestDescriptor>> {

        @Override
        public void onChanged(@Nullable List<BikEvoUnitTestDescriptor> testDescriptors) {

            Log.d("PROVA", "TAG");

            FragmentManager fragmentManager = getSupportFragmentManager();
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            //start the flow only when no fragment is shown yet
            if (backStackEntryCount < 1) {
                startFirstFragment();
            }
        }

    }

    private class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {

        @Override
        public void onBackStackChanged() {
            // Guards against a back-stack change arriving before the binding exists.
            if (binding != null) {
                checkBackVisibility();
            }
        }

    }

    /**
     * Routes the toolbar button through onBackPressed, so it follows the same fragment-first logic
     * as the hardware back key.
     */
    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (R.id.btn_toolbar_back == id) {
                onBackPressed();
            }

        }

    }

    private class NetworkMessageObserver implements Observer<String> {

        @Override
        public void onChanged(@Nullable String value) {
        }

    }

    private class NetworkOperationObserver implements Observer<Boolean> {

        @Override
        public void onChanged(@Nullable Boolean isRunning) {

        }
    }

    private class TestObserver implements Observer<BikEvoUnitTest> {

        @Override
        public void onChanged(@Nullable BikEvoUnitTest test) {
        }

    }
}

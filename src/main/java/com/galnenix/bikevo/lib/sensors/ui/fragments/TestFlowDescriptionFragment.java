/*
 * Shows the test description page in a WebView and, on Next, moves the test flow on to sensor
 * selection. The base fragment's hooks build the binding, listener, observer and view model, and
 * the register and unregister hooks attach and detach them in pairs. The view model comes from the
 * host activity, so its test data is shared with other fragments of that activity. Next first
 * checks for Bluetooth and then for coarse location permission before navigating, and it casts the
 * host to TestFlowActivity, so the fragment needs that host.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowDescriptionBinding;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTest;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestFlowActivity;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.UnitTestViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.Locale;

public class TestFlowDescriptionFragment extends AbstractBaseFragment<FragmentTestFlowDescriptionBinding, UnitTestViewModel> {

    private ButtonsClickListener listenerButtonsClick;
    private UnitTestObserver observerUnitTest;


    public TestFlowDescriptionFragment() {


    }


    @Override
    protected void initializeView() {
        // JavaScript is enabled so scripts in the bundled HTML page can run.
        binding.wvTestDescription.getSettings().setJavaScriptEnabled(true);
        // A fully transparent ARGB value, so the layout's background shows through the page.
        binding.wvTestDescription.setBackgroundColor(0x00000000);
        binding.wvTestDescription.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // Only the language code "it" selects the Italian asset. Any other locale, such as "de" or
        // "en", gets the English page. Lowercasing keeps the comparison independent of case.
        if (TextUtils.equals(Locale.getDefault().getLanguage().toLowerCase(), "it"))
            binding.wvTestDescription.loadUrl(
                    "file:///android_asset/bikevo_test_spiegazione.html");
        else
            binding.wvTestDescription.loadUrl(
                    "file:///android_asset/bikevo_test_spiegazione_en.html");
    }


    @Override
    protected FragmentTestFlowDescriptionBinding onCreateBinding(@Nullable ViewGroup root) {
        // The layout is inflated without a parent and is not attached to one here.
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_test_flow_description, null, false);
    }


    @Override
    protected void onCreateAdapters() {

    }


    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
    }


    @Override
    protected UnitTestViewModel onCreateViewModel() {
        // The view model is scoped to the activity rather than the fragment, so every fragment in
        // the same activity gets the same instance.
        return ViewModelProviders.of(this.getActivity()).get(UnitTestViewModel.class);
    }


    @Override
    protected void onCreateViewModelObservers() {
        observerUnitTest = new UnitTestObserver();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored whenever this fragment returns to
        // the foreground.
        getActivity().setTitle(R.string.lbl_title_test_description);
    }


    @Override
    protected void registerListeners() {
        binding.btnNext.setOnClickListener(listenerButtonsClick);
    }


    @Override
    protected void registerObservers() {
        // The observer is bound to this fragment's lifecycle. Its removal below drops every
        // observer registered with this owner.
        viewModel.getTest().observe(this, observerUnitTest);
    }


    @Override
    protected void unregisterListeners() {
        binding.btnNext.setOnClickListener(null);
    }


    @Override
    protected void unregisterObservers() {
        viewModel.getTest().removeObservers(this);
    }



    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Branching on the view id lets one listener instance serve more than one button.
            if (id == R.id.btn_next) {
                    // Devices without Bluetooth skip the permission check and go straight to
                    // sensor selection.
                    if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
                        boolean permissions = PermissionHelper.checkAllPermissions(getActivity(),
                                Manifest.permission.ACCESS_COARSE_LOCATION);
                        if (!permissions) {
                            // Nothing navigates on this path. The user's answer arrives through
                            // the activity's permission callback under request code 20001.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 20001);
                        }
                        else {
                            ((TestFlowActivity)getActivity()).showFragment(TestFlowSensorsSelectionFragment.class,
                                    R.id.layout_container, false, true, Bundle.EMPTY);
                        }
                    } else {
                        ((TestFlowActivity)getActivity()).showFragment(TestFlowSensorsSelectionFragment.class,
                                R.id.layout_container, false, true, Bundle.EMPTY);
                    }
            } else if (id == R.id.btn_prev) {
                    // Going back is handed to the activity's own back handling.
                    getActivity().onBackPressed();
            }
        }

    }



    private class UnitTestObserver implements Observer<BikEvoUnitTest> {

        @Override
        public void onChanged(@Nullable BikEvoUnitTest test) {

        }
    }
}

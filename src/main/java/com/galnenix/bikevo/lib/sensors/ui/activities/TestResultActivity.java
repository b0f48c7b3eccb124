/*
 * Shows the outcome of a test run. onCreate hides all four state groups. When online, it either
 * shows a failure message built from a state ordinal in the intent, if no result id was passed, or
 * gives the id to the view model and shows loading. When offline, a dialog closes the activity on
 * OK. Two observers store the loaded test and its server response in fields and call updateUi,
 * which picks the visible group: a response wins over the test, and the test's state chooses
 * between dashboard, failure and loading.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.galnenix.bikevo.lib.commons.managers.LocalizableManager;
import com.galnenix.bikevo.lib.network.helpers.ReachabilityHelper;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityTestResultBinding;
import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestResponse;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.ui.adapters.ResultTestViewPagerAdapter;
import com.galnenix.bikevo.lib.sensors.ui.fragments.DashboardFragment;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TestResultViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;

public class TestResultActivity extends AbstractBaseActivity<ActivityTestResultBinding, TestResultViewModel> {

    // Adapters
    private ResultTestViewPagerAdapter adapterResult;

    // Observers
    private ObserverTest observerTest;
    private ObserverTestResponse observerTestResult;

    // Callbacks
    private ButtonsClickListener listenerButtonsClick;

    // Variables
    private ResultTestResponse testResult;
    private AutovalutationTest test;

    /**
     * Back always finishes the activity without consulting fragments or the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Everything starts hidden so that only the branch taken below makes a group visible.
        binding.groupData.setVisibility(View.GONE);
        binding.groupLoading.setVisibility(View.GONE);
        binding.groupNotUploaded.setVisibility(View.GONE);
        binding.groupFail.setVisibility(View.GONE);

        // get result id

        String resultId = getIntent().getStringExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID");

        // check connection

        boolean isConnected = ReachabilityHelper.isInternetAvailable(this);

        if (isConnected) {
            if (TextUtils.isEmpty(resultId)) {
                // show the failure reason
                binding.groupFail.setVisibility(View.VISIBLE);
                // The extra is an enum ordinal that defaults to ABORT when absent; it indexes
                // values(), so it must match the enum order, and an out-of-range value would
                // throw.
                int state = getIntent().getIntExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.RESULT", AutoValutationTestService.AutoValutationTestState.ABORT.ordinal());
                String message = getIntent().getStringExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE.MESSAGE");
                AutoValutationTestService.AutoValutationTestState testState = AutoValutationTestService.AutoValutationTestState.values()[state];
                // ABORT shows the aborted label. ERROR shows the criteria-failed title with either
                // the passed message or a default description. SENSOR_ERROR shows the
                // connection-error description. Any other state leaves the fail group with the
                // layout's own texts.
                switch (testState) {
                    case ABORT:
                        binding.toolbarTitle.setText(R.string.lbl_title_test_name);
                        binding.lblFail.setText(R.string.lbl_test_aborted);
                        break;
                    case ERROR:
                        binding.toolbarTitle.setText(R.string.lbl_title_test_name);
                        binding.lblFail.setText(R.string.test_title_criteria_failed);
                        if (TextUtils.isEmpty(message)) {
                            binding.descriptionFail.setText(R.string.test_description_criteria_failed);
                        } else {
                            // A non-empty message is passed through LocalizableManager before
                            // display rather than shown verbatim.
                            String localizedMessage = LocalizableManager.getInstance().localizeString(message);
                            binding.descriptionFail.setText(localizedMessage);
                        }
                        break;
                    case SENSOR_ERROR:
                        binding.toolbarTitle.setText(R.string.lbl_title_test_name);
                        binding.lblFail.setText(R.string.test_title_criteria_failed);
                        binding.descriptionFail.setText(R.string.test_description_connection_error);
                        break;
                    default:
                        break;
                }
            } else {
                // show loading and get test data
                viewModel.setTestId(resultId);
                // Loading stays visible until an observer delivers data and updateUi replaces it.
                binding.groupLoading.setVisibility(View.VISIBLE);
            }
            // The back listener is only attached on the connected path; offline, the dialog's OK
            // is the way out.
            binding.btnToolbarBack.setOnClickListener(listenerButtonsClick);
        } else {
            // Offline, no test id is handed to the view model, so the observers have nothing to
            // load and every group stays hidden behind the dialog.
            new AlertDialog.Builder(this).setTitle(R.string.network_error_label)
                    .setMessage(R.string.alert_network_error_body)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        }

    }

    @Override
    protected void onCreateAdapters() {
        adapterResult = new ResultTestViewPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    protected ActivityTestResultBinding onCreateBinding() {
        return DataBindingUtil.setContentView(TestResultActivity.this, R.layout.activity_test_result);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected TestResultViewModel onCreateViewModel() {
        return ViewModelProviders.of(this).get(TestResultViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerTest = new ObserverTest();
        observerTestResult = new ObserverTestResponse();
    }

    @Override
    protected void onDestroy() {
        // The view model's Realm is closed before super.onDestroy so it is released while the
        // activity still exists.
        viewModel.closeRealm();
        super.onDestroy();
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    protected void registerObservers() {
        viewModel.getTest().observe(this, observerTest);
        viewModel.getTestResponse().observe(this, observerTestResult);
    }

    @Override
    protected void unregisterListeners() {

    }

    @Override
    protected void unregisterObservers() {
        viewModel.getTest().removeObservers(this);
    }

    /**
     * A non-null response takes precedence over the test. Otherwise the test's state decides the
     * groups, and with neither present the generic upload failure is shown.
     */
    private void updateUi() {
        if (testResult != null) {
            // show results
            binding.groupData.setVisibility(View.VISIBLE);
            binding.groupFail.setVisibility(View.GONE);
            binding.groupLoading.setVisibility(View.GONE);
            binding.groupNotUploaded.setVisibility(View.GONE);
            testResult.getTest().getDataTest();
        } else if (test != null) {
            // The stored state is an ordinal into TestState, so the persisted int must follow the
            // enum order.
            TestState testState = TestState.values()[test.getState()];
            switch (testState) {
                case COMPLETE:
                    binding.groupData.setVisibility(View.VISIBLE);
                    binding.groupFail.setVisibility(View.GONE);
                    binding.groupLoading.setVisibility(View.GONE);
                    binding.groupNotUploaded.setVisibility(View.GONE);

                    // Show the dashboard without its toolbar

                    Bundle dashboardArgs = new Bundle();
                    // The dashboard's own toolbar is suppressed because this activity already
                    // draws one.
                    dashboardArgs.putBoolean(DashboardFragment.SHOW_TOOLBAR, false);
                    showFragment(DashboardFragment.class, R.id.layout_container, false, true, dashboardArgs);

                    break;
                case ERROR:
                    binding.groupData.setVisibility(View.GONE);
                    binding.groupFail.setVisibility(View.VISIBLE);
                    binding.groupLoading.setVisibility(View.GONE);
                    binding.groupNotUploaded.setVisibility(View.GONE);
                    binding.lblFail.setText(R.string.lbl_upload_fail);
                    break;
                // Both in-progress states share the loading view.
                case PROGRESS:
                case WAIT:
                    binding.groupData.setVisibility(View.GONE);
                    binding.groupFail.setVisibility(View.GONE);
                    binding.groupLoading.setVisibility(View.VISIBLE);
                    binding.groupNotUploaded.setVisibility(View.GONE);
                    break;
                // Any state not listed keeps the loading group visible.
                default:
                    binding.groupData.setVisibility(View.GONE);
                    binding.groupFail.setVisibility(View.GONE);
                    binding.groupLoading.setVisibility(View.VISIBLE);
                    binding.groupNotUploaded.setVisibility(View.GONE);
                    binding.lblFail.setText(R.string.lbl_upload_unknown_error);
                    break;
            }
        } else {
            // Reached when the observers have delivered nothing usable, e.g. a null test and no
            // response.
            binding.groupData.setVisibility(View.GONE);
            binding.groupFail.setVisibility(View.VISIBLE);
            binding.groupLoading.setVisibility(View.GONE);
            binding.groupNotUploaded.setVisibility(View.GONE);
            binding.lblFail.setText(R.string.lbl_upload_unknown_error);
        }
    }

    /**
     * Stores the test and re-runs updateUi, which also reconsiders any response already stored.
     */
    private class ObserverTest implements Observer<AutovalutationTest> {

        @Override
        public void onChanged(@Nullable AutovalutationTest test) {
            TestResultActivity.this.test = test;
            updateUi();
        }

    }

    /**
     * Stores the response; since updateUi checks it first, a non-null response overrides whatever
     * the test state showed.
     */
    private class ObserverTestResponse implements Observer<ResultTestResponse> {

        @Override
        public void onChanged(@Nullable ResultTestResponse testResultResponse) {
            TestResultActivity.this.testResult = testResultResponse;
            updateUi();
        }

    }

    /**
     * Toolbar back goes through onBackPressed, which here always finishes.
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

}

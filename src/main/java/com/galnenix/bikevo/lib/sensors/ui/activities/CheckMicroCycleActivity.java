/*
 * Walks the user through a series of check questions, one for each training quality of each
 * microcycle passed in the intent, then sends the answers for those microcycles. onCreate reads
 * the microcycle list, builds one CheckResponse per microcycle-quality pair into the view model's
 * questionsList, and asks the view model to load check data. Navigation follows the view model's
 * navigator LiveData: MOVE_TO_NEXT advances stepCounter and shows a new CheckMicroCycleFragment,
 * MOVE_TO_PREV steps back, and after the last question a confirmation dialog triggers sendData.
 * Two RequestStatus observers show or dismiss a loading dialog; only success on getRequestStatus
 * closes the screen.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityCheckMicroCycleBinding;
import com.galnenix.bikevo.lib.sensors.models.BikevoMicroCycle;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingQuality;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.CheckResponse;
import com.galnenix.bikevo.lib.sensors.ui.fragments.CheckMicroCycleFragment;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.CheckMicroCycleViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;

import java.util.ArrayList;

public class CheckMicroCycleActivity extends AbstractBaseActivity<ActivityCheckMicroCycleBinding, CheckMicroCycleViewModel> {
    private ButtonsClickListener listenerButtonsClick;
    private NavigationObserver navigationObserver;
    private RequestStatusDataObserver requestStatusDataObserver;
    private RequestCheckStatusDataObserver requestStatusCheckDataObserver;
    /**
     * Set from the intent in onCreate and passed whole to sendData once the last question is
     * confirmed.
     */
    ArrayList<BikevoMicroCycle> microcycles;
    /**
     * Holds the same list instance as viewModel.questionsList.
     */
    ArrayList<CheckResponse> itemsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.componentToolbar.setIsBack(true);
        binding.componentToolbar.setTitle(getString(R.string.section_training));
        // GET VARIABLES FROM INTENT BUNDLE
        microcycles = getIntent().getParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.MICROCYCLES");
        if (microcycles==null || microcycles.isEmpty()) {
            finish();
            return;
        }
        // Must run before loadCheckData and before any navigation, because NavigationObserver and
        // onBackPressed index questionsList by stepCounter.
        generateResponses();
        // Load check data (from bikevo)
        viewModel.loadCheckData();
    }

    @Override
    public void onBackPressed() {
        // A non-zero back-stack count means a step can be undone. The pop is paired with
        // decrementing stepCounter and restoring that step's response, for example going from step
        // 2 back to step 1. With an empty back stack the activity closes.
        int backstackCount = getSupportFragmentManager().getBackStackEntryCount();
        if(backstackCount>0) {
            super.onBackPressed();
            viewModel.stepCounter--;
           viewModel.setCurrentResponse( viewModel.questionsList.get(viewModel.stepCounter));
        }
        else{
            finish();
        }
    }

    @Override
    protected ActivityCheckMicroCycleBinding onCreateBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_check_micro_cycle);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected CheckMicroCycleViewModel onCreateViewModel() {
        return ViewModelProviders.of(this).get(CheckMicroCycleViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        navigationObserver = new NavigationObserver();
        requestStatusDataObserver = new RequestStatusDataObserver();
        requestStatusCheckDataObserver = new RequestCheckStatusDataObserver();
    }

    @Override
    protected void onCreateAdapters() {

    }

    @Override
    protected void registerListeners() {
        binding.componentToolbar.menuBack.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {
        viewModel.getNavigator().observe(this, navigationObserver);
        viewModel.getRequestStatus().observe(this, requestStatusDataObserver);
        viewModel.getRequestDataStatus().observe(this, requestStatusCheckDataObserver);
    }

    @Override
    protected void unregisterListeners() {
        binding.componentToolbar.menuBack.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getNavigator().removeObservers(this);
        viewModel.getRequestStatus().removeObservers(this);
        viewModel.getRequestDataStatus().removeObservers(this);

    }

    /**
     * The first question is shown without animation and with the last flag false; every later one
     * passes true and slides in from the right.
     */
    private void addFragment(int counter) {
        if (counter == 0)
            this.showFragment(CheckMicroCycleFragment.class, R.id.layout_container, false, false, Bundle.EMPTY);
        else
            this.showFragment(CheckMicroCycleFragment.class, R.id.layout_container, false, true, Bundle.EMPTY, EnterAnimation.ANIMATE_FROM_RIGHT);
    }

    private class NavigationObserver implements Observer<Integer> {

        @Override
        public void onChanged(@Nullable Integer navigation) {
            // Both move branches write STAY back afterwards, so each event is handled once;
            // LiveData delivers its current value again to a newly registered observer, for
            // example after rotation.
            switch (navigation) {
                case CheckMicroCycleViewModel.STAY: // no navigation
                    break;
                case CheckMicroCycleViewModel.MOVE_TO_NEXT: // answer given, go forward
                    // With 5 questions, steps 0 to 3 advance to the next step; at step 4 the
                    // confirmation dialog appears instead.
                    if (viewModel.stepCounter < viewModel.questionsList.size() - 1) { // add fragment
                        // update step counter
                        viewModel.stepCounter++;
                        addFragment(viewModel.stepCounter);
                        // update current answer form
                        viewModel.setCurrentResponse(viewModel.questionsList.get(viewModel.stepCounter));
                    } else {
                        new AlertDialog.Builder(CheckMicroCycleActivity.this)
                                .setTitle(getString(R.string.msg_error_title))
                                .setMessage(R.string.check_message_send_data_volumes)
                                .setPositiveButton(com.galnenix.bikevo.lib.ui.R.string.action_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        viewModel.sendData(microcycles);
                                    }
                                })
                                .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_cancel, new DismissDialogListener()).show();
                        // send data and close
                    }
                    viewModel.getNavigator().setValue(CheckMicroCycleViewModel.STAY);
                    break;
                case CheckMicroCycleViewModel.MOVE_TO_PREV: // go back
                    // Reuses the back-press logic, so toolbar back on a step with an empty back
                    // stack closes the activity.
                    onBackPressed();
                    viewModel.getNavigator().setValue(CheckMicroCycleViewModel.STAY);
                    break;
            }
        }
    }

    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (R.id.menu_back == id) {
                // Goes through the navigator LiveData, so the back step is handled by
                // NavigationObserver like any other navigation event.
                viewModel.setNavigator(CheckMicroCycleViewModel.MOVE_TO_PREV);
            }
        }
    }

    private class RequestStatusDataObserver implements Observer<RequestStatus> {
        @Override
        public void onChanged(@Nullable RequestStatus requestStatus) {
            // Success closes the activity. Any status other than none, in process or success
            // dismisses the loading dialog and shows a generic error.
            switch (requestStatus) {
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                case REQUEST_STATUS_SUCCESS:
                    dismissDialog();
                    finish();
                    break;
                default:
                    dismissDialog();
                    new AlertDialog.Builder(CheckMicroCycleActivity.this)
                            .setTitle(com.galnenix.bikevo.lib.ui.R.string.msg_error_title)
                            .setMessage(com.galnenix.bikevo.lib.ui.R.string.warn_generic_error)
                            .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_ok, new DismissDialogListener()).show();
                    break;
            }
        }
    }

    private class RequestCheckStatusDataObserver implements Observer<RequestStatus> {
        @Override
        public void onChanged(@Nullable RequestStatus requestStatus) {
            // Same handling as RequestStatusDataObserver, except that success only dismisses the
            // loading dialog and keeps the screen open.
            switch (requestStatus) {
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                case REQUEST_STATUS_SUCCESS:
                    dismissDialog();
                    break;
                default:
                    dismissDialog();
                    new AlertDialog.Builder(CheckMicroCycleActivity.this)
                            .setTitle(com.galnenix.bikevo.lib.ui.R.string.msg_error_title)
                            .setMessage(com.galnenix.bikevo.lib.ui.R.string.warn_generic_error)
                            .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_ok, new DismissDialogListener()).show();
                    break;
            }
        }
    }

    /**
     * Builds questions in nested order, all qualities of one microcycle before the next. Two
     * microcycles with 3 and 2 qualities give 5 responses, each carrying its microcycle's id,
     * training id, period, cycle and dates plus one quality.
     */
    private void generateResponses(){
        ArrayList<CheckResponse> responses = new ArrayList<>();
        // loop an all microcycles
        for( BikevoMicroCycle microcycle : microcycles ){
            // loop an all qualities in the microcyle
            for (BikevoTrainingQuality quality : microcycle.qualities ){
                responses.add(new CheckResponse( microcycle.id, microcycle.idTraining, microcycle.period,
                        microcycle.cycle, microcycle.startDate, microcycle.endDate, quality
                ));
            }
        }

        itemsList = responses;
        // Shares the list instance with itemsList rather than copying it.
        viewModel.questionsList = responses;
    }
}

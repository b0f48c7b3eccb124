/*
 * Runs a multi-page training-data entry flow on a ViewPager and drives it from LiveData values
 * held in the TrainingDataViewModel. The step values the view model publishes decide what happens
 * next: fetch the top periods, jump to the third page, suggest a default period, or ask for
 * confirmation and send the data. Request-status observers show a loading dialog and then advance
 * the pager, close the activity or show an error dialog. The observers are built in
 * onCreateViewModelObservers, bound to this activity's lifecycle in registerObservers and removed
 * in unregisterObservers. Back presses, from the toolbar or the system button, step back one page
 * before leaving the activity.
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
import com.galnenix.bikevo.lib.sensors.databinding.ActivityTrainingDataBinding;
import com.galnenix.bikevo.lib.sensors.helper.DateUtils;
import com.galnenix.bikevo.lib.sensors.models.BikevoRaceResult;
import com.galnenix.bikevo.lib.sensors.models.BikevoRaceTypeSection;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.PeriodDisposal;
import com.galnenix.bikevo.lib.sensors.ui.adapters.StartTrainingDataViewPagerAdapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TrainingDataViewModel;
import com.galnenix.bikevo.lib.sensors.view.DynamicFormField;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>TrainingDataActivity</b> è l'Activity di riferimento per l'inserimento dei dati di <i>training</i>.
 *
 * In fase di avvio viene presentato il ViewPager di riferimento per l'inserimento dei dati.
 *
 */
public class TrainingDataActivity extends AbstractBaseActivity<ActivityTrainingDataBinding, TrainingDataViewModel> {

    /**
     * Osservatore specifico il rilevamento del cambiamento del valore per la chiamata di Rete e del
     * suo status.
     **/
    private RequestStatusDataObserver requestStatusDataObserver;
    /**
     * Osservatore specifico il rilevamento del cambiamento del valore corrispondente al primo step: <i>Tipo di
     * gara</i>.
     **/
    private RequestRaceStatusDataObserver requestRaceStatusDataObserver;
    /**
     * Osservatore specifico il rilevamento del cambiamento della lista personalizzata per il tipo di gara.
     **/
    private RaceTypeDataObserver raceTypeDataObserver;
    /**
     * Osservatore specifico il rilevamento del completamento degli step.
     **/
    private CompleteStepObserver stepObserver;
    /**
     * Osservatore specifico il rilevamento dello stato della richiesta dei periodi.
     **/
    private RequestFormPeriodDataObserver formPeriodDataObserver;
    /** Lista dei campi per le tipologie di gara. **/
    private List<DynamicFormField> racesFormFieldList = new ArrayList<>();
    /**
     * Listener per i click sui pulsanti della Tool Bar.
     **/
    private ButtonsClickListener listenerButtonsClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //inserisce il presupposto per un button "indietro" presente nella Tool Bar
        binding.componentToolbar.setIsBack(true);
        binding.componentToolbar.setTitle(getString(R.string.section_training));
        // Pages up to three positions away from the current one stay attached, so they are not
        // destroyed and rebuilt while the user moves between steps.
        binding.trainingViewPager.setOffscreenPageLimit(3);
        StartTrainingDataViewPagerAdapter adapter = new StartTrainingDataViewPagerAdapter(getSupportFragmentManager());
        binding.trainingViewPager.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached in onStart and detached in onStop, so the toolbar back button
        // only responds while the activity is visible.
        binding.componentToolbar.menuBack.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void onStop() {
        // Clearing the listener before super.onStop drops the view's reference to it while the
        // activity is stopped.
        binding.componentToolbar.menuBack.setOnClickListener(null);
        super.onStop();
    }

    @Override
    protected ActivityTrainingDataBinding onCreateBinding() {
        // DataBindingUtil.setContentView inflates the layout, sets it as the activity content and
        // returns the generated binding.
        return DataBindingUtil.setContentView(this, R.layout.activity_training_data);
    }

    @Override
    protected void onCreateAdapters() {

    }

    @Override
    protected void onCreateListeners() {
        // This single instance is the one onStart attaches to the toolbar back button each time
        // the activity becomes visible.
        listenerButtonsClick = new ButtonsClickListener();
    }

    @Override
    protected TrainingDataViewModel onCreateViewModel() {
        // ViewModelProviders.of(this) returns the same view model instance across configuration
        // changes, so user data and the current step survive a rotation.
        return ViewModelProviders.of(this).get(TrainingDataViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        // Each observer is kept in a field so that registerObservers always subscribes these same
        // instances.
        requestStatusDataObserver = new RequestStatusDataObserver();
        requestRaceStatusDataObserver = new RequestRaceStatusDataObserver();
        raceTypeDataObserver = new RaceTypeDataObserver();
        stepObserver = new CompleteStepObserver();
        formPeriodDataObserver = new RequestFormPeriodDataObserver();
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    protected void unregisterListeners() {

    }

    @Override
    protected void registerObservers() {
        // observe(this, ...) ties delivery to the lifecycle: values arrive only while the activity
        // is at least started, and the observer is dropped when the activity is destroyed.
        viewModel.getRequestStatus().observe(this, requestStatusDataObserver);
        viewModel.getRequestRaceStatus().observe(this, requestRaceStatusDataObserver);
        viewModel.getRaceResult().observe(this, raceTypeDataObserver);
        viewModel.getCompleteStep().observe(this, stepObserver);
        viewModel.getRequestTopPeriodsStatus().observe(this, formPeriodDataObserver);
    }

    @Override
    protected void unregisterObservers() {
        // removeObservers(this) removes every observer owned by this activity on that LiveData,
        // not only the instance registered here.
        viewModel.getRequestStatus().removeObservers(this);
        viewModel.getRequestRaceStatus().removeObservers(this);
        viewModel.getRaceResult().removeObservers(this);
        viewModel.getCompleteStep().removeObservers(this);
        viewModel.getRequestTopPeriodsStatus().removeObservers(this);
    }

    /**
     * Sovrascrizione di {@link android.support.v4.app.FragmentActivity#onBackPressed()}, permette la
     * navigazione tra le varie pagine del ViewPager correlate al processo di <i>training</i>.
     */
    @Override
    public void onBackPressed() {
        // On any page after the first, back moves one page left, for example from page 2 to page
        // 1; only on page 0 does the default behaviour run and close the activity.
        if (binding.trainingViewPager.getCurrentItem() != 0){
            binding.trainingViewPager.setCurrentItem(binding.trainingViewPager.getCurrentItem()-1);
        } else {
            super.onBackPressed();
        }
    }

    //region ButtonsClickListener
    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewID = v.getId();
            // Only the toolbar back button is handled; clicks from any other view are ignored.
            if (R.id.menu_back == viewID) {
                onBackPressed();
            }
        }
    }
    //endregion

    private void sendData(){
        // viewModel.sendData runs only when the user confirms; RequestStatusDataObserver then
        // follows the upload and finishes the activity on success. The cancel listener does
        // nothing, so the dialog just closes and the user stays on the current page.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.msg_error_title))
                .setMessage(R.string.check_message_send_data_training)
                .setPositiveButton(com.galnenix.bikevo.lib.ui.R.string.action_confirm,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.sendData();
                    }
                })
                .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_cancel,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    //region Observers

    /**
     * Osservatore specifico il rilevamento del completamento dei singoli step.
     **/
    private class CompleteStepObserver implements Observer<Integer> {
        @Override
        public void onChanged(@Nullable Integer step) {
            // Step 0 starts a new top-periods request, step 1 decides whether to show the period
            // page or go to sending, and step 2 goes straight to the send confirmation.
            switch (step) {
                case 0:
                    //Avvia la richiesta dei top periodi
                    viewModel.getUserData().mainPeriod = null;
                    viewModel.getUserData().secondaryPeriod = null;
                    // RequestFormPeriodDataObserver picks up the outcome of this request and moves
                    // the pager to page 1.
                    viewModel.retrieveTopPeriods(viewModel.getUserData().startTraining,
                            viewModel.getUserData().endTraining);
                    break;
                case 1:

                    // Without a top-periods result there is nothing to choose, so the period page
                    // is skipped and the send confirmation appears.
                    if (viewModel.getTopPeriodsResult() != null) {
                        //Controlla se l'utente ha settato l'intervallo di date
                        if (viewModel.getUserData().mainPeriod != null || viewModel.getUserData().secondaryPeriod != null) {
                            //Passa il controllo al terzo fragment
                            binding.trainingViewPager.setCurrentItem(2);
                            return;
                        }
                        showPeriodAlert();
                    } else {
                        sendData();
                    }
                    break;
                case 2:
                    sendData();
                    break;
            }
        }
    }

    /**
     * Walks the disposal list until it finds the first default main period. If that period has
     * secondaries, the last default secondary becomes the suggested period, and the main period is
     * used when none is default. Example: [A(not default), B(default, secondaries [C(default),
     * D])] gives main = B, secondary = C, default = C. The results are written to the view model,
     * and the user is asked to accept them or go to page 2.
     */
    private void showPeriodAlert() {
        PeriodDisposal mainPeriod = null, secondaryPeriod = null, defaultPeriod = null;
        for (PeriodDisposal periodDisposal : viewModel.getTopPeriodsResult().getDisposalList()) {
            //Controlla quello di default, impostandolo nel view model
            if (periodDisposal.isDefault()) {
                mainPeriod = periodDisposal;
                if (mainPeriod.getSecondary() != null) {
                    defaultPeriod = mainPeriod;
                    for (PeriodDisposal secondary : mainPeriod.getSecondary()) {
                        if (secondary.isDefault()) {
                            secondaryPeriod = secondary;
                            defaultPeriod = secondary;
                        }
                    }
                } else {
                    defaultPeriod = mainPeriod;
                }
            }
            // defaultPeriod is set whenever a default main period is found, so the loop stops at
            // the first one, and non-default entries keep the scan going.
            if (defaultPeriod != null) break;
        }

        // These are written even when no default exists, and in that case both periods are left
        // null.
        viewModel.getUserData().mainPeriod = mainPeriod;
        viewModel.getUserData().secondaryPeriod = secondaryPeriod;
        viewModel.setDefaultPeriod(defaultPeriod);
        String dynamicText;
        if (defaultPeriod != null) {
            // Both ranges appear in the message only when a default secondary exists. A default
            // main period whose secondaries include no default one falls to the single-period
            // message and uses the main period's dates.
            if (mainPeriod != null && secondaryPeriod != null) {
                String startDateMain = DateUtils.formatLocale(mainPeriod.getPeriod().getStartDate()) + " - " +
                        DateUtils.formatLocale(mainPeriod.getPeriod().getEndDate());
                String endDateMain = DateUtils.formatLocale(secondaryPeriod.getPeriod().getStartDate()) + " - " +
                        DateUtils.formatLocale(secondaryPeriod.getPeriod().getEndDate());
                dynamicText = String.format(getString(R.string.default_two_period_msg), startDateMain, endDateMain);
            } else {
                String default_date = DateUtils.formatLocale(defaultPeriod.getPeriod().getStartDate()) + " - " +
                        DateUtils.formatLocale(defaultPeriod.getPeriod().getEndDate());
                dynamicText = String.format(getString(R.string.default_period_msg), default_date);
            }
            // "Yes" opens page 2 so the user can review the periods, and "No" keeps the stored
            // defaults and moves to the send confirmation.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(dynamicText)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            binding.trainingViewPager.setCurrentItem(2);
                        }
                    })
                    .setNeutralButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendData();
                        }
                    })
                    .show();
        } else {
            // With no default period to suggest, the user is taken to page 2 to choose one.
            binding.trainingViewPager.setCurrentItem(2);
        }
    }
    /**
     * Osservatore specifico il rilevamento dello stato della richiesta dei periodi.
     **/
    private class RequestFormPeriodDataObserver implements Observer<RequestStatus> {
        @Override
        public void onChanged(@Nullable RequestStatus status) {
            switch (status) {
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                // A date-range error is handled like success: the loading dialog closes and the
                // pager moves to page 1.
                case REQUEST_STATUS_RANGE_DATE_ERROR:
                case REQUEST_STATUS_SUCCESS:
                    dismissDialog();
                    binding.trainingViewPager.setCurrentItem(1);
                    break;
                // Any other status shows a generic error and leaves the pager on its current page.
                default:
                    dismissDialog();
                    new AlertDialog.Builder(TrainingDataActivity.this)
                            .setTitle(com.galnenix.bikevo.lib.ui.R.string.msg_error_title)
                            .setMessage(com.galnenix.bikevo.lib.ui.R.string.warn_generic_error)
                            .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_ok,
                                    new DismissDialogListener())
                            .show();
                    break;
            }
        }
    }

    /**
     * Osservatore specifico il rilevamento dello stato dell'invio dei dati.
     **/
    private class RequestStatusDataObserver implements Observer<RequestStatus> {
        @Override
        public void onChanged(@Nullable RequestStatus status) {
            switch (status) {
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                case REQUEST_STATUS_SUCCESS:
                    dismissDialog();
                    // A successful send closes the activity, which ends the training flow.
                    finish();
                    break;
                default:
                    dismissDialog();
                    new AlertDialog.Builder(TrainingDataActivity.this)
                            .setTitle(com.galnenix.bikevo.lib.ui.R.string.msg_error_title)
                            .setMessage(com.galnenix.bikevo.lib.ui.R.string.warn_generic_error)
                            .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_ok,
                                    new DismissDialogListener())
                            .show();
                    break;
            }
        }
    }

    /**
     * Osservatore specifico il rilevamento del cambiamento del valore corrispondente al primo step:
     * <i>Scelta tipo di gara</i>.
     **/
    private class RequestRaceStatusDataObserver implements Observer<RequestStatus> {
        @Override
        public void onChanged(@Nullable RequestStatus status) {
            switch (status) {
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                case REQUEST_STATUS_SUCCESS:
                    // On success only the loading dialog closes, and the pager stays where it is.
                    dismissDialog();
                    break;
                default:
                    // Unlike the other request observers, a failure here closes the whole activity
                    // once the user taps OK, because the flow cannot go on without the race-type
                    // data.
                    dismissDialog();
                    new AlertDialog.Builder(TrainingDataActivity.this)
                            .setTitle(com.galnenix.bikevo.lib.ui.R.string.msg_error_title)
                            .setMessage(com.galnenix.bikevo.lib.ui.R.string.warn_generic_error)
                            .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                            .show();
                    break;
            }
        }
    }

    private class RaceTypeDataObserver implements Observer<BikevoRaceResult> {
        @Override
        public void onChanged(@Nullable BikevoRaceResult raceResult) {
            // Null values are ignored, and the race sections are only read from a non-null result.
            if (raceResult != null) {
                List<BikevoRaceTypeSection> raceSections = raceResult.raceTypeSections;
            }
        }
    }
//endregion
}

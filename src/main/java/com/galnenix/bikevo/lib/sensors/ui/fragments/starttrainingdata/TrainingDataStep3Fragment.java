/*
 * Lets the user pick a main period and an optional secondary period from the view model's
 * top-periods result, restoring earlier picks kept in the shared user data. Each default-period
 * update triggers SelectedPeriodObserver, which fills the main spinner and selects the stored or
 * first entry. PeakPeriodListener then writes mainPeriod and rebuilds the secondary list, whose
 * first entry is an empty PeriodDisposal, and SecondaryPeriodListener writes secondaryPeriod. The
 * isDefault flag tells PeakPeriodListener whether a main selection comes from this restore or from
 * a later change. Confirming marks step 2 complete.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments.starttrainingdata;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingDataStep3Binding;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.PeriodDisposal;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TrainingDataViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.util.ArrayList;

public class TrainingDataStep3Fragment extends AbstractBaseFragment<FragmentTrainingDataStep3Binding, TrainingDataViewModel> {
    private ButtonsClickListener listenerButtonsClick;
    private SelectedPeriodObserver periodObserver;
    private PeakPeriodListener peakPeriodListener;
    private SecondaryPeriodListener secondaryPeriodListener;

    /**
     * True while a restore has just set up both spinners, so the next main-period selection must
     * keep the restored secondary list; every PeakPeriodListener call that passes its check sets
     * it back to false.
     */
    private boolean isDefault = true;

    @NonNull
    @Override
    protected FragmentTrainingDataStep3Binding onCreateBinding(@Nullable ViewGroup container) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_training_data_step_3, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        peakPeriodListener = new PeakPeriodListener();
        secondaryPeriodListener = new SecondaryPeriodListener();
    }

    @Override
    protected void onCreateAdapters() {

    }

    @NonNull
    @Override
    protected TrainingDataViewModel onCreateViewModel() {
        // Activity-scoped, so the mainPeriod and secondaryPeriod written here stay in the same
        // user data the other steps use.
        return ViewModelProviders.of(getActivity()).get(TrainingDataViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        periodObserver = new SelectedPeriodObserver();
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void registerListeners() {
        binding.btnConfirm.setOnClickListener(listenerButtonsClick);
        binding.mainPeriod.setOnItemSelectedListener(peakPeriodListener);
        binding.secondaryPeriod.setOnItemSelectedListener(secondaryPeriodListener);
    }

    @Override
    protected void registerObservers() {
        viewModel.getDefaultPeriod().observe(this, periodObserver);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnConfirm.setOnClickListener(null);
        binding.mainPeriod.setOnItemSelectedListener(null);
        binding.secondaryPeriod.setOnItemSelectedListener(null);
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getDefaultPeriod().removeObservers(this);
    }

    // region [OBSERVERS]

    private class SelectedPeriodObserver implements Observer<PeriodDisposal> {
        /**
         * Runs on every default-period update but does not use the value itself. It rebuilds only
         * from getTopPeriodsResult and the stored user data, and does nothing when there is no
         * list.
         */
        @Override
        public void onChanged(@Nullable PeriodDisposal periodDisposal) {
            // popolo il campo non appena ho i dati
            isDefault = true;

            if (viewModel.getTopPeriodsResult() != null && viewModel.getTopPeriodsResult().getDisposalList() != null) {
                // imposto l'adapter
                binding.mainPeriod.setAdapter(
                        new ArrayAdapter<>(
                                getContext(),
                                R.layout.item_training,
                                R.id.label,
                                viewModel.getTopPeriodsResult().getDisposalList()));
                // ho impostato i nuovi dati, controllo se ci sia uno default
                if (viewModel.getUserData().mainPeriod != null) {
                    // hey, sono stati conservati che devo selezionare
                    int positionUserData = 0;
                    // Finds the stored main period by id, counting positions in positionUserData,
                    // and within it the stored secondary by id. positionSecondary starts at 1
                    // because position 0 of the secondary spinner is the empty placeholder. For
                    // example, a main match at index 2 whose sub-list has the secondary in second
                    // place gives positions 2 and 2.
                    boolean isMainFound = false;
                    boolean isSecondaryFound = false;
                    int positionSecondary = 1;
                    for (PeriodDisposal item : viewModel.getTopPeriodsResult().getDisposalList()) {
                        if (item.getId() == viewModel.getUserData().mainPeriod.getId()) {
                            isMainFound = true;
                            // cerco anche il sottoperiodo
                            if (item.getSecondary() != null && viewModel.getUserData().secondaryPeriod != null) {
                                // ci sono sottoperiodi, cerco
                                for (PeriodDisposal itemSecondary : item.getSecondary()) {
                                    if (itemSecondary.getId() == viewModel.getUserData().secondaryPeriod.getId()) {
                                        // ok, trovato
                                        isSecondaryFound = true;
                                        break;
                                    }
                                    positionSecondary++;
                                }
                            }
                            break;
                        } else {
                            positionUserData++;
                        }
                    }

                    // If no id matched, positionUserData has counted past the whole list, so it is
                    // reset to the first entry.
                    if (!isMainFound) {
                        // periodo non trovato, seleziono il primo
                        positionUserData = 0;
                    }

                    binding.mainPeriod.setSelection(positionUserData);

                    // cerco se c'è anche un'altro periodo da selezionare
                    if (isSecondaryFound) {

                        // lista
                        ArrayList<PeriodDisposal> secondaryList = new ArrayList<>();
                        // The empty placeholder goes first, as in PeakPeriodListener, which is why
                        // positionSecondary counts from 1.
                        secondaryList.add(new PeriodDisposal());
                        secondaryList.addAll(viewModel.getUserData().mainPeriod.getSecondary());
                        binding.secondaryPeriod.setAdapter(
                                new ArrayAdapter<>(
                                        getContext(),
                                        R.layout.item_training,
                                        R.id.label,
                                        secondaryList));

                        // la posizione 0 è il periodo vuoto
                        binding.secondaryPeriod.setSelection(positionSecondary);
                    } else {
                        // With no secondary to restore, the next main selection should build the
                        // secondary list itself.
                        isDefault = false;
                    }
                } else {
                    // non sono state conservate informazioni
                    isDefault = false;
                    // With nothing stored, the first main period is selected, which drives
                    // PeakPeriodListener to fill the secondary spinner.
                    binding.mainPeriod.setSelection(0);
                }
            }
        }
    }

    // endregion

    // region [LISTENERS]

    private class PeakPeriodListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each accepted main selection stores that period and clears the stored secondary; the
            // secondary is written again by SecondaryPeriodListener once the secondary spinner
            // reports a selection.
            if (viewModel.getTopPeriodsResult() != null && position < viewModel.getTopPeriodsResult().getDisposalList().size()) {
                // ok, sono presenti dati validi
                viewModel.getUserData().mainPeriod = viewModel.getTopPeriodsResult().getDisposalList().get(position);
                viewModel.getUserData().secondaryPeriod = null;

                // lista aggfiornata
                ArrayList<PeriodDisposal> secondaryList = new ArrayList<>();
                // Position 0 is always an empty PeriodDisposal, so "no secondary period" can be
                // picked; a main period without sub-periods gets a list holding only that entry.
                secondaryList.add(new PeriodDisposal());
                if (viewModel.getUserData().mainPeriod.getSecondary() != null) {
                    secondaryList.addAll(viewModel.getUserData().mainPeriod.getSecondary());
                }

                // During a restore, the secondary adapter set by SelectedPeriodObserver is left in
                // place with its restored selection; otherwise it is replaced and reset to the
                // empty entry.
                if (!isDefault) {
                    // ci voglio reagire solo al cambio (inserito dall'utente)
                    binding.secondaryPeriod.setAdapter(
                            new ArrayAdapter<>(
                                    getContext(),
                                    R.layout.item_training,
                                    R.id.label,
                                    secondaryList));
                    // aggiorno automaticamente lo spinner di dx con il primo
                    binding.secondaryPeriod.setSelection(0);
                }
                isDefault = false;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class SecondaryPeriodListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads the spinner's selected item rather than the position. When nothing is
            // selected, an empty PeriodDisposal is stored instead of null, which matches picking
            // the placeholder at position 0.
            if (binding.secondaryPeriod != null && binding.secondaryPeriod.getSelectedItem() != null && binding.secondaryPeriod.getSelectedItem() instanceof PeriodDisposal) {
                PeriodDisposal secondary = (PeriodDisposal) binding.secondaryPeriod.getSelectedItem();
                viewModel.getUserData().secondaryPeriod = secondary;
            } else {
                viewModel.getUserData().secondaryPeriod = new PeriodDisposal();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (R.id.btn_confirm == id) {
                // No checks are needed here, because the spinner listeners already wrote the
                // periods to user data as they changed; confirming only marks step index 2
                // complete.
                viewModel.setCompleteStep(2);
            }
        }
    }

    // endregion
}

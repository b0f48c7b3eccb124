/*
 * Collects the second step of the training data: an average rpm, a number of races with one date
 * field per race, and a race type picked through two linked spinners. The race result LiveData
 * fills the section spinner, a section selection fills the type spinner, and a type selection sets
 * selectedRaceType. The races-count text drives configureRaceDateFields, which keeps raceDateList
 * and the date container in step. On confirm the inputs are checked and, if valid, written into
 * the activity-scoped view model's user data before step 1 is marked complete.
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

import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingDataStep2Binding;
import com.galnenix.bikevo.lib.sensors.models.BikevoRaceResult;
import com.galnenix.bikevo.lib.sensors.models.BikevoRaceType;
import com.galnenix.bikevo.lib.sensors.models.BikevoRaceTypeSection;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TrainingDataViewModel;
import com.galnenix.bikevo.lib.sensors.view.DynamicDateFormField;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.simples.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainingDataStep2Fragment extends AbstractBaseFragment<FragmentTrainingDataStep2Binding, TrainingDataViewModel> {
    private ButtonsClickListener listenerButtonsClick;
    private TrainingRacesNumberWatcher racesNumberWatcher;
    private TrainingRPMWatcher rpmWatcher;
    private RaceTypeDataObserver raceTypeDataObserver;
    private RaceTypeSectionListener raceSectionListener;
    private RaceTypeListener raceTypeListener;

    // campi di processo
    private List<DynamicDateFormField> raceDateList = new ArrayList<>();
    /**
     * racesNumber and rpmAvg hold the last values parsed from the two text fields, or 0 when the
     * text is not accepted; raceDateList keeps one date field per race in race order, with field i
     * showing race i+1.
     */
    private int racesNumber = 0;
    private int rpmAvg = 0;
    /**
     * The section and race type currently chosen in the spinners; selectedRaceType is cleared when
     * races drop to zero or when the chosen section has no race types.
     */
    private BikevoRaceTypeSection selectedSection = null;
    private BikevoRaceType selectedRaceType = null;

    @NonNull
    @Override
    protected FragmentTrainingDataStep2Binding onCreateBinding(@Nullable ViewGroup container) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_training_data_step_2, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        racesNumberWatcher = new TrainingRacesNumberWatcher();
        rpmWatcher = new TrainingRPMWatcher();
        raceSectionListener = new RaceTypeSectionListener();
        raceTypeListener = new RaceTypeListener();
    }

    @NonNull
    @Override
    protected TrainingDataViewModel onCreateViewModel() {
        // Scoped to the activity, so any fragment of that activity asking this way gets the same
        // TrainingDataViewModel and sees the user data written by the other steps.
        return ViewModelProviders.of(getActivity()).get(TrainingDataViewModel.class);
    }

    @Override
    protected void onCreateAdapters() {

    }

    @Override
    protected void onCreateViewModelObservers() {
        raceTypeDataObserver = new RaceTypeDataObserver();
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void registerListeners() {
        binding.btnConfirm.setOnClickListener(listenerButtonsClick);
        binding.trainingManyRaces.addTextChangedListener(racesNumberWatcher);
        binding.rmpAvg.addTextChangedListener(rpmWatcher);
        binding.racesSectionType.setOnItemSelectedListener(raceSectionListener);
        binding.raceType.setOnItemSelectedListener(raceTypeListener);
    }

    @Override
    protected void registerObservers() {
        viewModel.getRaceResult().observe(this, raceTypeDataObserver);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnConfirm.setOnClickListener(null);
        binding.trainingManyRaces.removeTextChangedListener(racesNumberWatcher);
        binding.rmpAvg.removeTextChangedListener(rpmWatcher);
        binding.racesSectionType.setOnItemSelectedListener(null);
        binding.raceType.setOnItemSelectedListener(null);
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getRaceResult().removeObservers(this);
    }

    // region [METHODS]

    private void configureRaceDateFields() {
        // Resizes the date fields to racesNumber without rebuilding the ones kept, so dates
        // already entered survive. Going from 3 to 1 removes indexes 2 and 1 and re-adds field 0
        // to the emptied container; going from 1 to 3 appends fields with ids 1 and 2, subtitled
        // as races 2 and 3. When the counts already match, neither loop runs.
        if (racesNumber > 0) {
            if (getActivity() != null) {
                if (racesNumber < raceDateList.size()) {
                    // elimino quelle di troppo
                    getActivity().getWindow().getDecorView().clearFocus();
                    // Focus is cleared across the window first, so no field about to be removed
                    // still holds it. Removal runs from the end so the remaining indexes stay
                    // valid, and the container is then refilled from the trimmed list.
                    for (int i = raceDateList.size() - 1; i >= racesNumber; i--) {
                        raceDateList.remove(i);
                    }
                    binding.racesDatesContainer.removeAllViews();
                    for (DynamicDateFormField field : raceDateList) {
                        binding.racesDatesContainer.addView(field);
                    }
                } else {
                    for (int i = raceDateList.size(); i < racesNumber; i++) {
                        DynamicDateFormField field = new DynamicDateFormField(
                                getContext(),
                                getActivity().getSupportFragmentManager());
                        field.setIdField(i);
                        field.showTitle(true);
                        field.showSubtitle(true);
                        field.setMinDate(viewModel.getUserData().startTraining);
                        field.setMaxDate(viewModel.getUserData().endTraining);
                        field.setSubtitleText(getString(R.string.race) + " " + (i + 1));
                        binding.racesDatesContainer.addView(field);
                        raceDateList.add(field);
                    }
                }
            }
            // Runs even when there is no activity to build fields with, so the race section shows
            // whenever the count is positive.
            binding.racesSectionContainer.setVisibility(View.VISIBLE);
            int typePosition = binding.raceType.getSelectedItemPosition();
            // selectedRaceType is cleared when races drop to zero, and the type spinner does not
            // report a selection again if its position is unchanged. On the way back to a positive
            // count, the type is therefore read straight from the spinner's current position in
            // the current section's list.
            if (selectedRaceType == null && selectedSection != null && selectedSection.raceTypeList != null
                    && typePosition >= 0 && typePosition < selectedSection.raceTypeList.size()) {
                selectedRaceType = selectedSection.raceTypeList.get(typePosition);
            }

        } else {
            // Zero races hides the section and discards all date fields and the chosen type, so a
            // later positive count starts with empty dates.
            binding.racesSectionContainer.setVisibility(View.GONE);
            binding.racesDatesContainer.removeAllViews();
            raceDateList.clear();
            selectedRaceType = null;
        }
    }

    // endregion

    // region [OBSERVERS]

    private class RaceTypeDataObserver implements Observer<BikevoRaceResult> {
        /**
         * Each new race result replaces the section spinner's adapter with a copy of its sections,
         * labelled by ArrayAdapter through each item's toString. Results without sections, or
         * results arriving after the binding is gone, are ignored.
         */
        @Override
        public void onChanged(@Nullable BikevoRaceResult bikevoRaceResult) {
            if (bikevoRaceResult != null && bikevoRaceResult.raceTypeSections != null && binding != null) {
                // ok, popolo il campo non appena ho i dati
                ArrayList<BikevoRaceTypeSection> sectionsList = new ArrayList<>();
                if (bikevoRaceResult != null) {
                    sectionsList.addAll(bikevoRaceResult.raceTypeSections);
                }

                // imposto il nuovo adapter alla lista
                binding.racesSectionType.setAdapter(
                        new ArrayAdapter<>(
                                getContext(),
                                R.layout.item_training,
                                R.id.label,
                                sectionsList));

                // forzo la prima posizione selezionata
                if (sectionsList.size() > 0) {
                    // Forcing position 0 makes the spinner report a selection, so
                    // RaceTypeSectionListener fills the race type spinner for the first section.
                    binding.racesSectionType.setSelection(0);
                }

            }
        }
    }

    // endregion

    // region [LISTENERS]

    private class TrainingRPMWatcher extends SimpleTextWatcher {
        /**
         * Text accepted by UserDataHelper.isValidValue is parsed as an int; anything else sets
         * rpmAvg to 0, which the confirm button rejects.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (UserDataHelper.isValidValue(s.toString())) {
                // se è un numero aggiorno la variabile
                Integer realValue = Integer.parseInt(s.toString());
                rpmAvg = realValue;
            } else {
                rpmAvg = 0;
            }
        }
    }

    /**
     * Parses the same way as the rpm watcher, but each change also resizes the date fields at
     * once, so typing "12" passes through 1 and then 12.
     */
    private class TrainingRacesNumberWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (UserDataHelper.isValidValue(s.toString())) {
                // se è un numero aggiorno la variabile
                Integer realValue = Integer.parseInt(s.toString());
                racesNumber = realValue;
            } else {
                racesNumber = 0;
            }
            configureRaceDateFields();
        }
    }

    /**
     * The section is taken by position from the view model's current race result rather than from
     * the adapter; the two match because RaceTypeDataObserver builds the adapter from that same
     * list.
     */
    private class RaceTypeSectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (viewModel != null
                    && viewModel.getRaceResult() != null
                    && viewModel.getRaceResult().getValue() != null
                    && viewModel.getRaceResult().getValue().raceTypeSections != null
                    && position < viewModel.getRaceResult().getValue().raceTypeSections.size()) {
                // ok, sono presenti dati validi
                selectedSection = viewModel.getRaceResult().getValue().raceTypeSections.get(position);

                // popolo l'altro spinner in base alla sezione selezionata
                if (selectedSection.raceTypeList != null) {
                    // A fresh adapter plus setSelection(0) makes the type spinner report its first
                    // type, so RaceTypeListener records it without user action.
                    binding.raceType.setAdapter(
                            new ArrayAdapter<>(
                                    getContext(),
                                    R.layout.item_training,
                                    R.id.label,
                                    selectedSection.raceTypeList));
                    // forzo la prima posizione selezionata
                    if (selectedSection.raceTypeList.size() > 0) {
                        binding.raceType.setSelection(0);
                    }
                } else {
                    // A section without race types keeps none of the previous section's.
                    binding.raceType.setAdapter(null);
                    // Without this, selectedRaceType would keep a type from the previous section,
                    // since the emptied type spinner reports nothing more.
                    selectedRaceType = null;
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Records the type at the reported position in the current section's list. If no section is
     * chosen or the position is past the list, the previous type is kept; a section with no list
     * clears it.
     */
    private class RaceTypeListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (selectedSection != null && selectedSection.raceTypeList != null
                    && position < selectedSection.raceTypeList.size()) {
                // ok, aggiorno il campo specifico del viewmodel a partire da quello attualmente selezionato
                selectedRaceType = selectedSection.raceTypeList.get(position);
            } else if (selectedSection != null && selectedSection.raceTypeList == null) {
                selectedRaceType = null;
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
                // controllo che l'rpm sia definito
                if (rpmAvg <= 0) {
                    // Checks run in order (rpm, then race dates, then race type), and the first
                    // failure shows its message and stops; nothing is written to user data unless
                    // all of them pass.
                    showMessageDialog(R.string.error_rpm);
                } else {
                    // controllo le garare
                    List<Date> datesList = new ArrayList<>();
                    // With races, every date field must hold a value; dates are collected in field
                    // order, so datesList[i] is the date of race i+1.
                    if (racesNumber > 0) {
                        // se è >0 voglio per forza definito la data di ognuna delle gare
                        boolean isDateError = false;
                        for (DynamicDateFormField field : raceDateList) {
                            Date raceDate = field.getValue();
                            if (raceDate == null) {
                                isDateError = true;
                                break;
                            }
                            datesList.add(raceDate);
                        }
                        if (isDateError) {
                            showMessageDialog(R.string.error_race_date);
                        } else {
                            // controllo che sia stato indicato il tipo di gara
                            if (selectedRaceType == null) {
                                showMessageDialog(R.string.error_select_race_type);
                            } else {
                                // tutto ok
                                viewModel.getUserData().rpm = rpmAvg;
                                // Rpm, dates and race type are written to the shared user data
                                // together, and only then is step 1 marked complete.
                                viewModel.getUserData().raceDateList = datesList;
                                viewModel.getUserData().raceType = selectedRaceType;
                                viewModel.setCompleteStep(1);
                            }
                        }
                    } else {
                        // nessun dato da verificare
                        viewModel.getUserData().rpm = rpmAvg;
                        // With no races, the date list is written empty and the race type is
                        // stored as it stands, possibly null, since none is required.
                        viewModel.getUserData().raceDateList = datesList;
                        viewModel.getUserData().raceType = selectedRaceType;
                        viewModel.setCompleteStep(1);
                    }
                }
            }
        }
    }

    // endregion
}

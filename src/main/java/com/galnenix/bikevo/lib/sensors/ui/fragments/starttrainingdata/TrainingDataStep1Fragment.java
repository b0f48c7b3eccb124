/*
 * Runs the first step of a training setup form: two date fields open picker dialogs, two text
 * fields take previous-year kilometres and years of riding, and one generated field per weekday
 * takes hours. Watchers and picker callbacks copy user input into this fragment's fields as it
 * changes. The confirm button validates those fields and the weekday entries. If they pass, it
 * writes them into the activity-scoped view model's user data and reports step 0 complete. The
 * listeners built in onCreateListeners are the instances that registerListeners attaches and
 * unregisterListeners detaches, so they must exist before either runs.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments.starttrainingdata;

import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingDataStep1Binding;
import com.galnenix.bikevo.lib.sensors.helper.DateUtils;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.TrainingDataViewModel;
import com.galnenix.bikevo.lib.sensors.view.DynamicFormField;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.dialogfragments.DatePickerDialogFragment;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;
import com.galnenix.bikevo.lib.ui.simples.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TrainingDataStep1Fragment extends AbstractBaseFragment<FragmentTrainingDataStep1Binding, TrainingDataViewModel> {
    private ButtonsClickListener listenerButtonsClick;
    private EndDateChangeListener listenerEndDateChange;
    private StartDateChangeListener listenerStartDateChange;
    private OldKmWatcher kmWatcher;
    private TrainingYearsWatcher trainingYearsWatcher;
    private Date startDate;
    private Date endDate;
    /**
     * -1 marks "no valid input yet"; confirm refuses to proceed while either of these is negative.
     */
    private int totalYears = -1;
    private int kmLastYear = -1;

    /**
     * Holds one field per weekday name, in list order; confirm reads the hours back in this same
     * order to build daysValues.
     */
    private List<DynamicFormField> daysFormFieldList = new ArrayList<>();

    @Override
    protected void initializeView() {
        // A range already held by the view model is reused; otherwise the range starts now and
        // ends 366 days later.
        if (viewModel != null && viewModel.minDate != null) {
            startDate = viewModel.minDate;
        } else {
            startDate = new Date();
        }
        if (viewModel != null && viewModel.maxDate != null) {
            endDate = viewModel.maxDate;
        } else {
            endDate = DateHelper.addDays(startDate, 366);
        }
        updateDateField(binding.startDate, startDate);
        updateDateField(binding.endDate, endDate);

        // A single tinted calendar drawable is shared by both date fields as their right-hand
        // icon.
        int tintColor = getResources().getColor(R.color.white);
        Drawable dr = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_calendar));
        DrawableCompat.setTint(dr, tintColor);
        binding.startDate.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
        binding.endDate.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);

        //Generazione dinamica dei campi
        List<String> dayOfWeeks = DateUtils.getWeekDaysList(false);

        // Each field gets its position as id, so the first weekday name gets 0, the second 1, and
        // so on.
        int counter = 0;
        // Without a context no weekday fields are created, so confirm would count zero training
        // days and reject the form.
        if (getContext() != null) {
            for (String day : dayOfWeeks) {
                DynamicFormField formField = new DynamicFormField(getContext());
                formField.setIdField(counter);
                formField.updateLabel(day);
                binding.weeklyContainer.addView(formField);
                daysFormFieldList.add(formField);
                counter++;
            }
        }
    }


    @Override
    protected FragmentTrainingDataStep1Binding onCreateBinding(@Nullable ViewGroup container) {
        // Inflates with no parent and attachToRoot false; the container argument is not used.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_training_data_step_1, null, false);
    }


    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        listenerEndDateChange = new EndDateChangeListener();
        listenerStartDateChange = new StartDateChangeListener();
        kmWatcher = new OldKmWatcher();
        trainingYearsWatcher = new TrainingYearsWatcher();
    }

    @Override
    protected void onCreateAdapters() {
    }

    @Override
    protected TrainingDataViewModel onCreateViewModel() {
        // Scoping to the activity gives every fragment of that activity the same view model and
        // thus the same user data object.
        return ViewModelProviders.of(getActivity()).get(TrainingDataViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {

    }

    @Override
    protected void registerListeners() {
        binding.startDate.setOnClickListener(listenerButtonsClick);
        binding.endDate.setOnClickListener(listenerButtonsClick);
        binding.btnConfirm.setOnClickListener(listenerButtonsClick);

        binding.trainingOldKmFormField.addTextChangedListener(kmWatcher);
        binding.trainingYearFormField.addTextChangedListener(trainingYearsWatcher);
    }

    @Override
    protected void registerObservers() {

    }

    @Override
    protected void unregisterListeners() {
        // Detaching here stops the views from calling back into this fragment once listeners are
        // unregistered.
        binding.startDate.setOnClickListener(null);
        binding.endDate.setOnClickListener(null);
        binding.btnConfirm.setOnClickListener(null);
        binding.trainingOldKmFormField.removeTextChangedListener(kmWatcher);
        binding.trainingYearFormField.removeTextChangedListener(trainingYearsWatcher);
    }

    @Override
    protected void unregisterObservers() {

    }

    private void updateDateField(TextView view, Date value) {
        view.setText(DateHelper.formatInLocal(value));
    }

    /**
     * One listener serves both date fields and the confirm button, branching on the clicked view's
     * id.
     */
    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The start picker opens on the current start date and is given the current time and
            // the current end date as its bounds.
            if (R.id.start_date == id) {
                DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(startDate);
                dialogFragment.setDate(mCalendar);
                dialogFragment.setStartDateMillis(new Date().getTime());
                dialogFragment.setEndDateMillis(endDate.getTime());
                dialogFragment.setOnDateSetListener(listenerStartDateChange);
                dialogFragment.show(getActivity().getSupportFragmentManager(), "TrainingData_StartDate");

            } else if (R.id.end_date == id) {
                DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(endDate);
                dialogFragment.setDate(mCalendar);
                dialogFragment.setStartDateMillis(startDate.getTime());
                // The end picker's upper bound is start plus 366 days, the same limit the confirm
                // check enforces.
                Date latest = DateHelper.addDays(startDate, 366);
                dialogFragment.setEndDateMillis(latest.getTime());
                dialogFragment.setOnDateSetListener(listenerEndDateChange);
                dialogFragment.show(getActivity().getSupportFragmentManager(), "TrainingData_EndDate");

            } else if (R.id.btn_confirm == id) {
                //controllare i giorni
                if (kmLastYear < 0 || totalYears < 0) {
                    // Reached when either watcher left its value at -1, meaning the text was empty
                    // or rejected by isValidValue.
                    showMessageDialog(R.string.error_generic_values);
                } else {
                    //provo a verificare le date
                    long daySpan = DateUtils.getDaysBetweenTwoDates(startDate, endDate);
                    // The span must be 72 to 366 days inclusive; for example, 100 days passes and
                    // 60 days shows the date error.
                    if (daySpan >= 72 && daySpan <= 366) {
                        // formatted and val track input errors. nonZeroCount counts days with a
                        // real training amount. An empty field is stored as 0 rather than treated
                        // as an error.
                        boolean val = true;
                        boolean formatted = true;
                        int nonZeroCount = 0;
                        List<Float> daysValues = new ArrayList<>();
                        for (DynamicFormField c : daysFormFieldList) {
                            if (!TextUtils.isEmpty(c.getValue())) {
                                if (UserDataHelper.isValidDecimal(c.getValue())) {
                                    Float value = Float.valueOf(c.getValue());

                                    // Hours from 1 to 24 count as a training day. Exactly 0 is
                                    // stored but not counted. Any other number, such as 0.5 or 30,
                                    // clears both flags and the loop keeps going.
                                    if (value >= 1f && value <= 24f) {
                                        daysValues.add(Float.valueOf(c.getValue()));
                                        nonZeroCount++;
                                    } else {
                                        if (value == 0f) {
                                            //Non valore 0
                                            daysValues.add(0f);

                                        } else {
                                            formatted = false;
                                            val = false;
                                        }
                                    }
                                } else {
                                    //err formato
                                    formatted = false;
                                    val = false;
                                    // A malformed entry stops the loop at once; the partial
                                    // daysValues list is dropped because an error dialog follows.
                                    break;
                                }
                            } else {
                                //valore non inserito , setto a 0
                                daysValues.add(0f);
                            }
                        }

                        // formatted is cleared by both malformed and out-of-range entries, so both
                        // cases show the hours error.
                        if (!formatted) {
                            //err formato
                            showMessageDialog(R.string.error_hours_value);
                        } else if (!val) {
                            showMessageDialog(R.string.error_days_range);
                        } else if (nonZeroCount < 3 || nonZeroCount > 6) {
                            // Also rejects when the number of training days is outside 3 to 6; for
                            // example, 2 days or 7 days both fail here.
                            showMessageDialog(R.string.error_days_range);
                        } else {
                            // All checks passed, so the values are stored on the shared user data
                            // before step 0 is reported complete.
                            viewModel.getUserData().startTraining = startDate;
                            viewModel.getUserData().endTraining = endDate;
                            viewModel.getUserData().kmPreviousYear = kmLastYear;
                            viewModel.getUserData().yearsByke = totalYears;
                            viewModel.getUserData().daysValues = daysValues;
                            viewModel.setCompleteStep(0);
                        }
                    } else {
                        //err date
                        showMessageDialog(R.string.insert_date_error);
                    }
                }
            }
        }
    }

    /**
     * Re-parses the whole text on every change; anything isValidValue rejects, including an empty
     * field, resets totalYears to -1.
     */
    private class TrainingYearsWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (UserDataHelper.isValidValue(s.toString())) {
                Integer value = Integer.parseInt(s.toString());
                totalYears = value;
            } else {
                totalYears = -1;
            }
        }
    }

    /**
     * Follows the same rule for kilometres: any text isValidValue rejects puts kmLastYear back to
     * -1.
     */
    private class OldKmWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (UserDataHelper.isValidValue(s.toString())) {
                Integer value = Integer.parseInt(s.toString());
                kmLastYear = value;
            } else {
                kmLastYear = -1;
            }
        }
    }

    private class StartDateChangeListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months start at 0, so 1 is added before formatting; for example, month 0
            // becomes 1. Fields are not zero-padded.
            String date = String.format("%1$d-%2$d-%3$d", year, month + 1, dayOfMonth);
            // The end date is not re-checked here; an inverted or too-long range is only caught by
            // the span check on confirm.
            startDate = DateHelper.getDateWithFormat(date, "yyyy-MM-dd");
            updateDateField(binding.startDate, startDate);
        }
    }

    private class EndDateChangeListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            String date = String.format("%1$d-%2$d-%3$d", year, month + 1, dayOfMonth);
            // Same conversion as the start date; the end picker's bounds already keep the choice
            // within start plus 366 days.
            endDate = DateHelper.getDateWithFormat(date, "yyyy-MM-dd");
            updateDateField(binding.endDate, endDate);
        }
    }
}

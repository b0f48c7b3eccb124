/*
 * Edits the signed-in user's profile: birth date, gender, height, weight, pedal length and wheel
 * circumference. initializeView fills the fields from the session profile. Every text, gender or
 * date change calls updateUi, which enables the update button only while all values are valid.
 * Pressing update shows a loading dialog, passes the field texts as strings to the view model
 * scoped to the activity, and writes pedal length and wheel circumference into preferences.
 * ProfileUpdateObserver then closes the dialog and shows an alert if the update failed. Listener
 * instances are created once and added or removed in pairs by registerListeners and
 * unregisterListeners.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.google.common.primitives.Floats;
import com.google.common.primitives.Ints;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.commons.ui.adapters.GenderAdapter;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentPersonalDataEditBinding;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.PersonalDataViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.dialogfragments.DatePickerDialogFragment;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.ui.simples.SimpleTextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PersonalDataEditFragment extends AbstractBaseFragment<FragmentPersonalDataEditBinding, PersonalDataViewModel> {

    // Formatters
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    // Adapters
    private GenderAdapter adapterGender;

    // Listener
    private ButtonsClickListener listenerButtonsClick;
    /**
     * Watchers and listeners are held in fields so unregisterListeners can remove the exact
     * instances that were added, since removeTextChangedListener only removes the same object.
     */
    private UserDataDateBirthChangeListener listenerDateBirthChange;
    private UserDataGenderSelectionListener listenerGenderSelection;
    private UserDataHeightWatcher watcherHeight;
    private UserDataPedalLengthWatcher watcherPedalLength;
    private UserDataWeightWatcher watcherWeight;

    private UserDataWheelCircumferenceWatcher watcherWheelCircumference;
    // Observers
    private ProfileUpdateObserver observerProfileUpdater;

    @Override
    protected void initializeView() {
        this.binding.componentToolbar.setTitle(getString(R.string.lbl_title_user_data));
        this.binding.txtGender.setAdapter(this.adapterGender);

        PreferencesHelper.getPrefUnit(getContext(), "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER");

        // The profile and its birth date are used without null checks, so both must be present
        // when the view is initialized.
        UserProfile profile = SessionData.getProfile();

        Calendar dob = profile.getDateBirth();
        // The initial text is zero-padded by sdf, while dates picked later are written unpadded;
        // the date-field click handler parses both with the same sdf pattern.
        this.binding.txtDateBirth.setText(this.sdf.format(dob.getTime()));

        // MALE maps to spinner position 1 and any other gender to position 2; position 0 never
        // counts as a valid choice in updateUi.
        this.binding.txtGender.setSelection(profile.getGender() == Gender.MALE ? 1 : 2);
        // Height and weight are shown as whole numbers and pedal length and wheel circumference as
        // floats such as 170.0, which matches the Ints and Floats parsing in updateUi.
        this.binding.txtHeight.setText(Integer.toString(profile.getHeight()));
        this.binding.txtPedalLength.setText(Float.toString(profile.getPedal()));
        this.binding.txtWeight.setText(Integer.toString(profile.getWeight()));
        this.binding.txtWheelCircumference.setText(Float.toString(profile.getWheelCircumference()));
    }

    @Override
    protected FragmentPersonalDataEditBinding onCreateBinding(@Nullable ViewGroup container) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_personal_data_edit, null, false);
    }

    @Override
    protected void onCreateAdapters() {
        this.adapterGender = new GenderAdapter(getContext());
    }

    @Override
    protected void onCreateListeners() {
        this.listenerButtonsClick = new ButtonsClickListener();
        this.listenerDateBirthChange = new UserDataDateBirthChangeListener();
        this.listenerGenderSelection = new UserDataGenderSelectionListener();
        this.watcherWeight = new UserDataWeightWatcher();
        this.watcherHeight = new UserDataHeightWatcher();
        this.watcherPedalLength = new UserDataPedalLengthWatcher();
        this.watcherWheelCircumference = new UserDataWheelCircumferenceWatcher();
    }

    @Override
    protected PersonalDataViewModel onCreateViewModel() {
        // Scoped to the host activity, so this view model and its profile-update LiveData are
        // shared with any other fragment of that activity that requests the same class.
        return ViewModelProviders.of(getActivity()).get(PersonalDataViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        this.observerProfileUpdater = new ProfileUpdateObserver();
    }

    @Override
    protected void registerListeners() {
        // The update button and the date field share one click listener, which tells them apart by
        // view id.
        this.binding.btnUpdate.setOnClickListener(this.listenerButtonsClick);
        this.binding.txtGender.setOnItemSelectedListener(this.listenerGenderSelection);
        this.binding.txtDateBirth.setOnClickListener(this.listenerButtonsClick);
        this.binding.txtHeight.addTextChangedListener(this.watcherHeight);
        this.binding.txtPedalLength.addTextChangedListener(this.watcherPedalLength);
        this.binding.txtWeight.addTextChangedListener(this.watcherWeight);
        this.binding.txtWheelCircumference.addTextChangedListener(this.watcherWheelCircumference);
        // Home menu listener
        if (getActivity() instanceof IMenuActivity) {
            this.binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers() {
        // The fragment is the lifecycle owner, so a profile-update result is delivered only while
        // it is at least started.
        this.viewModel.getProfileUpdate().observe(this, this.observerProfileUpdater);
    }

    private void updateUi() {
        // Ints.tryParse returns null for empty or non-integer text, so a weight of 70.5 or an
        // empty height disables the button, while a pedal length of 17.5 passes Floats.tryParse.
        Integer height = Ints.tryParse(this.binding.txtHeight.getText().toString());

        Float pedal = Floats.tryParse(this.binding.txtPedalLength.getText().toString());

        Integer weight = Ints.tryParse(this.binding.txtWeight.getText().toString());

        Float wheelCircumference = Floats.tryParse(this.binding.txtWheelCircumference.getText().toString());

        // All six checks must hold: a gender past position 0, a non-empty date, and height, pedal,
        // weight and circumference each parsed and greater than zero; zero or a negative value
        // keeps the button disabled.
        boolean updateEnabled = this.binding.txtGender.getSelectedItemPosition() > 0
                && !TextUtils.isEmpty(this.binding.txtDateBirth.getText()) && height != null && height > 0
                && pedal != null && pedal > 0 && weight != null && weight > 0
                && wheelCircumference != null && wheelCircumference > 0;

        this.binding.btnUpdate.setEnabled(updateEnabled);
    }

    @Override
    protected void unregisterListeners() {
        this.binding.btnUpdate.setOnClickListener(null);
        this.binding.txtGender.setOnItemSelectedListener(null);
        this.binding.txtDateBirth.setOnClickListener(null);
        this.binding.txtHeight.removeTextChangedListener(this.watcherHeight);
        this.binding.txtPedalLength.removeTextChangedListener(this.watcherPedalLength);
        this.binding.txtWeight.removeTextChangedListener(this.watcherWeight);
        this.binding.txtWheelCircumference.removeTextChangedListener(this.watcherWheelCircumference);
        // Home menu listener
        if (getActivity() instanceof IMenuActivity) {
            this.binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {
        // removeObservers with this fragment drops every observer it registered on the
        // profile-update LiveData.
        this.viewModel.getProfileUpdate().removeObservers(this);
    }

    // Private UI listeners
    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_update) {
                // The loading dialog opened here is closed by ProfileUpdateObserver whatever the
                // result.
                PersonalDataEditFragment.this.showLoadingDialog(null);
                // Gender is sent as the string "true" when the selected item is MALE and "false"
                // otherwise; the other fields go as their raw text.
                PersonalDataEditFragment.this.viewModel.updateProfile(PersonalDataEditFragment.this.binding.txtDateBirth.getText().toString(),
                        "" + (PersonalDataEditFragment.this.binding.txtGender.getSelectedItem() == Gender.MALE),
                        PersonalDataEditFragment.this.binding.txtWeight.getText().toString(),
                        PersonalDataEditFragment.this.binding.txtHeight.getText().toString(),
                        PersonalDataEditFragment.this.binding.txtPedalLength.getText().toString(),
                        PersonalDataEditFragment.this.binding.txtWheelCircumference.getText().toString());
                // This runs only while the button is enabled, which updateUi allows only when both
                // fields parse to positive floats, so tryParse does not return null here; a pedal
                // length of 172.5 is written as 172.
                SharedPreferences p = PreferencesHelper.getPrefUnit(getContext(), "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER");
                SharedPreferences.Editor edit = p.edit();
                // The fields hold decimal values, stored truncated to int
                PreferencesHelper.writePreferenceValue(edit, "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.PEEDAL_LENGTH",
                        Floats.tryParse(PersonalDataEditFragment.this.binding.txtPedalLength.getText().toString()).intValue());
                PreferencesHelper.writePreferenceValue(edit, "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_WHEEL_CIRCUMFERENCE",
                        Floats.tryParse(PersonalDataEditFragment.this.binding.txtWheelCircumference.getText().toString()).intValue());
            } else if (id == R.id.txt_date_birth) {
                DatePickerDialogFragment fragment = new DatePickerDialogFragment();

                Calendar c = Calendar.getInstance();
                try {
                    // If the field text cannot be parsed, the stack trace is printed and the
                    // calendar keeps the current time, so the picker opens on today.
                    c.setTime(PersonalDataEditFragment.this.sdf.parse(PersonalDataEditFragment.this.binding.txtDateBirth.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                fragment.setDate(c);

                fragment.setOnDateSetListener(PersonalDataEditFragment.this.listenerDateBirthChange);

                // The picker is added to this fragment's child fragment manager under a fixed tag.
                fragment.show(getChildFragmentManager(), "UserData_DateBirth");
            }
        }
    }

    private class UserDataDateBirthChangeListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The picker's month is zero-based, so month index 0 is written as 1, and no part is
            // zero-padded; updateUi is called directly because the date field has no text watcher.
            PersonalDataEditFragment.this.binding.txtDateBirth.setText(String.format("%1$d-%2$d-%3$d", year, month + 1, dayOfMonth));
            PersonalDataEditFragment.this.updateUi();
        }
    }

    private class UserDataGenderSelectionListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Any selection change re-evaluates the update button.
            PersonalDataEditFragment.this.updateUi();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Clearing the selection also re-evaluates the update button.
            PersonalDataEditFragment.this.updateUi();
        }

    }

    private class UserDataHeightWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit re-runs the full validation of all fields rather than checking only this
            // one.
            PersonalDataEditFragment.this.updateUi();
        }
    }

    private class UserDataPedalLengthWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit re-runs the full validation, where pedal length must parse as a positive
            // float.
            PersonalDataEditFragment.this.updateUi();
        }
    }

    private class UserDataWeightWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit re-runs the full validation, where weight must parse as a positive
            // integer.
            PersonalDataEditFragment.this.updateUi();
        }
    }

    private class UserDataWheelCircumferenceWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit re-runs the full validation, where wheel circumference must parse as a
            // positive float.
            PersonalDataEditFragment.this.updateUi();
        }
    }

    // Observers
    private class ProfileUpdateObserver implements Observer<Boolean> {

        @Override
        public void onChanged(@Nullable Boolean result) {
            // A null result counts as failure, so the error alert shows for both null and false;
            // success shows no message.
            boolean res = result != null && result;
            if (!res) {
                new AlertDialog.Builder(PersonalDataEditFragment.this.getContext())
                        .setMessage(R.string.warn_error_update_data)
                        .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                        .show();
            }
            // Dismissed on every result, which closes the loading dialog opened by the update tap.
            PersonalDataEditFragment.this.dismissDialog();
        }
    }
}

/*
 * Collects a rider's birth date, gender, weight, height, pedal length and wheel circumference
 * before a test and edits them in place on the BikEvoUserData object held by the view model. The
 * profile is requested in onCreate, and UserDataObserver stores the loaded object, binds it and
 * sets the gender spinner. Text watchers and listeners write each valid field back into that
 * object and then recompute whether the next button is enabled. Pressing next sends the values
 * through updateProfile, and the status observer saves them. In test mode it then starts a
 * free-user check, whose result either launches TestFlowActivity with the cycle id or asks the
 * home activity to show a purchase alert.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.google.common.primitives.Floats;
import com.google.common.primitives.Ints;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.commons.ui.adapters.GenderAdapter;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowUserDataBinding;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUserData;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestFlowActivity;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.UnitTestViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.dialogfragments.DatePickerDialogFragment;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.ui.simples.SimpleTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TestFlowUserDataFragment extends AbstractBaseFragment<FragmentTestFlowUserDataBinding, UnitTestViewModel> {

    /**
     * Argument keys read in onCreate; CICLE_ID is also reused as the extra key when starting
     * TestFlowActivity.
     */
    public static String CICLE_ID = "CICLE_ID";
    public static String IS_FROM_VOLUMES = "IS_FROM_VOLUMES";
    public static String IS_TEST_BUNDLE = "IS_TEST";

    private GenderAdapter adapterGender;

    private ButtonsClickListener listenerButtonsClick;
    private UserDataDateBirthChangeListener listenerDateBirthChange;
    private UserDataGenderSelectionListener listenerGenderSelection;

    private UserDataWeightWatcher watcherWeight;
    private UserDataHeightWatcher watcherHeight;
    private UserDataPedalLengthWatcher watcherPedalLength;
    private UserDataWheelCircumferenceWatcher watcherWheelCircumference;

    private UserDataObserver observerUserData;

    private CheckFreeObserver observerCheckFree;
    private RetrieveUserDataObserver retrieveUserDataObserver;
    private UpdateUserDataObserver updateUserDataObserver;

    // other objects
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set only by UserDataObserver from the view model's LiveData and null until the first
     * emission; every watcher and listener skips writing into it while it is null.
     */
    private BikEvoUserData userData;
    // fields
    private boolean isTest = true;
    /**
     * Forwarded unchanged to TestFlowActivity, so "-1" reaches it whenever the argument was not
     * supplied.
     */
    private String cicleId = "-1";
    /**
     * The initial true is always overwritten in onCreate, where a missing argument yields false.
     */
    private boolean isFromVolumesDistribution = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly; only the individual keys have defaults.
        isTest = getArguments().getBoolean(IS_TEST_BUNDLE, true);
        cicleId = getArguments().getString(CICLE_ID, "-1");
        isFromVolumesDistribution = getArguments().getBoolean(IS_FROM_VOLUMES, false);
        // load user profile
        viewModel.loadProfile();
    }

    /**
     * adapterGender must already exist here, since onCreateAdapters is what creates it.
     */
    @Override
    protected void initializeView() {

        // configures adapters and spinners
        binding.txtGender.setAdapter(adapterGender);

        binding.componentToolbar.setTitle(getString(R.string.lbl_title_user_data));
    }

    @Override
    protected FragmentTestFlowUserDataBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflated without a parent, so the container passed in is not used for layout params.
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_test_flow_user_data, null, false);
    }

    @Override
    protected void onCreateAdapters() {
        adapterGender = new GenderAdapter(getContext());
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        listenerDateBirthChange = new UserDataDateBirthChangeListener();
        listenerGenderSelection = new UserDataGenderSelectionListener();
        watcherWeight = new UserDataWeightWatcher();
        watcherHeight = new UserDataHeightWatcher();
        watcherPedalLength = new UserDataPedalLengthWatcher();
        watcherWheelCircumference = new UserDataWheelCircumferenceWatcher();
    }

    @Override
    protected UnitTestViewModel onCreateViewModel() {
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with the activity or sibling fragments.
        return ViewModelProviders.of(this).get(UnitTestViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerUserData = new UserDataObserver();
        observerCheckFree = new CheckFreeObserver();
        retrieveUserDataObserver = new RetrieveUserDataObserver();
        updateUserDataObserver = new UpdateUserDataObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.lbl_title_user_data);
        // Spinner position 1 is male, 2 is female and 0 is the placeholder; any other gender
        // leaves the current selection as it is, unlike UserDataObserver, which resets it to 0.
        if (userData != null) {
            switch (userData.getGender()) {
                case FEMALE:
                    binding.txtGender.setSelection(2);
                    break;
                case MALE:
                    binding.txtGender.setSelection(1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // clean viewmodel status
        viewModel.setRetrieveUserDataStatus(RequestStatus.REQUEST_STATUS_NONE);
        viewModel.setUpdateUserDataStatus(RequestStatus.REQUEST_STATUS_NONE);
        viewModel.setCheckFreeUserComplete(null);
    }

    @Override
    protected void registerListeners() {
        binding.btnNext.setOnClickListener(listenerButtonsClick);
        binding.txtGender.setOnItemSelectedListener(listenerGenderSelection);
        binding.txtDateBirth.setOnClickListener(listenerButtonsClick);
        binding.txtHeight.addTextChangedListener(watcherHeight);
        binding.txtPedalLength.addTextChangedListener(watcherPedalLength);
        binding.txtWeight.addTextChangedListener(watcherWeight);
        binding.txtWheelCircumference.addTextChangedListener(watcherWheelCircumference);

        // The home menu button is wired only when the host activity implements IMenuActivity; the
        // same check guards its removal.
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers() {
        // Each observer is bound to the fragment's lifecycle, so callbacks only arrive while it is
        // started.
        viewModel.getUserData().observe(this, observerUserData);
        viewModel.getCheckFreeUserComplete().observe(this, observerCheckFree);
        viewModel.getRetrieveUserDataStatus().observe(this, retrieveUserDataObserver);
        viewModel.getUpdateUserDataStatus().observe(this, updateUserDataObserver);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnNext.setOnClickListener(null);
        binding.txtGender.setOnItemSelectedListener(null);
        binding.txtDateBirth.setOnClickListener(null);
        binding.txtHeight.removeTextChangedListener(watcherHeight);
        binding.txtPedalLength.removeTextChangedListener(watcherPedalLength);
        binding.txtWeight.removeTextChangedListener(watcherWeight);
        binding.txtWheelCircumference.removeTextChangedListener(watcherWheelCircumference);

        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {
        // removeObservers(this) drops every observer tied to this owner on each LiveData, not only
        // the ones registered above.
        viewModel.getUserData().removeObservers(this);
        viewModel.getCheckFreeUserComplete().removeObservers(this);
        viewModel.getRetrieveUserDataStatus().removeObservers(this);
        viewModel.getUpdateUserDataStatus().removeObservers(this);
    }

    /**
     * The button is enabled only when all five text fields pass the helper checks. Height and
     * weight use the integer check and pedal and wheel the float check, and gender is not part of
     * the condition. The result is also returned, though callers here ignore it.
     */
    protected boolean updateButtonEnable() {
        boolean enable = UserDataHelper.isValidDate(binding.txtDateBirth.getText()) &&
                UserDataHelper.isValidValue(binding.txtHeight.getText()) &&
                UserDataHelper.isValidValue(binding.txtWeight.getText()) &&
                UserDataHelper.isValidFloatValue(binding.txtPedalLength.getText()) &&
                UserDataHelper.isValidFloatValue(binding.txtWheelCircumference.getText());
        binding.btnNext.setEnabled(enable);
        return enable;
    }

    /**
     * Follows the updateProfile request: IN_PROCESS shows the loading dialog, SUCCESS closes it
     * and continues, and any other status other than NONE is treated as an error.
     */
    private class UpdateUserDataObserver implements Observer<RequestStatus> {
        @Override
        public void onChanged(@Nullable RequestStatus requestStatus) {

            switch (requestStatus) {
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                case REQUEST_STATUS_SUCCESS:
                    dismissDialog();
                    // The server copy is updated first and only then mirrored into preferences, so
                    // a failed request leaves the saved preferences untouched.
                    viewModel.saveUserDataInPrefs();
                    if (isTest) {
                        // The server decides whether the test is open to this user; the answer
                        // reaches CheckFreeObserver.
                        viewModel.checkFreeUser();
                    } else {
                        // Outside test mode a successful save only shows a confirmation and the
                        // user stays on this screen.
                        showMessageDialog(R.string.msg_data_complete);
                    }
                    break;
                // Every remaining status is handed to handleRequestError after the loading dialog
                // is closed.
                default:
                    dismissDialog();
                    handleRequestError(requestStatus);
                    break;
            }
        }
    }

    /**
     * Follows the profile load started in onCreate; on success it may warn about an existing
     * training plan before the user fills in the form.
     */
    private class RetrieveUserDataObserver implements Observer<RequestStatus> {
        @Override
        public void onChanged(@Nullable RequestStatus requestStatus) {

            switch (requestStatus) {
                case REQUEST_STATUS_NONE:
                    break;
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                case REQUEST_STATUS_SUCCESS:
                    dismissDialog();
                    // The warning appears only in test mode, when the session has training
                    // packages and the user did not come from the volumes distribution.
                    if (isTest && SessionData.hasPackagesTraining() && !isFromVolumesDistribution)
                    {
                        // The dialog cannot be cancelled, so the user must either continue here,
                        // which just dismisses it, or jump to the training volumes section.
                        new AlertDialog.Builder(getContext())
                                .setCancelable(false)
                                .setTitle(getString(R.string.msg_error_title))
                                .setMessage(com.galnenix.bikevo.lib.ui.R.string.test_section_alert)
                                .setPositiveButton(com.galnenix.bikevo.lib.ui.R.string.action_continue, new DismissDialogListener())
                                .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.go_to_volumes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (getActivity() instanceof IMenuActivity) {
                                            ((IHomeActivity) getActivity()).goToSection(AppMenuItems.PERSONAL_COACH_TRAINING_VOLUMES);
                                        }

                                    }
                                }).show();
                    }
                    break;
                default:
                    dismissDialog();
                    handleRequestError(requestStatus);
                    break;
            }

        }
    }

    /**
     * Receives the completion of the free-user check started after a successful save; null is the
     * reset value written in onPause and is ignored.
     */
    private class CheckFreeObserver implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {

            if (aBoolean != null) {
                dismissDialog();
                // The decision comes from getUserCanContinue(), not from the emitted Boolean,
                // which only signals that the check finished.
                if (viewModel.getUserCanContinue()) {
                    Intent i = new Intent(getActivity(), TestFlowActivity.class);
                    i.putExtra(CICLE_ID, cicleId);
                    startActivity(i);
                } else {
                    FragmentActivity activity = getActivity();
                    // The purchase alert is shown only when the host is an IHomeActivity;
                    // otherwise nothing visible happens.
                    if (activity != null && activity instanceof IHomeActivity) {
                        ((IHomeActivity) getActivity()).showAlertForBuy(R.string.warn_autovalutation_access_error, true);
                    }
                }
            }
        }
    }

    /**
     * Each keystroke toggles the wheel error flag. Valid text is parsed and stored with 0 as the
     * fallback when parsing yields null. If the helper rejects the new text, userData keeps its
     * previous value and the button turns off, since updateButtonEnable applies the same check to
     * this field's text.
     */
    private class UserDataWheelCircumferenceWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (UserDataHelper.isValidFloatValue(s)) {
                binding.setVisibilityWheelError(false);
                if (userData != null) {
                    Float wheel = Floats.tryParse(s.toString());
                    userData.setWheelCircumference(wheel != null ? wheel : 0, false);
                }
            } else {
                binding.setVisibilityWheelError(true);
            }
            updateButtonEnable();

        }
    }

    /**
     * Weight goes through the same integer check as height before it is stored.
     */
    private class UserDataWeightWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (UserDataHelper.isValidValue(s)) {
                binding.setVisibilityWeightError(false);
                if (userData != null) {
                    Integer weight = Integer.parseInt(s.toString());
                    userData.setWeight(weight != null ? weight : 0, false);
                }
            } else {
                binding.setVisibilityWeightError(true);
            }
            updateButtonEnable();

        }
    }

    /**
     * Mirrors the wheel watcher for pedal length: float check, then Floats.tryParse with 0 as the
     * fallback.
     */
    private class UserDataPedalLengthWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (UserDataHelper.isValidFloatValue(s)) {
                binding.setVisibilityPedalError(false);
                if (userData != null) {
                    Float pedal = Floats.tryParse(s.toString());
                    userData.setPedal(pedal != null ? pedal : 0, false);
                }
            } else {
                binding.setVisibilityPedalError(true);
            }
            updateButtonEnable();

        }
    }

    /**
     * Replaces the fragment's userData reference with each emitted object, so later edits go into
     * the latest instance.
     */
    private class UserDataObserver implements Observer<BikEvoUserData> {
        @Override
        public void onChanged(@Nullable BikEvoUserData bikEvoUserData) {
            TestFlowUserDataFragment.this.userData = bikEvoUserData;
            if (userData != null) {
                switch (userData.getGender()) {
                    case FEMALE:
                        binding.txtGender.setSelection(2);
                        break;
                    case MALE:
                        binding.txtGender.setSelection(1);
                        break;
                    default:
                        // An unknown gender resets the spinner to the placeholder entry at
                        // position 0.
                        binding.txtGender.setSelection(0);
                        break;
                }
            }
            // A null object is still passed to the binding, so the bound views reflect an empty
            // profile.
            binding.setUserData(userData);
            if (userData != null) {
                // Makes the bound views re-read every property of the freshly bound object.
                userData.notifyAllProperties();
            }

        }
    }

    /**
     * Ints.tryParse returns null rather than throwing, so the 0 fallback covers text the integer
     * check accepts but an int cannot hold.
     */
    private class UserDataHeightWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (UserDataHelper.isValidValue(s)) {
                binding.setVisibilityHeightError(false);
                if (userData != null) {
                    Integer height = Ints.tryParse(s.toString());
                    userData.setHeight(height != null ? height : 0, false);
                }
            } else {
                binding.setVisibilityHeightError(true);
            }
            updateButtonEnable();

        }
    }

    private class UserDataGenderSelectionListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Position 0 is the placeholder, so selecting it never overwrites the stored gender.
            if (userData != null && position != 0) {
                userData.setGender(adapterGender.getItem(position));
            }
            updateButtonEnable();

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class UserDataDateBirthChangeListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            if (userData != null) {
                Calendar calendar = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so no adjustment is needed.
                // The time is cleared to midnight, and milliseconds need their own call because
                // this set overload leaves them unchanged. For example, (1990, 4, 17) gives 17 May
                // 1990 00:00:00.000 local time.
                calendar.set(year, month, day, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                userData.setDateBirth(calendar);
            }
            updateButtonEnable();

        }
    }

    /**
     * Shared by the next button and the birth date field, so clicks are told apart by view id.
     */
    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // resource ids are not constant in a library module, so no switch here
            int id = v.getId();
            if (id == R.id.btn_next) {
                // When the object reports invalid data the click does nothing and no message is
                // shown.
                if (userData.getIsValid()) {
                    //Is valid data

                    String dateBirth = DateHelper.getDateStringWithFormat(userData.getDateBirth(), "yyyy-MM-dd");
                    // Gender is sent as the text "true" only for MALE, so FEMALE and the
                    // placeholder both send "false". The numeric fields are sent as their raw
                    // text, and the birth date as yyyy-MM-dd, for example "1990-05-17".
                    viewModel.updateProfile(dateBirth,
                            "" + (binding.txtGender.getSelectedItem() == Gender.MALE),
                            binding.txtWeight.getText().toString(),
                            binding.txtHeight.getText().toString(),
                            binding.txtPedalLength.getText().toString(),
                            binding.txtWheelCircumference.getText().toString()
                    );
                }
            } else if (id == R.id.btn_prev) {
                getActivity().onBackPressed();
            } else if (id == R.id.txt_date_birth && userData != null) {
                // The picker opens on the current birth date, and its result returns through
                // listenerDateBirthChange, which writes into userData and rechecks the button.
                DatePickerDialogFragment dialog = new DatePickerDialogFragment();
                dialog.setDate(userData.getDateBirth());
                dialog.setOnDateSetListener(listenerDateBirthChange);
                dialog.show(getChildFragmentManager(), "UserData_DateBirth");
            }

        }
    }
}

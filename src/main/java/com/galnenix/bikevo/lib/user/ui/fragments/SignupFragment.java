/*
 * Drives the account signup screen. It collects first and last name, an email used as the
 * username, a password with confirmation, birth date, gender, nationality and an optional partner
 * code. The signup button is enabled only while every required field validates and both consent
 * boxes are ticked. Widget listeners and text watchers feed a single check, updateButtonEnable,
 * and set per-field error flags on the binding. Button clicks build form-encoded POST requests
 * whose callbacks only write integer status codes into the shared view model, and LiveData
 * observers turn those codes into dialogs; the partner-code status also gates whether signup may
 * proceed.
 */
package com.galnenix.bikevo.lib.user.ui.fragments;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.commons.ui.adapters.CountryAdapter;
import com.galnenix.bikevo.lib.commons.ui.adapters.GenderAdapter;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.dialogfragments.DatePickerDialogFragment;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.ui.simples.SimpleTextWatcher;
import com.galnenix.bikevo.lib.user.R;
import com.galnenix.bikevo.lib.user.databinding.FragmentUserSignupBinding;
import com.galnenix.bikevo.lib.user.responses.SignupResponse;
import com.galnenix.bikevo.lib.user.ui.viewmodels.UserAccessViewModel;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Relies on the base fragment to call the onCreate hooks and the register/unregister pairs. The
 * fields below hold single instances so the exact objects added in registerListeners can be
 * removed again in unregisterListeners.
 */
public class SignupFragment extends AbstractBaseFragment<FragmentUserSignupBinding, UserAccessViewModel> {



    /**
     * Filled from the view model's country list by CountriesObserver; it backs the nationality
     * spinner.
     */
    private CountryAdapter adapterCountries;
    private GenderAdapter adapterGender;

    /**
     * One click listener serves every clickable view and picks its action by view id.
     */
    private ButtonsClickListener listenerButtonsClick;
    private CheckedChangeListener listenerCheckedChange;
    private DateBirthChangeListener listenerDateBirthChange;
    private SelectedItemChangeListener listenerSelectedItem;

    private CountriesObserver observerCountries;
    private SignupStatusObserver observerSignupStatus;
    private PartnerCodeStatusObserver observerPartnerCodeStatus;

    /**
     * Shared by all five required text fields to re-run the enable check; the field-specific
     * watchers below only toggle error visibility.
     */
    private TextFormWatcher watcherTextForm;
    private TextFormWatcherNameFirst watcherTextFormNameFirst;
    private TextFormWatcherNameLast watcherTextFormNameLast;
    private TextFormWatcherPassword watcherTextFormPassword;
    private TextFormWatcherPasswordConfirm watcherTextFormPasswordConfirm;
    private TextFormWatcherUsername watcherTextFormUsername;
    /**
     * Resets the partner-code status whenever the code text changes, so a verified code must be
     * applied again after any edit.
     */
    private TextFormWatcherPartnerCode watcherPartnerCode;

//region fragment callbacks
    @Override
    protected void initializeView() {
        // Starts the country load; the list arrives through CountriesObserver once
        // registerObservers has attached it. The next lines use the adapters built in
        // onCreateAdapters, so that hook must have run before this one.
        viewModel.loadCountries();

        binding.spnGender.setAdapter(adapterGender);
        binding.spnNationality.setAdapter(adapterCountries);

        binding.componentToolbar.setTitle(getString(R.string.title_account_signup));
        binding.componentToolbar.setIsBack(true);
        // Logs a section-selection analytics event each time the view is initialized.
        AnalyticsHelper.instance().logEvent("SectionSelection", AnalyticsHelper.generateBundle("SectionType", "signup"));
    }
    @Override
    protected void onCreateAdapters() {
        adapterCountries = new CountryAdapter(getContext());
        adapterGender = new GenderAdapter(getContext());
    }
    @Override
    protected FragmentUserSignupBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflates with a null parent and attachToRoot false, so the container argument goes
        // unused and no parent layout params are applied here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_user_signup, null, false);
    }
    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        listenerCheckedChange = new CheckedChangeListener();
        listenerDateBirthChange = new DateBirthChangeListener();
        listenerSelectedItem = new SelectedItemChangeListener();
        watcherTextForm = new TextFormWatcher();
        watcherTextFormNameFirst = new TextFormWatcherNameFirst();
        watcherTextFormNameLast = new TextFormWatcherNameLast();
        watcherTextFormPassword = new TextFormWatcherPassword();
        watcherTextFormPasswordConfirm = new TextFormWatcherPasswordConfirm();
        watcherTextFormUsername = new TextFormWatcherUsername();
        watcherPartnerCode = new TextFormWatcherPartnerCode();
    }
    @Override
    protected UserAccessViewModel onCreateViewModel() {
        // Scoped to this fragment, so the status and country LiveData outlive configuration
        // changes but are not shared with the host activity.
        return ViewModelProviders.of(this).get(UserAccessViewModel.class);
    }
    @Override
    protected void onCreateViewModelObservers() {
        observerCountries = new CountriesObserver();
        observerSignupStatus = new SignupStatusObserver();
        observerPartnerCodeStatus = new PartnerCodeStatusObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.title_account_signup));

        // Re-evaluated on resume so the button matches the current field contents even before any
        // listener fires.
        updateButtonEnable();
    }
    @Override
    public void onPause() {
        // Runs before super.onPause so the keyboard is dismissed while the view is still active.
        hideSoftKeyboard();
        super.onPause();
    }

    @Override
    protected void registerListeners() {
        binding.btnSignup.setOnClickListener(listenerButtonsClick);
        binding.btnApplyPartnerCode.setOnClickListener(listenerButtonsClick);
        binding.chkPrivacy.setOnCheckedChangeListener(listenerCheckedChange);
        binding.chkTos.setOnCheckedChangeListener(listenerCheckedChange);
        binding.lblPrivacy.setOnClickListener(listenerButtonsClick);
        binding.lblTos.setOnClickListener(listenerButtonsClick);
        binding.spnGender.setOnItemSelectedListener(listenerSelectedItem);
        binding.spnNationality.setOnItemSelectedListener(listenerSelectedItem);
        binding.txtDateBirth.setOnClickListener(listenerButtonsClick);
        // Each required text field gets the shared watcher for the enable check and its own
        // watcher for its error flag; both fire on every edit.
        binding.txtNameFirst.addTextChangedListener(watcherTextForm);
        binding.txtNameFirst.addTextChangedListener(watcherTextFormNameFirst);
        binding.txtNameLast.addTextChangedListener(watcherTextForm);
        binding.txtNameLast.addTextChangedListener(watcherTextFormNameLast);
        binding.txtPassword.addTextChangedListener(watcherTextForm);
        binding.txtPassword.addTextChangedListener(watcherTextFormPassword);
        binding.txtPasswordConfirm.addTextChangedListener(watcherTextForm);
        binding.txtPasswordConfirm.addTextChangedListener(watcherTextFormPasswordConfirm);
        binding.txtUsername.addTextChangedListener(watcherTextForm);
        binding.txtUsername.addTextChangedListener(watcherTextFormUsername);
        // The partner code gets only its status watcher, because it is optional and takes no part
        // in the enable check.
        binding.txtPartnerCode.addTextChangedListener(watcherPartnerCode);
        binding.componentToolbar.menuBack.setOnClickListener(listenerButtonsClick);
    }
    @Override
    protected void registerObservers() {
        // Observers use this fragment as lifecycle owner, so they receive updates only while it is
        // at least started.
        viewModel.getCountries().observe(this, observerCountries);
        viewModel.getStatusSignup().observe(this, observerSignupStatus);
        viewModel.getStatusPartnerCode().observe(this, observerPartnerCodeStatus);
    }
    /**
     * Returns the combined result as well as applying it to the button. Conditions are joined with
     * short-circuit AND, so the first failing check ends evaluation. The spinner selections are
     * cast to Gender and Country, which requires the adapters to hold those types. Example: every
     * field valid but the confirmation one character shorter than the password, the equality check
     * fails and the button stays disabled.
     */
    protected boolean updateButtonEnable() {
        boolean isEnable = binding.chkPrivacy.isChecked()
                && binding.chkTos.isChecked()
                && UserDataHelper.isValidDate(binding.txtDateBirth.getText())
                && UserDataHelper.isValidNamePart(binding.txtNameFirst.getText())
                && UserDataHelper.isValidNamePart(binding.txtNameLast.getText())
                && UserDataHelper.isValidUsername(binding.txtUsername.getText())
                && UserDataHelper.isValidPassword(binding.txtPassword.getText())
                && Objects.equal(binding.txtPassword.getText().toString(), binding.txtPasswordConfirm.getText().toString())
                && UserDataHelper.isValidGender((Gender) binding.spnGender.getSelectedItem())
                && UserDataHelper.isValidCountry((Country) binding.spnNationality.getSelectedItem());
        binding.btnSignup.setEnabled(isEnable);
        return isEnable;
    }
    @Override
    protected void unregisterListeners() {
        // Mirrors registerListeners entry for entry; watchers are removed with the same instances
        // that were added, which is how removal matches them.
        binding.btnSignup.setOnClickListener(null);
        binding.btnApplyPartnerCode.setOnClickListener(null);
        binding.chkPrivacy.setOnCheckedChangeListener(null);
        binding.chkTos.setOnCheckedChangeListener(null);
        binding.lblPrivacy.setOnClickListener(null);
        binding.lblTos.setOnClickListener(null);
        binding.spnGender.setOnItemSelectedListener(null);
        binding.spnNationality.setOnItemSelectedListener(null);
        binding.txtDateBirth.setOnClickListener(null);
        binding.txtNameFirst.removeTextChangedListener(watcherTextForm);
        binding.txtNameFirst.removeTextChangedListener(watcherTextFormNameFirst);
        binding.txtNameLast.removeTextChangedListener(watcherTextForm);
        binding.txtNameLast.removeTextChangedListener(watcherTextFormNameLast);
        binding.txtPassword.removeTextChangedListener(watcherTextForm);
        binding.txtPassword.removeTextChangedListener(watcherTextFormPassword);
        binding.txtPasswordConfirm.removeTextChangedListener(watcherTextForm);
        binding.txtPasswordConfirm.removeTextChangedListener(watcherTextFormPasswordConfirm);
        binding.txtUsername.removeTextChangedListener(watcherTextForm);
        binding.txtUsername.removeTextChangedListener(watcherTextFormUsername);
        binding.txtPartnerCode.removeTextChangedListener(watcherPartnerCode);
        binding.componentToolbar.menuBack.setOnClickListener(null);
    }
    @Override
    protected void unregisterObservers() {
        // Drops every observer this fragment registered on each of the three LiveData values.
        viewModel.getCountries().removeObservers(this);
        viewModel.getStatusSignup().removeObservers(this);
        viewModel.getStatusPartnerCode().removeObservers(this);
    }
//endregion

    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (R.id.btn_signup == viewId) {

                // Signup is allowed only with no partner code (0) or a verified one (2)
                if (viewModel.getStatusPartnerCode().getValue() == 0 || viewModel.getStatusPartnerCode().getValue() == 2) {

                    // LinkedHashMap keeps the fields in insertion order in the encoded body.
                    Map<String, String> formBody = new LinkedHashMap<>();
                    formBody.put("nome", binding.txtNameFirst.getText().toString());
                    formBody.put("cognome", binding.txtNameLast.getText().toString());
                    formBody.put("email", binding.txtUsername.getText().toString());
                    // Sends the selected Country's id; the enable check has already required a
                    // valid country.
                    formBody.put("nazione", ((Country) binding.spnNationality.getSelectedItem()).getId());
                    formBody.put("password", binding.txtPassword.getText().toString());
                    // Sends the string "true" when the selected gender is MALE and "false" for any
                    // other selection.
                    formBody.put("sesso", "" + (binding.spnGender.getSelectedItem() == Gender.MALE));
                    // The birth date is sent as the text shown in the field, which
                    // DateBirthChangeListener wrote in the local display format.
                    formBody.put("data_anagrafica", binding.txtDateBirth.getText().toString());
                    // The peso and altezza fields are always sent as "0".
                    formBody.put("peso", "" + 0);
                    formBody.put("altezza", "" + 0);
                    // The partner code is included only once verified; with status 0 the key is
                    // left out entirely.
                    if (viewModel.getStatusPartnerCode().getValue() == 2)
                        formBody.put("codice_partner", binding.txtPartnerCode.getText().toString());

                    // Language code of the device's default locale, for example "en".
                    formBody.put("lingua", Locale.getDefault().getLanguage());
                    Request request = NetworkRequestBuilder.build("POST", NetworkRequestBuilder.url("https", "www.ridesapp.example", "asp/api/v1.2/API-registrazione.asp"), "LOGIN", new HashMap<String, String>(), NetworkRequestBuilder.formUrlEncoded(formBody));
                    // The loading dialog shown here is dismissed by SignupStatusObserver when the
                    // callback posts any non-null status.
                    showLoadingDialog(getContext().getString(R.string.msg_signup));
                    NetworkManager.INSTANCE.performRequest(request, new SignupCallback());
                } else {
                    // Any other status, such as 1 for a typed but unverified code or -1 and -2
                    // after a failed check, lands here instead of sending the form.
                    showErrorDialog(R.string.msg_apply_partner_code);
                }
            } else if (R.id.lbl_privacy == viewId) {
                // Builds the privacy page address from positional format arguments and hands it to
                // whatever app can view it.
                String uriString = String.format("%1$s://%2$s/%3$s",  "https", "www.ridesapp.example", "privacy-policy/");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uriString));
                startActivity(intent);

            } else if (R.id.lbl_tos == viewId) {
                String uriString = String.format("%1$s://%2$s/%3$s", "https", "www.ridesapp.example", "termini-e-condizioni/");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uriString));
                startActivity(intent);
            } else if (R.id.txt_date_birth == viewId) {
                // Creates a fresh picker on each click; when the field already holds a date, that
                // date is parsed back so the picker opens on it.
                DatePickerDialogFragment fragment = new DatePickerDialogFragment();
                if (!TextUtils.isEmpty(binding.txtDateBirth.getText())){
                    Calendar calendar = Calendar.getInstance();
                    try {
                        // Parsing locks the shared formatter, because DateFormat instances are not
                        // synchronized for concurrent use.
                        synchronized (SessionData.DATE_FORMAT_YMD) {
                            calendar.setTime(SessionData.DATE_FORMAT_YMD.parse(binding.txtDateBirth.getText().toString()));
                        }
                        fragment.setDate(calendar);
                    } catch (ParseException e) {
                        // Unparseable field text is only logged, and the picker then opens with no
                        // preset date.
                        e.printStackTrace();
                    }
                }
                fragment.setOnDateSetListener(listenerDateBirthChange);
                // The tag identifies the picker in the child fragment manager.
                fragment.show(getChildFragmentManager(), "UserData_DateBirth");
            } else if (R.id.menu_back == viewId) {
                // Guards against clicks that arrive after the fragment is detached, when
                // getActivity() would return null.
                if (isAdded() && getActivity() != null)
                    getActivity().onBackPressed();
            } else if (R.id.btn_apply_partner_code == viewId) {
                // An empty code sends nothing and leaves the status at 0, as the partner-code
                // watcher set it.
                if (!TextUtils.isEmpty(binding.txtPartnerCode.getText())) {
                    Map<String, String> formBody = new LinkedHashMap<>();
                    formBody.put("codice_partner", binding.txtPartnerCode.getText().toString());
                    formBody.put("lingua", Locale.getDefault().getLanguage());
                    Request request = NetworkRequestBuilder.build("POST", NetworkRequestBuilder.url("https", "www.ridesapp.example", "asp/api/v1.2/API-codice_partner-CHECK.asp"), "LOGIN", new HashMap<String, String>(), NetworkRequestBuilder.formUrlEncoded(formBody));

                    // Dismissed by PartnerCodeStatusObserver on status 2, -1 or -2.
                    showLoadingDialog(getContext().getString(R.string.msg_loading));
                    NetworkManager.INSTANCE.performRequest(request, new ApplyCodeCallback());
                }
            }
        }
    }

    /**
     * Maps the partner-code check to view-model status: 2 for verified, -1 for a rejected code or
     * a non-2xx reply, and -2 when the request itself failed.
     */
    private class ApplyCodeCallback extends AbstractNetworkCallback {

        @Override
        protected void onResponseFail(Response response) {
            viewModel.setStatusPartnerCode(-2);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            if (response != null && response.isSuccessful()) {
                // The body is read as a stream and parsed once; only its success flag is used.
                EmptyResponse resp = GsonHelper.getGson().fromJson(response.body().charStream(), EmptyResponse.class);

                if (resp.getIsSuccess()) {
                    Log.d("CHECK_CODE", "SUCCESS");
                    viewModel.setStatusPartnerCode(2);
                } else {
                    Log.d("CHECK_CODE", "FAILED");
                    viewModel.setStatusPartnerCode(-1);
                }
            } else {
                Log.d("CHECK_CODE", "FAILED");
                viewModel.setStatusPartnerCode(-1);
            }
        }
    }

    /**
     * Maps the signup reply to the codes SignupStatusObserver reads: 1 for created, -4 and -5 for
     * the two recognised status descriptions, -1 for any other refusal or a non-2xx reply, and -2
     * when the request failed.
     */
    private class SignupCallback extends AbstractNetworkCallback {

        @Override
        protected void onResponseFail(Response response) {
            viewModel.setStatusSignup(-2);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            if (response.isSuccessful()) {
                SignupResponse resp = GsonHelper.getGson().fromJson(response.body().charStream(), SignupResponse.class);
                if (resp.getIsSuccess()) {
                    // The conversion event is logged only for a confirmed account creation, before
                    // the status update triggers the success dialog.
                    AnalyticsHelper.instance().logEvent("AppConversion", AnalyticsHelper.generateBundle("ConversionType", "account_creation"));
                    viewModel.setStatusSignup(1);
                } else if (Objects.equal("DATI MANCANTI", resp.getStatoDescrizione())) {
                    // Descriptions are compared by exact string equality, so any difference in
                    // case or wording falls through to -1.
                    viewModel.setStatusSignup(-4);
                } else if (Objects.equal("UTENTE GIA REGISTRATO", resp.getStatoDescrizione())) {
                    viewModel.setStatusSignup(-5);
                } else {
                    viewModel.setStatusSignup(-1);
                }
            } else {
                viewModel.setStatusSignup(-1);
            }
        }
    }

    /**
     * Any change in selection, including losing the selection, re-runs the enable check.
     */
    private class SelectedItemChangeListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            updateButtonEnable();
        }
        @Override
        public void onNothingSelected(AdapterView<?> p) {
            updateButtonEnable();
        }
    }

    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateButtonEnable();
        }
    }

    /**
     * Attached to the five required text fields, so it fires on every character change in any of
     * them.
     */
    private class TextFormWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonEnable();
        }
    }

    private class DateBirthChangeListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int day) {
            // DatePicker months are zero-based, hence month+1. Example: 1990, 0, 5 gives
            // "1990-1-5", which the yyyy-MM-dd pattern parses as 5 January 1990 before it is
            // reformatted for display.
            Date date = DateHelper.getDateWithFormat(String.format("%1$d-%2$d-%3$d", year, (month+1), day), "yyyy-MM-dd");
            // For the picker to reopen on this date, the displayed text must be parseable by
            // SessionData.DATE_FORMAT_YMD.
            binding.txtDateBirth.setText(DateHelper.formatInLocal(date));
        }
    }

    private class TextFormWatcherNameFirst extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The error flag is the inverse of the validity check and is recomputed on every
            // keystroke.
            binding.setVisibilityNameFirstError(!UserDataHelper.isValidNamePart(s));
        }
    }

    private class TextFormWatcherNameLast extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.setVisibilityNameLastError(!UserDataHelper.isValidNamePart(s));
        }
    }

    private class TextFormWatcherPassword extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Editing the password also re-checks the confirmation, so this side can raise or
            // clear the mismatch. Example: both fields hold "abc1", then the password becomes
            // "abc12" and the confirm error appears.
            binding.setVisibilityPasswordError(!UserDataHelper.isValidPassword(s));
            binding.setVisibilityPasswordConfirmError(!Objects.equal(binding.txtPassword.getText().toString(), binding.txtPasswordConfirm.getText().toString()));
        }
    }

    private class TextFormWatcherPasswordConfirm extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Compares the full texts of both fields rather than s, since the match depends on
            // both.
            binding.setVisibilityPasswordConfirmError(!Objects.equal(binding.txtPassword.getText().toString(), binding.txtPasswordConfirm.getText().toString()));
        }
    }

    private class TextFormWatcherUsername extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This field holds the email address that the signup form sends under the email key.
            binding.setVisibilityUsernameError(!UserDataHelper.isValidUsername(s));
        }
    }

    private class TextFormWatcherPartnerCode extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 0: no partner code entered, 1: code entered but not yet verified
            if (TextUtils.isEmpty(binding.txtPartnerCode.getText())) {
                // Uses the field text rather than s; both reflect the same edit.
                viewModel.setStatusPartnerCode(0);
            } else {
                viewModel.setStatusPartnerCode(1);
            }
        }
    }


    private class CountriesObserver implements Observer<List<Country>> {
        @Override
        public void onChanged(@Nullable List<Country> countries) {
            // Replaces the adapter contents with the latest list on each emission.
            adapterCountries.clear();
            adapterCountries.addAll(countries);
            adapterCountries.notifyDataSetChanged();
        }
    }

    /**
     * Handles the countries-failure dialog: Retry (positive) reloads countries, while Cancel or
     * any other button leaves the screen through back navigation.
     */
    private class CountriesDialogErrorClickListener extends DismissDialogListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Lets the base dismissal run before acting on the button.
            super.onClick(dialog, which);
            if (DialogInterface.BUTTON_POSITIVE == which) {
                viewModel.loadCountries();
            } else {
                if (isAdded() && getActivity() != null)
                    getActivity().onBackPressed();
            }
        }
    }

    private class SignupStatusObserver implements Observer<Integer> {
        @Override
        public void onChanged(@Nullable Integer status) {
            // Every non-null status first dismisses any loading dialog, then shows the matching
            // dialog; codes not listed only dismiss.
            if (status != null) {
                dismissDialog();
                switch (status) {
                    case -2:
                        DismissDialogListener dialogNetworkFailClickListener = new DismissDialogListener();
                        new AlertDialog.Builder(getContext()).setTitle(R.string.app_name).setMessage(R.string.warn_signup_no_network).setPositiveButton(R.string.action_ok, dialogNetworkFailClickListener).show();
                        break;
                    case -3:
                        CountriesDialogErrorClickListener dialogErrorClickListener = new CountriesDialogErrorClickListener();
                        // Both buttons are served by one CountriesDialogErrorClickListener, which
                        // tells them apart by the button constant.
                        new AlertDialog.Builder(getContext()).setTitle(R.string.app_name).setMessage(R.string.warn_signup_fail_countries).setNegativeButton(R.string.action_cancel, dialogErrorClickListener).setPositiveButton(R.string.action_retry, dialogErrorClickListener).show();
                        break;
                    case -1:
                        DismissDialogListener errorDialog = new DismissDialogListener();
                        new AlertDialog.Builder(getContext()).setTitle(R.string.app_name).setMessage(R.string.alert_network_error_body).setPositiveButton(R.string.action_ok, errorDialog).show();
                        break;
                    case 1:
                        // After a successful signup the form is reset. setChecked and setText fire
                        // the registered listeners, so the button is disabled again and the error
                        // flags are recomputed for the empty fields.
                        binding.chkPrivacy.setChecked(false);
                        binding.chkTos.setChecked(false);
                        binding.txtDateBirth.setText(null);
                        binding.txtNameFirst.setText(null);
                        binding.txtNameLast.setText(null);
                        binding.txtUsername.setText(null);
                        binding.txtPassword.setText(null);
                        binding.txtPasswordConfirm.setText(null);
                        binding.spnGender.setSelection(0);
                        binding.spnNationality.setSelection(0);

                        SignupDialogOKClickListener okClickListener = new SignupDialogOKClickListener();
                        // Confirming this dialog navigates back through
                        // SignupDialogOKClickListener.
                        new AlertDialog.Builder(getContext()).setTitle(R.string.app_name).setMessage(R.string.warn_signup_ok).setPositiveButton(R.string.action_ok, okClickListener).show();
                        break;
                    case -4:
                        DismissDialogListener missingClickListener = new DismissDialogListener();
                        new AlertDialog.Builder(getContext()).setTitle(R.string.app_name).setMessage(R.string.warn_signup_data_missing).setPositiveButton(R.string.action_ok, missingClickListener).show();
                        break;
                    case -5:
                        DismissDialogListener existingClickListener = new DismissDialogListener();
                        new AlertDialog.Builder(getContext()).setTitle(R.string.app_name).setMessage(R.string.warn_signup_existing_user).setPositiveButton(R.string.action_ok, existingClickListener).show();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private class PartnerCodeStatusObserver implements Observer<Integer> {
        @Override
        public void onChanged(@Nullable Integer status) {
            if (status != null) {
                switch (status) {
                    // Only results of a code check (2, -1, -2) dismiss the loading dialog;
                    // statuses 0 and 1 come from typing and leave dialogs untouched.
                    case 2:
                        dismissDialog();
                        showMessageDialog(R.string.msg_valid_partner_code);
                        break;
                    case -1:
                        dismissDialog();
                        showErrorDialog(R.string.msg_invalid_partner_code);
                        break;
                    case -2:
                        dismissDialog();
                        showErrorDialog(R.string.warn_generic_error);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Closes the success dialog, then leaves the signup screen if the fragment is still attached.
     */
    private class SignupDialogOKClickListener extends DismissDialogListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which);
            if (isAdded() && getActivity() != null)
                getActivity().onBackPressed();
        }
    }
}

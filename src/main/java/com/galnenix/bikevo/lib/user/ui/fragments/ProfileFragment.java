/*
 * Runs the signed-in user's profile screen: first and last name fields, an optional new password
 * with confirmation, a nationality spinner, a subscription list and a logout action. Hooks from
 * the base fragment create the listeners, adapter, observers and an activity-scoped
 * ProfileViewModel, then attach or detach them. Every text edit or spinner change re-checks the
 * form, which enables the update button and shows or hides each field's error. Clicks call
 * updateProfile or ask to confirm logout. LiveData observers then fill the spinner, copy saved
 * edits into SessionData, redraw subscriptions, or finish logout and return home.
 */
package com.galnenix.bikevo.lib.user.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.commons.ui.adapters.CountryAdapter;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.ui.simples.SimpleTextWatcher;
import com.galnenix.bikevo.lib.user.R;
import com.galnenix.bikevo.lib.user.databinding.FragmentUserProfileBinding;
import com.galnenix.bikevo.lib.user.helpers.LayoutWrapContentUpdater;
import com.galnenix.bikevo.lib.user.ui.view.SubscriptionView;
import com.galnenix.bikevo.lib.user.ui.viewmodels.ProfileViewModel;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProfileFragment extends AbstractBaseFragment<FragmentUserProfileBinding, ProfileViewModel> {

    /**
     * Listeners and watchers are built once in onCreateListeners and kept as fields, so
     * unregisterListeners removes the same instances that registerListeners added;
     * removeTextChangedListener only removes the exact object that was added.
     */
    private ButtonsClickListener listenerButtonsClick;
    private TextFormWatcher watcherTextForm;
    private TextFormWatcherNameFirst watcherTextFormNameFirst;
    private TextFormWatcherNameLast watcherTextFormNameLast;
    private TextFormWatcherPassword watcherTextFormPassword;
    private TextFormWatcherPasswordConfirm watcherTextFormPasswordConfirm;
    private SelectedItemChangeListener listenerSelectedItem;

    /**
     * Observers are kept as fields and attached in registerObservers with this fragment as the
     * lifecycle owner; unregisterObservers drops every observer owned by this fragment.
     */
    private CountriesObserver observerCountries;
    private NetworkOperationObsrever observerNetwork;
    private ProfileLogoutObserver observerProfileLogout;
    private ProfileUpdateObserver observerProfileUpdate;
    private RetrieveProfileObserver observerRetrieveProfile;

    /**
     * Filled by CountriesObserver in the same order as the received list, so a list index is also
     * the spinner position passed to setSelection.
     */
    private CountryAdapter adapterCountries;

    @Override
    protected FragmentUserProfileBinding onCreateBinding(@Nullable ViewGroup container) {
        // The container argument is ignored: the layout is inflated with no parent and is not
        // attached here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_user_profile, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        watcherTextForm = new TextFormWatcher();
        watcherTextFormNameFirst = new TextFormWatcherNameFirst();
        watcherTextFormNameLast = new TextFormWatcherNameLast();
        watcherTextFormPassword = new TextFormWatcherPassword();
        watcherTextFormPasswordConfirm = new TextFormWatcherPasswordConfirm();
        listenerSelectedItem = new SelectedItemChangeListener();
    }

    @Override
    protected void onCreateAdapters() {
        adapterCountries = new CountryAdapter(getContext());
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerCountries = new CountriesObserver();
        observerNetwork = new NetworkOperationObsrever();
        observerProfileLogout = new ProfileLogoutObserver();
        observerProfileUpdate = new ProfileUpdateObserver();
        observerRetrieveProfile = new RetrieveProfileObserver();
    }

    @Override
    protected ProfileViewModel onCreateViewModel() {
        // The model is scoped to the activity, so it and its LiveData values outlive this
        // fragment's views. A value set to true stays pending until it is reset, which is why the
        // observers set their flags back to false.
        return ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);
    }

    @Override
    protected void initializeView() {
        // The list arrives in CountriesObserver, which also selects the country stored in the
        // session profile.
        viewModel.loadCountries();
        binding.spinProfileNationality.setAdapter(adapterCountries);

        // Names are pre-filled from the cached session profile so the fields are not blank while
        // loadProfile runs; a null or empty name becomes "".
        final UserProfile profile = SessionData.getProfile();
        if (profile != null) {
            String nameFirst = TextUtils.isEmpty(profile.getNameFirst()) ? "" : profile.getNameFirst();
            binding.txtProfileNameFirst.setText(nameFirst);
            String nameLast = TextUtils.isEmpty(profile.getNameLast()) ? "" : profile.getNameLast();
            binding.txtProfileNameLast.setText(nameLast);
        }
        // The confirm field starts hidden; TextFormWatcherPassword shows it once the password
        // field has text.
        binding.setVisibilityConfirmPassword(false);
        // Progress, success and failure of this request are handled in RetrieveProfileObserver.
        viewModel.loadProfile();
    }


    @Override
    protected void registerListeners() {
        // Each text field gets two watchers: the shared TextFormWatcher recomputes whether the
        // update button is enabled, and a field-specific one toggles that field's own error.
        binding.txtProfileNameFirst.addTextChangedListener(watcherTextForm);
        binding.txtProfileNameFirst.addTextChangedListener(watcherTextFormNameFirst);
        binding.txtProfileNameLast.addTextChangedListener(watcherTextForm);
        binding.txtProfileNameLast.addTextChangedListener(watcherTextFormNameLast);
        binding.txtProfilePassword.addTextChangedListener(watcherTextForm);
        binding.txtProfilePassword.addTextChangedListener(watcherTextFormPassword);
        binding.txtProfilePasswordConfirm.addTextChangedListener(watcherTextForm);
        binding.txtProfilePasswordConfirm.addTextChangedListener(watcherTextFormPasswordConfirm);
        binding.spinProfileNationality.setOnItemSelectedListener(listenerSelectedItem);

        // The home menu is wired only when the activity implements IMenuActivity;
        // unregisterListeners clears it either way.
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
        // The update button and the logout menu share one listener, which tells them apart by view
        // id.
        binding.btnProfileUpdate.setOnClickListener(listenerButtonsClick);
        binding.componentToolbar.menuLogout.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {
        viewModel.getCountries().observe(this, observerCountries);
        viewModel.getNetworkOperation().observe(this, observerNetwork);
        viewModel.getProfileLogout().observe(this, observerProfileLogout);
        viewModel.getProfileUpdate().observe(this, observerProfileUpdate);
        viewModel.getRetrieveProfile().observe(this, observerRetrieveProfile);
    }

    @Override
    protected void unregisterListeners() {
        binding.txtProfileNameFirst.removeTextChangedListener(watcherTextForm);
        binding.txtProfileNameFirst.removeTextChangedListener(watcherTextFormNameFirst);
        binding.txtProfileNameLast.removeTextChangedListener(watcherTextForm);
        binding.txtProfileNameLast.removeTextChangedListener(watcherTextFormNameLast);
        binding.txtProfilePassword.removeTextChangedListener(watcherTextForm);
        binding.txtProfilePassword.removeTextChangedListener(watcherTextFormPassword);
        binding.txtProfilePasswordConfirm.removeTextChangedListener(watcherTextForm);
        binding.txtProfilePasswordConfirm.removeTextChangedListener(watcherTextFormPasswordConfirm);

        binding.componentToolbar.menuHome.setOnClickListener(null);
        binding.btnProfileUpdate.setOnClickListener(null);
        binding.componentToolbar.menuLogout.setOnClickListener(null);

        binding.spinProfileNationality.setOnItemSelectedListener(null);
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getCountries().removeObservers(this);
        viewModel.getNetworkOperation().removeObservers(this);
        viewModel.getProfileLogout().removeObservers(this);
        viewModel.getProfileUpdate().removeObservers(this);
        viewModel.getRetrieveProfile().removeObservers(this);
    }

    //----------------//
    //---- Helper ----//

    private void populateSubscriptions() {
        // When the session holds no list, the views already shown are left untouched.
        final List<Subscription> subscriptions = SessionData.getSubscriptions();
        if (subscriptions != null) {
            // I remove all the existing subscription views.
            binding.rvProfileSubscriptions.removeAllViews();
            // Now I add all the subscription view in the list.
            for (int i = 0; i < subscriptions.size(); i++) {
                final Subscription subscription = subscriptions.get(i);
                final SubscriptionView subsView = new SubscriptionView(getContext());
                String subName = subscription.getName();

                if (subscription.getTrainingEnd() != null) {
                    // The end date is parsed with this fixed pattern; if parsing gives null, the
                    // row shows only the subscription name. Otherwise a name such as "Gold"
                    // becomes "Gold ( " + expire_date text + " " + short local date + " )".
                    final Date dateEnd = DateHelper.getDateWithFormat(subscription.getTrainingEnd(), "dd/MM/yyyy HH:mm:ss");
                    if (dateEnd != null) {
                        subName += " ( " + getString(R.string.expire_date) + " " + formatLocale(dateEnd) + " )";
                    }
                }
                subsView.updateWithName(subName);
                binding.rvProfileSubscriptions.addView(subsView);
            }
            // Called after the rows change so the container wraps its content again and fits the
            // new number of rows.
            LayoutWrapContentUpdater.wrapContentAgain(binding.container, true);
        }
    }

    /**
     * Enables the update button only when all five checks pass. An empty password means the
     * password is not being changed, so both password checks pass and the confirm field is
     * ignored. Example: password "abc123" with confirm "abc124" makes the confirm check false,
     * which disables the button. A non-empty password must also pass isValidPassword.
     */
    private void updateButtonEnable() {
        final boolean isValidFirstName = UserDataHelper.isValidNamePart(binding.txtProfileNameFirst.getText());
        final boolean isValidLastName = UserDataHelper.isValidNamePart(binding.txtProfileNameLast.getText());
        final boolean isValidCountry = UserDataHelper.isValidCountry((Country) binding.spinProfileNationality.getSelectedItem());
        final boolean isValidConfirmPassword = TextUtils.isEmpty(binding.txtProfilePassword.getText())
                || Objects.equal(binding.txtProfilePassword.getText().toString(), binding.txtProfilePasswordConfirm.getText().toString());
        final boolean isValidPassword =  (
                TextUtils.isEmpty(binding.txtProfilePassword.getText()) ||
                        UserDataHelper.isValidPassword(binding.txtProfilePassword.getText())
        );
        binding.btnProfileUpdate.setEnabled(isValidFirstName && isValidLastName && isValidCountry && isValidConfirmPassword && isValidPassword);
    }

    /**
     * Returns "" for null; otherwise it formats with the SHORT date style of the device's default
     * locale, so the same date reads differently from one locale to another.
     */
    public static String formatLocale(final Date date) {
        if (date == null) {
            return "";
        }
        final DateFormat practitionerDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        return practitionerDate.format(date);
    }

    //-------------------//
    //---- Countries ----//

    private class CountriesDialogErrorClickListener extends DismissDialogListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which);
            // Only Retry reloads the countries; the new result comes back to CountriesObserver,
            // which shows this dialog again if the list is still null or empty. Cancel does
            // nothing beyond the super call.
            if (DialogInterface.BUTTON_POSITIVE == which) {
                viewModel.loadCountries();
            }
        }
    }

    private class CountriesObserver implements Observer<List<Country>> {
        @Override
        public void onChanged(@Nullable List<Country> countries) {
            // A null or empty list is treated as a failed load and brings up the retry dialog
            // instead of touching the adapter.
            if (countries != null && countries.size() > 0) {
                adapterCountries.clear();
                adapterCountries.addAll(countries);
                adapterCountries.notifyDataSetChanged();
                if (SessionData.getProfile() != null) {
                    // Appending "" turns the stored country into a string so it can be compared
                    // with the string ids of Country. Example: a stored 34 becomes "34" and
                    // selects the first list position whose id is "34". If no id matches, the
                    // selection is left as it was.
                    final String profileCountry = SessionData.getProfile().getCountry() + "";
                    for (int i = 0; i < countries.size(); i++) {
                        if (Objects.equal(profileCountry, countries.get(i).getId())) {
                            binding.spinProfileNationality.setSelection(i);
                            break;
                        }
                    }
                }
            } else {
                final CountriesDialogErrorClickListener listener = new CountriesDialogErrorClickListener();

                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.warn_signup_fail_countries)
                        .setNegativeButton(R.string.action_cancel, listener)
                        .setPositiveButton(R.string.action_retry, listener)
                        .show();
            }
        }
    }

    //--------------------------------//
    //---- NetworkOperationObsrever ----//

    private class NetworkOperationObsrever implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean networkOperation) {
            // Only null or false closes the dialog; true leaves any loading dialog in place.
            if (networkOperation == null || !networkOperation) {
                dismissDialog();
            }
        }
    }

    //-----------------------------------//
    //---- ProfileUpdateObserver ----//

    private class ProfileUpdateObserver implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean updateComplete) {
            // Runs only on true. The edited names and the selected country are copied into the
            // cached session profile, which must already exist, and the profile is then saved.
            // Country ids go through Long.parseLong, so they are expected to be numeric strings.
            // The password is not stored in the profile.
            if (updateComplete != null && updateComplete) {
                dismissDialog();

                final UserProfile profile = SessionData.getProfile();
                profile.setNameFirst(binding.txtProfileNameFirst.getText().toString());
                profile.setNameLast(binding.txtProfileNameLast.getText().toString());
                final Country country = (Country) binding.spinProfileNationality.getSelectedItem();
                if(country != null) {
                    profile.setCountry(Long.parseLong(((Country) binding.spinProfileNationality.getSelectedItem()).getId()));
                }
                populateSubscriptions();
                binding.setEnableConfirmButton(true);
                SessionData.saveProfile(getContext());
                // Reset because the model is activity-scoped and LiveData hands its last value to
                // a newly attached observer; if it stayed true, the success message would show
                // again when observers are registered again.
                viewModel.setProfileUpdate(false);
                showMessageDialog(R.string.msg_data_complete);
            }
        }
    }

    //-----------------------------------//
    //---- RetrieveProfileObserver ----//

    private class RetrieveProfileObserver implements Observer<RequestStatus> {

        @Override
        public void onChanged(@Nullable RequestStatus requestStatus) {
            // IN_PROCESS shows a loading dialog. SUCCESS refreshes the names from the session,
            // hides the confirm field, redraws subscriptions and closes the dialog. NONE is
            // ignored. Every other status closes the dialog and is passed to handleRequestError.
            switch (requestStatus) {
                case REQUEST_STATUS_IN_PROCESS:
                    showLoadingDialog(null);
                    break;
                case REQUEST_STATUS_SUCCESS:
                    final UserProfile profile = SessionData.getProfile();
                    if (profile != null) {
                        // Unlike in initializeView, names go to setText without mapping null or
                        // empty to "".
                        binding.txtProfileNameFirst.setText(profile.getNameFirst());
                        binding.txtProfileNameLast.setText(profile.getNameLast());
                    }
                    binding.setVisibilityConfirmPassword(false);
                    populateSubscriptions();
                    dismissDialog();
                    break;
                case REQUEST_STATUS_NONE:
                    break;
                default:
                    dismissDialog();
                    handleRequestError(requestStatus);
                    break;
            }
        }
    }

    //------------------------------//
    //---- ProfileLogoutObserver ----//

    private class ProfileLogoutObserver implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean logoutFinished) {
            // On true the session is cleared, and both the logout flag and the network flag are
            // reset so a later re-observe does not repeat this. The dialog cannot be cancelled, so
            // the user must press OK. OK refreshes the menu and shows home only when the activity
            // implements IHomeActivity.
            if (logoutFinished != null && logoutFinished) {
                dismissDialog();
                SessionData.doLogout(getContext());
                viewModel.setProfileLogout(false);
                viewModel.setNetworkOperation(false);
                new AlertDialog.Builder(getContext())
                        .setTitle("Bikevo")
                        .setCancelable(false)
                        .setMessage(getContext().getString(R.string.msg_logout_complete))
                        .setNeutralButton(com.galnenix.bikevo.lib.ui.R.string.action_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (getActivity() instanceof IHomeActivity) {
                                    final IHomeActivity activity = (IHomeActivity) getActivity();
                                    activity.refreshMenu();
                                    activity.showHome();
                                }
                            }
                        }).show();
            }
        }
    }

    //--------------------------------------//
    //---- LogoutDialogClickListener ----//

    private class LogoutDialogClickListener extends DismissDialogListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which);
            // Only the positive button logs out: it records an analytics event, shows a progress
            // dialog, then calls logout. Completion arrives in ProfileLogoutObserver.
            if (DialogInterface.BUTTON_POSITIVE == which) {
                AnalyticsHelper.instance().logEvent("AccountApp", AnalyticsHelper.generateBundle("Account", "logout"));
                showLoadingDialog(getString(R.string.msg_logout_progress));
                viewModel.logout();
            }
        }
    }

    //---------------------------//
    //---- Text Form Watcher ----//

    private class TextFormWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit of any of the four text fields, so the button state always
            // follows the current form.
            updateButtonEnable();
        }
    }

    private class TextFormWatcherNameFirst extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
            // A non-empty password shows the confirm field and flags the password if it is
            // invalid. Clearing the password hides the confirm field and clears both password
            // errors, because an empty password is accepted as "no change".
            if (binding.txtProfilePassword.getText().toString().length() > 0) {
                binding.setVisibilityConfirmPassword(true);
                binding.setVisibilityPasswordError(!UserDataHelper.isValidPassword(s));
            } else {
                binding.setVisibilityConfirmPassword(false);
                binding.setVisibilityPasswordConfirmError(false);
                binding.setEnableConfirmButton(true);
                binding.setVisibilityPasswordError(false);
            }
        }
    }

    private class TextFormWatcherPasswordConfirm extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs only when the confirm field changes, so editing the password afterwards does
            // not refresh this error. updateButtonEnable still checks that the two fields match on
            // every edit.
            final boolean notMatch = !Objects.equal(binding.txtProfilePassword.getText().toString(), binding.txtProfilePasswordConfirm.getText().toString());
            if (notMatch) {
                // This sets the binding's enableConfirmButton variable, which is separate from the
                // setEnabled call that updateButtonEnable makes on the update button.
                binding.setEnableConfirmButton(false);
            } else {
                binding.setEnableConfirmButton(true);
            }
            binding.setVisibilityPasswordConfirmError(notMatch);
        }
    }

    private class SelectedItemChangeListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A new selection and the loss of a selection both re-check the form, since the
            // country is one of the required fields.
            updateButtonEnable();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            updateButtonEnable();
        }
    }

    //----------------------------//
    //---- ButtonsClickListener ----//

    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (R.id.btn_profile_update == viewId) {

                // The loading dialog opens first; ProfileUpdateObserver or
                // NetworkOperationObsrever closes it. An empty password is sent as "". The
                // selected country is cast straight away, since the button is only enabled while
                // isValidCountry accepts the selection.
                showLoadingDialog(getString(R.string.msg_loading));
                viewModel.updateProfile(binding.txtProfileNameFirst.getText().toString(),
                                        binding.txtProfileNameLast.getText().toString(),
                                        binding.txtProfilePassword.getText().toString(),
                                        ((Country) binding.spinProfileNationality.getSelectedItem()).getId());

            } else if (R.id.menu_logout == viewId) {
                // Asks for confirmation before logging out; both buttons share one listener, and
                // only the positive one starts the logout.
                final LogoutDialogClickListener listener = new LogoutDialogClickListener();
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.warn_logout)
                        .setNegativeButton(R.string.action_cancel, listener)
                        .setPositiveButton(R.string.action_confirm, listener)
                        .show();
            }
        }
    }
}

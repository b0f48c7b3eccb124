/*
 * Drives the login screen: two text fields whose watchers toggle per-field error flags and the
 * login button, and three buttons for login, password recovery and signup. A login click posts the
 * form through NetworkManager. LoginCallback turns the reply into an integer status, stores the
 * session on success, and sets the status on the activity-scoped UserAccessViewModel.
 * LoginStatusObserver reacts to that status with an error dialog, a wrong-credentials dialog, the
 * home screen or the privacy page. Listeners and the observer are created in the onCreate hooks,
 * then attached and detached in the register/unregister pairs, which must stay symmetric.
 */
package com.galnenix.bikevo.lib.user.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.ui.simples.SimpleTextWatcher;
import com.galnenix.bikevo.lib.user.R;
import com.galnenix.bikevo.lib.user.databinding.FragmentUserLoginBinding;
import com.galnenix.bikevo.lib.user.models.LoginResult;
import com.galnenix.bikevo.lib.user.responses.LoginResultResponse;
import com.galnenix.bikevo.lib.user.ui.viewmodels.UserAccessViewModel;

import eu.neosurance.sdk.NSR;
import eu.neosurance.sdk.NSRUser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class LoginFragment extends AbstractBaseFragment<FragmentUserLoginBinding, UserAccessViewModel> {

    private ButtonsClickListener listenerButtonsClick;

    private LoginStatusObserver observerLoginStatus;

    private TextFormWatcher watcherTextForm;

    private TextFormPasswordWatcher watcherTextFormPassword;

    private TextFormUsernameWatcher watcherTextFormUsername;

    @Override
    protected void initializeView() {
        // Titles the fragment's own toolbar component; onResume separately sets the host title
        // through setTitle.
        binding.componentToolbar.setTitle(getString(R.string.title_account_login));
    }

    @Override
    protected FragmentUserLoginBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflated without a parent and not attached; the container argument is not used here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_user_login, null, false);
    }

    @Override
    protected void onCreateListeners() {
        // One listener serves all three buttons. registerListeners attaches these instances, and
        // unregisterListeners needs the very same ones to remove the watchers.
        listenerButtonsClick = new ButtonsClickListener();

        watcherTextForm = new TextFormWatcher();
        watcherTextFormPassword = new TextFormPasswordWatcher();
        watcherTextFormUsername = new TextFormUsernameWatcher();
    }

    @Override
    protected void onCreateAdapters() {
        // NOP
    }

    @Override
    protected UserAccessViewModel onCreateViewModel() {
        // Scoped to the activity, so the same instance and its status are shared with every
        // fragment of that activity that asks for it, and they outlive this fragment's view.
        UserAccessViewModel viewModel = ViewModelProviders.of(getActivity()).get(UserAccessViewModel.class);
        // Clears any status left by an earlier login; 0 matches no case in LoginStatusObserver, so
        // nothing fires.
        viewModel.setStatusLogin(0);

        return viewModel;
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerLoginStatus = new LoginStatusObserver();
    }

    @Override
    public void onResume() {
        super.onResume();

        setTitle(getString(R.string.title_account_login));

        // Logged on every resume, including returns from a page stacked above this one.
        AnalyticsHelper.instance().logEvent("SectionSelection", AnalyticsHelper.generateBundle("SectionType", "login"));
    }

    @Override
    protected void registerListeners() {
        binding.btnLogin.setOnClickListener(listenerButtonsClick);
        binding.btnRecovery.setOnClickListener(listenerButtonsClick);
        binding.btnSignup.setOnClickListener(listenerButtonsClick);

        // Each field gets the shared form watcher plus its own validity watcher;
        // unregisterListeners removes the same pairs.
        binding.txtPassword.addTextChangedListener(watcherTextForm);
        binding.txtPassword.addTextChangedListener(watcherTextFormPassword);
        binding.txtUsername.addTextChangedListener(watcherTextForm);
        binding.txtUsername.addTextChangedListener(watcherTextFormUsername);

        // The home-menu button is wired only when the host offers a menu listener; the unregister
        // side checks the same condition.
        if(getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity)getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers() {
        // Bound to this fragment's lifecycle. LiveData hands its latest value to a newly
        // registered observer, which is why the observer resets handled statuses to 0.
        viewModel.getStatusLogin().observe(this, observerLoginStatus);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnLogin.setOnClickListener(null);
        binding.btnRecovery.setOnClickListener(null);
        binding.btnSignup.setOnClickListener(null);

        binding.txtPassword.removeTextChangedListener(watcherTextForm);
        binding.txtPassword.removeTextChangedListener(watcherTextFormPassword);
        binding.txtUsername.removeTextChangedListener(watcherTextForm);
        binding.txtUsername.removeTextChangedListener(watcherTextFormUsername);

        if(getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {
        // Removes every status observer owned by this fragment, not just observerLoginStatus.
        viewModel.getStatusLogin().removeObservers(this);
    }

    /**
     * Maps the login reply to a status for the view model: 1 is success, -1 an unusable or
     * unsuccessful reply, -2 a failing HTTP code other than 401, and -3 wrong credentials.
     */
    private class LoginCallback extends AbstractNetworkCallback {

        @Override
        protected void onResponseFail(Response response) {
            dismissDialog();

            // 401: wrong credentials
            if(response.code() != 401) {
                // Any other failing code, such as 500, becomes the generic -2.
                viewModel.setStatusLogin(-2);
            } else {
                viewModel.setStatusLogin(-3);
            }
        }

        @Override
        protected void onResponseSuccess(Response response) {
            dismissDialog();

            // Stays -1 unless the body parses with non-null content. For example, a null body or
            // null content reports -1 even with a 2xx code.
            int status=-1;

            if(response != null && response.isSuccessful()) {
                // The body stream is parsed straight into the wrapper through the shared Gson
                // instance, so it is consumed here.
                final LoginResultResponse responseBody = GsonHelper.getGson().fromJson(response.body().charStream(), LoginResultResponse.class);
                if(responseBody != null && null != responseBody.getContent()) {
                    final LoginResult result = responseBody.getContent();

                    // The session is filled and saved only when isSuccess is true.
                    if(responseBody.getIsSuccess()) {
                    // The save calls take only a context, so they persist what these setters just
                    // stored; the setters must run first.
                    SessionData.setProfile(result.getProfile());
                    SessionData.setSubscriptions(result.getSubscriptions());
                    SessionData.setToken(result.getToken());

                    SessionData.saveProfile(getContext());
                    SessionData.saveToken(getContext());

                    AnalyticsHelper.instance().logEvent("AccountApp", AnalyticsHelper.generateBundle("Account", "account_login"));
                    // The user is registered with NSR only when the reply carried a profile; its
                    // id, email and names fill the NSRUser.
                    if(null != SessionData.getProfile()) {
                        NSRUser nsrUser = new NSRUser();
                        nsrUser.setEmail(SessionData.getProfile().getEmail());
                        nsrUser.setCode(SessionData.getProfile().getId());
                        nsrUser.setFirstname(SessionData.getProfile().getNameFirst());
                        nsrUser.setLastname(SessionData.getProfile().getNameLast());
                        NSR.getInstance(getContext()).registerUser(nsrUser);
                    }
                    }

                    // For example, isSuccess false with exactly that description gives -3; any
                    // other description, or a null one, gives -1.
                    if(responseBody.getIsSuccess())
                        status=1;
                    else
                        status=Objects.equal("CREDENZIALI ERRATE", responseBody.getStatoDescrizione()) ? -3 : -1;

                }
            }

            // Posted on every path, so the observer always gets an outcome even when nothing
            // parsed.
            viewModel.setStatusLogin(status);
        }

    } // LoginCallback

    /**
     * Dispatches on view id; the keyboard is hidden first for all three buttons.
     */
    private class ButtonsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSoftKeyboard();

            int id = v.getId();
            if (R.id.btn_login == id) {
                // Only checks that both fields are non-empty, a weaker test than the validators
                // that enable the button in TextFormWatcher.
                if(isValidFormData()) {
                    // Insertion order keeps the form fields as user, password, lingua in the
                    // encoded body.
                    Map<String, String> body = new LinkedHashMap<>();
                    body.put("user", binding.txtUsername.getText().toString());
                    body.put("password", binding.txtPassword.getText().toString());
                    // The device's language code, for example "en" or "it".
                    body.put("lingua", Locale.getDefault().getLanguage());

                    Request request = NetworkRequestBuilder.build("POST", NetworkRequestBuilder.url("https", "www.cycling-service.example", "asp/api/v1.2/API-USER-login.asp"), "LOGIN", new HashMap<String, String>(), NetworkRequestBuilder.formUrlEncoded(body));
                    // Shown before the request is sent: LoginCallback dismisses this dialog on
                    // both the success and the failure path, from OkHttp's thread.
                    showLoadingDialog(getContext().getString(R.string.msg_login));
                    NetworkManager.INSTANCE.performRequest(request, new LoginCallback());
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.warn_form_data_not_valid)
                            .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                            .show();
                }
            } else if (R.id.btn_recovery == id) {
                // Recovery happens outside the app: the address is built from scheme, host and
                // path and opened with an ACTION_VIEW intent.
                AnalyticsHelper.instance().logEvent("AccountApp", AnalyticsHelper.generateBundle("Account", "password_recovery"));
                String url = String.format("%1$s://%2$s/%3$s", "https", "www.cycling-service.example", "recupera-password/");

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (R.id.btn_signup == id) {
                ((AbstractBaseActivity)getActivity()).showFragment(SignupFragment.class, R.id.layout_container, false, true, Bundle.EMPTY, AbstractBaseActivity.EnterAnimation.ANIMATE_FROM_RIGHT);
            }
        }

        private boolean isValidFormData() {
            return !TextUtils.isEmpty(binding.txtPassword.getText()) && !TextUtils.isEmpty(binding.txtUsername.getText());
        }

    } // ButtonsClickListener

    /**
     * Acts on the statuses set by LoginCallback; 0 is the idle value and matches no case.
     */
    private class LoginStatusObserver implements Observer<Integer> {

        @Override
        public void onChanged(@Nullable Integer status) {
            // A null value is ignored, so only set statuses trigger a reaction.
            if(null != status) {
                switch(status) {
                    case -2:
                    case -1:
                        // Reset so the dialog is not shown again when the observer re-registers
                        // and receives the stored value.
                        showGenericErrorDialog();
                        viewModel.setStatusLogin(0);
                        break;

                    case -3:
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.app_name)
                                .setMessage(R.string.warn_login_wrong_credentials)
                                .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                                .show();
                        // told once: the page observes again when back pops a page over it
                        viewModel.setStatusLogin(0);
                        break;

                    // A null profile does nothing. With privacy accepted, the home screen opens
                    // only if the host implements IHomeActivity. Otherwise the privacy acceptance
                    // page is pushed.
                    case 1:
                        UserProfile profile = SessionData.getProfile();
                        if(null != profile) {
                            if(profile.getPrivacy()) {
                                if(getActivity() instanceof IHomeActivity) {
                                    IHomeActivity activity = (IHomeActivity)getActivity();
                                    activity.refreshMenu();
                                    activity.showHome();
                                }
                            } else {
                                ((AbstractBaseActivity)getActivity()).showFragment(PrivacyAcceptFragment.class, R.id.layout_container, false, true, Bundle.EMPTY, AbstractBaseActivity.EnterAnimation.ANIMATE_FROM_RIGHT);
                                // Reset so coming back here does not replay 1 and push the privacy
                                // page again.
                                viewModel.setStatusLogin(0);
                            }
                        }
                        break;
                }
            }
        }

    } // LoginStatusObserver

    /**
     * Shows the password error flag whenever the current text fails the login-password check.
     */
    private class TextFormPasswordWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Skips only calls where no text was removed or inserted.
            if(before != count || count > 0) {
                binding.setVisibilityPasswordError(!UserDataHelper.isValidPasswordLogin(s));
            }
        }

    } // TextFormPasswordWatcher

    private class TextFormUsernameWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same skip rule as the password watcher. For example, before=0 and count=0 is
            // ignored, while typing one character (before=0, count=1) is not.
            if(before != count || count > 0) {
                binding.setVisibilityUsernameError(!UserDataHelper.isValidUsername(s));
            }
        }

    } // TextFormUsernameWatcher

    /**
     * Attached to both fields, so editing either one re-evaluates the login button against both.
     */
    private class TextFormWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.btnLogin.setEnabled(isNotEmptyForm());
        }

        /**
         * Despite its name, this requires both fields to pass their validators, not just to be
         * non-empty.
         */
        private boolean isNotEmptyForm() {
            return UserDataHelper.isValidPasswordLogin(binding.txtPassword.getText()) && UserDataHelper.isValidUsername(binding.txtUsername.getText());
        }

    } // TextFormWatcher


} // LoginFragment

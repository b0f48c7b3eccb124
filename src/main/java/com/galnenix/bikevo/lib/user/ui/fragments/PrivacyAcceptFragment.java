/*
 * Shows a terms checkbox that enables a confirm button, and on confirm POSTs the session token to
 * a privacy-acceptance endpoint. The network callback reports the outcome as an integer on an
 * activity-scoped view model: 0 is idle, -1 is failure and 1 is success. An observer turns that
 * status into UI: an error alert on failure, or a menu refresh and navigation home on success. If
 * the fragment is destroyed without a recorded success, and not merely for a configuration change,
 * the session is logged out.
 */
package com.galnenix.bikevo.lib.user.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.user.R;
import com.galnenix.bikevo.lib.user.databinding.FragmentPrivacyAcceptBinding;
import com.galnenix.bikevo.lib.user.ui.viewmodels.PrivacyAcceptViewModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PrivacyAcceptFragment extends AbstractBaseFragment<FragmentPrivacyAcceptBinding, PrivacyAcceptViewModel> {

    private ButtonsClickListener listenerButtonsClick;
    private CheckedChangeListener listenerCheckedChange;

    private AcceptStatusObserver observerAcceptedStatus;

    /**
     * Set only by the observer on status 1, and read in onDestroy to decide whether leaving this
     * screen logs the user out.
     */
    private boolean acceptedComplete = false;

    @Override
    public void onResume() {
        super.onResume();

        setTitle(getString(R.string.title_account_signup));

        // The checkbox listener fires only on changes, so the button state is recomputed here on
        // each resume to match the current check state.
        updateButtonEnable();
    }

    @Override
    public void onDestroy() {
        // Logs out when the fragment goes away without a confirmed acceptance, unless the activity
        // is being recreated for a configuration change such as rotation, where the flow continues
        // in the new instance; a null activity counts as a real exit and also logs out.
        if (!acceptedComplete && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            SessionData.doLogout(getContext());

            // Refreshes the host menu so it reflects the logged-out session.
            if (getActivity() instanceof IHomeActivity) {
                ((IHomeActivity) getActivity()).refreshMenu();
            }
        }

        super.onDestroy();
    }

    @Override
    protected void initializeView() {
        binding.componentToolbar.setIsBack(true);
    }

    @Override
    protected void onCreateAdapters() {
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        listenerCheckedChange = new CheckedChangeListener();
    }

    @Override
    protected FragmentPrivacyAcceptBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflated with no parent and without attaching, so the container's layout params are not
        // applied here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_privacy_accept, null, false);
    }

    @Override
    protected PrivacyAcceptViewModel onCreateViewModel() {
        // Scoped to the activity, so the last status outlives this fragment; it is reset to idle
        // here so that a fragment observing it again does not receive a stale value.
        PrivacyAcceptViewModel model = ViewModelProviders.of(getActivity()).get(PrivacyAcceptViewModel.class);
        model.getStatusAccept().setValue(0);
        return model;
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerAcceptedStatus = new AcceptStatusObserver();
    }

    @Override
    protected void registerListeners() {
        binding.btnConfirm.setOnClickListener(listenerButtonsClick);
        binding.lblTos.setOnClickListener(listenerButtonsClick);

        binding.chkTos.setOnCheckedChangeListener(listenerCheckedChange);

        binding.componentToolbar.menuBack.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {
        // Observed with the fragment as lifecycle owner, so status changes are delivered only
        // while it is active and the observer is dropped when it is destroyed.
        viewModel.getStatusAccept().observe(this, observerAcceptedStatus);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnConfirm.setOnClickListener(null);

        binding.chkTos.setOnCheckedChangeListener(null);

        binding.componentToolbar.menuBack.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() {
    }

    private void updateButtonEnable() {
        // The confirm button is enabled exactly when the terms checkbox is checked, so a request
        // can only start after the terms are accepted.
        binding.btnConfirm.setEnabled(binding.chkTos.isChecked());
    }

    /**
     * Sends the token as the form field token_app in a POST; the result arrives asynchronously in
     * AcceptedLicenceNetworkCallback, which only posts a status and leaves the UI to the observer.
     */
    private void saveAcceptedLicence(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token_app", token);

        Request apiRequest = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url("https", "www.cycleapp.example", "asp/api/v1.2/API-USER-privacy_mycoach_SAVE.asp"),
                "API_ACCEPT_LICENCE",
                null,
                NetworkRequestBuilder.formUrlEncoded(params)
        );
        NetworkManager.INSTANCE.performRequest(apiRequest, new AcceptedLicenceNetworkCallback());

        // The loading dialog shown here is closed by the observer on either status -1 or 1.
        showLoadingDialog(getContext().getString(R.string.msg_signup));
    }

    private void showAlertError() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.warn_generic_error)
                .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                .show();
    }

    private class AcceptStatusObserver implements Observer<Integer> {
        @Override
        public void onChanged(@Nullable Integer status) {
            // A null status is ignored, and 0 is the idle value set when the view model is
            // created.
            if (status != null) {
                switch (status) {
                    case 0:
                        //nothing
                        break;

                    case -1:
                        // The loading dialog is dismissed before the generic error alert appears,
                        // so the user can retry with the still-enabled button.
                        dismissDialog();
                        showAlertError();
                        break;

                    case 1:
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        // Set before navigating home, so the onDestroy that follows leaving this
                        // screen keeps the session instead of logging out.
                        acceptedComplete = true;

                        if (getActivity() instanceof IHomeActivity) {
                            IHomeActivity activity = (IHomeActivity) getActivity();
                            activity.refreshMenu();

                            // return home
                            activity.showHome();
                        }
                        break;
                }
            }
        }
    }

    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (R.id.btn_confirm == id) {
                saveAcceptedLicence(SessionData.getToken());
            } else if (R.id.lbl_tos == id) {
                String url = String.format("%1$s://%2$s/%3$s", "https", "www.cycleapp.example", "termini-e-condizioni/");

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (R.id.menu_back == id) {
                // Delegates to the activity's back handling; leaving this way without acceptance
                // triggers the logout in onDestroy.
                getActivity().onBackPressed();
            }
        }
    }

    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateButtonEnable();
        }
    }

    /**
     * Every path posts a status through postValue, which may be called from a background thread;
     * LiveData then delivers the value on the main thread.
     */
    private class AcceptedLicenceNetworkCallback extends AbstractNetworkCallback {
        @Override
        public void onFailure(Call call, IOException e) {
            viewModel.getStatusAccept().postValue(-1);
        }

        @Override
        protected void onResponseFail(Response response) {
            viewModel.getStatusAccept().postValue(-1);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            // Status 1 needs an HTTP success, a body that parses to a non-null EmptyResponse, and
            // getIsSuccess true; for example an empty body makes Gson return null and yields -1,
            // as does any other outcome.
            if (response.isSuccessful()) {
                EmptyResponse emptyResponse = GsonHelper.getGson().fromJson(response.body().charStream(), EmptyResponse.class);
                if (emptyResponse != null && emptyResponse.getIsSuccess()) {
                    viewModel.getStatusAccept().postValue(1);
                } else {
                    viewModel.getStatusAccept().postValue(-1);
                }
            } else {
                viewModel.getStatusAccept().postValue(-1);
            }
        }
    }

}

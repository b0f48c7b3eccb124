/*
 * On every resume, posts the session token and device language to a training-status endpoint,
 * parses the JSON reply into a BikevoStatusVolumes and uses its trainingStatus to pick the message
 * shown and what the Next button does. The reply arrives on an OkHttp worker thread, stores the
 * parsed status in statusVolumes, then posts dialog dismissal and the view update to the UI
 * thread. updateView, goToNextStep and openVolumes all read that shared field and do nothing while
 * it is null. The view model comes from the activity, and its network-operation LiveData is used
 * only to dismiss the loading dialog.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingVolumesBinding;
import com.galnenix.bikevo.lib.sensors.models.BikevoStatusVolumes;
import com.galnenix.bikevo.lib.sensors.ui.activities.CheckMicroCycleActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.TrainingDataActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.VolumesDistributionActivity;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.DashboardViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.abstracts.IHomeActivity;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VolumesTrainingFragment extends AbstractBaseFragment<FragmentTrainingVolumesBinding, DashboardViewModel> {

    /**
     * Created in onCreateListeners and attached to the Next button in registerListeners.
     */
    private ButtonsClickListener listenerButtonClick;
    private NetworkOperationObserver observerNetworkOperation;
    /**
     * Last status parsed from the server; it stays null until the first successful reply, which
     * keeps Next and the volumes button without effect.
     */
    private BikevoStatusVolumes statusVolumes = null;

    @Override
    protected void initializeView() {
        binding.componentToolbar.setTitle(getString(R.string.mnu_personal_coach_training_volumes));
        // Next stays hidden until a status arrives, because only updateView makes it visible.
        binding.btnNext.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is fetched again on each resume, so coming back from TrainingDataActivity or
        // a test screen shows the step the server now reports.
        checkStatusVolumes();
    }

    @Override
    protected FragmentTrainingVolumesBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflated with no parent and without attaching, so the base fragment decides where the
        // root view goes.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_training_volumes, null, false);
    }

    @Override
    protected void onCreateAdapters() {
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonClick = new ButtonsClickListener();
    }

    @Override
    protected DashboardViewModel onCreateViewModel() {
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // get this same DashboardViewModel instance.
        return ViewModelProviders.of(getActivity()).get(DashboardViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerNetworkOperation = new NetworkOperationObserver();
    }

    @Override
    protected void registerListeners() {
        binding.btnNext.setOnClickListener(listenerButtonClick);
        // The home menu button is wired only when the host activity supplies a menu listener.
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
        binding.componentToolbar.trainingVolumes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVolumes();
            }
        });
    }

    @Override
    protected void registerObservers() {
        viewModel.getNetworkOperation().observe(this, observerNetworkOperation);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnNext.setOnClickListener(null);
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(null);
            binding.componentToolbar.trainingVolumes.setOnClickListener(null);
        }
    }

    @Override
    protected void unregisterObservers() {
    }

    private void showTrainingButton() {
        binding.componentToolbar.trainingVolumes.setVisibility(View.VISIBLE);
    }

    private void updateView() {
        if (statusVolumes != null) {
            // Once any reply is parsed Next becomes visible for every status, including
            // BUY_TRAINING and RENEW_TRAINING, for which goToNextStep has no case.
            binding.btnNext.setVisibility(View.VISIBLE);
            switch (statusVolumes.trainingStatus) {
                case FIRST_TEST:
                    binding.lblMessage.setText(getString(R.string.FIRST_TEST_MESSAGE));
                    break;
                case INSERT_DATA:
                    binding.lblMessage.setText(getString(R.string.INSERT_DATA_MESSAGE));
                    break;
                case WEARYING_TEST:
                    // WEARYING_TEST and CHECK_MICROCYCLE also reveal the toolbar volumes button,
                    // whose tap goes through openVolumes.
                    showTrainingButton();
                    binding.lblMessage.setText(getString(R.string.WEARYING_TEST_MESSAGE));
                    break;
                case CHECK_MICROCYCLE:
                    showTrainingButton();
                    binding.lblMessage.setText(getString(R.string.CHECK_MICROCYCLE_MESSAGE));
                    break;
                case SHOW_MICROCYCLE:
                    // SHOW_MICROCYCLE also replaces the header title with the msg_error_title
                    // text.
                    binding.componentHeader.lblTitle.setText(getString(R.string.msg_error_title));
                    binding.lblMessage.setText(getString(R.string.SHOW_MICROCYCLE_MESSAGE));
                    break;
                // The purchase statuses set no message; an IHomeActivity host shows the buy alert
                // with no_personal_coach_user here, or expired_personal_coach for RENEW_TRAINING.
                case BUY_TRAINING: {
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof IHomeActivity) {
                        ((IHomeActivity) activity).showAlertForBuy(R.string.no_personal_coach_user, true);
                    }
                }
                break;
                case RENEW_TRAINING: {
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof IHomeActivity) {
                        ((IHomeActivity) activity).showAlertForBuy(R.string.expired_personal_coach, true);
                    }
                }
                default:
                    break;
            }
        }
    }

    /**
     * Maps the current status to its follow-up screen; statuses with no case here, such as the
     * purchase ones, leave the tap without effect.
     */
    private void goToNextStep() {
        if (statusVolumes != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                switch (statusVolumes.trainingStatus) {
                    case FIRST_TEST:
                        // The first test opens the test section with a null cycle id, whereas
                        // WEARYING_TEST below passes the server's cycleId so the section opens for
                        // that cycle.
                        if (activity != null && activity instanceof IHomeActivity) {
                            ((IHomeActivity) getActivity()).goToTestSectionByCycleId(null);
                        }
                        break;
                    case INSERT_DATA:
                        startActivity(new Intent(getActivity(), TrainingDataActivity.class));
                        break;
                    case WEARYING_TEST:
                        if (activity != null && activity instanceof IHomeActivity) {
                            String cycleId = statusVolumes.cycleId;
                            ((IHomeActivity) getActivity()).goToTestSectionByCycleId(cycleId);
                        }
                        break;
                    case CHECK_MICROCYCLE:
                        // Nothing opens when the server sent no microcycles; the list is copied
                        // into an ArrayList because putParcelableArrayListExtra accepts only that
                        // type.
                        if (statusVolumes.microcycles != null && !statusVolumes.microcycles.isEmpty()) {
                            Intent intent = new Intent(getActivity(), CheckMicroCycleActivity.class);
                            intent.putParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.MICROCYCLES", new ArrayList<>(statusVolumes.microcycles));
                            startActivity(intent);
                        }
                        break;
                    case SHOW_MICROCYCLE:
                        openVolumes();
                        break;
                }
            }
        }
    }

    private void openVolumes() {
        // The microCycleId of the last status selects the distribution to show; before any reply,
        // or while detached, the tap is ignored.
        if (statusVolumes != null && getActivity() != null) {
            Intent intent = new Intent(getActivity(), VolumesDistributionActivity.class);
            intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.ARGS_MICRO_ID", statusVolumes.microCycleId);
            startActivity(intent);
        }
    }

    private void checkStatusVolumes() {
        String token = SessionData.getToken();
        // Without a token no request is sent and the session-expired dialog appears instead.
        if (token != null) {
            HttpUrl url = NetworkRequestBuilder.url("https", "www.bikevo.com", "asp/api/v1.2/API-USER-dati_allenamento-CHECK.asp");

            Map<String, String> postData = new HashMap<>();
            postData.put("token_app", SessionData.getToken());
            // The lingua field carries the default locale's language code, for example "en" on an
            // English device.
            postData.put("lingua", Locale.getDefault().getLanguage());

            Request request = NetworkRequestBuilder.build("POST", url, null, null, NetworkRequestBuilder.formUrlEncoded(postData));

            // A new client is built for each check, with 60 s connect and read timeouts and 240 s
            // for writing the request body.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(240, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            // enqueue returns at once and the reply is handled on OkHttp's dispatcher thread; the
            // loading dialog shown next is dismissed by whichever callback branch runs.
            okHttpClient.newCall(request).enqueue(callbackResponseCheckStatus);

            showLoadingDialog(null);
        } else {
            showSessionExpiredDialog();
        }
    }

    /**
     * Shared by every request from checkStatusVolumes. Its methods run off the main thread, so all
     * view work is posted through runOnUiThread and is skipped when the fragment is no longer
     * attached to an activity.
     */
    private final Callback callbackResponseCheckStatus = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.d("RESPONSE", "FAIL");
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        showGenericErrorDialog();
                    }
                });
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful() && response.body() != null) {
                Gson gson = new Gson();
                try {
                    // The field is assigned on the worker thread before the UI runnable is posted,
                    // so updateView sees the new status; closing the body in finally releases the
                    // connection even when parsing throws.
                    statusVolumes = gson.fromJson(response.body().charStream(), BikevoStatusVolumes.class);
                } finally {
                    response.body().close();
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            updateView();
                        }
                    });
                }
            } else {
                // Unsuccessful replies still close any body to free the connection before the
                // generic error is shown.
                if (response.body() != null) {
                    response.body().close();
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            showGenericErrorDialog();
                        }
                    });
                }
            }
        }
    };

    /**
     * Dispatches by view id; only btn_next is handled, so attaching this listener to other views
     * has no effect.
     */
    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (R.id.btn_next == id) {
                goToNextStep();
            }
        }
    }

    /**
     * Any change of the shared flag, true or false, dismisses the loading dialog; the value itself
     * is never inspected.
     */
    private class NetworkOperationObserver implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean isInProgress) {
            dismissDialog();
        }
    }
}

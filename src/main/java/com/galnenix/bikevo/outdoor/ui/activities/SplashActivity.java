/*
 * Runs the startup screen. It readies text-to-speech and remote configuration and binds, or
 * resets, the auto-valuation test service. With internet it fetches Firebase Remote Config to
 * compare the store version with the app version; on each resume it checks Google Play services
 * and the device location settings. Finished steps are reported to SplashViewModel through its
 * setters (location settings, animation end, version). The activity watches the view model's
 * completed-operations value and opens HomeActivity when it turns true. Problems surface as
 * dialogs.
 */
package com.galnenix.bikevo.outdoor.ui.activities;

import android.animation.Animator;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.network.helpers.ReachabilityHelper;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestServiceConnection;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowUserDataFragment;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.galnenix.bikevo.lib.ui.simples.DismissFinishDialogListener;
import com.galnenix.bikevo.lib.video.downloader.DownloaderService;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.databinding.ActivitySplashBinding;
import com.galnenix.bikevo.outdoor.helpers.SystemHelper;
import com.galnenix.bikevo.outdoor.managers.RemoteConfigManager;
import com.galnenix.bikevo.outdoor.ui.viewmodels.SplashViewModel;

public class SplashActivity extends AbstractBaseActivity<ActivitySplashBinding, SplashViewModel>
{
    /**
     * One instance serves as both the success and the failure listener of the location settings
     * check. Every outcome except a resolution dialog actually being started marks the check done,
     * so a device with location off does not hold up startup.
     */
    private class LocationSettingsCheckCallback implements OnFailureListener, OnSuccessListener<LocationSettingsResponse>
    {
        @Override
        public void onFailure(@NonNull Exception e)
        {
            int statusCode = ((ApiException)e).getStatusCode();
            switch (statusCode)
            {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                    // The system dialog is offered until it has returned once; onActivityResult
                    // then clears requestPositionResolution. After that, a later onResume that
                    // fails again just marks the check done instead of prompting again.
                    if (requestPositionResolution)
                    {
                        try
                        {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(SplashActivity.this, REQUEST_CHECK_LOCATION_SETTINGS);
                        }
                        catch (IntentSender.SendIntentException sie)
                        {
                            Log.i(TAG, "PendingIntent unable to execute request.");
                        }
                    }
                    else
                    {
                        viewModel.setCheckLocationSettings(true);
                    }
                    break;

                // A change the user cannot make from a dialog, or any other status, is treated the
                // same as success.
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                default:
                    viewModel.setCheckLocationSettings(true);
                    break;
            }
        }

        @Override
        public void onSuccess(LocationSettingsResponse response)
        {
            //GPS screen options are satisfied
            viewModel.setCheckLocationSettings(true);
        }
    }

    /**
     * Opens HomeActivity when the view model's completed-operations value turns true; null or
     * false values are ignored.
     */
    private class CompletedOperationsObserver implements Observer<Boolean>
    {
        @Override
        public void onChanged(@Nullable Boolean value)
        {
            if (value != null && value)
            {
                startApplication();
            }
        }
    }

    /**
     * Shows the network alert whenever the view model's show-network-alert value turns true; null
     * or false values are ignored.
     */
    private class ShowErrorConnectionObserver implements Observer<Boolean>
    {
        @Override
        public void onChanged(@Nullable Boolean value)
        {
            if (value != null && value)
            {
                showNetworkAlert();
            }
        }
    }

    /**
     * The end of the splash animation counts as a startup step and is reported to the view model.
     * Start, cancel and repeat report nothing.
     */
    private class SplashAnimatorListener implements Animator.AnimatorListener
    {
        @Override
        public void onAnimationEnd(Animator animation)
        {
            viewModel.setCheckAnimationEnd(true);
        }

        @Override
        public void onAnimationStart(Animator animation)
        {

        }

        @Override
        public void onAnimationCancel(Animator animation)
        {
            "".toString();
        }

        @Override
        public void onAnimationRepeat(Animator animation)
        {

        }

    }

    private class PrivacyAcceptDialogClickListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            dialog.dismiss();

            // Yes button clicked
            if (DialogInterface.BUTTON_POSITIVE == which)
            {
                // save acceptance
                SessionData.getProfile().setPrivacy(true);
                SessionData.saveProfile(SplashActivity.this);

                SessionData.saveToken(SplashActivity.this);

                viewModel.saveAcceptedLicence();
            }
            else
            {
                SessionData.setProfile(null);
                SessionData.setSubscriptions(null);
                SessionData.setToken(null);
                SessionData.saveProfile(SplashActivity.this);
                SessionData.saveToken(SplashActivity.this);

                viewModel.setCheckLogin(true);
            }
        }
    }

    private static final String TAG = "SPLASH_ACTIVITY";
    /**
     * Request codes that route results back through onActivityResult: this one for the location
     * settings resolution dialog, the next one for the Play services error dialog.
     */
    private final static int REQUEST_CHECK_LOCATION_SETTINGS = 13000;
    private final static int REQUEST_GOOGLE_API = 12000;

    /**
     * Created in onCreateListeners and reused for every location settings check.
     */
    private LocationSettingsCheckCallback callbackSettingsCheck;

    /**
     * Stays true until the location resolution dialog has returned once. While it is true, a
     * RESOLUTION_REQUIRED failure opens that dialog instead of marking the check done.
     */
    private boolean requestPositionResolution = true;

    /**
     * Assigned in onCreate, and only when internet is available; the fetch callback reads it.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private Animator.AnimatorListener listenerAnimator;

    private CompletedOperationsObserver observerCompletedOperations;

    private ShowErrorConnectionObserver observerShowErrorConnection;

    /**
     * True only when this activity's own bindService call succeeded. That way onDestroy unbinds
     * just the binding it made, not a service that was already bound through the shared
     * connection.
     */
    private boolean mShouldUnbind = false;

    /**
     * Checks the device settings against the location request that LocationHelper provides, so the
     * check reflects what that request asks for.
     */
    private LocationSettingsRequest buildLocationSettingsRequest()
    {
        return new LocationSettingsRequest.Builder().addLocationRequest(LocationHelper.getInstance().getLocationRequest()).build();
    }

    /**
     * Returns true only when Play services report SUCCESS. A user-fixable problem shows Google's
     * own error dialog, whose result comes back under REQUEST_GOOGLE_API. Any other problem shows
     * an alert whose close button uses DismissFinishDialogListener. In both failing cases onResume
     * then also shows its own alert.
     */
    private boolean checkPlayServices()
    {
        boolean isPlayServicesAvailable = false;
        GoogleApiAvailability googleAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS)
        {
            isPlayServicesAvailable = true;
        }
        else if (googleAvailability.isUserResolvableError(resultCode))
        {
            Dialog errorDialog = googleAvailability.getErrorDialog(this, resultCode, REQUEST_GOOGLE_API);
            errorDialog.show();
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_play_services_title)
                    .setMessage(googleAvailability.getErrorString(resultCode))
                    .setNeutralButton(R.string.action_close, new DismissFinishDialogListener(this))
                    .show();
        }
        return isPlayServicesAvailable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // Nothing to do here: the following onResume calls checkPlayServices again and picks
            // up whatever the user changed.
            case REQUEST_GOOGLE_API:

                break;

            // The result code is ignored. Whether the user enabled location or declined, the check
            // is marked done and the dialog is not offered again.
            case REQUEST_CHECK_LOCATION_SETTINGS:
                requestPositionResolution = false;
                viewModel.setCheckLocationSettings(true);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private TextToSpeech mTextToSpeech = null;

    /**
     * Creates the engine, which reports back through onInit. There the language is taken from the
     * user's speech setting. A missing or unsupported language, or a failed initialisation, is
     * only logged.
     */
    private void initTextToSpeech()
    {
        mTextToSpeech = new TextToSpeech(SplashActivity.this, new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                if (status == TextToSpeech.SUCCESS)
                {
                    int result = mTextToSpeech.setLanguage(UserDataHelper.getSpeechLanguage());

                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                    {
                        Log.i("TTS", "This Language is not supported");
                    }
                }
                else
                {
                    Log.i("TTS", "Initilization Failed!");
                }

            }
        });
    }

    /**
     * Starts text-to-speech, then has RemoteConfigManager configure itself and load the test
     * protocol and the languages. It passes the application context, which outlives this activity.
     */
    @Override
    protected void onCreateInit()
    {
        super.onCreateInit();
        initTextToSpeech();

        RemoteConfigManager.getInstance().configure(getApplicationContext());
        RemoteConfigManager.getInstance().loadCPTestProtocol(getApplicationContext());
        RemoteConfigManager.getInstance().loadLanguages(getApplicationContext());
    }

    @Override
    protected ActivitySplashBinding onCreateBinding()
    {
        return DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }

    @Override
    protected void onCreateListeners()
    {
        callbackSettingsCheck = new LocationSettingsCheckCallback();
        listenerAnimator = new SplashAnimatorListener();
    }

    @Override
    protected void onCreateAdapters()
    {
    }

    @Override
    protected SplashViewModel onCreateViewModel()
    {
        // ViewModelProviders keeps the same SplashViewModel across configuration changes, so check
        // flags that were already set survive a rotation.
        return ViewModelProviders.of(this).get(SplashViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers()
    {
        observerCompletedOperations = new CompletedOperationsObserver();
        observerShowErrorConnection = new ShowErrorConnectionObserver();
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the shared connection already holds a live service, only its cycle id is reset to
        // "-1". Otherwise the service is bound with "-1" passed in the intent, and
        // BIND_AUTO_CREATE creates the service if it is not running.
        if (AutoValutationTestServiceConnection.getInstance().getServiceBind() != null && AutoValutationTestServiceConnection.getInstance()
                .getServiceBind()
                .getService() != null)
        {
            AutoValutationTestServiceConnection.getInstance().getServiceBind().getService().setCycleId("-1");
        }
        else
        {
            Intent serviceIntent = new Intent(getApplicationContext(), AutoValutationTestService.class);
            serviceIntent.putExtra(TestFlowUserDataFragment.CICLE_ID, "-1");
            if (bindService(serviceIntent, AutoValutationTestServiceConnection.getInstance(), BIND_AUTO_CREATE))
            {
                mShouldUnbind = true;
            }
        }

        // Shows the app version prefixed with "v" and the build number prefixed with "b".
        final TextView versionText = (TextView)findViewById(R.id.version);
        versionText.setText("v" + SystemHelper.getAppVersion() + "b" + SystemHelper.getBuildVersion());

        // Without internet, neither blog posts nor remote config are loaded and setCheckVersion is
        // not called from here; the alert is all that happens.
        if (ReachabilityHelper.isInternetAvailable(this))
        {
            viewModel.loadBlogPosts();

            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            final FirebaseRemoteConfigSettings configSettings =
                    new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
            mFirebaseRemoteConfig.setConfigSettings(configSettings);
            mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

            // If in developer mode cacheExpiration is set to 0 so each fetch will retrieve values from
            // the server.
            long cacheExpiration = mFirebaseRemoteConfig.getInfo()
                    .getConfigSettings()
                    .isDeveloperModeEnabled() ? 0 : 3600;
            // Developer mode was just disabled, so the expiry is 3600 seconds and values fetched
            // within the last hour are reused instead of asking the server. The listener is scoped
            // to this activity, so it is dropped if the activity stops before the fetch completes.
            mFirebaseRemoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(this, new OnCompleteListener<Void>()
                    {
                        @Override
                        public void onComplete(@NonNull Task<Void> task)
                        {
                            // On failure nothing new is activated, so the getString calls below
                            // read the previously activated values or the remote_config_defaults
                            // entries.
                            if (task.isSuccessful())
                            {
                                mFirebaseRemoteConfig.activateFetched();
                            }

                            final String versionStore = mFirebaseRemoteConfig.getString("APP_VERSION_STORE_ANDROID");
                            if (versionStore != null)
                            {
                                // Compares the versions as decimal numbers. A store value of "2.5"
                                // against an app version of 2.4 gives a positive result and shows
                                // the update dialog. An equal or lower store value lets startup
                                // proceed.
                                final Double storeVersion = Double.valueOf(Double.parseDouble(versionStore));
                                final int result = storeVersion.compareTo(SystemHelper.getAppVersion());

                                if (result > 0)
                                {
                                    String title = getString(R.string.update_app);
                                    String buttonTitle = getString(R.string.update_button);

                                    // This branch does not call setCheckVersion. The dialog's
                                    // button opens the store URL from remote config when one is
                                    // set, then dismisses the dialog.
                                    SystemHelper.showSimpleAlertDialog(SplashActivity.this, title, buttonTitle, null, false, new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface di, int which)
                                        {
                                            final String url = mFirebaseRemoteConfig.getString("URL_STORE_ANDROID");
                                            if (!TextUtils.isEmpty(url))
                                            {
                                                SystemHelper.openBrowser(SplashActivity.this, url);
                                            }

                                            di.dismiss();
                                        }
                                    }, null);

                                }
                                else
                                {
                                    // proceed
                                    viewModel.setCheckVersion(true);
                                }
                            }
                            else
                            {
                                // proceed
                                viewModel.setCheckVersion(true);
                            }
                        }
                    });
        }
        else
        {
            // show network alert
            showNetworkAlert();
        }
        // Runs on every onCreate, whether or not internet is available.
        logEvents();
    }

    private void logEvents()
    {
        AnalyticsHelper.instance().logEvent("OperativeSystem", AnalyticsHelper.generateBundle("AppVersion", String.valueOf(SystemHelper.getAppVersion())));
        AnalyticsHelper.instance().logNotificationsEvent();
        AnalyticsHelper.instance().logGeoEvent();
    }

    @Override
    protected void onDestroy()
    {
        if (mShouldUnbind)
        {
            mShouldUnbind = false;
            // Release information about the service's state.
            unbindService(AutoValutationTestServiceConnection.getInstance());
            // unbindService does not itself trigger onServiceDisconnected, so the shared
            // connection is told directly.
            AutoValutationTestServiceConnection.getInstance().onServiceDisconnected(null);
        }
        // Stops any speech in progress and then shuts the engine down so it releases its
        // resources.
        if (mTextToSpeech != null)
        {
            if (mTextToSpeech.isSpeaking())
            {
                mTextToSpeech.stop();
            }
            mTextToSpeech.shutdown();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // These two values decide what happens on each return to the screen. If operations are
        // complete, the activity goes straight to HomeActivity. If a login check is set, the
        // animation end is replayed. Otherwise Play services and location settings are checked
        // afresh.
        Boolean cOperations = viewModel.getCompletedOperations().getValue();
        Boolean cLogin = viewModel.getCheckLogin().getValue();

        if (cOperations != null && cOperations.booleanValue() == true)
        {
            // if operations are completed then start application
            startApplication();
        }
        else if (cLogin != null && cLogin.booleanValue() == true)
        {
            // re emit check animation end to proceed with onwards flow
            viewModel.setCheckAnimationEnd(true);
        }
        else
        {
            // Location settings are checked only when Play services are usable, since
            // SettingsClient comes from them. Otherwise a fixed message is shown with
            // DismissFinishDialogListener on its button.
            if (checkPlayServices())
            {
                SettingsClient client = LocationServices.getSettingsClient(this);
                client.checkLocationSettings(buildLocationSettingsRequest()).addOnSuccessListener(callbackSettingsCheck).addOnFailureListener(callbackSettingsCheck);
            }
            else
            {
                new AlertDialog.Builder(this).setMessage(
                        "Per utilizzare l'applicazione è necessario avere l'ultima versione dei Google Play services installata ed attiva sul dispositivo").setNeutralButton(
                        R.string.action_ok,
                        new DismissFinishDialogListener(this)).show();
            }
        }
        // starts downloader
        DownloaderService.start(this, null);
    }

    /**
     * Paired with unregisterListeners, which removes the same listener object.
     */
    @Override
    protected void registerListeners()
    {
        binding.animationView.addAnimatorListener(listenerAnimator);
    }

    /**
     * The observers are tied to this activity's lifecycle. LiveData delivers values only while the
     * activity is at least started, and a value that is already set is delivered on registration.
     */
    @Override
    protected void registerObservers()
    {
        viewModel.getCompletedOperations().observe(this, observerCompletedOperations);
        viewModel.getShowNetworkAlert().observe(this, observerShowErrorConnection);
    }

    /**
     * Passes on the data URI and the action of the intent that opened the splash, so a deep link
     * reaches HomeActivity; without data, the action is not copied either. CLEAR_TOP clears any
     * activities above an existing HomeActivity. finish removes the splash so Back does not return
     * to it.
     */
    private void startApplication()
    {
        Intent intent = new Intent(this, HomeActivity.class);

        Intent startingIntent = getIntent();
        if (startingIntent != null)
        {
            if (startingIntent.getData() != null)
            {
                intent.setData(startingIntent.getData());
                intent.setAction(startingIntent.getAction());
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void unregisterListeners()
    {
        binding.animationView.removeAnimatorListener(listenerAnimator);
    }

    @Override
    protected void unregisterObservers()
    {
        // removeObservers(this) drops every observer owned by this activity, not just the two
        // added in registerObservers.
        viewModel.getCompletedOperations().removeObservers(this);
        viewModel.getShowNetworkAlert().removeObservers(this);
    }

    /**
     * The OK button uses DismissDialogListener, and no retry of the connection is started from
     * here.
     */
    public void showNetworkAlert()
    {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(R.string.network_error_label)
                .setMessage(R.string.alert_network_error_body)
                .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                .show();
    }

}

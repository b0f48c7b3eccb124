/*
 * Coordinates the splash screen's start-up steps and reports through completedOperations when they
 * are all done. The constructor seeds the login, news and version flags with false and starts
 * autoLoginUser. Login, licence and news results arrive on network callbacks, while the animation,
 * version and location flags are set by the caller. Each of the five step setters recomputes
 * completedOperations as the AND of animation end, news, version, location settings and login, so
 * it is true only once every step reports true. The login flag records that the token check has
 * finished, not that a user is logged in.
 */
package com.galnenix.bikevo.outdoor.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.galnenix.bikevo.lib.blog.models.BlogNewsResponse;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.user.models.LoginResult;
import com.galnenix.bikevo.lib.user.responses.LoginResultResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SplashViewModel extends AndroidViewModel {

    private AcceptedLicenceNetworkCallback callbackAcceptedLicence      = new AcceptedLicenceNetworkCallback();
    private CheckUserTokenNetworkCallback callbackCheckUserToken        = new CheckUserTokenNetworkCallback();
    private MutableLiveData<Boolean> completedOperations                = new MutableLiveData<>();
    /**
     * Plain fields rather than LiveData; they are read only inside the completion checks of the
     * step setters.
     */
    private boolean checkAnimationEnd                                   = false;
    private boolean checkLocationSettings                               = false;
    private MutableLiveData<Boolean> checkLogin, loadNews, checkVersion = null;
    private MutableLiveData<Boolean> showNetworkAlert                   = new MutableLiveData<>();
    /**
     * Created in the constructor without an initial value, unlike the other step flags.
     */
    private MutableLiveData<Boolean> showPrivacyRequest                 = null;
    private BlogNewsCallback callbackBlogNews                           = null;

    public SplashViewModel(@NonNull Application application) {
        super(application);

        showNetworkAlert.postValue(false);
        checkLogin = new MutableLiveData<>();
        checkLogin.postValue(false);
        loadNews = new MutableLiveData<>();
        loadNews.postValue(false);
        checkVersion = new MutableLiveData<>();
        checkVersion.postValue(false);
        showPrivacyRequest = new MutableLiveData<>();
        callbackBlogNews = new BlogNewsCallback();
        // The login check starts as soon as the view model is built; its only effect on the splash
        // flow is through setCheckLogin.
        autoLoginUser();
    }

    public void autoLoginUser() {
        // Reads the saved user token from the user preferences unit, with null as the default when
        // none is stored.
        String token = PreferencesHelper.getPreferenceValue(PreferencesHelper.getPrefUnit(getApplication().getApplicationContext(), "com.imoobyte.antscan.PREFS.UNIT.USER"), "com.imoobyte.antscan.PREFS.UNIT.USER.TOKEN", (String) null);

        // With no saved token there is nothing to verify, so the login step is marked done at
        // once.
        if (token != null && !TextUtils.isEmpty(token)) {
            checkUserToken(token);
        } else {
            setCheckLogin(true);
        }
    }

    public void checkUserToken(String token) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("token_app", token);
        parameters.put("lingua", Locale.getDefault().getLanguage());
        // Sends the token and device language as a form-encoded POST;
        // CheckUserTokenNetworkCallback handles the reply and marks the login step done on every
        // outcome.
        Request request = NetworkRequestBuilder.build("POST", NetworkRequestBuilder.url("https", "www.ridecoach.example", "asp/api/v1.2/API-USER-login-CHECK.asp"), "API_LOGIN_CHECK", null, NetworkRequestBuilder.formUrlEncoded(parameters));
        NetworkManager.INSTANCE.performRequest(request, callbackCheckUserToken);
    }

    public LiveData<Boolean> getCheckLogin() {
        return checkLogin;
    }

    public LiveData<Boolean> getCompletedOperations() {
        return completedOperations;
    }

    public LiveData<Boolean> getShowPrivacyRequest() {
        return showPrivacyRequest;
    }

    public MutableLiveData<Boolean> getShowNetworkAlert() {
        return showNetworkAlert;
    }

    public void setShowNetworkAlert(boolean showNetworkAlert) {
        this.showNetworkAlert.postValue(showNetworkAlert);
    }

    public void saveAcceptedLicence() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("token_app", SessionData.getToken());
        // Posts the session token to the licence-acceptance endpoint; every outcome of
        // AcceptedLicenceNetworkCallback marks the login step done.
        Request request = NetworkRequestBuilder.build("POST", NetworkRequestBuilder.url("https", "www.ridecoach.example", "asp/api/v1.2/API-USER-privacy_mycoach_SAVE.asp"), "API_ACCEPT_LICENCE", null, NetworkRequestBuilder.formUrlEncoded(parameters));
        NetworkManager.INSTANCE.performRequest(request, callbackAcceptedLicence);
    }

    public void setCheckAnimationEnd(boolean checkAnimationEnd) {
        this.checkAnimationEnd = checkAnimationEnd;
        Boolean cLogin = checkLogin.getValue();
        if (loadNews != null && checkVersion != null) {
            // Example: with news, version, location and login already true, passing true posts
            // true, while passing false posts false even though the other steps are done.
            this.completedOperations.postValue(checkAnimationEnd && loadNews.getValue() && checkVersion.getValue() && checkLocationSettings && cLogin != null && cLogin.booleanValue());
        }
    }

    public void setCheckLocationSettings(boolean checkLocationSettings) {
        this.checkLocationSettings = checkLocationSettings;
        Boolean cLogin = checkLogin.getValue();
        completedOperations.postValue(checkAnimationEnd && loadNews.getValue() && checkVersion.getValue() && this.checkLocationSettings && cLogin != null && cLogin.booleanValue());
    }

    public void setCheckLogin(Boolean checkLogin) {
        this.checkLogin.postValue(checkLogin);
        // Uses the argument rather than this.checkLogin.getValue(), because postValue stores the
        // new value later on the main thread and getValue could still return the old flag.
        completedOperations.postValue(checkAnimationEnd && loadNews.getValue() && checkVersion.getValue() && checkLocationSettings && checkLogin != null && checkLogin.booleanValue());
    }

    public void setLoadNews(Boolean loadNews) {
        this.loadNews.postValue(loadNews);
        Boolean cLogin = checkLogin.getValue();
        // Same pattern: the argument stands in for the loadNews value that postValue has not yet
        // applied.
        completedOperations.postValue(checkAnimationEnd && loadNews && checkVersion.getValue() && checkLocationSettings && cLogin != null && cLogin.booleanValue());
    }

    public void setCheckVersion(Boolean checkVersion) {
        this.checkVersion.postValue(checkVersion);
        Boolean cLogin = checkLogin.getValue();
        // The argument is likewise used in place of checkVersion.getValue(), which may not reflect
        // this call yet.
        completedOperations.postValue(checkAnimationEnd && checkVersion && loadNews.getValue() && checkLocationSettings && cLogin != null && cLogin.booleanValue());
    }

    public void setShowPrivacyRequest(boolean showPrivacyRequest) {
        this.showPrivacyRequest.postValue(showPrivacyRequest);
    }

    public void loadBlogPosts() {

        // Asks for five posts and sends the device language in two parameters; BlogNewsCallback
        // turns the result into the news step flag.
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("numero_notizie", "5");
        parameters.put("lingua", Locale.getDefault().getLanguage());
        parameters.put("password", Locale.getDefault().getLanguage());
        Request request = NetworkRequestBuilder.build("GET", NetworkRequestBuilder.url("https", "www.ridecoach.example", "asp/api/v1.2/API-notizie_blog_home.asp", parameters), "BLOG");
        NetworkManager.INSTANCE.performRequest(request, callbackBlogNews);
    }

    private class BlogNewsCallback extends AbstractNetworkCallback {

        /**
         * A transport failure raises the network alert and records the news step as failed, which
         * keeps completedOperations false.
         */
        @Override public void onFailure(Call call, IOException e) { super.onFailure(call, e); setShowNetworkAlert(true); setLoadNews(false); }
        /**
         * An unsuccessful HTTP response is handled the same way as a transport failure.
         */
        @Override protected void onResponseFail(Response response) { Log.d("SPLASH", "FAILURE"); setShowNetworkAlert(true); setLoadNews(false); }
        @Override protected void onResponseSuccess(Response response) {
            // Checks the response again on the success path, so a null or non-2xx response still
            // clears the news flag.
            if(response!=null && response.isSuccessful()) {
                BlogNewsResponse blogNewsResponse = GsonHelper.getGson().fromJson(response.body().charStream(), BlogNewsResponse.class);
                // Only a parsed body with its success flag set marks news as loaded and stores the
                // posts in session data.
                if(blogNewsResponse!=null && blogNewsResponse.getIsSuccess()) {
                    setLoadNews(true);
                    SessionData.setNews(blogNewsResponse.getContent());
                } else {
                    setLoadNews(false);
                }
            } else {
                setLoadNews(false);
            }

        }
    }

    private class CheckUserTokenNetworkCallback extends AbstractNetworkCallback {

        /**
         * A network error does not block start-up: the login step is marked done and session data
         * is left as it was.
         */
        @Override public void onFailure(Call call, IOException e) { setCheckLogin(true); super.onFailure(call, e); }
        @Override protected void onResponseFail(Response response) { setCheckLogin(true); }
        @Override protected void onResponseSuccess(Response response) {

            LoginResultResponse resultResponse = GsonHelper.getGson().fromJson(response.body().charStream(), LoginResultResponse.class);

            Context ctx = getApplication().getApplicationContext();

            // A valid token refreshes the session's profile, subscriptions and token and saves
            // profile and token with the application context; a rejected token logs the user out.
            if (resultResponse.getIsSuccess()) {
                LoginResult result = resultResponse.getContent();
                SessionData.setProfile(result.getProfile());
                SessionData.setSubscriptions(result.getSubscriptions());
                SessionData.setToken(result.getToken());
                SessionData.saveProfile(ctx);
                SessionData.saveToken(ctx);
            } else {
                SessionData.doLogout(ctx);
            }
            // Runs after either branch, so the session is updated before the login step counts as
            // done.
            setCheckLogin(true);
        }
    }

    private class AcceptedLicenceNetworkCallback extends AbstractNetworkCallback {

        /**
         * All three outcomes mark the login step done without looking at the result, so saving the
         * licence acceptance never holds up the splash.
         */
        @Override public void onFailure(Call call, IOException e) { setCheckLogin(true); }
        @Override protected void onResponseFail(Response response) { setCheckLogin(true); }
        @Override protected void onResponseSuccess(Response response) { setCheckLogin(true); }
    }
}

/*
 * Sends Firebase Analytics events through a lazily created shared instance, and defines the event
 * names, parameter names and parameter values used with them. initialize must first receive a
 * non-null Context; until then logEvent and the two device-state reports do nothing. logEvent
 * attaches the current user id from SessionData when a profile with a non-empty id exists.
 * logNotificationsEvent and logGeoEvent read device state through the stored Context, build a
 * one-entry Bundle with generateBundle, and log it through instance().
 */
package com.galnenix.bikevo.lib.commons.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnenix.bikevo.lib.commons.SessionData;

public class AnalyticsHelper {

    // *********************************************************************************************
    // INSTANCE
    // *********************************************************************************************

    public static AnalyticsHelper instance() {

        // The instance is created on the first call and reused afterwards. initialize is a
        // separate step, so a freshly created instance logs nothing.
        if (instance == null)
            instance = new AnalyticsHelper();

        return instance;

    }

    private static AnalyticsHelper instance;

    // *********************************************************************************************
    // INSTANCE ATTRIBUTES
    // *********************************************************************************************

    private Context mContext;
    /**
     * Null until initialize receives a Context; logEvent checks it and does nothing while it is
     * null.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    // *********************************************************************************************
    // INSTANCE METHODS
    // *********************************************************************************************

    @SuppressLint("MissingPermission")
    public void initialize(Context context) {

        // A null context leaves any earlier Context and FirebaseAnalytics in place, so
        // initialize(null) does not switch logging off.
        if (context != null) {
            this.mContext = context;
            this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

    }

    public static Bundle generateBundle(String parameterName,
                                        String parameterValue) {
        // Wraps one string pair in a new Bundle, ready to pass as the logEvent argument.
        Bundle bundle = new Bundle();
        bundle.putString(parameterName, parameterValue);
        return bundle;
    }

    public void logEvent(String eventName, Bundle bundle) {
        if (this.mFirebaseAnalytics != null) {
            // The user id is added only when a profile exists and its id is non-empty. Otherwise
            // the bundle is sent exactly as given, which may be null.
            if ((SessionData.getProfile() != null) && !TextUtils.isEmpty(SessionData.getProfile().getId())) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Writes into the caller's own bundle and replaces any USER_ID already in it. A
                // null bundle is first replaced by a new one so the id has somewhere to go.
                bundle.putString(ParameterName.USER_ID, SessionData.getProfile().getId());
            }
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    public void logNotificationsEvent() {
        if (this.mContext != null) {
            // Reports KO unless NotificationManagerCompat says notifications are enabled for the
            // app.
            String status = BooleanValue.KO;
            if (NotificationManagerCompat.from(this.mContext).areNotificationsEnabled()) {
                status = BooleanValue.OK;
            }
            Bundle bundle = AnalyticsHelper.generateBundle(ParameterName.PUSH_ACTIVATION, status);
            // Logs through the shared instance rather than through this object, so the event
            // reaches Firebase only if that instance was initialized.
            AnalyticsHelper.instance().logEvent(EventName.PUSH_NOTIFICATIONS, bundle);
        }
    }

    public void logGeoEvent() {
        if (this.mContext != null) {
            // NONE is kept when neither location permission is granted.
            String value = GeoValue.NONE;
            LocationManager lm = (LocationManager) this.mContext.getSystemService(Context.LOCATION_SERVICE);
            try {
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }
            // Fine location is checked first, so an app holding both permissions reports FINE.
            // COARSE applies only when fine location is not granted.
            if (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                value = GeoValue.FINE;
            } else if (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                value = GeoValue.COARSE;
            }
            Bundle bundle = AnalyticsHelper.generateBundle(ParameterName.GEO_ANDROID, value);
            AnalyticsHelper.instance().logEvent(EventName.GEO_ANDROID, bundle);
        }
    }

    // *********************************************************************************************
    // NESTED CLASSES
    // *********************************************************************************************

    // Events
    public static class EventName {

        /**
         * Event names passed as the eventName argument of logEvent; PUSH_NOTIFICATIONS and
         * GEO_ANDROID are the ones used by the device-state reports above.
         */
        public static final String ACCOUNT_APP = "AccountApp";
        public static final String APP_CONVERSION = "AppConversion";
        public static final String COACH_USE = "CoachUse";
        public static final String GEO_ANDROID = "GeoAndroid";
        public static final String OPERATIVE_SYSTEM = "OperativeSystem";
        public static final String PRIVACY = "Privacy";
        public static final String PUSH_NOTIFICATIONS = "PushNotifications";
        public static final String SECTION_SELECTION = "SectionSelection";
        public static final String USER_ACTIVITY = "UserActivity";

    }

    // Parameters
    public static class ParameterName {

        /**
         * Bundle keys. logEvent writes USER_ID itself, and the two device-state reports write
         * PUSH_ACTIVATION and GEO_ANDROID.
         */
        public static final String ACCOUNT = "Account";
        public static final String APP_VERSION = "AppVersion";
        public static final String COACH_USE = "CoachUse";
        public static final String CONVERSION_TYPE = "ConversionType";
        public static final String GEO_ANDROID = "GeoAndroid";
        public static final String PUSH_ACTIVATION = "PushActivation";
        public static final String SECTION_TYPE = "SectionType";
        public static final String USER_ID = "UserId";
        public static final String USER_IN_ACCESS = "UserInAccess";

    }

    // Values
    public static class SectionValue {

        public static final String HOME = "home";

        public static final String MOTORE = "motore";
        public static final String INTORNO = "intorno";
        public static final String SEGMENTI = "segmenti";
        public static final String VOLUMI_ALLENAMENTO = "volumi_allenamento";
        public static final String DATI_ALLENAMENTO = "dati_allenamento";
        public static final String BIOMECCANICA = "biomeccanica";
        public static final String METEO = "meteo";

        public static final String VIDEO_ALLENAMENTI = "video_allenamenti";
        public static final String AUTO_VALUTAZIONE = "auto_valutazione";
        public static final String USER_PROFILE = "user_profile";
        public static final String SCHEDA_PERSONALE = "scheda_personale";

        public static final String COACH_FRONT = "coach_front";
        public static final String INSTANT_FRONT = "instant_front";

        public static final String PRODOTTI = "prodotti";
        public static final String INSURANCE_POLIZZE = "insurance_polizze";
        public static final String INSURANCE_ACQUISTA = "insurance_acquista";
        public static final String INSURANCE_DATI = "insurance_dati";

        public static final String BLOG = "blog";
        public static final String FAQ = "faq";
        public static final String PRIVACY = "privacy";

        public static final String LOGIN = "login";
        public static final String MENU = "menu";
        public static final String SIGNUP = "signup";

    }

    public static class BooleanValue {

        /**
         * logNotificationsEvent sends one of these under PUSH_ACTIVATION.
         */
        public static final String OK = "ok";
        public static final String KO = "ko";

    }

    public static class GeoValue {

        /**
         * logGeoEvent sends one of these under GEO_ANDROID, naming the strongest granted location
         * permission or NONE.
         */
        public static final String NONE = "none";
        public static final String COARSE = "coarse";
        public static final String FINE = "fine";

    }

    public static class AccountValue {

        public static final String ACCOUNT_LOGIN = "account_login";
        public static final String PASSWORD_RECOVERY = "password_recovery";
        public static final String LOGOUT = "logout";

    }

    public static class CoachUseValue {

        public static final String TRAININGPLANS_DOWNLOAD = "trainingplans_download";
        public static final String ADD_RACE = "add_race";
        public static final String ADDWEEKLY_DISTRIBUTION = "addweekly_distribution";
        public static final String OUTDOOR_TRAINING = "outdoor_training";
        public static final String INDOOR_TRAINING = "indoor_training";

    }

    public static class ConversionTypeValue {

        public static final String ACCOUNT_CREATION = "account_creation";

    }

}

/*
 * Keeps the signed-in user's session in static fields (profile, subscriptions, blog news, file
 * types and token), each read or replaced under the single LOCK_DATA monitor. Setters change
 * memory only. saveProfile and saveToken copy the current profile and token into the
 * PREF_UNIT_USER preferences unit, so the matching setter must run first. The has/get helpers scan
 * the subscription list by type, and doLogout clears memory, the stored profile and token, two
 * bike values and the NSR user.
 */
package com.galnenix.bikevo.lib.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.commons.models.SubscriptionType;
import com.galnenix.bikevo.lib.commons.models.UserProfile;

import eu.neosurance.sdk.NSR;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Informazioni dell'utente
 */
public final class SessionData {
    /**
     * Tipi di pacchetto
     */
    private static final String TYPE_PACKAGE_FULL = "FULL";
    private static final String TYPE_PACKAGE_TRAINING = "TRAINING";
    private static final String TYPE_PACKAGE_VIDEO = "VIDEO";
    /**
     * User profilo
     */
    private static UserProfile profile;
    /**
     * Lista dei Pack per Test/Training
     */
    private static List<Subscription> subscriptions;
    /**
     * Lista delle news/recipe
     */
    private static List<BlogNews> listNews;
    /**
     * Variabile utile per salvare il tipo dei diversi file
     */
    private static List<String> filesType;
    /**
     * Token Utente
     */
    private static String token;


    /**
     * A shared year-month-day pattern with zero-padded fields, built with the default locale
     * because no Locale is passed.
     */
    public final static SimpleDateFormat DATE_FORMAT_YMD = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Every field is guarded by this one monitor. It protects only the swap of a reference, not
     * the contents of the lists those fields point to.
     */
    private final static Object LOCK_DATA = new Object();

    /**
     * @return profilo utente
     */
    public static UserProfile getProfile() {
        synchronized (LOCK_DATA) {
            return profile;
        }
    }

    /**
     * @return lista pack/subscription
     */
    public static List<Subscription> getSubscriptions() {
        // Returns the stored list itself, not a copy, so a caller's changes reach every other
        // reader and happen outside the lock; the same holds for the news and file-type getters.
        synchronized (LOCK_DATA) {
            return subscriptions;
        }
    }
    /**
     * @return lista news recipe utente
     */
    public static List<BlogNews> getNews() {
        synchronized (LOCK_DATA) {
            return listNews;
        }
    }

    /**
     * @return lista subscription di tipo VIDEO
     */
    public static List<Subscription> getVideoSubscriptions() {
        synchronized (LOCK_DATA) {
            // A new list is built on each call, so the result is never null. For entries TRAINING,
            // VIDEO, VIDEO it holds the two VIDEO ones; with a null or empty list it is empty.
            List<Subscription> listVideos = new ArrayList<>();
            if (subscriptions != null && subscriptions.size() > 0) {
                for (Subscription item : subscriptions) {
                    if (item.getTypeSubscription() == SubscriptionType.VIDEO) {
                        listVideos.add(item);
                    }
                }
            }
            return listVideos;
        }
    }
    /**
     * @return token utente
     */
    public static String getToken() {
        synchronized (LOCK_DATA) {
            return token;
        }
    }

    /**
     * @return lista dei filetype
     */
    public static List<String> getFilesType() {
        synchronized (LOCK_DATA) {
            return filesType;
        }
    }

    /**
     * @return true se l'utente e' loggato
     */
    public static boolean isAuthenticated() {
        synchronized (LOCK_DATA) {
            // getToken takes LOCK_DATA again, which Java allows for the thread already holding it.
            // A null or empty token both count as not signed in.
            return !TextUtils.isEmpty(getToken());
        }
    }

    /**
     * @return true se e' disponibile un pack per il Training
     */
    public static boolean hasPackagesTraining() {
        synchronized (LOCK_DATA) {
            // Returns true at the first TRAINING entry; a null or empty list gives false.
            if (subscriptions != null && subscriptions.size() > 0) {
                for (Subscription item : subscriptions) {
                    if (item.getTypeSubscription() == SubscriptionType.TRAINING) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
    /**
     * @return (Training)La prima subscription valida
     */
    public static Subscription getTrainingSubscription() {
        synchronized (LOCK_DATA) {
            // Uses the same scan as hasPackagesTraining but returns the first TRAINING entry in
            // list order. It returns null when there is none, so callers must check the result.
            if (subscriptions != null && subscriptions.size() > 0) {
                for (Subscription item : subscriptions) {
                    if (item.getTypeSubscription() == SubscriptionType.TRAINING) {
                        return item;
                    }
                }
            }
            return null;
        }
    }
    /**
     * @return true se e' disponibile un pack per il Test
     */
    public static boolean hasTest() {
        synchronized (LOCK_DATA) {
            if (subscriptions != null && subscriptions.size() > 0) {
                for (Subscription item : subscriptions) {
                    // Only TRAINING entries can count as a test pack. The empty check runs before
                    // toLowerCase, so a null product type is skipped, while "Test" or "TEST"
                    // match.
                    if (item.getTypeSubscription() == SubscriptionType.TRAINING) {
                        if (!TextUtils.isEmpty(item.getTypeProduct()) && TextUtils.equals(item
                                .getTypeProduct().toLowerCase(), "test")) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * @return true se e' disponibile un pack per il Video
     */
    public static boolean hasPackagesVideo() {
        synchronized (LOCK_DATA) {
            // Stops at the first VIDEO entry. The result equals getVideoSubscriptions() being
            // non-empty, without building a list.
            if (subscriptions != null && subscriptions.size() > 0) {
                for (Subscription item : subscriptions) {
                    if (item.getTypeSubscription() == SubscriptionType.VIDEO) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Mirrors the in-memory profile into PREF_UNIT_USER. With a profile it writes eight fields;
     * with none it removes the same eight keys, so no old profile stays stored after
     * setProfile(null). The token key is not touched here.
     */
    public static void saveProfile(@NonNull Context context) {
        synchronized (LOCK_DATA) {
            SharedPreferences prefUserInfo = PreferencesHelper.getPrefUnit(context, PreferencesConstants.PREF_UNIT_USER);
            SharedPreferences.Editor edit = prefUserInfo.edit();
            if (profile != null) {
                // The birth date is stored as epoch milliseconds and the gender as its getValue()
                // code, not as the objects.
                PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_DATE_BIRTH, profile.getDateBirth()
                        .getTimeInMillis());
                PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_EMAIL, profile.getEmail());
                PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_GENDER, profile.getGender().getValue());
                PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_HEIGHT, profile.getHeight());
                PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_ID, profile.getId());
                PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_NAME_FIRST, profile.getNameFirst());
                PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_NAME_LAST, profile.getNameLast());
                PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_WEIGHT, profile.getWeight());
            } else {
                PreferencesHelper.remove(edit, PreferencesConstants.PREF_UNIT_USER_DATE_BIRTH);
                PreferencesHelper.remove(edit, PreferencesConstants.PREF_UNIT_USER_EMAIL);
                PreferencesHelper.remove(edit, PreferencesConstants.PREF_UNIT_USER_GENDER);
                PreferencesHelper.remove(edit, PreferencesConstants.PREF_UNIT_USER_HEIGHT);
                PreferencesHelper.remove(edit, PreferencesConstants.PREF_UNIT_USER_ID);
                PreferencesHelper.remove(edit, PreferencesConstants.PREF_UNIT_USER_NAME_FIRST);
                PreferencesHelper.remove(edit, PreferencesConstants.PREF_UNIT_USER_NAME_LAST);
                PreferencesHelper.remove(edit, PreferencesConstants.PREF_UNIT_USER_WEIGHT);
            }
            // commit writes synchronously on the calling thread, so LOCK_DATA stays held until the
            // write finishes, and the returned success flag is not checked.
            edit.commit();
        }
    }

    /**
     * Salva nelle prefrenze il Token dell utente
     *
     * @param context il contesto
     */
    public static void saveToken(@NonNull Context context) {
        synchronized (LOCK_DATA) {
            SharedPreferences prefUserInfo = PreferencesHelper.getPrefUnit(context, PreferencesConstants.PREF_UNIT_USER);
            SharedPreferences.Editor edit = prefUserInfo.edit();
            // Writes whatever token is in memory, so setToken must run first; after doLogout this
            // value is null.
            PreferencesHelper.setPreferenceValue(edit, PreferencesConstants.PREF_UNIT_USER_TOKEN, token);
            edit.commit();
        }
    }

    /**
     * Setta le informazioni del profilo
     */
    public static void setProfile(UserProfile userProfile) {
        synchronized (LOCK_DATA) {
            // Only the in-memory reference changes; saveProfile must follow for the profile to be
            // stored.
            SessionData.profile = userProfile;
        }
    }

    /**
     * Setta le informazioni dello subscriptions
     */
    public static void setSubscriptions(List<Subscription> subscriptions) {
        synchronized (LOCK_DATA) {
            SessionData.subscriptions = subscriptions;
        }
    }

    /**
     * Setta le informazioni del Token
     */
    public static void setToken(String token) {
        synchronized (LOCK_DATA) {
            // Not persisted on its own; saveToken must follow for the token to survive a restart.
            SessionData.token = token;
        }
    }

    /**
     * Setta la lista delle news
     */
    public static void setNews(List<BlogNews> listNews) {
        synchronized (LOCK_DATA) {
            SessionData.listNews = listNews;
        }
    }

    /**
     * Setta la lista dei filesType
     * @param filesType lista dei tipi di file
     */
    public static void setFilesType(List<String> filesType) {
        synchronized (LOCK_DATA) {
            SessionData.filesType = filesType;
        }
    }

    /**
     * Gestisce il logout dall'app
     * @param context il contesto
     */
    public static void doLogout(Context context) {
        synchronized (LOCK_DATA) {
            // The in-memory values are nulled first so the saves below act on empty state and
            // clear the stored profile keys. News and file types are left as they are.
            setProfile(null);
            setSubscriptions(null);
            setToken(null);

            saveProfile(context);
            saveToken(context);

            SharedPreferences prefDevice = PreferencesHelper
                    .getPrefUnit(context, PreferencesConstants.PREFS_USER);
            // Pedal length and wheel circumference are kept in the separate PREFS_USER unit, so
            // they are removed there rather than by saveProfile.
            PreferencesHelper.remove(prefDevice, PreferencesConstants.PREFS_USER_PEDAL_LENGTH);
            PreferencesHelper.remove(prefDevice, PreferencesConstants.PREFS_USER_WHEEL_CIRCUMFERENCE);

            // Any exception from the NSR SDK is printed and swallowed, so the remaining logout
            // steps still run.
            try {
                NSR.getInstance(context).forgetUser();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The token key is removed explicitly after saveToken wrote the null token, so the key
            // ends up absent whatever setPreferenceValue does with null.
            PreferencesHelper.remove(PreferencesHelper.getPrefUnit(context, PreferencesConstants.PREF_UNIT_USER),
                    PreferencesConstants.PREF_UNIT_USER_TOKEN);

        }
    }
}

/*
 * Exposes a user token, a user profile and an onboarding flag as properties whose reads and writes
 * go through delegates supplied by Prefs.
 */
package com.galnenix.bikevo.outdoor.manager.preferences

import android.annotation.SuppressLint
import com.galnenix.bikevo.outdoor.models.UserProfile
import com.galnenix.bikevo.outdoor.utils.prefs.Prefs

@SuppressLint("CommitPrefEdits")
class Preferences : Prefs() {

    var userToken by GenericPrefDelegate<String?>(null, "", String::class.java as Class<String?>)
    var userProfile by GenericPrefDelegate<UserProfile?>(null, null, UserProfile::class.java as Class<UserProfile?>)
    var showOnBoarding by booleanPref(null, true)

}

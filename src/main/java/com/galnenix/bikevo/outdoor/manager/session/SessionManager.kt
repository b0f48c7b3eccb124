/*
 * Holds the app's session state in one singleton. The profile and token setters write through to
 * the app's Preferences, and their getters read back from there, so the stored values are what
 * callers see. Language data lives only in memory, and the locale getters pick from it per access.
 * The class also handles logout, plan type updates and registering the user with the NSR SDK.
 */
package com.galnenix.bikevo.outdoor.manager.session

import android.content.Context

import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.models.UserProfile
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.responses.CommonData.Country
import com.galnenix.bikevo.outdoor.models.responses.CommonData.File
import com.galnenix.bikevo.outdoor.models.responses.CommonData.Languages
import com.galnenix.bikevo.outdoor.models.responses.CommonData.Race
import com.galnenix.bikevo.outdoor.models.responses.CommonData.RaceDetails

import eu.neosurance.sdk.NSR
import eu.neosurance.sdk.NSRUser

import java.util.Locale

import timber.log.Timber

object SessionManager {

    /**
     * The getter returns the stored profile, not the backing field. The field is only read by the
     * log line.
     */
    var userProfile: UserProfile? = null
        set(value) {
            field = value
            BikevoApp.getInstance().preferences.userProfile = value
        }
        get() {
            // This logs the in-memory field, which can differ from the returned stored profile,
            // for example after setUserPlanType changes only the stored copy.
            Timber.tag("SessionManager").d("userProfile: ${field?.planType ?: "is null"}")
            return BikevoApp.getInstance().preferences.userProfile
        }

    /**
     * A null token is stored as an empty string. isUserLogged treats both null and empty as logged
     * out.
     */
    var token: String? = null
        set(value) {
            field = value
            BikevoApp.getInstance().preferences.userToken = value ?: ""
        }
        get() = BikevoApp.getInstance().preferences.userToken

    /**
     * Not persisted, so every locale getter below returns an empty list until this is assigned.
     */
    var languages: Languages? = null

    fun isUserLogged() = !token.isNullOrEmpty()

    fun getCountries(): List<Country> {
        // The device language is lowercased and mapped to a block, for example "it" to the it
        // block and "ja" to en. A missing block or list yields emptyList().
        return when (Locale.getDefault().language.lowercase(Locale.getDefault())) {
            "it" -> languages?.it?.countries
            "pt" -> languages?.pt?.countries
            "es" -> languages?.es?.countries
            "de" -> languages?.de?.countries
            "fr" -> languages?.fr?.countries
            else -> languages?.en?.countries
        } ?: emptyList()
    }

    /**
     * This is re-evaluated on each access, so a locale change is picked up without refreshing.
     */
    val racesData: List<Race>
        get() {
            return when (Locale.getDefault().language.lowercase(Locale.getDefault())) {
                "it" -> languages?.it?.races
                "pt" -> languages?.pt?.races
                "es" -> languages?.es?.races
                "de" -> languages?.de?.races
                "fr" -> languages?.fr?.races
                else -> languages?.en?.races
            } ?: emptyList()
        }

    /**
     * Uses the same language selection as getCountries.
     */
    val racesDurationOptions: List<RaceDetails>
        get() {
            return when (Locale.getDefault().language.lowercase(Locale.getDefault())) {
                "it" -> languages?.it?.raceDuration
                "pt" -> languages?.pt?.raceDuration
                "es" -> languages?.es?.raceDuration
                "de" -> languages?.de?.raceDuration
                "fr" -> languages?.fr?.raceDuration
                else -> languages?.en?.raceDuration
            } ?: emptyList()
        }

    val racesTargetTypeOptions: List<RaceDetails>
        get() {
            return when (Locale.getDefault().language.lowercase(Locale.getDefault())) {
                "it" -> languages?.it?.targetType
                "pt" -> languages?.pt?.targetType
                "es" -> languages?.es?.targetType
                "de" -> languages?.de?.targetType
                "fr" -> languages?.fr?.targetType
                else -> languages?.en?.targetType
            } ?: emptyList()
        }

    /**
     * Uses the same language selection and empty fallback.
     */
    val files: List<File>
        get() {
            return when (Locale.getDefault().language.lowercase(Locale.getDefault())) {
                "it" -> languages?.it?.files
                "pt" -> languages?.pt?.files
                "es" -> languages?.es?.files
                "de" -> languages?.de?.files
                "fr" -> languages?.fr?.files
                else -> languages?.en?.files
            } ?: emptyList()
        }

    fun logout() {
        // Both assignments go through the setters, so the stored profile becomes null and the
        // stored token becomes "".
        userProfile = null
        token = null
    }

    fun setUserPlanType(planType: PlanType) {
        // Reads the stored profile, mutates it and writes it back. If nothing is stored, null is
        // written again.
        val userProfilecp = BikevoApp.getInstance().preferences.userProfile
        userProfilecp?.planType = planType
        BikevoApp.getInstance().preferences.userProfile = userProfilecp
    }

    fun setUserNeoansuranceSDK(ctx: Context) {
        // Each access goes through the getter, which reads preferences. A user is registered only
        // when a profile is stored.
        if (SessionManager.userProfile != null) {
            val user = NSRUser()
            user.email = SessionManager.userProfile?.email
            user.code = SessionManager.userProfile?.userId
            user.firstname = SessionManager.userProfile?.firstName
            user.lastname = SessionManager.userProfile?.lasName
            NSR.getInstance(ctx).registerUser(user)
        }
    }
}

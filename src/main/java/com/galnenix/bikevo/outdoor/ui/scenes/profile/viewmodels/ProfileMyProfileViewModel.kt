/*
 * Builds the menu entries of the My Profile screen and exposes them through listItemsLive, while
 * logout delegates to SessionManager. Each requireData call rebuilds the list: two fixed entries
 * first, then extra entries chosen by the stored user's plan type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.MyProfileListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.MyProfileListItemUiItem

class ProfileMyProfileViewModel : BaseViewModel() {

    // region ----------------------------------------------------- VARIABLES
    private val listItems: MutableList<MyProfileListItemUiItem> = mutableListOf()
    // endregion

    // region ----------------------------------------------------- LIVEDATA
    val listItemsLive = MutableLiveData<List<MyProfileListItemUiItem>>()
    // endregion

    // region ----------------------------------------------------- PUBLIC METHODS
    fun requireData() {
        loadItems()
        // The mutable backing list itself is posted, so a later requireData clears and refills the
        // same instance the observer already holds.
        listItemsLive.value = listItems
    }

    fun logout() {
        SessionManager.logout()
    }
    // endregion

    // region ----------------------------------------------------- PRIVATE METHODS
    private fun loadItems() {
        // Clearing keeps repeated requireData calls from appending duplicates; personal and
        // physical data always come first.
        listItems.clear()
        listItems.addAll(
            listOf(
                MyProfileListItemUiItem(
                    R.string.prf2_profilo_personal_data,
                    MyProfileListItemType.PERSONAL_DATA
                ),
                MyProfileListItemUiItem(
                    R.string.prf2_profilo_physical_data,
                    MyProfileListItemType.PHYSICAL_DATA
                )
            )
        )
        // A null profile or plan yields null, which falls to the else branch and leaves just the
        // two fixed entries.
        val planType = SessionManager.userProfile?.planType
        when (planType) {
            // For example QUALITY gives four entries: personal, physical, sensors and cyclist
            // type.
            PlanType.QUALITY, PlanType.RACES -> {
                listItems.add(
                    MyProfileListItemUiItem(
                        R.string.prf2_profilo_sensor_data,
                        MyProfileListItemType.SENSORS
                    )
                )
                listItems.add(
                    MyProfileListItemUiItem(
                        R.string.prf2_profilo_type_of_cyclist_data,
                        MyProfileListItemType.CYCLIST
                    )
                )
            }
            // Weight-loss plans, finished or not, add only the lifestyle entry, for three entries
            // in total.
            PlanType.WEIGHTLOSS, PlanType.WEIGHTLOSSCOMPLETED -> {
                listItems.add(
                    MyProfileListItemUiItem(
                        R.string.prf2_profilo_lifestyle_data,
                        MyProfileListItemType.LIFESTYLE
                    )
                )
            }
            else -> {}
        }
    }
    // endregion
}

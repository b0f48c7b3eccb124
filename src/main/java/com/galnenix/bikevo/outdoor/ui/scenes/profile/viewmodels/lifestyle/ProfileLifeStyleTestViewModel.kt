/*
 * Builds a fixed chip list once, at construction, and publishes a header plus that list through
 * LiveData each time getItems runs. Observers should attach to headerLiveData and useCaseLiveData
 * before calling getItems. The header is set before the use case, so it reaches observers first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleChipTestType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleTestChipItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.ProfileHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleTestChipUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class ProfileLifeStyleTestViewModel : BaseViewModel() {

    /**
     * Filled only in init and never replaced, so every ShowItems emission carries this same list
     * instance.
     */
    private var items: MutableList<ProfileLifeStyleTestChipItemType> = mutableListOf()

    val headerLiveData = MutableLiveData<ProfileHeaderUIItem>()
    val useCaseLiveData = MutableLiveData<Event<ProfileLifeStyleTestUseCase>>()

    init {
        // A single ChipGroupItem holding two chips, YES then NO, both created with false as the
        // third argument.
        items.addAll(mutableListOf(
            ProfileLifeStyleTestChipItemType.ChipGroupItem(
                mutableListOf(
                    ProfileLifeStyleTestChipUIItem(
                        ProfileLifeStyleChipTestType.YES,
                        R.string.login_email_field_placeholder,
                        false
                    ),
                    ProfileLifeStyleTestChipUIItem(
                        ProfileLifeStyleChipTestType.NO,
                        R.string.login_password_field_placeholder,
                        false
                    )
                )
            )
        ))
    }

    /**
     * Assigning value calls setValue, which LiveData only allows on the main thread.
     */
    fun getItems() {
        headerLiveData.value =
            ProfileHeaderUIItem(R.string.hp_esecuzione_test_ritardo_days)

        useCaseLiveData.value = Event(ProfileLifeStyleTestUseCase.ShowItems(items))
    }

    /**
     * ShowItems is currently the only case, so observers can branch over this sealed type
     * exhaustively.
     */
    sealed class ProfileLifeStyleTestUseCase {
        data class ShowItems(val items: List<ProfileLifeStyleTestChipItemType>):
            ProfileLifeStyleTestUseCase()
    }
}

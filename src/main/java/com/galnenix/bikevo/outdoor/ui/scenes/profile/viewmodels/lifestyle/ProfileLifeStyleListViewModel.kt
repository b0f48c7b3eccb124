/*
 * Supplies the fixed rows and header text of a lifestyle profile menu through a single event
 * stream. The four rows are built once in init, then requireData and requireHeader each push a
 * ProfileLifeStyleListUseCase wrapped in Event onto useCaseLiveData, and the sealed class lets an
 * observer tell the two cases apart.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleListItemUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class ProfileLifeStyleListViewModel : BaseViewModel() {

    /**
     * Rows and header share this LiveData; since setting value replaces the previous one, an
     * observer that is not active keeps only the latest of the two.
     */
    val useCaseLiveData = MutableLiveData<Event<ProfileLifeStyleListUseCase>>()

    private val itemsList = arrayListOf<ProfileLifeStyleListItemUiItem>()

    /**
     * Rows are created in the order lifestyle, physical activity, frequency, habits, and this
     * class never changes them afterwards, so requireData always emits the same four items.
     */
    init {
        itemsList.addAll(
            listOf(
                ProfileLifeStyleListItemUiItem(ProfileLifeStyleListItemType.LIFESTYLE, R.string.prf1_stile_di_vita_lifestyle_title, ""),
                ProfileLifeStyleListItemUiItem(ProfileLifeStyleListItemType.PHYSICAL_ACTIVITY, R.string.prf1_stile_di_vita_activity_title, ""),
                ProfileLifeStyleListItemUiItem(ProfileLifeStyleListItemType.FREQUENCY, R.string.prf1_stile_di_vita_frequency_title, ""),
                ProfileLifeStyleListItemUiItem(ProfileLifeStyleListItemType.HABITS, R.string.prf1_stile_di_vita_abitudini_title, "")
            )
        )
    }

    fun requireData() {
        useCaseLiveData.value = Event(ProfileLifeStyleListUseCase.ShowItem(itemsList))
    }

    fun requireHeader() {
        useCaseLiveData.value = Event(ProfileLifeStyleListUseCase.ShowHeader(R.string.prf1_stile_di_vita_header))
    }


    sealed class ProfileLifeStyleListUseCase {
        data class ShowItem(val items: List<ProfileLifeStyleListItemUiItem>) : ProfileLifeStyleListUseCase()
        data class ShowHeader(@StringRes val header: Int) : ProfileLifeStyleListUseCase()
    }
}

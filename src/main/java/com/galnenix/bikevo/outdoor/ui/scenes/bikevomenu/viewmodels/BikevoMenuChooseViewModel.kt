/*
 * Builds the fixed list of menu hub rows once, at construction, and sends screen actions through
 * one LiveData of use cases. A screen calls getItems to receive the list as ShowItems, then passes
 * row taps to onItemClicked. onItemClicked maps each choose type to a navigation use case, and the
 * synchronized and privacy entries carry a web view type. Each post replaces the previous LiveData
 * value, so an observer only receives the latest action.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.BikevoMenuChooseType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.webview.BikevoMenuWebViewType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds.BikevoMenuChooseItemType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.BikevoMenuBottomUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.BikevoMenuChooseUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class BikevoMenuChooseViewModel : BaseViewModel() {

    /**
     * These are the actions the screen can be told to take. Only the two web view destinations
     * carry data, a BikevoMenuWebViewType; the rest are plain objects.
     */
    sealed class BikevoMenuChooseUseCase{
        data class ShowItems (val items: MutableList<BikevoMenuChooseItemType>) : BikevoMenuChooseUseCase()
        object GoToWikiFragment : BikevoMenuChooseUseCase()
        object GoToInsuranceFragment : BikevoMenuChooseUseCase()
        data class GoToSynchronizedFragment(val type: BikevoMenuWebViewType) : BikevoMenuChooseUseCase()
        data class GoToPrivacyFragment(val type: BikevoMenuWebViewType) : BikevoMenuChooseUseCase()
        object GoToSubscriptionFragment : BikevoMenuChooseUseCase()
    }

    // Fields
    private var items = mutableListOf<BikevoMenuChooseItemType>()

    /**
     * This is written through value, which LiveData requires on the main thread. Each action is
     * wrapped in a new Event before it is posted.
     */
    val useCaseLiveData = MutableLiveData<Event<BikevoMenuChooseUseCase>>()

    /**
     * These are read by the string template in init. With these values the bottom row label
     * becomes "v. 8.1.1 (263)".
     */
    val versionCode = 263
    val versionName = "8.1.1"

    // Functions
    init{
        // Rows are added in display order: five choose rows (wiki, insurance, synchronized,
        // privacy, subscription), then the bottom version row. Properties and init run in the
        // order they are written. Because items, versionCode and versionName are declared above
        // this block, they already hold their values here.
        items.addAll(
            mutableListOf(
                BikevoMenuChooseItemType.ChooseUIItem(
                    BikevoMenuChooseUIItem(
                        BikevoMenuChooseType.WIKI,
                        R.drawable.ic_controls_focus,
                        R.string.other_hub_wiki_link
                    )
                ),
                BikevoMenuChooseItemType.ChooseUIItem(
                    BikevoMenuChooseUIItem(
                        BikevoMenuChooseType.INSURANCE,
                        R.drawable.ic_icon_insurance,
                        R.string.other_hub_insurance_link
                    )
                ),
                BikevoMenuChooseItemType.ChooseUIItem(
                    BikevoMenuChooseUIItem(
                        BikevoMenuChooseType.SYNCHRONIZED,
                        R.drawable.ic_group,
                        R.string.other_hub_third_party_platform_link
                    )
                ),
                BikevoMenuChooseItemType.ChooseUIItem(
                    BikevoMenuChooseUIItem(
                        BikevoMenuChooseType.PRIVACY,
                        R.drawable.ic_compliant,
                        R.string.other_hub_privacy_policy_link
                    )
                ),
                BikevoMenuChooseItemType.ChooseUIItem(
                    BikevoMenuChooseUIItem(
                        BikevoMenuChooseType.SUBSCRIPTION,
                        R.drawable.ic_subscription,
                        R.string.other_hub_subscription_link
                    )
                ),
                BikevoMenuChooseItemType.BikevoBottomUIItem(
                    BikevoMenuBottomUIItem(
                        R.string.other_hub_app_version_title,
                        "v. $versionName ($versionCode)",
                        R.drawable.fci_partnership_2_x
                    )
                ),
            )
        )
    }

    /**
     * The list built in init is handed out on every call. It is the same list object each time,
     * not a copy and not rebuilt.
     */
    fun getItems(){
        useCaseLiveData.value= Event(
            BikevoMenuChooseUseCase.ShowItems(
                items
            )
        )
    }

    /**
     * Maps a tapped row type to its destination. SYNCHRONIZED and PRIVACY both lead to a web view
     * screen and differ only in the BikevoMenuWebViewType they pass. Any other type reaches the
     * empty else branch and posts nothing.
     */
    fun onItemClicked(type: BikevoMenuChooseType){
        when(type){
            BikevoMenuChooseType.WIKI -> useCaseLiveData.value= Event(BikevoMenuChooseUseCase.GoToWikiFragment)
            BikevoMenuChooseType.INSURANCE -> useCaseLiveData.value= Event(BikevoMenuChooseUseCase.GoToInsuranceFragment)
            BikevoMenuChooseType.SYNCHRONIZED -> useCaseLiveData.value= Event(BikevoMenuChooseUseCase.GoToSynchronizedFragment(BikevoMenuWebViewType.SYNCHRONIZED))
            BikevoMenuChooseType.PRIVACY -> useCaseLiveData.value= Event(BikevoMenuChooseUseCase.GoToPrivacyFragment(BikevoMenuWebViewType.PRIVACY))
            BikevoMenuChooseType.SUBSCRIPTION -> useCaseLiveData.value= Event(BikevoMenuChooseUseCase.GoToSubscriptionFragment)
            else -> {}
        }
    }
}

/*
 * Holds the insurance screen's fixed rows, built once at construction, and sends actions to the
 * screen through one LiveData of use cases. The screen calls getItems to receive the rows as
 * ShowItems. It calls onItemSelected when a card is tapped, and that posts GoToWebView.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance.BikevoMenuInsuranceItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds.BikevoMenuInsuranceItemType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsuranceHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsuranceItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsurancePoweredByUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class BikevoMenuInsuranceViewModel: BaseViewModel() {

    /**
     * ShowItems carries the row list. GoToWebView carries no data, so the action itself does not
     * say which card was chosen.
     */
    sealed class BikevoMenuInsuranceUseCase {
        data class ShowItems(val items: MutableList<BikevoMenuInsuranceItemType>) :
            BikevoMenuInsuranceUseCase()
        object GoToWebView: BikevoMenuInsuranceUseCase()
    }

    // Fields
    private val items = mutableListOf<BikevoMenuInsuranceItemType>()
    val useCaseLiveData= MutableLiveData<Event<BikevoMenuInsuranceUseCase>>()

    // Functions
    init{
        // Display order is a header, the buy insurance card, the your policies card and a
        // powered-by footer. Each entry is wrapped in the BikevoMenuInsuranceItemType case that
        // matches its row kind.
        items.addAll(mutableListOf(
            BikevoMenuInsuranceItemType.HeaderUIItem(
                BikevoMenuInsuranceHeaderUIItem(
                titleTextResId = R.string.insurance_heder_buy_card_title
            )),
            BikevoMenuInsuranceItemType.ItemsUIItem(
            BikevoMenuInsuranceItemUIItem(
                type = BikevoMenuInsuranceItemsType.BUY_INSURANCE,
                titleTextResId = R.string.insurance_heder_buy_card_title,
                descriptionTextResId = R.string.insurance_heder_buy_card_cta
            )),
            BikevoMenuInsuranceItemType.ItemsUIItem(
                BikevoMenuInsuranceItemUIItem(
                    type = BikevoMenuInsuranceItemsType.YOUR_POLICIES,
                    titleTextResId = R.string.insurance_heder_policies_card_title,
                    descriptionTextResId = R.string.insurance_heder_policies_card_cta,
            )),
            BikevoMenuInsuranceItemType.PoweredByUIItem(
                BikevoMenuInsurancePoweredByUIItem(
                    R.string.insurance_heder_powered,
                    R.string.insurance_heder_neos
                )
            ))
        )
    }

    /**
     * Each call hands out the same list object built in init, not a copy.
     */
    fun getItems(){
        useCaseLiveData.value= Event(BikevoMenuInsuranceUseCase.ShowItems(items))
    }

    /**
     * Posts the same GoToWebView action for any card type, so BUY_INSURANCE and YOUR_POLICIES
     * produce identical events.
     */
    fun onItemSelected(type: BikevoMenuInsuranceItemsType){
        useCaseLiveData.value= Event(BikevoMenuInsuranceUseCase.GoToWebView)
    }
}

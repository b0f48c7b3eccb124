/*
 * Supplies the fixed list of free-training slides for display. The initializer fills the list once
 * with one item of each slide type. getItems then publishes it through itemsLiveData, so observers
 * receive nothing until getItems is called.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.sealeds.FreeTrainingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.uiitems.FreeTrainingSlide01UIItem
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.uiitems.FreeTrainingSlide02UIItem

class FreeTrainingViewModel : BaseViewModel() {

    /**
     * Declared before the init block, so it already exists when that block fills it.
     */
    private val items: MutableList<FreeTrainingItemType> = mutableListOf()
    val itemsLiveData = MutableLiveData<List<FreeTrainingItemType>>()


    fun getItems() {
        // Publishes the same list instance each time, yet every call still notifies active
        // observers.
        itemsLiveData.value = items
    }

    init {
        items.apply {
            addAll(
                listOf(
                    FreeTrainingItemType.Slide01UIItem(
                        FreeTrainingSlide01UIItem(
                            R.string.cpt_4_sensori_termina_button,
                            R.string.free_training_view_page_01
                        )
                    ),
                    FreeTrainingItemType.Slide02UIItem(
                        FreeTrainingSlide02UIItem(
                            120,
                            90,
                            13,
                            78,
                            R.string.cptest_ready_to_go_step_1_HR
                        )
                    )
                )
            )
        }
    }
}

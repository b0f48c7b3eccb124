/*
 * Builds the fixed content of a training-plan screen and posts it to itemsLiveData as one ordered
 * list. The list holds a header entry followed by six training entries, each wrapping an icon, an
 * optional time text and a description. No state is kept between calls: every getItems call
 * creates fresh objects and replaces the whole value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile.LWPStandardTrainingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPStandardTrainingItemUiItem

class LWPStandardTrainingViewModel: BaseViewModel() {

    /**
     * The entries are mixed LWPStandardTrainingType cases, with the header always first and the
     * training rows in display order.
     */
    val itemsLiveData: MutableLiveData<List<LWPStandardTrainingType>> = MutableLiveData()

    /**
     * Uses LiveData.setValue, so it must run on the main thread; calling it again publishes an
     * equal but new list.
     */
    fun getItems(){
        // The header arguments are positional, so their order of label, title, then description
        // must match UserProfilingHeaderUiItem's parameter order. The last training entry passes a
        // null timeTextResId, so whatever renders these rows must handle a missing time text.
        itemsLiveData.value = mutableListOf(
            LWPStandardTrainingType.Header(
                UserProfilingHeaderUiItem(
                    R.string.uno_a_allenamento_label,
                    R.string.uno_a_allenamento_title,
                    R.string.uno_a_allenamento_description
                )
            ),
            LWPStandardTrainingType.TrainingItem(
                LWPStandardTrainingItemUiItem(
                    iconResId = R.drawable.ic_flag,
                    timeTextResId = R.string.uno_a_allenamento_time_first,
                    descriptionTextResId = R.string.uno_a_allenamento_description_first
                )
            ),
            LWPStandardTrainingType.TrainingItem(
                LWPStandardTrainingItemUiItem(
                    iconResId = R.drawable.ic_training_plan,
                    timeTextResId = R.string.uno_a_allenamento_time_second,
                    descriptionTextResId = R.string.uno_a_allenamento_description_second
                )
            ),
            LWPStandardTrainingType.TrainingItem(
                LWPStandardTrainingItemUiItem(
                    iconResId = R.drawable.ic_recovery,
                    timeTextResId = R.string.uno_a_allenamento_time_third,
                    descriptionTextResId = R.string.uno_a_allenamento_description_third
                )
            ),
            LWPStandardTrainingType.TrainingItem(
                LWPStandardTrainingItemUiItem(
                    iconResId = R.drawable.ic_training_plan,
                    timeTextResId = R.string.uno_a_allenamento_time_fourth,
                    descriptionTextResId = R.string.uno_a_allenamento_description_fourth
                )
            ),
            LWPStandardTrainingType.TrainingItem(
                LWPStandardTrainingItemUiItem(
                    iconResId = R.drawable.ic_recovery,
                    timeTextResId = R.string.uno_a_allenamento_time_fifth,
                    descriptionTextResId = R.string.uno_a_allenamento_description_fifth
                )
            ),
            LWPStandardTrainingType.TrainingItem(
                LWPStandardTrainingItemUiItem(
                    iconResId = R.drawable.ic_medal,
                    timeTextResId = null,
                    descriptionTextResId = R.string.uno_a_allenamento_description_sixth
                )
            )
        )
    }
}

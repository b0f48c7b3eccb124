/*
 * Defines the closed set of cards and rows the home screen can show, each a subclass of one sealed
 * parent that fixes a HomeTypes tag through its constructor. Items carry only display data:
 * Android string and drawable resource ids, day counts, urls and, for training rows, preformatted
 * strings and chart entries. Because the hierarchy is sealed, a `when` over HomeUiItems can be
 * exhaustive, and the type tag gives a plain value to switch on as well.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTrainingChartType
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTrainingTableType
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTypes
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation
import com.galnenix.bikevo.outdoor.utils.chart.ChartEntry

/**
 * The type is set once at construction and is read-only. Each subclass shown passes its own
 * distinct HomeTypes constant, so the tag alone identifies the subclass.
 */
sealed class HomeUiItems(val type: HomeTypes) {

    data class HomeRatingTestUiItems(
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int,
        val numberOfDays: Int,
        val isShowArrow: Boolean
    ) : HomeUiItems(HomeTypes.RATING_TEST)

    /**
     * A stateless singleton, so every reference is the same instance and equality is identity.
     */
    object HomeConnectSensorsTestUiItems : HomeUiItems(HomeTypes.CONNECT_SENSORS)

    data class HomeRatingSetNewSeasonUiItems(
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int,
        @StringRes val buttonResId: Int
    ) : HomeUiItems(HomeTypes.SET_NEW_SEASON)

    data class HomeSetNewSeasonInDays(
        @StringRes val titleResId: Int,
        val days: Int
    ) : HomeUiItems(HomeTypes.SET_NEW_SEASON_IN_DAYS)

    data class HomeSeasonNotStartedUiItems(
        @StringRes val titleResId: Int,
        val days: Int
    ) : HomeUiItems(HomeTypes.SEASON_NOT_STARTED)

    /**
     * Title, card title and button ids are nullable with null defaults, so callers may omit them,
     * while the description and url must always be given. The same pattern holds for the micro
     * cycle and season analysis items below.
     */
    data class HomeBuyBpcUiItem(
        @StringRes val titleResId: Int? = null,
        @StringRes val cardTitleResId: Int? = null,
        @StringRes val descriptionResId: Int,
        @StringRes val buttonResId: Int? = null,
        val url: String
    ) : HomeUiItems(HomeTypes.BUY_BPC)

    /**
     * Has the same fields as HomeTrialExpiringUiItem and is told apart only by its HomeTypes tag.
     * Being different data classes, instances of the two never compare equal, even with identical
     * field values.
     */
    data class HomeBuyBpcWithImageUiItem(
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int,
        @DrawableRes val backgroundResId: Int,
        val days: Int? = null,
        val url: String = "",
        val isArrowShow: Boolean = true
    ) : HomeUiItems(HomeTypes.BUY_BPC_WITH_IMAGE)

    data class HomeTrialExpiringUiItem(
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int,
        @DrawableRes val backgroundResId: Int,
        val days: Int? = null,
        val url: String = "",
        val isArrowShow: Boolean = true
    ) : HomeUiItems(HomeTypes.TRIAL_EXPIRING)

    data class HomeSubscriptionExpiredUiItem(
        val url: String
    ) : HomeUiItems(HomeTypes.SUBSCRIPTION_EXPIRED)

    data class HomeRegisterMicroCycleUiItem(
        @StringRes val titleResId: Int? = null,
        @StringRes val cardTitleResId: Int? = null,
        @StringRes val descriptionResId: Int,
        @StringRes val buttonResId: Int? = null
    ) : HomeUiItems(HomeTypes.REGISTER_MYCROCYCLE)

    data class HomeSeasonAnalysisUiItem(
        @StringRes val titleResId: Int? = null,
        @StringRes val cardTitleResId: Int? = null,
        @StringRes val descriptionResId: Int,
        @StringRes val buttonResId: Int? = null
    ) : HomeUiItems(HomeTypes.SEASON_ANALYSIS)

    /**
     * Defaults to outdoor when constructed with no argument.
     */
    data class HomeTrainingTableSwitchUiItem(
        val isOutdoor: Boolean = true
    ) : HomeUiItems(HomeTypes.TRAINING_TABLE_SWITCH)

    /**
     * isClickable and trainingLocation are var, and data-class equals and hashCode include them.
     * Changing either after the item is stored in a hash-based collection or compared changes its
     * equality. score and analyticDetail are nullable but have no default, so every caller must
     * pass them.
     */
    data class HomeTrainingDayUiItem(
        val tableType: HomeTrainingTableType, var isClickable: Boolean, val name: String, val dayName: String, val dayNumber: String,
        val indoorTime: String, val outdoorTime: String, val firstQuality: String? = null, val firstQualityColorId: Int? = null,
        val secondQuality: String? = null, val secondQualityColorId: Int? = null, val trainingDate: String, var trainingLocation: TrainingLocation,
        val isVisibleChecked: Boolean, val score: Long?, val analyticDetail: AnalyticsPostTrainingDetailUIItem?
    ) : HomeUiItems(HomeTypes.TRAINING_DAY)

    /**
     * Each Triple pairs a HomeTrainingChartType with two Float values. title is a string resource
     * id, not text.
     */
    data class TrainingVolumesChartUiItem(
        val xLimits: List<Triple<HomeTrainingChartType, Float, Float>>,
        val homeChartEntries: List<ChartEntry>,
        @StringRes val title: Int
    ) : HomeUiItems(HomeTypes.TRAINING_VOLUMES)

    /**
     * Stateless singletons that, like the connect sensors item, carry nothing but their type tag.
     */
    object HomeCriticalPowerTest10DaysUiItem : HomeUiItems(HomeTypes.CRITICAL_TEST_TEN_DAY)
    object HomeTrialExpiredUiItem : HomeUiItems(HomeTypes.TRIAL_EXPIRED)
}

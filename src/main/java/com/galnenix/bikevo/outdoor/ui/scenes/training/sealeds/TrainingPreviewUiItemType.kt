/*
 * Sealed UI models for the rows of a training preview: each subclass holds the data for one kind
 * of row and passes its own fixed TrainingPreviewType to the base, so code holding any item can
 * branch on the shared type property.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds

import com.github.mikephil.charting.data.BarDataSet

/**
 * Each of the seven subclasses passes a different constant, so the seven enum values and the seven
 * row kinds match one to one.
 */
sealed class TrainingPreviewUiItemType(val type: TrainingPreviewType) {
    data class Header(
        val title: String,
        val initials: String,
    ) : TrainingPreviewUiItemType(TrainingPreviewType.HEADER)

    data class Info(
        val typeValue: String,
        val typeDescription: Int,
        val timeValue: String,
        val timeDescription: Int,
    ) : TrainingPreviewUiItemType(TrainingPreviewType.INFO)

    /**
     * Bars come as MPAndroidChart BarDataSet objects, with the axis maxima kept as whole numbers.
     */
    data class Chart(
        val values: List<BarDataSet>,
        val yAxisMaxValue: Int,
        val xAxisMaxValue: Int,
    ) : TrainingPreviewUiItemType(TrainingPreviewType.CHART)

    data class FocusDescription(
        val title: String,
        val description: String,
    ) : TrainingPreviewUiItemType(TrainingPreviewType.FOCUS_DESCRIPTION)

    data class RecapTitle(
        val title: Int,
    ) : TrainingPreviewUiItemType(TrainingPreviewType.RECAP_TITLE)

    data class RecapPrincipal(
        val title: String,
        val description: String
    ) : TrainingPreviewUiItemType(TrainingPreviewType.RECAP_PRINCIPAL)

    data class RecapCompleteDescription(
        val collapsedTextLinkResId: Int,
        val expandedTextLinkResId: Int,
        val recapDescriptions: List<RecapDescription>
    ) : TrainingPreviewUiItemType(TrainingPreviewType.RECAP_COMPLETE_DESCRIPTION) {
        /**
         * A recap entry can hold further entries in subItems, so the descriptions form a tree; an
         * empty subItems list ends a branch.
         */
        data class RecapDescription(
            val title: String,
            val descriptions: List<String>,
            val subItems: List<RecapDescription>
        )
    }

    enum class TrainingPreviewType {
        HEADER, INFO, CHART, FOCUS_DESCRIPTION, RECAP_TITLE, RECAP_PRINCIPAL, RECAP_COMPLETE_DESCRIPTION
    }
}

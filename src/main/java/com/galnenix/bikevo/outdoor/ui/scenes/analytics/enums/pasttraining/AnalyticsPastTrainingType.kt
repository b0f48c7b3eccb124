/*
 * Defines two plain enum constants, TITLE and DETAIL, with no fields or behaviour of their own.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.pasttraining

enum class AnalyticsPastTrainingType {
    TITLE, DETAIL
}

/*
 * Defines four plain enum constants, TIME, SPEED, POWER and HEART, with no data or behaviour.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.pasttraining

enum class AnalyticsPastTrainingSensorType {
    TIME, SPEED, POWER, HEART
}

/*
 * Five training-time constants, from START_PLAN to ALERT, in declared order.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonTrainingTimeType {
    START_PLAN,DURATION_PLAN,CHOOSE_DATA,YOUR_PLAN,ALERT
}

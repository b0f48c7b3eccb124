/*
 * Names four kinds of home training table entry: training, rest, test and race.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.enums

enum class HomeTrainingTableType {
    TRAINING,
    REST,
    TEST,
    RACE;
}

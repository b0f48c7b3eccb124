/*
 * Lists where a training can take place: outdoors or indoors.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums

enum class TrainingLocation {
    OUTDOOR,
    INDOOR
}

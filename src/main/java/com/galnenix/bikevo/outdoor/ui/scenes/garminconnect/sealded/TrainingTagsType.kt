/*
 * Defines a closed set of eight training tags, each a singleton object with a short code, an
 * Italian display title and a color resource. Session list items hold these as their optional
 * metabolic and force tags.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded

import androidx.annotation.ColorRes
import com.galnenix.bikevo.outdoor.R

/**
 * Every object passes all three arguments, so the defaults for id and title are never applied.
 * Because id and title are var on singletons, any change to one is seen everywhere that tag is
 * used.
 */
sealed class TrainingTagsType(
    var id: String = "",
    var title: String = "",
    @ColorRes val color : Int
) {

    object METABOLIC_LACTIC_ACID_POWER : TrainingTagsType(
        "PL",
        "Potenza lattacida",
        R.color.bikevo_lactacid_power
    )

    object METABOLIC_LACTIC_ACID_RESISTANCE : TrainingTagsType(
        "Rl",
        "Resistenza lattacida",
        R.color.bikevo_lactacid_resistance
    )

    object METABOLIC_AEROBIC : TrainingTagsType(
        "AE",
        "Aerobico",
        R.color.bikevo_lactacid_aerobic
    )

    object FORCE_ALACTACID_FORCE : TrainingTagsType(
        "AL",
        "Alattacido",
        R.color.bikevo_alactacid_force
    )

    object FORCE_SPEED : TrainingTagsType(
        "R",
        "Rapidit\u00e1",
        R.color.bikevo_speed
    )

    object FORCE_SPECIAL_FORCE : TrainingTagsType(
        "FS",
        "Forza speciale",
        R.color.bikevo_special_force
    )

    object LNT : TrainingTagsType(
        "LNT",
        "Lnt",
        R.color.quality_lnt_color
    )

    object RIP : TrainingTagsType(
        "RIP",
        "Rip",
        R.color.quality_rip_color
    )


}

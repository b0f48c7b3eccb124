/*
 * Four constants, WATT, W_KG, SPEED and HR, with no extra fields.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.engine

enum class EngineGraphType {
    WATT,
    W_KG,
    SPEED,
    HR,
}

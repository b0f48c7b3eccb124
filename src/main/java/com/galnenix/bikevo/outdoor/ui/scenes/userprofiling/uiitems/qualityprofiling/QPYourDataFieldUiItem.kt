/*
 * Holds one input field's QPYourDataEnum id, text resource ids, IME options, max length and
 * editability.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourDataEnum

/**
 * error, contentData and errorManyDigitsResId can be changed in place; only contentData has a
 * default, null.
 */
data class QPYourDataFieldUiItem(
    val id: QPYourDataEnum,
    val descResId: Int,
    val hintResId: Int?,
    val errorResId: Int?,
    var error: Boolean,
    val imeOptions: Int,
    var contentData: String? = null,
    var errorManyDigitsResId: Int?,
    val suffix: Int?,
    val maxLength: Int,
    val isEditable: Boolean
)

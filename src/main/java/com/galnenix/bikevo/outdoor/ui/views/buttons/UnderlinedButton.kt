/*
 * Material button whose text is underlined while its background and other paint flags stay as the
 * theme sets them, where every constructor ends in init.
 */
package com.galnenix.bikevo.outdoor.ui.views.buttons

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class UnderlinedButton : MaterialButton{

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributes: AttributeSet?) : super(
        context,
        attributes
    ) {
        init()
    }

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Public and idempotent, because OR-ing the same flag again leaves paintFlags unchanged.
     */
    fun init() {
        // Adds underline to the existing paint flags, keeping the others.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

/*
 * Material button drawn as underlined text with no background, where all three constructors run
 * the same init.
 */
package com.galnenix.bikevo.outdoor.ui.views.buttons

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class BikevoButtonUnderlined : MaterialButton {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        setBackgroundResource(0)
        // Replaces all paint flags with underline alone, which also clears anti-aliasing, so the
        // next line turns it back on.
        setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        paint.isAntiAlias = true

    }
}

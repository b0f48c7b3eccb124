/*
 * Gives every subclass dialog the app's alert dialog theme with the normal style.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.base

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.galnenix.bikevo.outdoor.R

open class BaseDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate so that the style is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.Bikevo_MaterialAlertDialog
        )
    }
}

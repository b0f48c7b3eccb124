package com.galnenix.bikevo.outdoor.ui.listeners

import android.os.Parcel
import android.os.Parcelable

import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

/**
 * Parcelling writes nothing, so no implementation state travels through a Parcel; all callbacks
 * default to no-ops, so implementers override only the buttons they handle.
 */
interface DialogFragmentListener: Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { }

    /**
     * Event to know when the user click on the positive button on the dialog
     */
    fun onDialogPositiveButton(dialog: BaseDialogFragment) {}

    /**
     * Event to know when the user click on the close button on the dialog
     */
    fun onDialogCloseButton(dialog: BaseDialogFragment) {}

    /**
     * Event to know when the user click on the negative button on the dialog
     */
    fun onDialogNegativeButton(dialog: BaseDialogFragment) {}
}

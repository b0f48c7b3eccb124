/*
 * Extensions that hide or show the soft keyboard; the fragment versions pass the work to the host
 * activity and do nothing when the fragment has no view or no activity.
 */
package com.galnenix.bikevo.outdoor.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

fun FragmentActivity.showKeyboard() {
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Toggling with SHOW_FORCED hides the keyboard again if it is already showing.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Fragment.showKeyboard() {
    if (view != null) {
        activity?.showKeyboard()
    }
}

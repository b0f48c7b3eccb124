/*
 * Shared helpers for fragments: error and message dialogs, control of the host activity's progress
 * indicator, and navigation to the web view and locked-content screens. Progress calls reach the
 * activity only when it extends BaseActivity, and showing an error response also hides that
 * indicator.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.base

import android.content.Intent

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.ui.scenes.contentlocked.activities.LockedContentActivity
import com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.activites.LoggedWebViewActivity

open class BaseFragment : Fragment() {
    fun showErrorResponseDialog(error: ErrorResponse?) {
        // The server message becomes the title unless it is null or empty, in which case takeIf
        // keeps the generic title; for example, message "Timeout" gives the title "Timeout", and a
        // null error gives the generic one.
        val title = requireContext().getString(R.string.generic_error_title)
            .takeIf { error?.message.isNullOrEmpty() } ?: error?.message.toString()
        // The body follows the same rule, using messageDetail instead of message.
        val message = requireContext().getString(R.string.generic_error_message)
            .takeIf { error?.messageDetail.isNullOrEmpty() } ?: error?.messageDetail.toString()

        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.generic_error_dialog_positive_btn) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()

        // Progress is hidden after the dialog shows, so a failed request does not leave the
        // indicator spinning behind it.
        hideIndeterminateDialog()
    }

    fun showIndeterminateDialog() {
        (requireActivity() as? BaseActivity)?.showProgress()
    }

    fun hideIndeterminateDialog() {
        (requireActivity() as? BaseActivity)?.hideProgress()
    }

    fun showDialog(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(R.string.profile_physical_data_update_dialog_btn_temp, null)
            .show()
    }

    fun goToLoggedWebView(url: String?) {
        val intent = Intent(activity, LoggedWebViewActivity::class.java)
        // The URL goes under the web_view_url key and may be null.
        intent.putExtra("web_view_url", url)
        startActivity(intent)
    }

    fun goToLockedContentActivity() {
        val intent = Intent(activity, LockedContentActivity::class.java)
        startActivity(intent)
    }
}

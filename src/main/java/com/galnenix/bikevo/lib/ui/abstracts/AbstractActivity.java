/*
 * Base activity with one lazily created loading dialog, error and message dialogs, and a way to
 * hide the keyboard. Every dialog helper first calls dismissDialog so the loading dialog is not
 * left under the alert. handleRequestError maps a RequestStatus to one of the error dialogs. The
 * session-expired dialog calls forceLogout when the activity implements IHomeActivity.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.ui.R;
import com.galnenix.bikevo.lib.ui.helpers.ViewHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;

public abstract class AbstractActivity extends AppCompatActivity {

	/**
	 * Created on the first showLoadingDialog call and reused after that; later calls do not update
	 * its text, so the first message stays.
	 */
	public Dialog loadingDialog;

	public void showLoadingDialog(String message) {
		// A null message falls back to the default loading string resource.
		if (message == null) {
			message = getString(R.string.msg_loading);
		}

		if (loadingDialog == null) {
			loadingDialog = ViewHelper.createLoadingDialog(this, message);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	public void dismissDialog() {
		// Skips all work once the activity is destroyed; a dialog that is null or not showing is
		// also left alone.
		if (this != null && isDestroyed()) {
			return;
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Response Errors
	 */

	public void handleRequestError(RequestStatus requestStatus) {
		// Both token statuses lead to the session-expired dialog, date-range and no-data errors
		// get their own messages, and every other status gets the generic warning.
		switch (requestStatus) {
			case REQUEST_STATUS_NO_TOKEN_ERROR:
			case REQUEST_STATUS_TOKEN_ERROR:
				showSessionExpiredDialog();
				break;
			case REQUEST_STATUS_RANGE_DATE_ERROR:
				showGenericErrorDialog(R.string.error_date_min_range);
				break;
			case REQUEST_STATUS_NO_DATA_ERROR:
				showGenericErrorDialog(R.string.warn_error_data);
				break;
			default:
				showGenericErrorDialog(R.string.warn_error);
		}
	}

	public void showSessionExpiredDialog() {
		dismissDialog();

		new AlertDialog.Builder(this)
				.setTitle(R.string.msg_error_title)
				.setMessage(R.string.warn_token_not_valid)
				.setNeutralButton(R.string.action_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();

						// Logout happens only when this activity implements IHomeActivity;
						// otherwise the button just closes the dialog.
						if (AbstractActivity.this instanceof IHomeActivity) {
							((IHomeActivity)AbstractActivity.this).forceLogout();
						}
					}
				})
				.show();
	}

	public void showGenericErrorDialog() {
		dismissDialog();

		new AlertDialog.Builder(this)
				.setTitle(R.string.msg_error_title)
				.setMessage(R.string.warn_generic_error)
				.setNeutralButton(R.string.action_ok, new DismissDialogListener())
				.show();
	}

	public void showGenericErrorDialog(String message) {
		dismissDialog();

		new AlertDialog.Builder(this)
				.setTitle(R.string.msg_error_title)
				.setMessage(message)
				.setNeutralButton(R.string.action_ok, new DismissDialogListener())
				.show();
	}

	public void showGenericErrorDialog(@StringRes int messageRes) {
		dismissDialog();

		new AlertDialog.Builder(this)
				.setTitle(R.string.msg_error_title)
				.setMessage(messageRes)
				.setNeutralButton(R.string.action_ok, new DismissDialogListener())
				.show();
	}

	public void showMessageDialog(@StringRes int messageRes) {
		dismissDialog();

		// Unlike the error dialogs, the title here is a fixed literal rather than a string
		// resource.
		new AlertDialog.Builder(this)
				.setTitle("Pedalora")
				.setMessage(getString(messageRes))
				.setNeutralButton(R.string.action_ok, new DismissDialogListener())
				.show();
	}

	public void showMessageDialog(@StringRes int messageRes, DialogInterface.OnClickListener listener) {
		dismissDialog();

		new AlertDialog.Builder(this)
				.setTitle("Pedalora")
				.setMessage(getString(messageRes))
				.setNeutralButton(R.string.action_ok, listener)
				.show();
	}

	/**
	 * Does nothing when no view has focus, because the window token comes from the focused view.
	 */
	public void hideSoftKeyboard() {
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

}

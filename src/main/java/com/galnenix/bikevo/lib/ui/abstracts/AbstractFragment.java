/*
 * Base fragment with a reusable loading dialog and alert helpers that use the fragment's context.
 * Each alert helper first dismisses the loading dialog. The session-expired alert asks the hosting
 * activity to log out when that activity implements IHomeActivity.
 */
package com.galnenix.bikevo.lib.ui.abstracts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;

import com.galnenix.bikevo.lib.ui.R;
import com.galnenix.bikevo.lib.ui.helpers.ViewHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;

@SuppressWarnings("unused")
public abstract class AbstractFragment extends Fragment {

	protected Dialog loadingDialog;

	public void showLoadingDialog(String message) {
		if (message == null) {
			message = getString(R.string.msg_loading);
		}

		// The first call creates the dialog; later calls reuse it and update its message, so the
		// latest message is shown.
		if (loadingDialog == null) {
			loadingDialog = ViewHelper.createLoadingDialog(getContext(), message);
		}
		else {
			ViewHelper.updateLoadingDialog(loadingDialog, message);
		}

		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	public void dismissDialog() {
		// Dismisses without checking whether the dialog is showing; a dialog that was never
		// created is skipped.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	protected void showSessionExpiredDialog() {
		dismissDialog();

		new AlertDialog.Builder(getContext())
				.setTitle(R.string.msg_error_title)
				.setMessage(R.string.warn_token_not_valid)
				.setNeutralButton(R.string.action_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						// getActivity is read at click time; if the fragment has been detached it
						// returns null, the instanceof check fails and no logout happens.
						if (getActivity() instanceof IHomeActivity) {
							((IHomeActivity)getActivity()).forceLogout();
						}
					}
				})
				.show();
	}

	protected void showGenericErrorDialog() {
		// Routes to showErrorDialog with the default warning string, which also dismisses the
		// loading dialog.
		showErrorDialog(R.string.warn_error);
	}

	protected void showErrorDialog(@StringRes int message) {
		dismissDialog();

		new AlertDialog.Builder(getContext())
				.setTitle(R.string.msg_error_title)
				.setMessage(message)
				.setNeutralButton(R.string.action_ok, new DismissDialogListener())
				.show();
	}

	protected void showMessageDialog(@StringRes int messageRes) {
		dismissDialog();

		// Without an attached context no dialog is shown, but the loading dialog has already been
		// dismissed.
		if (getContext() != null) {
			new AlertDialog.Builder(getContext())
					.setTitle("Pedalora")
					.setMessage(getContext().getString(messageRes))
					.setNeutralButton(R.string.action_ok, new DismissDialogListener())
					.show();
		}
	}

	protected void showMessageDialog(@StringRes int messageRes, DialogInterface.OnClickListener listener) {
		dismissDialog();

		if (getContext() != null) {
			new AlertDialog.Builder(getContext())
					.setTitle("Pedalora")
					.setMessage(getContext().getString(messageRes))
					.setNeutralButton(R.string.action_ok, listener)
					.show();
		}
	}

	public void hideSoftKeyboard() {
		// Needs both an attached activity and a focused view, because the window token comes from
		// that view.
		if (getActivity() != null && getActivity().getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

		}
	}
}

/*
 * Builds a modal loading dialog from the loading_dialog binding layout and later changes its
 * message; updateLoadingDialog finds the text through the same message view id that
 * createLoadingDialog fills.
 */
package com.galnenix.bikevo.lib.ui.helpers;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import com.galnenix.bikevo.lib.ui.R;
import com.galnenix.bikevo.lib.ui.databinding.LoadingDialogBinding;

public class ViewHelper {
    public static Dialog createLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close it, so only an explicit dismiss removes it.
        dialog.setCancelable(false);

        LoadingDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loading_dialog, null, false);
        binding.message.setText(message);
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    public static void updateLoadingDialog(Dialog dialog, String message) {
        TextView textView = dialog.findViewById(R.id.message);
        // A dialog with no message view, such as one not built here, is left unchanged.
        if (textView != null) {
            textView.setText(message);
        }
    }
}

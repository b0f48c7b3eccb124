package com.galnenix.bikevo.lib.ui.simples;

import android.content.DialogInterface;

/**
 * Use it when you just need to dismiss the dialog
 *
 */
public class DismissDialogListener implements DialogInterface.OnClickListener{

    /**
     * Every button does the same thing, so the button index is ignored.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

/*
 * Dialog click listener that dismisses the dialog and then finishes the activity passed in at
 * construction, if one was given.
 */
package com.galnenix.bikevo.lib.ui.simples;

import android.app.Activity;
import android.content.DialogInterface;

public class DismissFinishDialogListener implements DialogInterface.OnClickListener {

    private Activity ownerActivity;

    public DismissFinishDialogListener(Activity ownerActivity){
        this.ownerActivity = ownerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if(ownerActivity != null) {
            ownerActivity.finish();
            // Clearing the reference means a second click only dismisses, and the listener stops
            // holding the activity.
            ownerActivity = null;
        }
    }
}

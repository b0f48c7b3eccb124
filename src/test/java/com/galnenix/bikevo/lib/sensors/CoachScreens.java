/*
 * Helpers that let the coach tests act on screens under Robolectric. Each action that can queue UI
 * work, such as a click, a change of text or a date choice, ends by idling the main looper, so the
 * dialogs and fragment changes it triggers are in place before the next check. Dialogs are reached
 * as the latest one Robolectric recorded, and date pickers by the tag of their fragment.
 */
package com.galnenix.bikevo.lib.sensors;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the personal coach tests do on the screens: dialogs, date pickers, fields. */
final class CoachScreens {

    private CoachScreens() {
    }

    static void idle() {
        // Runs every message queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog's button (DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL). */
    static void dialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is open", dialog);
        // The dialog may be either the support or the framework AlertDialog, and both expose
        // getButton.
        Button button = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    /** The message of the dialog showing (the latest one), or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so a closed dialog's old message is never
        // reported.
        if (dialog == null || !dialog.isShowing()) return null;
        // The message view is looked up by the platform's android.R.id.message id, and a dialog
        // without that view gives null.
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Picks a day on the date picker the screen opened under that tag. */
    static void pickDate(FragmentManager fragments, String tag, LocalDate day) {
        // Idling first lets a pending picker fragment be added before it is looked up by tag.
        idle();
        DialogFragment picker = (DialogFragment) fragments.findFragmentByTag(tag);
        assertNotNull("date picker " + tag, picker);
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // LocalDate months run 1 to 12 but the picker's run 0 to 11, hence the minus one.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button confirms the date just set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Idles so anything the text change queued has run.
        idle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first fragment among the activity's support fragments that is an instance of
        // the type (a subclass matches too), or null when none is.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (F) fragment;
        }
        return null;
    }
}

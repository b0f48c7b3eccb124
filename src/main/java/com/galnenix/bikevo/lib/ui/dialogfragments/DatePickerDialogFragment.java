/*
 * Shows a date picker dialog whose selectable range and initial date are set through setters
 * before the dialog is built. By default the range runs from the start of 1900 to the last
 * millisecond of the day before the fragment was created. onCreateDialog reads the stored date,
 * bounds and listener to build a DatePickerDialog. Setter calls made after that only change fields
 * and do not reach a dialog already shown.
 */
package com.galnenix.bikevo.lib.ui.dialogfragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

public class DatePickerDialogFragment extends DialogFragment {

    public static String MIN_DATE_ARG = "min_date_arg";
    public static String MAX_DATE_ARG = "max_date_arg";
    /**
     * Handed to the dialog exactly as stored at the moment onCreateDialog runs.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private Calendar date;

    /**
     * Both bounds are computed once when the class loads; the default end date is recomputed as
     * "yesterday" each time a fragment is created.
     */
    private static Calendar CAL_BOUND_LOWER = Calendar.getInstance();
    private static Calendar CAL_BOUND_UPPER;
    private long startDateMillis;
    private long endDateMillis;

    static {
        // Month 0 is January in Calendar. Milliseconds are zeroed separately because set(year,
        // month, day, hour, minute, second) leaves them untouched.
        CAL_BOUND_LOWER.set(1900, 0, 1, 0, 0, 0);
        CAL_BOUND_LOWER.set(Calendar.MILLISECOND, 0);

        CAL_BOUND_UPPER = Calendar.getInstance();
        CAL_BOUND_UPPER.add(Calendar.DAY_OF_MONTH, -1); //yesterday
        CAL_BOUND_UPPER.set(Calendar.HOUR_OF_DAY, 23);
        CAL_BOUND_UPPER.set(Calendar.MINUTE, 59);
        CAL_BOUND_UPPER.set(Calendar.SECOND, 59);
        CAL_BOUND_UPPER.set(Calendar.MILLISECOND, 999);
    }

    public DatePickerDialogFragment() {
        // The bounds are instance fields, so each fragment can be narrowed through the setters.
        startDateMillis = CAL_BOUND_LOWER.getTimeInMillis();
        Calendar upper = Calendar.getInstance();
        // Example: for a fragment created at any time on day D, endDateMillis is D-1 at
        // 23:59:59.999 local time. The current day cannot be picked unless setEndDateMillis widens
        // the range.
        upper.add(Calendar.DAY_OF_MONTH, -1); //yesterday
        upper.set(Calendar.HOUR_OF_DAY, 23);
        upper.set(Calendar.MINUTE, 59);
        upper.set(Calendar.SECOND, 59);
        upper.set(Calendar.MILLISECOND, 999);
        endDateMillis = upper.getTimeInMillis();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c;
        // The stored Calendar is read, not copied, so its fields at dialog creation decide the
        // initial day.
        if(date != null) {
            c = date;
        }
        else {
            c = Calendar.getInstance();
        }

        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, the same form DatePickerDialog takes, so no shift is
        // needed.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
        // Min and max limit the picker widget. setStartDateMillis and setEndDateMillis only take
        // effect if they are called before this runs.
        dialog.getDatePicker().setMinDate(startDateMillis);
        dialog.getDatePicker().setMaxDate(endDateMillis);
        return dialog;
    }

    /**
     * Il date picker mostrerà questa data
     * */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setStartDateMillis(long startDateMillis) {
        this.startDateMillis = startDateMillis;
    }

    public void setEndDateMillis(long endDateMillis) {
        this.endDateMillis = endDateMillis;
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }
}

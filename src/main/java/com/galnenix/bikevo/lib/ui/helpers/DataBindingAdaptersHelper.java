/*
 * Binding adapters that let data binding layouts set TextView text through custom attributes:
 * countdowns, dates, times, HTML and numbers hidden when zero. Each attribute is overloaded by
 * value type, so the binding compiler picks the method that matches the type of the bound
 * expression. The date and time overloads share three static formatters and fall back to a string
 * resource when the value is null.
 */
package com.galnenix.bikevo.lib.ui.helpers;

import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Html;
import android.widget.TextView;

import com.galnenix.bikevo.lib.ui.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Classe helper per la definizioni di binding adapters da utilizzare nel layout di binding
 */
@SuppressWarnings({"ALL", "unused"})
public final class DataBindingAdaptersHelper {

    // Built once when the class loads, in SHORT style and with the default locale in effect at
    // that moment; a later locale change does not alter them.
    private static final DateFormat FORMAT_DATE = DateFormat.getDateInstance(DateFormat.SHORT);

    private static final DateFormat FORMAT_TIME = DateFormat.getTimeInstance(DateFormat.SHORT);

    private static final DateFormat FORMAT_DATE_TIME = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    private DataBindingAdaptersHelper() {
        // C'è bisogno solo dei binding helpers
    }

    @BindingAdapter(value = "textCountDown")
    public static void setTextCountDown(@NonNull TextView textView, long millis) {
        String timeString;

        // Negative input selects the placeholder, while zero shows as " 0' 00"". Under one hour,
        // for example 125,000 ms gives 125 s and 2 min, printed as " 2' 05"" with the minutes
        // padded to width two.
        if (millis >= 0) {
            // Integer division truncates, so 1,999 ms counts as 1 second.
            long seconds = millis / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;

            // Hours are shown in full, so 90,000,000 ms (25 h) shows as "25h  0' 00"". Below one
            // hour, the minutes are shown without the hour field.
            if (hours > 0) {
                timeString = String.format(Locale.ENGLISH, "%1$2dh %2$2d' %3$02d\"", hours, minutes % 60, seconds % 60);
            } else {
                timeString = String.format(Locale.ENGLISH, "%1$2d' %2$02d\"", minutes, seconds % 60);
            }
        } else {
            timeString = "--' --\"";
        }

        textView.setText(timeString);
    }

    @BindingAdapter(value = "textDate")
    public static void setTextDate(@NonNull TextView textView, @Nullable Calendar date) {
        // The Calendar and Date overloads format the same instant; a null value shows
        // lbl_date_not_set instead of empty text.
        if (date != null) {
            textView.setText(FORMAT_DATE.format(date.getTime()));
        } else {
            textView.setText(R.string.lbl_date_not_set);
        }
    }

    @BindingAdapter(value = "textDate")
    public static void setTextDate(@NonNull TextView textView, @Nullable Date date) {
        if (date != null) {
            textView.setText(FORMAT_DATE.format(date));
        } else {
            textView.setText(R.string.lbl_date_not_set);
        }
    }

    @BindingAdapter(value = "textDateTime")
    public static void setTextDateTime(@NonNull TextView textView, @Nullable Calendar dateTime) {
        if (dateTime != null) {
            textView.setText(FORMAT_DATE_TIME.format(dateTime.getTime()));
        } else {
            textView.setText(R.string.lbl_date_time_not_set);
        }
    }

    @BindingAdapter(value = "textDateTime")
    public static void setTextDateTime(@NonNull TextView textView, @Nullable Date dateTime) {
        if (dateTime != null) {
            textView.setText(FORMAT_DATE_TIME.format(dateTime));
        } else {
            textView.setText(R.string.lbl_date_time_not_set);
        }
    }

    @BindingAdapter(value = "textHtml")
    public static void setHtmlText(@NonNull TextView textView, @StringRes int strRes) {
        // The resource is resolved through the view's own context, so it follows that context's
        // locale and configuration.
        textView.setText(Html.fromHtml(textView.getContext().getString(strRes)));
    }

    @BindingAdapter(value = "textHtml")
    public static void setHtmlText(@NonNull TextView textView, @Nullable String text) {
        // A null string sets empty text rather than leaving the previous value in place.
        textView.setText(text != null ? Html.fromHtml(text) : "");
    }

    @BindingAdapter(value = "textNotZero")
    public static void setTextNotZero(@NonNull TextView textView, @Nullable Byte value) {
        // Null and zero both pass null to setText, which leaves the view empty; any other value is
        // printed with the wrapper's toString.
        textView.setText(value == null || value == 0 ? null : Byte.toString(value));
    }

    @BindingAdapter(value = "textNotZero")
    public static void setTextNotZero(@NonNull TextView textView, @Nullable Double value) {
        // Unboxing compares with zero numerically, so 0.0 and -0.0 are both hidden, while 1.0
        // prints as "1.0", not "1".
        textView.setText(value == null || value == 0 ? null : Double.toString(value));
    }

    @BindingAdapter(value = "textNotZero")
    public static void setTextNotZero(@NonNull TextView textView, @Nullable Float value) {
        textView.setText(value == null || value == 0 ? null : Float.toString(value));
    }

    @BindingAdapter(value = "textNotZero")
    public static void setTextNotZero(@NonNull TextView textView, @Nullable Integer value) {
        textView.setText(value == null || value == 0 ? null : Integer.toString(value));
    }

    @BindingAdapter(value = "textNotZero")
    public static void setTextNotZero(@NonNull TextView textView, @Nullable Long value) {
        textView.setText(value == null || value == 0 ? null : Long.toString(value));
    }

    @BindingAdapter(value = "textNotZero")
    public static void setTextNotZero(@NonNull TextView textView, @Nullable Short value) {
        textView.setText(value == null || value == 0 ? null : Short.toString(value));
    }

    @BindingAdapter(value = "textTime")
    public static void setTextTime(@NonNull TextView textView, @Nullable Calendar time) {
        // Null shows lbl_time_not_set; otherwise only the time portion is formatted, with the
        // shared SHORT formatter.
        if (time != null) {
            textView.setText(FORMAT_TIME.format(time.getTime()));
        } else {
            textView.setText(R.string.lbl_time_not_set);
        }
    }

    @BindingAdapter(value = "textTime")
    public static void setTextTime(@NonNull TextView textView, @Nullable Date time) {
        if (time != null) {
            textView.setText(FORMAT_TIME.format(time));
        } else {
            textView.setText(R.string.lbl_time_not_set);
        }
    }
}

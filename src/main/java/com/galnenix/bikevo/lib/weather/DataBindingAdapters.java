package com.galnenix.bikevo.lib.weather;

import android.databinding.BindingAdapter;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding adapters.
 */
public final class DataBindingAdapters {

    /**
     * Sets the weather hour formatted.
     *
     * @param v
     *            the v
     * @param time
     *            the time
     * @param position
     *            the position
     */
    @BindingAdapter({"bikevo_weatherHourTime", "bikevo_weatherHourPosition"})
    public static void setWeatherHourFormatted(@NonNull TextView v, String time, int position) {
        // Position 0 always shows the now_hour_cell label and ignores time. Any other position
        // shows time exactly as passed, including null.
        if (position == 0) {
            v.setText(R.string.now_hour_cell);
        } else {
            v.setText(time);
        }
    }



    /**
     * Sets the weather icon.
     *
     * @param v
     *            the v
     * @param icon
     *            the icon
     */
    @BindingAdapter("bikevo_weatherIcon")
    public static void setWeatherIcon(@NonNull ImageView v, @DrawableRes int icon) {
        // The icon is a drawable resource id. ItemWeatherDayBinding passes 0 here when its item is
        // null.
        v.setImageResource(icon);
    }
}

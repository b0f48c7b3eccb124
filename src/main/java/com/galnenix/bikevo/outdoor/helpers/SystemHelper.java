/*
 * Static Android utilities: a single location-disabled dialog, location setting checks and
 * intents, midnight calendars, browser launching, fixed version values and a generic alert
 * builder. The location dialog lives in a static field that both its click listener and its
 * dismiss listener set back to null. A later build call can create a new dialog only after one of
 * them has run.
 */
package com.galnenix.bikevo.outdoor.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;

import com.galnenix.bikevo.outdoor.R;

import java.util.Calendar;

public final class SystemHelper {
    /**
     * Only one location dialog exists at a time. It is cleared by the click listener or when the
     * dialog is dismissed so that a later call can build a new one.
     */
    private static AlertDialog dialogLocationDisabled;

    private SystemHelper() {}

    /**
     * Resolves the theme's alertDialogTheme attribute and forwards its resource id as the dialog
     * style.
     */
    public static void buildAlertLocationProviderDisabled(@NonNull Context context) {
        TypedValue mTypedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, mTypedValue, true);
        SystemHelper.buildAlertLocationProviderDisabled(context, mTypedValue.resourceId);
    }

    public static void buildAlertLocationProviderDisabled(@NonNull Context context, @StyleRes int alertDialogTheme) {
        // While a dialog is tracked, calls are ignored even if they pass a different context or
        // theme.
        if(dialogLocationDisabled == null) {
            LocationProviderDisabledDialogClickListener listener = new LocationProviderDisabledDialogClickListener(context);
            dialogLocationDisabled = new AlertDialog.Builder(context, alertDialogTheme)
                    .setTitle(R.string.alert_gps_title)
                    .setMessage(R.string.alert_gps_body)
                    .setNeutralButton(R.string.alert_gps_cancel, listener)
                    .setPositiveButton(R.string.alert_gps_button, listener)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The identity check means only this dialog's own dismissal clears the
                            // field, so a different dialog tracked later is not dropped.
                            if (dialogLocationDisabled == dialog) {
                                dialogLocationDisabled = null;
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Today at 00:00:00.000 in the default time zone.
     */
    public static Calendar getMidnightCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Same truncation applied to the given instant, e.g. 15:42 on some day becomes 00:00 of that
     * same day.
     */
    public static Calendar getMidnightCalendar(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static boolean isLocationServiceEnabled(Context context){
        // From KitKat on, any LOCATION_MODE other than off counts as enabled and a missing setting
        // counts as disabled; older releases treat a non-empty allowed-providers string as
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF);
            }catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }else {
            String state = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(state);
        }
    }

    public static Intent intentLocationSettings() {
        return new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public static void openBrowser(Context context, String url) {
        // A null context or an empty url makes this a no-op.
        if (!TextUtils.isEmpty(url) && context != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        }
    }

    public static Double getAppVersion() {
        return Double.parseDouble("3.5");
    }

    public static String getBuildVersion() {
        return String.valueOf(68);
    }

    /**
     * Returns null and shows nothing when the context is null or is a finishing Activity. A null
     * positive label becomes "Ok", null listeners become plain dismiss handlers, and the negative
     * button is added only when its label is non-null.
     */
    public static AlertDialog showSimpleAlertDialog(Context context, String text, String positiveButton, String negativeButton, boolean cancelable, DialogInterface.OnClickListener listenerPositiveClick, DialogInterface.OnClickListener listenerNegativeClick) {
        if (context == null) return null;
        if (context instanceof Activity && (((Activity) context).isFinishing())) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text);
        builder.setCancelable(cancelable);
        builder.setPositiveButton((positiveButton == null ? "Ok" : positiveButton),
                (listenerPositiveClick == null ? new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                } : listenerPositiveClick));
        if (negativeButton != null) {
            if (listenerNegativeClick != null) builder.setNegativeButton(negativeButton, listenerNegativeClick);
            else builder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    /**
     * The positive button opens the location settings screen; any click clears the static dialog
     * field before dismissing, so the next build call makes a fresh dialog.
     */
    private static class LocationProviderDisabledDialogClickListener implements DialogInterface.OnClickListener {
        private Context context;

        private LocationProviderDisabledDialogClickListener(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (this.context != null) {
                SystemHelper.dialogLocationDisabled = null;
                if(DialogInterface.BUTTON_POSITIVE == which) {
                    this.context.startActivity(SystemHelper.intentLocationSettings());
                }
                dialog.dismiss();
                // Dropping the context releases this listener's reference to it and turns any
                // later click into a no-op.
                this.context = null;
            }
        }
    }
}

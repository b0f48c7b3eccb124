/*
 * Static date utilities: shifting a date by years or days, parsing and formatting with a
 * caller-supplied pattern, short locale formatting, and a same-day comparison. All calendar work
 * goes through Calendar.getInstance, so results follow the device's default time zone and locale.
 */
package com.galnenix.bikevo.lib.ui.helpers;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
    public static Date addYear(Date startDate, int year) {
        // A null start means the current time, so addYear(null, 1) gives the moment one year from
        // now.
        Date dateToUse = startDate != null ? startDate : new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateToUse);
        // Calendar.add keeps the day of month where it can and clamps it to the month's last day
        // otherwise; a negative count moves backwards.
        calendar.add(Calendar.YEAR, year);

        return calendar.getTime();
    }

    public static Date addDays(Date startDate, int days) {
        Date dateToUse = startDate != null ? startDate : new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateToUse);
        calendar.add(Calendar.DAY_OF_MONTH, days);

        return calendar.getTime();
    }

    public static Date getDateWithFormat(String date, String format) {
        // Null or empty input and unparseable text both end in a null result; a parse failure is
        // only printed, not rethrown.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format)) {
            return null;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    public static String getDateStringWithFormat(Date date, String format) {
        // A null date or format gives an empty string rather than an exception.
        if (date == null || format == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    public static String getDateStringWithFormat(Calendar calendar, String format) {
        if (calendar == null || format == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatInLocal(Date date) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);

        // Both dates are read in the same default time zone; a matching day of year alone is not
        // enough, so the year is compared too.
        return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }
}

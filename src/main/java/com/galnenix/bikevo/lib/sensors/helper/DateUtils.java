/*
 * Date helpers for building a localized Monday-first weekday list, counting calendar days between
 * two dates, and formatting a short locale date. Day counting truncates both dates to local
 * midnight before subtracting.
 */
package com.galnenix.bikevo.lib.sensors.helper;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /**
     * DateFormatSymbols returns an array whose index 0 is empty and index 1 is Sunday. The list is
     * therefore built from index 2 onward, and Sunday is appended last. Short names keep the first
     * two characters, and full names replace "ì" with "i'".
     */
    public static List<String> getWeekDaysList(boolean shortNames){
        List<String> weekDaysList = new ArrayList<>();
        String weekDays[] = DateFormatSymbols.getInstance().getWeekdays();
        for (int i = 2; i < weekDays.length; i++) { //Starts from Monday
            if (weekDays[i].length() > 0) {
                if(shortNames){
                    weekDaysList.add(weekDays[i].substring(0,2));
                }else{
                    weekDaysList.add(weekDays[i].replace("ì", "i'"));
                }
            }
        }
        // Index 0 is visited but skipped by the length check.
        for (int i = 0; i < 2; i++) { //Index 0 is empty, index 1 is Sunday, appended last
            if (weekDays[i].length() > 0) {
                if(shortNames){
                    weekDaysList.add(weekDays[i].substring(0,2));
                }else{
                    weekDaysList.add(weekDays[i].replace("ì", "i'"));
                }

            }
        }
        return weekDaysList;
    }
    /**
     * Returns 0 if either date is null, and a negative count when dateTo is earlier. Rounding
     * absorbs daylight-saving shifts. For example, midnight to midnight across a spring change is
     * 23 hours, and 23/24 rounds to 1 day.
     */
    public static long getDaysBetweenTwoDates(Date dateFrom, Date dateTo) {
        long ret = 0;
        if (dateFrom != null && dateTo != null) {
            Calendar calFrom = toCalendar(dateFrom);
            Calendar calTo = toCalendar(dateTo);


            long difference = calTo.getTimeInMillis() - calFrom.getTimeInMillis();
            ret  = Math.round((double) difference / TimeUnit.DAYS.toMillis(1));
        }
        return ret;

    }
    /**
     * Uses the default time zone and keeps the date while zeroing the time of day.
     */
    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A null date yields an empty string instead of throwing.
     */
    public static String formatLocale(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(date);
    }
}

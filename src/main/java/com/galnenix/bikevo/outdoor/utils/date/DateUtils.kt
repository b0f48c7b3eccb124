/*
 * Date helpers that parse, format and shift dates held as strings or as epoch milliseconds, using
 * the default locale and time zone. Several methods branch on API level: from Android O they use
 * java.time, and below it SimpleDateFormat and Calendar. Because of this, the result for bad input
 * can differ between the branches. Extension forms for string-to-millis and millis-to-string are
 * paired with argument forms that callers outside the object can use.
 */
package com.galnenix.bikevo.outdoor.utils.date

import android.os.Build

import com.galnenix.bikevo.outdoor.models.enums.DateFormatType

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

import timber.log.Timber

object DateUtils {

    /**
     * Parses the text with formatFrom and rewrites it with formatTo, which by default drops the
     * time and puts day and month first. Null gives an empty string. Text that does not match
     * formatFrom throws ParseException to the caller.
     */
    fun formatDate(date: String?, formatFrom: String = "yyyy-MM-dd HH:mm:ss.S", formatTo: String = "dd/MM/yyyy"): String {
        if (date == null) return ""
        val format = SimpleDateFormat(formatFrom, Locale.getDefault())
        val formatDate = format.parse(date)
        val returnValue = if (formatDate != null) SimpleDateFormat(formatTo, Locale.getDefault()).format(formatDate) else ""
        return returnValue ?: ""
    }

    fun getDateFormatted(date: String?, formatTo: DateFormatType, formatFrom: DateFormatType = DateFormatType.API_DATE): String {
        if (date.isNullOrEmpty()) return ""

        val returnValue: String
        // A date containing a slash, when API_DATE form is expected, is parsed with the YEAR
        // pattern instead. Any ParseException here yields an empty string rather than reaching the
        // caller.
        var sdf = if (date.contains("/") && formatFrom == DateFormatType.API_DATE) DateFormatType.YEAR else formatFrom

        var originalDateFormat = SimpleDateFormat(sdf.value, Locale.getDefault())
        try {
            var formatDate = originalDateFormat.parse(date)
            returnValue = if (formatDate != null) SimpleDateFormat(formatTo.value, Locale.getDefault()).format(formatDate) else ""
            return returnValue ?: ""
        } catch (_: ParseException) { }

        return ""
    }

    fun formatDate(date: Long?, formatTo: String = "dd/MM/yyyy"): String {
        if (date == null) return ""

        // Both branches render the millis in the device's default zone with the same pattern
        // string.
        val returnValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(date), TimeZone.getDefault().toZoneId()).format(DateTimeFormatter.ofPattern(formatTo))
        } else {
            val formatDate = Date(date)
            SimpleDateFormat(formatTo, Locale.getDefault()).format(formatDate)
        }
        return returnValue
    }

    /**
     * Moves the current moment by whole years and keeps the time of day. A negative value moves
     * back.
     */
    fun getTodayPlusYear(year: Int): Long {
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.YEAR, year)
        return currentDate.timeInMillis
    }

    fun addMonth(date: Long, months: Int): Long {
        val currentDate = Calendar.getInstance()
        // Calendar.add clamps overflow, so one month after the 31st lands on the last day of the
        // next month.
        currentDate.time = Date(date)
        currentDate.add(Calendar.MONTH, months)
        return currentDate.timeInMillis
    }

    fun addDays(date: Long, days: Int): Long {
        val currentDate = Calendar.getInstance()
        currentDate.time = Date(date)
        currentDate.add(Calendar.DAY_OF_MONTH, days)
        return currentDate.timeInMillis
    }

    /**
     * Returns whole years since birthDate. Below O, a parse failure returns 0, and a birthday
     * whose day-of-year is still ahead of today's takes one year off. From O, LocalDate.parse
     * expects the ISO form and throws on bad input.
     */
    fun getAge(birthDate: String): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            var formatDate: Date? = null
            val format = SimpleDateFormat(DateFormatType.API_DATE.value, Locale.getDefault())
            try {
                formatDate = format.parse(birthDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            formatDate ?: return 0
            val currentDate = Calendar.getInstance()
            val dateOfBirth = Calendar.getInstance()
            dateOfBirth.time = formatDate
            var age = currentDate.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR)
            if (currentDate.get(Calendar.DAY_OF_YEAR) < dateOfBirth.get(Calendar.DAY_OF_YEAR)) {
                age--
            }
            return age
        } else {
            val birthday = LocalDate.parse(birthDate)
            val today = LocalDate.now()
            val periodUntilBirthday = Period.between(birthday, today)
            return periodUntilBirthday.years
        }
    }

    /**
     * Counts days from today to expirationDay. Below O it is the difference of the two day-of-year
     * numbers, with 0 on a parse failure. From O it is a calendar-day count that is negative for
     * past dates and throws on a non-ISO string.
     */
    fun getDaysDifference(expirationDay: String): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            var formatDate: Date? = null
            val format = SimpleDateFormat(DateFormatType.API_DATE.value, Locale.getDefault())
            try {
                formatDate = format.parse(expirationDay)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            formatDate ?: return 0
            val currentDate = Calendar.getInstance()
            val formatDateObj = Calendar.getInstance()
            formatDateObj.time = formatDate
            return formatDateObj.get(Calendar.DAY_OF_YEAR) - currentDate.get(Calendar.DAY_OF_YEAR)
        } else {
            val currentDate = LocalDate.now()
            val expirationDate = LocalDate.parse(expirationDay)
            return ChronoUnit.DAYS.between(currentDate, expirationDate).toInt()
        }
    }

    fun getDisplayTrainingTime(time: Long): String {
        // The input is in seconds. Hours wrap at 24 and zero parts are dropped. So 3900 gives "1h
        // 5min " with a trailing space, and 90000 (25 hours) gives "1h ".
        if (time < 1) return ""

        // Convert seconds to hours and minutes
        val hours = TimeUnit.SECONDS.toHours(time) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(time) % 60
        val hoursDisplay = if (hours > 0) "${hours}h " else ""
        val minutesDisplay = if (minutes > 0) "${minutes}min " else ""

        return "$hoursDisplay$minutesDisplay"
    }

    /**
     * These are member extensions, so they can be called only inside DateUtils or within a
     * with(DateUtils) scope. An unparseable string throws ParseException; it does not return 0.
     */
    fun String.getDateLong(format: String = "yyyy-MM-dd"): Long {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        val date = formatter.parse(this)
        return date?.time ?: 0L
    }

    fun Long.getDateString(format: String = "MMM, yyyy"): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(this))
    }

    /**
     * Callers also pass the date as an argument (DateUtils.getDateLong(date)); these forward to the
     * extensions above.
     */
    @JvmName("getDateLongOf")
    fun getDateLong(date: String, format: String = "yyyy-MM-dd"): Long = date.getDateLong(format)

    /**
     * Renamed on the JVM because the Long extension above compiles to the same getDateString(long,
     * String) signature.
     */
    @JvmName("getDateStringOf")
    fun getDateString(date: Long, format: String = "MMM, yyyy"): String = date.getDateString(format)

    fun getDaysDistance(start: Long, end: Long): Int {
        // Integer division turns millis into whole UTC epoch days and floors each endpoint. So
        // 23:00 and 01:00 on the next UTC day count as 1 day apart.
        val startDate = start / 1000 / 60 / 60 / 24
        Timber.d("StartDate: ${start.getDateString("dd/MM/yyy")} -> $startDate giorni")
        val endDate = end / 1000 / 60 / 60 / 24
        Timber.d("EndDate: ${end.getDateString("dd/MM/yyy")} -> $endDate giorni")
        val daysDistance = (endDate - startDate).toInt()
        Timber.d("Distanza: $daysDistance giorni")

        return daysDistance
    }

    fun getListOfDaysFromStartDate(startDate: Long, daysToAdd: Int): List<Long> {
        val returnList: MutableList<Long> = mutableListOf()
        val instant = kotlinx.datetime.Instant.fromEpochMilliseconds(startDate)

        // The range is inclusive, so a daysToAdd of 3 yields 4 timestamps, the first being
        // startDate itself. A negative count gives an empty list. Days are added in the system
        // zone, so crossing a daylight-saving change keeps the same local time.
        for (i in 0..daysToAdd) {
            returnList.add(instant.plus(i, DateTimeUnit.DAY, kotlinx.datetime.TimeZone.currentSystemDefault()).toEpochMilliseconds())
        }
        return returnList
    }

}

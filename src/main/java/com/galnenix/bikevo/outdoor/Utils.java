/*
 * Converts dates to and from the HTTP If-Modified-Since text form, always in GMT with English day
 * and month names, and formats a distance in metres as whole kilometres through a string resource.
 */
package com.galnenix.bikevo.outdoor;

import android.content.Context;

import com.galnenix.bikevo.outdoor.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class Utils {

	private static final String DATE_IF_MODIFIED_SINCE_FORMAT = "EEE, d MMM yyyy HH:mm:ss z";

	private Utils() { }

	/**
	 * Each thread gets its own formatter, created lazily by getDateIfModifiedSinceFormat, because
	 * SimpleDateFormat keeps mutable state and must not be shared across threads.
	 */
	private static final ThreadLocal<DateFormat> DATE_IF_MODIFIED_SINCE_FORMATTER =
			new ThreadLocal<>();

	private static DateFormat getDateIfModifiedSinceFormat() {
		DateFormat dateFormat = DATE_IF_MODIFIED_SINCE_FORMATTER.get();
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat(DATE_IF_MODIFIED_SINCE_FORMAT, Locale.UK);
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			DATE_IF_MODIFIED_SINCE_FORMATTER.set(dateFormat);
		}
		return dateFormat;
	}

	/**
	 * A null date gives an empty string rather than an exception.
	 */
	public static String formatDateIfModifiedSince(Date data) {
		return data != null
				? getDateIfModifiedSinceFormat().format(data.getTime())
				: "";
	}

	public static Date parseDateIfModifiedSince(String dateStr) {
		try {
			return getDateIfModifiedSinceFormat().parse(dateStr);
		} catch (ParseException e) {
			// Text that cannot be parsed yields null, so callers must check the result.
			return null;
		}
	}

	public static String parseTodayIfModifiedSince() {
		return formatDateIfModifiedSince(new Date(System.currentTimeMillis()));
	}

	public static String formatMeterToKM(Context context, float meters) {
		// Rounds to whole kilometres in the device locale: 2600 m becomes 2.6, which prints as
		// "3".
		String dist = String.format(Locale.getDefault(), "%.0f",(meters / 1000));
		return context.getString(R.string.poi_distance_km, dist);
	}

}

package com.galnenix.bikevo.lib.places.ar_browser.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;

import java.util.List;
import java.util.Locale;

/**
 * All sizes stay zero until init runs, so init must come before any drawing that reads them.
 */
public final class ArBrowserUIHelper {
    public static Bitmap BMP_LOCATION;

    public static int AR_MARKER_HEIGHT;
    public static int AR_MARKER_WIDTH;

    public static int AR_MARKER_FONT_DISTANCE_HEIGHT;
    public static int AR_MARKER_FONT_DISTANCE_WIDTH;
    public static int AR_MARKER_FONT_DISTANCE_SIZE;
    public static int AR_MARKER_FONT_DISTANCE_X;
    public static int AR_MARKER_FONT_DISTANCE_Y;

    public static int AR_MARKER_FONT_LENGTH_HEIGHT;
    public static int AR_MARKER_FONT_LENGTH_WIDTH;
    public static int AR_MARKER_FONT_LENGTH_SIZE;
    public static int AR_MARKER_FONT_LENGTH_X;
    public static int AR_MARKER_FONT_LENGTH_Y;

    public static int AR_MARKER_FONT_TITLE_HEIGHT;
    public static int AR_MARKER_FONT_TITLE_WIDTH;
    public static int AR_MARKER_FONT_TITLE_SIZE;
    public static int AR_MARKER_FONT_TITLE_X;
    public static int AR_MARKER_FONT_TITLE_Y;

    public static int AR_MARKER_WIDTH_ICON;
    public static int AR_MARKER_WIDTH_DISTANCE;

    private ArBrowserUIHelper() {

    }

    /**
     * Get the radar radius for the given marker list
     *
     * @param myPos      my position
     * @param markers    the marker list
     * @param defaultDim the default radius
     *
     * @return the radar radius in km
     */
    public static float computeRadarRadius(LatLng myPos, List<AbstractArMarker> markers, float defaultDim) {
        // A null position, or a null or empty list, returns defaultDim unchanged, so defaultDim
        // must already be in km.
        if (myPos != null && markers != null && markers.size() > 0) {
            double distMax = 0;
            for (int i = 0, s = markers.size(); i < s; i++) {
                AbstractArMarker marker = markers.get(i);
                // Distance in meters; every marker must have data with a position.
                double dist = SphericalUtil.computeDistanceBetween(myPos, marker.getData().getPosition());
                distMax = Math.max(dist, distMax);
            }
            // Margin so the farthest marker sits inside the radar: 10% below 10 km, otherwise a
            // flat 1 km, e.g. 5000 m -> 5.5 km, 20000 m -> 21 km.
            distMax = distMax < 10000 ? distMax * 1.1 : distMax + 1000;
            return (float) (distMax / 1000);
        }
        return defaultDim;
    }

    /**
     * Scale a drawable given the dimension
     *
     * @param r   the resources object
     * @param id  the drawable id
     * @param sx  the new width
     * @param sy  the new height
     *
     * @return the scaled bitmap, or null if the resource could not be decoded
     */
    public static Bitmap createScaledBitmapFromRes(Resources r, int id, int sx, int sy) {
        Bitmap bmp = BitmapFactory.decodeResource(r, id);

        // The decoded source bitmap is passed in with filtering on for smoother scaling.
        return bmp != null ? Bitmap.createScaledBitmap(bmp, sx, sy, true) : null;
    }

    /**
     * Format given distance in a readable string
     *
     * @param distance the distance in meters
     *
     * @return a readable string
     */
    public static String formatDistance(double distance) {
        // Locale.ENGLISH keeps '.' as the decimal separator on every device; meters are truncated,
        // e.g. 999.9 -> "999 m", 1240 -> "1.2 km".
        return distance < 1000
                ? String.format(Locale.ENGLISH, "%1$d m", (int) (distance))
                : String.format(Locale.ENGLISH, "%1$.1f km", distance / 1000);
    }

    /**
     * Init the UI helper
     *
     * @param context the context
     */
    public static void init(@NonNull Context context) {
        Resources r = context.getResources();
        AR_MARKER_FONT_DISTANCE_HEIGHT = r.getDimensionPixelSize(R.dimen.ar_marker_font_distance_height);
        AR_MARKER_FONT_DISTANCE_WIDTH = r.getDimensionPixelSize(R.dimen.ar_marker_font_distance_width);
        AR_MARKER_FONT_DISTANCE_SIZE = r.getDimensionPixelSize(R.dimen.ar_marker_font_distance_size);
        AR_MARKER_FONT_DISTANCE_X = r.getDimensionPixelSize(R.dimen.ar_marker_font_distance_offset_x);
        AR_MARKER_FONT_DISTANCE_Y = r.getDimensionPixelSize(R.dimen.ar_marker_font_distance_offset_y);

        AR_MARKER_FONT_LENGTH_HEIGHT = r.getDimensionPixelSize(R.dimen.ar_marker_font_length_height);
        AR_MARKER_FONT_LENGTH_WIDTH = r.getDimensionPixelSize(R.dimen.ar_marker_font_length_width);
        AR_MARKER_FONT_LENGTH_SIZE = r.getDimensionPixelSize(R.dimen.ar_marker_font_length_size);
        AR_MARKER_FONT_LENGTH_X = r.getDimensionPixelSize(R.dimen.ar_marker_font_length_offset_x);
        AR_MARKER_FONT_LENGTH_Y = r.getDimensionPixelSize(R.dimen.ar_marker_font_length_offset_y);

        AR_MARKER_FONT_TITLE_HEIGHT = r.getDimensionPixelSize(R.dimen.ar_marker_font_title_height);
        AR_MARKER_FONT_TITLE_WIDTH = r.getDimensionPixelSize(R.dimen.ar_marker_font_title_width);
        AR_MARKER_FONT_TITLE_SIZE = r.getDimensionPixelSize(R.dimen.ar_marker_font_title_size);
        AR_MARKER_FONT_TITLE_X = r.getDimensionPixelSize(R.dimen.ar_marker_font_title_offset_x);
        AR_MARKER_FONT_TITLE_Y = r.getDimensionPixelSize(R.dimen.ar_marker_font_title_offset_y);

        AR_MARKER_HEIGHT = r.getDimensionPixelSize(R.dimen.ar_marker_height);
        AR_MARKER_WIDTH = r.getDimensionPixelSize(R.dimen.ar_marker_width);

        AR_MARKER_WIDTH_ICON = r.getDimensionPixelSize(R.dimen.ar_marker_width_icon);
        AR_MARKER_WIDTH_DISTANCE = r.getDimensionPixelSize(R.dimen.ar_marker_width_distance);
    }

    /**
     * Check if the device orientation is landscape
     *
     * @param context the context
     *
     * @return true if landscape
     */
    public static boolean isOrientationLandscape(@NonNull Context context) {
        // ORIENTATION_UNDEFINED makes both this and isOrientationPortrait return false.
        return Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;
    }

    /**
     * Check if the device orientation is Portrait
     *
     * @param context the context
     *
     * @return true if Portrait
     */
    public static boolean isOrientationPortrait(@NonNull Context context) {
        return Configuration.ORIENTATION_PORTRAIT == context.getResources().getConfiguration().orientation;
    }

    /**
     * Cut a text to fit the given rectangle box
     *
     * @param paint  the paint object
     * @param text   the source text
     * @param width  the max width
     * @param height the max height
     *
     * @return a cut text
     */
    public static String getTextForPaint(Paint paint, String text, int width, int height) {
        // Tries the full text, then ever shorter prefixes with "..." appended, and keeps the first
        // that fits. If none fits, it returns the first character plus "...". Empty text skips the
        // loop and returns "". For "Hello" the tries are "Hello", "Hell...", "Hel...", and so on.
        Rect bounds = new Rect();
        int max = text.length();
        String t = text;
        for (int i = max; i > 0; i--) {
            t = i < max ? String.format("%1$s...", text.substring(0, i)) : text;

            paint.getTextBounds(t, 0, t.length(), bounds);
            // Strict comparison: text exactly as wide or tall as the box counts as not fitting.
            if (bounds.height() < height && bounds.width() < width) {
                break;
            }
        }

        return t;
    }


}

/*
 * Static data-binding adapters that turn segment statistics and search-filter values into TextView
 * text. Distances pass through roundDistance (whole units) or roundDistanceDecimals (one decimal),
 * both switching from metres to kilometres above 1000 and showing "---" for negative input; climb
 * categories map to string resources through getResClimbCategory. The range-label adapters first
 * build the full label from a string resource, then look up each formatted value inside it and,
 * where found, enlarge it by 1.2 and tint it colorAccent. Elevation and grade adapters format with
 * Locale.ENGLISH, the distance helpers with Locale.ITALIAN, so their decimal separators differ.
 */
package com.galnenix.bikevo.lib.places;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;

import java.util.Locale;

/**
 * A container class for out binding adapters
 *
 */
@SuppressWarnings("all")
public final class DataBindingAdapters {

    /**
     * Private so the adapters are reached only statically from binding expressions.
     */
    private DataBindingAdapters() {
        //Do nothing (static class)
    }

    /**
     * One decimal via roundDistanceDecimals: 1520 m becomes "1,5 km", with a comma from the
     * Italian locale.
     */
    @BindingAdapter("bikevo_segmentLength")
    public static void setBikEvoSegmentLength(@NonNull TextView target, float lengthInMeters) {
        String length = roundDistanceDecimals(lengthInMeters);
        target.setText(length);
    }

    /**
     * Whole units via roundDistance inside segment_detail_item_length; 1520 m truncates to "1 km".
     */
    @BindingAdapter("bikevo_segmentLength_short")
    public static void setBikEvoSegmentLengthShort(@NonNull TextView target, float lengthInMeters) {
        String length = roundDistance(lengthInMeters);
        target.setText(target.getContext().getString(R.string.segment_detail_item_length, length));
    }

    @BindingAdapter("bikevo_segmentClimbCategory")
    public static void setBikEvoSegmentClimbCategory(@NonNull TextView target, int category) {
        Context context = target.getContext();
        String category_formatted = context.getString(getResClimbCategory(category));
        // Only 0 to 5 use the segment_detail_category frame; any other value, e.g. -1, uses the
        // not-classified hint, still filled with the class 0 text because getResClimbCategory
        // defaults to it.
        target.setText(context.getString(category >= 0 && category <= 5 ? R.string.segment_detail_category : R.string.hint_segment_detail_data_climb_category_not_classified, category_formatted));
    }

    @BindingAdapter("bikevo_segmentElevationLow")
    public static void setBikEvoSegmentElevationLow(@NonNull TextView target, float minElevation) {
        // Locale.ENGLISH keeps a dot separator, so 12.34 shows as "12.3m".
        target.setText(String.format(Locale.ENGLISH,"%1$.1fm", minElevation));
    }

    @BindingAdapter("bikevo_segmentElevationHigh")
    public static void setBikEvoSegmentElevationHigh(@NonNull TextView target, float maxElevation) {
        target.setText(String.format(Locale.ENGLISH,"%1$.1fm", maxElevation));
    }

    @BindingAdapter("bikevo_segmentElevationGainTotal")
    public static void setBikEvoSegmentElevationGainTotal(@NonNull TextView target, float gainTotalElevation) {
        // The int cast truncates toward zero, so 99.9 shows as "99m" and -0.5 as "0m".
        target.setText(String.format(Locale.ENGLISH,"%1$dm", (int) gainTotalElevation));
    }

    @BindingAdapter("bikevo_segmentGradeAvg")
    public static void setBikEvoSegmentGradeAvg(@NonNull TextView target, float gradeAvg) {
        // One decimal followed by a degree sign, e.g. 4.26 gives "4.3°".
        target.setText(String.format(Locale.ENGLISH,"%1$.1f°", gradeAvg));
    }

    @BindingAdapter("bikevo_segmentGradeMax")
    public static void setBikEvoSegmentGradeMax(@NonNull TextView target, float gradeMax) {
        target.setText(String.format(Locale.ENGLISH,"%1$.1f°", gradeMax));
    }

    @BindingAdapter("bikevo_categories")
    public static void setBikEvoCategories(TextView target, String[] categories) {
        StringBuilder sb = new StringBuilder();
        // A null or empty array shows msg_no_categories; otherwise entries are joined with ", ",
        // and a null entry makes Guava's Joiner throw.
        if(categories != null && categories.length > 0) {
            Joiner.on(", ").appendTo(sb, categories);
        } else {
            sb.append(target.getContext().getString(R.string.msg_no_categories));
        }
        target.setText(sb);
    }

    /**
     * Sets the radius label (already formatted)
     * @param target The {@linkplain TextView} to bind
     * @param radiusMeters The radius in meters
     */
    @BindingAdapter("bikevo_radiusLabel")
    public static void setBikEvoRadiusLabel(@NonNull TextView target, int radiusMeters) {
        Context context = target.getContext();
        // roundDistance truncates, so 2500 m appears as "2 km" inside the prefix string.
        String label = context.getString(R.string.search_options_radius_selected_radius_prefix, roundDistance(radiusMeters));
        // ResourcesCompat resolves colorAccent against the view's theme on every API level.
        int color = ResourcesCompat.getColor(target.getResources(), R.color.colorAccent, target.getContext().getTheme());
        SpannableStringBuilder spannable = new SpannableStringBuilder(label);
        // Recomputes the same text to find it in the label; only its first occurrence gets styled.
        String s = roundDistance(radiusMeters);
        if (label.contains(s)) {
            // idxAfter - s.length() is the match start, so the span covers exactly s, e.g. "2 km"
            // at index 10 spans 10 to 14.
            int idxAfter = label.indexOf(s) + s.length();
            spannable.setSpan(new RelativeSizeSpan(1.2f), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        target.setText(spannable);
    }

    /**
     * Sets the filtered poi item label (waypoint)
     * @param target The {@linkplain TextView} to bind
     * @param criteria the {@linkplain com.galnenix.bikevo.lib.places.models.PoiSearchCriteria} key for the label to set
     */
    @BindingAdapter("bikevo_filterPoiCriteria")
    public static void setBikEvoFilterPoiCriteria(@NonNull TextView target,
                                                  @NonNull PoiSearchCriteria criteria) {
        Context context = target.getContext();
        // The leading '#' is a placeholder character that the ImageSpan below draws over with the
        // criteria icon.
        SpannableString spannable = new SpannableString(String.format("# %1$s", context.getString(criteria.getResLabel())));

        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), criteria.getResIcon(), context.getTheme());
        // ImageSpan sizes itself from the drawable bounds, which start empty, so without this the
        // icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // Span 0 to 1 covers only the '#'.
        spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        target.setText(spannable);
    }

    /**
     * Sets the length label (already formatted)
     * @param target The {@linkplain TextView} to bind
     * @param lengthMeters The maximum length in meters
     * @param minLengthMeters The minimum length in meters
     */
    @BindingAdapter({"bikevo_lengthMaxLabel", "bikevo_lengthMinLabel"})
    public static void setBikEvoLengthLabel(@NonNull TextView target, int lengthMeters, int minLengthMeters) {
        Context context = target.getContext();
        // Min comes first in label_length, then max, both as whole units from roundDistance.
        String label = context.getString(R.string.label_length, roundDistance(minLengthMeters), roundDistance(lengthMeters));
        int color = ResourcesCompat.getColor(target.getResources(), R.color.colorAccent, target.getContext().getTheme());
        SpannableStringBuilder spannable = new SpannableStringBuilder(label);
        // Max is styled first, then min, each at its first occurrence in the label; when both
        // format alike, e.g. 1200 and 1800 both give "1 km", the same text is styled twice and the
        // other value stays plain.
        String s = roundDistance(lengthMeters);
        if (label.contains(s)) {
            int idxAfter = label.indexOf(s) + s.length();
            spannable.setSpan(new RelativeSizeSpan(1.2f), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        s = roundDistance(minLengthMeters);
        if (label.contains(s)) {
            int idxAfter = label.indexOf(s) + s.length();
            spannable.setSpan(new RelativeSizeSpan(1.2f), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        target.setText(spannable);
    }

    /**
     * Returns the resources id of a String that defines the climb category provided as parameter
     * @param climbCategory an integer [0,5] that represents the climb category
     * @return the id of the corresponding string representation
     */
    @StringRes
    public static int getResClimbCategory(int climbCategory) {
        int resLabel;
        switch (climbCategory) {
            case 1: resLabel = R.string.search_options_category_class_1; break;
            case 2: resLabel = R.string.search_options_category_class_2; break;
            case 3: resLabel = R.string.search_options_category_class_3; break;
            case 4: resLabel = R.string.search_options_category_class_4; break;
            case 5: resLabel = R.string.search_options_category_class_5; break;
            default: resLabel = R.string.search_options_category_class_0;
        }
        return resLabel;
    }

    /**
     * Reformats the grade average text result
     * @param target The {@linkplain TextView} to bind (it should already contain a formatted string representing the average grade card value)
     * @param gradeAvgMax the maximum average grade that will be used in the SpannedString
     * @param gradeAvgMin the minimum average grade that will be used in the SpannedString
     */
    @BindingAdapter({"bikevo_gradeAvgMaxLabel", "bikevo_gradeAvgMinLabel"})
    public static void setBikEvoGradeAvgLabel(@NonNull TextView target, int gradeAvgMax, int gradeAvgMin) {
        Context context = target.getContext();
        // Raw integers, min then max, go into label_grade_avg with no unit conversion.
        String label = context.getString(R.string.label_grade_avg, gradeAvgMin, gradeAvgMax);
        int color = ResourcesCompat.getColor(target.getResources(), R.color.colorAccent, target.getContext().getTheme());
        SpannableStringBuilder spannable = new SpannableStringBuilder(label);
        String s = Integer.toString(gradeAvgMax);
        if(label.contains(s)) {
            // The +1 stretches the span one character past the number, so the character the
            // resource puts right after it is styled too: max 12 found at index 5 spans 5 to 8.
            int idxAfter = label.indexOf(s) + s.length() + 1;
            spannable.setSpan(new RelativeSizeSpan(1.2f), idxAfter - s.length() - 1, idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), idxAfter - s.length() - 1, idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Matching is textual, so a min such as 2 can be found inside another number like 12 if
        // that appears first in the label.
        s = Integer.toString(gradeAvgMin);
        if(label.contains(s)) {
            int idxAfter = label.indexOf(s) + s.length() + 1;
            spannable.setSpan(new RelativeSizeSpan(1.2f), idxAfter - s.length() - 1, idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), idxAfter - s.length() - 1, idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        target.setText(spannable);
    }

    /**
     * Reformats the climb category difference text result
     * @param target The {@linkplain TextView} to bind (it should already contain a formatted string representing the climb category card value)
     * @param categoryMax the maximum category that will be used in the SpannedString
     * @param categoryMin the minimum category that will be used in the SpannedString
     */
    @BindingAdapter({"bikevo_climbCategoryMaxLabel", "bikevo_climbCategoryMinLabel"})
    public static void setBikEvoClimbCategoryLabel(@NonNull TextView target, int categoryMax, int categoryMin) {
        Context context = target.getContext();
        // Different bounds use label_climb_interval with the min text then the max text; equal
        // bounds show just that one category text.
        String label = categoryMax != categoryMin ?
                context.getString(R.string.label_climb_interval, context.getString(getResClimbCategory(categoryMin)), context.getString(getResClimbCategory(categoryMax))) :
                context.getString(getResClimbCategory(categoryMax));
        int color = ResourcesCompat.getColor(target.getResources(), R.color.colorAccent, target.getContext().getTheme());
        SpannableStringBuilder spannable = new SpannableStringBuilder(label);
        int idxAfter;
        // Each category text is located by its first occurrence; out-of-range values all map to
        // the class 0 text, so max 7 and min 0 give two identical strings and the same span is set
        // twice.
        if(categoryMax != categoryMin) {
            String s = context.getString(getResClimbCategory(categoryMax));
            if(label.contains(s)) {
                int idxBefore = label.indexOf(s);
                idxAfter = idxBefore + s.length();
                spannable.setSpan(new RelativeSizeSpan(1.2f), idxBefore, idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(color), idxBefore, idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            s = context.getString(getResClimbCategory(categoryMin));
            if(label.contains(s)) {
                int idxBefore = label.indexOf(s);
                idxAfter = idxBefore + s.length();
                spannable.setSpan(new RelativeSizeSpan(1.2f), idxBefore, idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(color), idxBefore, idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // With a single category the whole label is enlarged and tinted.
            spannable.setSpan(new RelativeSizeSpan(1.2f), 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        target.setText(spannable);
    }

    @BindingAdapter({"bikevo_elevationDifferenceMaxLabel", "bikevo_elevationDifferenceMinLabel"})
    public static void setBikEvoElevationDifferenceLabel(@NonNull TextView target, int maxMeters, int minMeters) {
        Context context = target.getContext();
        // One-decimal formatting with int arguments widened to double, e.g. min 800 and max 1500
        // give "800,0 m" and "1,5 km".
        String label = context.getString(R.string.label_elevation_difference, roundDistanceDecimals(minMeters), roundDistanceDecimals(maxMeters));
        int color = ResourcesCompat.getColor(target.getResources(), R.color.colorAccent, target.getContext().getTheme());
        SpannableStringBuilder spannable = new SpannableStringBuilder(label);
        String s = roundDistanceDecimals(maxMeters);
        if (label.contains(s)) {
            int idxAfter = label.indexOf(s) + s.length();
            spannable.setSpan(new RelativeSizeSpan(1.2f), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        s = roundDistanceDecimals(minMeters);
        if(label.contains(s)) {
            int idxAfter = label.indexOf(s) + s.length();
            spannable.setSpan(new RelativeSizeSpan(1.2f), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), idxAfter - s.length(), idxAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        target.setText(spannable);
    }

    /**
     * Negative input, and NaN since it fails the >= 0 test, returns "---".
     */
    public static String roundDistanceDecimals(double meters) {
        String rounded = "---";
        if (meters >= 0) {
            String[] ext = {"%1$.1f m", "%1$.1f km"};
            double m = meters;
            int i = 0;
            // stop at the largest available unit
            while (m > 1000 && i < ext.length - 1) {
                m /= 1000;
                i++;
            }
            // ext[i] picks the unit the loop reached; the value rounds half-up to one decimal, so
            // 1049 m gives "1,0 km".
            rounded = String.format(Locale.ITALIAN, ext[i], m);
        }
        return rounded;
    }

    /**
     * Same unit switch as roundDistanceDecimals, but printing whole numbers.
     */
    public static String roundDistance(double meters) {
        String rounded = "---";
        if (meters >= 0) {
            String[] ext = {"%1$d m", "%1$d km"};
            double m = Math.abs(meters);
            int i = 0;
            // stop at the largest available unit
            while (m > 1000 && i < ext.length - 1) {
                m /= 1000;
                i++;
            }
            // The cast truncates instead of rounding: 999.9 m gives "999 m" and 1999 m gives "1
            // km".
            rounded = String.format(Locale.ITALIAN, ext[i], ((int) m));
        }
        return rounded;
    }

    public static void resizeBottomNavigationViewIcons(@NonNull DisplayMetrics metrics, final @NonNull BottomNavigationView target, int baseIconHeight, int iconHeightToAdd) {
    }

    public static void resizeBottomNavigationViewIcons(@NonNull BottomNavigationView target, int baseIconHeightDP, int iconHeightToAddDP) {
    }
}

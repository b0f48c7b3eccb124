/*
 * Defines a fixed set of point-of-interest categories: bars, hotels, restaurants, repair, rental
 * and bed and breakfast, plus an unknown fallback. Each has a label and icon resource, a
 * pre-scaled marker bitmap, place-type keywords and a free-text search string. The static init
 * must run first, because it builds every instance and the VALUES array that lookupByCategory and
 * lookupById scan, falling back to CRITERIA_UNKNOWN. Instances compare and hash by id, ignoring
 * case, so one rebuilt from a Parcel equals its static counterpart. All fields are final, so a
 * criterion never changes after construction.
 */
package com.galnenix.bikevo.lib.places.models;

import android.content.res.Resources;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.util.Locale;

import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;

public final class PoiSearchCriteria implements Observable, Parcelable {
    /**
     * Each CRITERIA_ field and VALUES stays null until init runs.
     */
    public static PoiSearchCriteria CRITERIA_BAR;
    public static final Parcelable.Creator<PoiSearchCriteria> CREATOR = new Parcelable.Creator<PoiSearchCriteria>() {
        @Override
        public PoiSearchCriteria createFromParcel(Parcel source) {
            return new PoiSearchCriteria(source);
        }

        @Override
        public PoiSearchCriteria[] newArray(int size) {
            return new PoiSearchCriteria[size];
        }
    };
    public static PoiSearchCriteria CRITERIA_BED_BREAKFAST;
    public static PoiSearchCriteria CRITERIA_HOTELS;
    public static PoiSearchCriteria CRITERIA_REPAIR;
    public static PoiSearchCriteria CRITERIA_RENTAL;
    public static PoiSearchCriteria CRITERIA_RESTAURANTS;
    public static PoiSearchCriteria CRITERIA_UNKNOWN;
    public static PoiSearchCriteria[] VALUES;

    @NonNull
    private final String id;
    /**
     * Bitmap scaled by init to iconSize by iconSize. It travels inside the Parcel, which is why
     * describeContents defers to it.
     */
    private final Bitmap markerIcon;
    @NonNull
    private final String[] keywordsCategory;
    @Nullable
    private final String keywordsSearch;
    @DrawableRes
    private final int resIcon;
    @StringRes
    private final int resLabel;
    private final boolean defaultValue;
    private final PropertyChangeRegistry pcr;

    /**
     * Private, so instances come only from init or from a Parcel.
     */
    private PoiSearchCriteria(@NonNull String id, boolean defaultValue, @StringRes int resLabel, @DrawableRes int resIcon, @Nullable Bitmap icon, @NonNull String[] keywordsCategory, @Nullable String keywordsSearch) {
        this.id = id;
        this.defaultValue = defaultValue;
        this.keywordsCategory = keywordsCategory;
        this.keywordsSearch = keywordsSearch;
        this.markerIcon = icon;
        this.pcr = new PropertyChangeRegistry();
        this.resIcon = resIcon;
        this.resLabel = resLabel;
    }

    /**
     * Reads in the order writeToParcel writes: id, default flag, category keywords, search string,
     * bitmap, then the icon and label resources.
     */
    protected PoiSearchCriteria(Parcel in) {
        this.id = in.readString();
        this.defaultValue = in.readInt() == 1;
        this.keywordsCategory = in.createStringArray();
        this.keywordsSearch = in.readString();
        this.markerIcon = in.readParcelable(getClass().getClassLoader());
        this.pcr = new PropertyChangeRegistry();
        this.resIcon = in.readInt();
        this.resLabel = in.readInt();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public int describeContents() {
        return markerIcon != null ? markerIcon.describeContents() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is the id alone, compared ignoring case; icons, keywords and resources play no
        // part.
        return (this == other) || (other instanceof PoiSearchCriteria && id.equalsIgnoreCase(((PoiSearchCriteria) other).id));
    }

    @Bindable
    @NonNull
    public String getId() {
        return id;
    }

    public boolean getDefaultValue() {
        return defaultValue;
    }

    @Bindable
    @Nullable
    public String getKeywordsSearch() {
        return keywordsSearch;
    }

    @Bindable
    @NonNull
    public String[] getKeywordsCategory() {
        return keywordsCategory;
    }

    public Bitmap getMarkerIcon() {
        return markerIcon;
    }

    @Bindable
    @DrawableRes
    public int getResIcon() {
        return resIcon;
    }

    @Bindable
    @StringRes
    public int getResLabel() {
        return resLabel;
    }


    @Override
    public int hashCode() {
        // Lower-cases with Locale.ROOT so that ids equal ignoring case, such as "Bars" and "bars",
        // hash alike as equals requires, whatever the device locale.
        return id.toLowerCase(Locale.ROOT).hashCode();
    }

    public static void init(Resources resources, int iconSize) {
        // Each argument list gives the id, the default value, the label, the icon resource, the
        // scaled marker bitmap, the category keywords and the search terms. Because the bitmaps
        // are built here, init needs valid Resources and the target iconSize.
        CRITERIA_BAR = new PoiSearchCriteria("bars", true, R.string.criteria_poi_bars, R.drawable.ic_poi_bar, ArBrowserUIHelper.createScaledBitmapFromRes(resources, R.drawable.ic_poi_bar, iconSize, iconSize), new String[]{"bar", "cafe"}, "bar");
        CRITERIA_BED_BREAKFAST = new PoiSearchCriteria("bedbreak", false, R.string.criteria_poi_bed_breakfast, R.drawable.ic_poi_bed_breakfast, ArBrowserUIHelper.createScaledBitmapFromRes(resources, R.drawable.ic_poi_bed_breakfast, iconSize, iconSize), new String[]{}, "bed breakfast, b&b");
        CRITERIA_HOTELS = new PoiSearchCriteria("hotels", true, R.string.criteria_poi_hotels, R.drawable.ic_poi_hotel, ArBrowserUIHelper.createScaledBitmapFromRes(resources, R.drawable.ic_poi_hotel, iconSize, iconSize), new String[]{"lodging"}, "lodging");
        CRITERIA_RENTAL = new PoiSearchCriteria("rental", false, R.string.criteria_poi_rentals, R.drawable.ic_poi_rent, ArBrowserUIHelper.createScaledBitmapFromRes(resources, R.drawable.ic_poi_rent, iconSize, iconSize), new String[]{"car_rental", "car_dealer"}, "rental,noleggio");
        CRITERIA_REPAIR = new PoiSearchCriteria("repair", false, R.string.criteria_poi_repairs, R.drawable.ic_poi_repair, ArBrowserUIHelper.createScaledBitmapFromRes(resources, R.drawable.ic_poi_repair, iconSize, iconSize), new String[]{"bicycle_store"}, "cycles,motorbikes,repair,riparazione biciclette");
        CRITERIA_RESTAURANTS = new PoiSearchCriteria("restaurants", false, R.string.criteria_poi_restaurants, R.drawable.ic_poi_restaurant, ArBrowserUIHelper.createScaledBitmapFromRes(resources, R.drawable.ic_poi_restaurant, iconSize, iconSize), new String[]{"restaurant"}, "restaurant");
        CRITERIA_UNKNOWN = new PoiSearchCriteria("unknown", false, R.string.criteria_poi_unknown, R.drawable.ic_poi_unknown_vector, ArBrowserUIHelper.createScaledBitmapFromRes(resources, R.drawable.ic_poi_unknown_vector, iconSize, iconSize), new String[]{}, null);
        // VALUES leaves out CRITERIA_UNKNOWN, which serves only as the lookup fallback. The
        // array's order decides which criterion wins if two share a keyword.
        VALUES = new PoiSearchCriteria[]{
                CRITERIA_BAR, CRITERIA_HOTELS, CRITERIA_RESTAURANTS, CRITERIA_REPAIR, CRITERIA_RENTAL, CRITERIA_BED_BREAKFAST
        };
    }

    /**
     * Scans VALUES in order and returns the first criterion whose category keywords contain the
     * argument, ignoring case. For example, "Cafe" gives CRITERIA_BAR and "museum" gives
     * CRITERIA_UNKNOWN.
     */
    public static PoiSearchCriteria lookupByCategory(@NonNull String category) {
        PoiSearchCriteria result = CRITERIA_UNKNOWN;

        // The outer loop stops once result differs from CRITERIA_UNKNOWN; the inner break only
        // leaves the keyword loop.
        for (int i = 0; Objects.equal(CRITERIA_UNKNOWN, result) && i < VALUES.length; i++) {
            PoiSearchCriteria t = VALUES[i];

            for (String keywordCategory : t.getKeywordsCategory()) {
                if (category.equalsIgnoreCase(keywordCategory)) {
                    result = t;

                    break;
                }
            }
        }

        return (result);
    }

    /**
     * Matches the id ignoring case, so "HOTELS" returns CRITERIA_HOTELS. "unknown" and any
     * unlisted id both return CRITERIA_UNKNOWN, because only the initial value supplies it.
     */
    public static PoiSearchCriteria lookupById(@NonNull String id) {
        PoiSearchCriteria result = CRITERIA_UNKNOWN;

        for (int i = 0; Objects.equal(CRITERIA_UNKNOWN, result) && i < VALUES.length; i++) {
            PoiSearchCriteria t = VALUES[i];
            if (id.equalsIgnoreCase(t.id)) {
                result = t;

                break;
            }
        }

        return (result);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    @Override
    public String toString() {
        return (id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.defaultValue ? 1 : 0);
        // writeStringArray keeps the array length, so createStringArray in the reader rebuilds an
        // array of the same size.
        dest.writeStringArray(this.keywordsCategory);
        dest.writeString(this.keywordsSearch);
        dest.writeParcelable(this.markerIcon, flags);
        dest.writeInt(this.resIcon);
        dest.writeInt(this.resLabel);
    }
}

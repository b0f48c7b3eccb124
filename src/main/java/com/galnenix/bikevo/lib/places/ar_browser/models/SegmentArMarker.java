/*
 * Wraps a segment feed item as a red AR marker at the item's position. Its icon is a shared static
 * bitmap. Its label texts are built by filling format patterns, supplied by the caller, with the
 * climb category description and the formatted distance.
 */
package com.galnenix.bikevo.lib.places.ar_browser.models;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;

public class SegmentArMarker extends AbstractArMarker<BikEvoSegmentFeedItem> {

    /**
     * Static and shared by all instances; getBmpType returns whatever is assigned here, which is
     * null until something sets it.
     */
    public static Bitmap BMP_TYPE;

    /**
     * Format patterns applied on each getter call, so the text is rebuilt from the item's current
     * data every time it is read.
     */
    private String formatClassification;
    private String formatLength;

    public SegmentArMarker(@NonNull String id, @NonNull BikEvoSegmentFeedItem obj, String formatClassification, String formatLength) {
        super(id, obj, obj.getPosition().latitude, obj.getPosition().longitude, Color.RED);
        this.formatClassification = formatClassification;
        this.formatLength = formatLength;
    }

    @Override
    protected Bitmap getBmpType() {
        return BMP_TYPE;
    }

    @Override
    protected String getClassification() {
        return String.format(formatClassification, data.getClimbCategoryDesc());
    }

    @Override
    protected String getLength() {
        return String.format(formatLength, ArBrowserUIHelper.formatDistance(data.getDistance()));
    }
}

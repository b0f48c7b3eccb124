/*
 * Wraps a point-of-interest feed item as a red AR marker at the item's position. It draws the item
 * category's marker icon and returns the address from the length getter. The classification getter
 * returns null.
 */
package com.galnenix.bikevo.lib.places.ar_browser.models;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;

public class PoiArMarker extends AbstractArMarker<BikEvoPoiFeedItem> {

    public PoiArMarker(@NonNull String id, @NonNull BikEvoPoiFeedItem obj) {
        super(id, obj, obj.getPosition().latitude, obj.getPosition().longitude, Color.RED);
    }

    @Override
    protected Bitmap getBmpType() {
        return data.getCategory().getMarkerIcon();
    }

    @Override
    protected String getClassification() {
        return null;
    }

    @Override
    protected String getLength() {
        return data.getAddress();
    }
}

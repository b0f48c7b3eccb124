/*
 * Renders map marker bitmaps for a single POI or a cluster of POIs from one inflated marker layout
 * that is reused for every call. Each makeIconFor call overwrites that layout's icon, count label
 * and background tint, then has the parent IconGenerator draw it, so the bitmap reflects only the
 * state set by that call.
 */
package com.galnenix.bikevo.lib.places.ui.icon_generators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.maps.android.ui.IconGenerator;
import com.galnenix.bikevo.lib.places.R;

import java.util.Locale;

/**
 * {@link IconGenerator} to manage bitmap icon of POI/clusters of POIs
 */

public class PoiIconGenerator extends IconGenerator {

    private final View binding;

    public PoiIconGenerator(Context context) {
        super(context);
        // Inflated once with no parent and kept as the generator's content view, so later calls
        // change these views in place rather than inflating again.
        binding = LayoutInflater.from(context).inflate(R.layout.marker_poi, null, false);

        setContentView(binding);
        setBackground(null);
    }

    public Bitmap makeIconFor(int numerosity, @DrawableRes int icon, boolean selected) {
        Context context = binding.getContext();

        // A positive count means a cluster. For example, 5 shows the label "5" and hides the
        // category icon, while 0 hides the label and shows the icon.
        boolean isCluster = (numerosity > 0);

        ImageView iconPoi = (ImageView) binding.findViewById(R.id.icn_poi_category);
        iconPoi.setVisibility(isCluster ? View.GONE : View.VISIBLE);
        iconPoi.setImageResource(icon);

        TextView lblCount = (TextView) binding.findViewById(R.id.lbl_poi_count);
        lblCount.setVisibility(isCluster ? View.VISIBLE : View.GONE);
        // The text and icon are set whatever the visibility, so the hidden view still holds the
        // values from this call.
        lblCount.setText(String.format(Locale.US, "%1$s", numerosity));

        Drawable marker = ContextCompat.getDrawable(context, R.drawable.bg_marker_poi_small);
        // SRC_ATOP keeps the marker's shape and paints it with the accent color when selected,
        // otherwise with the primary color.
        marker.setColorFilter(
                ContextCompat.getColor(context, selected ? R.color.colorAccent : R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((FrameLayout) binding.findViewById(R.id.layout_container)).setBackground(marker);

        return makeIcon();
    }
}

/*
 * Produces segment endpoint marker bitmaps by switching the generator's content view between a
 * default layout and a selected layout, both inflated up front. Only the selected layout is
 * labelled, so an unselected marker looks the same for start and end.
 */
package com.galnenix.bikevo.lib.places.ui.icon_generators;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.maps.android.ui.IconGenerator;
import com.galnenix.bikevo.lib.places.R;

public class SegmentIconGenerator extends IconGenerator {

    private final View bindingDefault;
    private final View bindingSelected;
    /**
     * Held across the content-view swap and the render, so calls that lock on it cannot interleave
     * one view change with another's drawing.
     */
    private Object lock = new Object();


    public SegmentIconGenerator(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        bindingDefault = layoutInflater.inflate(R.layout.marker_segment, null, false);
        bindingSelected = layoutInflater.inflate(R.layout.marker_segment_selected, null, false);
        setBackground(null);
    }

    public Bitmap makeIconFor(boolean isStartMarker, boolean isSelected) {
        synchronized (lock) {
            if(isSelected) {
                TextView lblMarker = (TextView) bindingSelected.findViewById(R.id.lbl_marker);
                // A selected start marker gets "A" and a selected end marker gets "B", written
                // into the shared selected layout just before it is rendered.
                lblMarker.setText(isStartMarker ? "A" : "B");
                this.setContentView(bindingSelected);
            } else {
                this.setContentView(bindingDefault);
            }

            return makeIcon();
        }
    }
}

/*
 * Draws one frame of the AR overlay from the shared ARData state. Each marker is handed the view
 * size and drawn. Then, if the config allows, the radar is drawn into a corner square whose side
 * is a third of the view's shorter side.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.galnenix.bikevo.lib.places.ar_browser.AugmentedRealityConfig;
import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;
import com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects.PaintableRadarPoints;

/**
 * The layer over the camera preview: every marker of ARData where the camera sees it, and the
 * radar (north up, or turned with the azimuth when it auto-orients) in the top corner.
 */
public class AugmentedView extends View {

    private static final float RADAR_SIZE = 480f;

    private final PaintableRadarPoints radarPoints = new PaintableRadarPoints();

    public AugmentedView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no location fix yet, neither the markers nor the radar is drawn.
        if (ARData.INSTANCE.getCurrentLocation() == null) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        for (AbstractArMarker marker : ARData.INSTANCE.getMarkers()) {
            marker.update(width, height);
            marker.draw(canvas);
        }

        if (AugmentedRealityConfig.INSTANCE.getShowRadar()) {
            float size = Math.min(width, height) / 3f;
            float scale = size / RADAR_SIZE;
            canvas.save();
            // Transforms apply to the drawing in reverse order: the 480 radar is first centred on
            // the origin, then scaled, turned about its centre and moved. On a 1080x1920 view the
            // size is 360 and the scale 0.75, so the radar centre (240,240) lands at (180,180).
            canvas.translate(size / 2f, size / 2f);
            if (AugmentedRealityConfig.INSTANCE.getUseRadarAutoOrientation()) {
                canvas.rotate(-ARData.INSTANCE.getAzimuth());
            }
            canvas.scale(scale, scale);
            canvas.translate(-RADAR_SIZE / 2f, -RADAR_SIZE / 2f);
            radarPoints.paint(canvas);
            canvas.restore();
        }
    }
}

/*
 * Plots each marker from the shared ARData instance as a dot on a 480 by 480 radar. A marker's x
 * and z offsets are divided by a meters-per-pixel scale, and only markers whose squared pixel
 * distance from the center is under 240 squared are drawn, as 12 px circles around the radar
 * center. The location buffer, point and position objects are reused across markers rather than
 * allocated per marker.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects;

import android.graphics.Canvas;
import android.graphics.Color;

import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;

public class PaintableRadarPoints extends PaintableObject {

    private final float[] locationArray = new float[3];
    private PaintablePoint paintablePoint = null;
    private PaintablePosition pointContainer = null;

    @Override
    public void paint(Canvas canvas) {
        if (canvas == null) {
            throw new NullPointerException();
        }

        // the radar is 480 pixels wide, so its radius (240 px) maps to the search radius in meters
        float scale = ARData.INSTANCE.getRadius() * 1000.0F / 240.0F;
        for (AbstractArMarker poi : ARData.INSTANCE.getMarkers()) {
            poi.getLocation().get(locationArray);
            float x=locationArray[0];
            float z=locationArray[2];

            // Example: a radius of 2 gives a scale of 2000 / 240 ≈ 8.33 m per pixel, so a marker
            // at x = 500, z = -300 becomes px = 60, py = -36.
            float px=x/scale;
            float py=z/scale;

            float sqrDist=px*px+py*py;

            // only points inside the radar circle (240 * 240)
            if (sqrDist < 57600.0F){
                if (paintablePoint == null) {
                    paintablePoint = new PaintablePoint(poi.getColor(),true);
                }
                else {
                    paintablePoint.set(poi.getColor(),true);
                }

                if (pointContainer == null) {
                    // Adding 239 moves the origin to the radar center. The marker above has
                    // squared distance 3600 + 1296 = 4896, so it is kept and drawn at (299, 203).
                    pointContainer = new PaintablePosition(paintablePoint, px + 240.0F - 1.0F, py + 240.0F - 1.0F, 0.0F, 1.0F);
                }
                else {
                    pointContainer.set(paintablePoint, px + 240.0F - 1.0F, py + 240.0F - 1.0F, 0.0F, 1.0F);
                }

                pointContainer.setColor(Color.rgb(252, 74, 69));

                pointContainer.paintCircle(canvas, px + 240.0F - 1.0F, py + 240.0F - 1.0F, 12.0F);

            }

        }
    }

    @Override
    public float getHeight() {
        return 480.0F;
    }

    @Override
    public float getWidth() {
        return 480.0F;
    }
}

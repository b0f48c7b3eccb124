package com.galnenix.bikevo.lib.places.ar_browser.abstracts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.places.ar_browser.AugmentedRealityConfig;
import com.galnenix.bikevo.lib.places.ar_browser.common.ArMatrix;
import com.galnenix.bikevo.lib.places.ar_browser.common.ArVector;
import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;
import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;
import com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects.PaintableBoxMarker;
import com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects.PaintablePosition;

/**
 * One object of the AR browser at a geographic position. Relative to the user it sits at a
 * distance and bearing, kept as a vector in metres (x east, y up, z south). Each frame the
 * rotation from ARData turns that vector into the camera's frame (the camera looks along its -z,
 * its y is the screen's right side and its x the screen's bottom, the screen seen in its natural
 * portrait orientation) and a pinhole projection with the camera's field of view gives the point on
 * the screen; a marker behind the camera or outside the screen isn't drawn and takes no touch.
 */
public abstract class AbstractArMarker<T extends AbstractArObject> {

    protected final T data;

    private final String id;
    private final double latitude;
    private final double longitude;
    private final int color;

    private final ArVector location = new ArVector();
    private final ArVector cameraLocation = new ArVector();
    private float distance;
    private float bearing;

    private float screenX;
    private float screenY;
    private boolean onScreen;

    private PaintableBoxMarker paintableBox;
    private PaintablePosition paintablePosition;

    protected AbstractArMarker(@NonNull String id, @NonNull T data, double latitude, double longitude, int color) {
        this.id = id;
        this.data = data;
        this.latitude = latitude;
        this.longitude = longitude;
        this.color = color;
    }

    protected abstract Bitmap getBmpType();

    protected abstract String getClassification();

    protected abstract String getLength();

    public T getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    /**
     * The place relative to the user, in metres: x east, y up (always 0, heights are not known),
     * z south.
     */
    public ArVector getLocation() {
        return location;
    }

    /**
     * Metres from the user.
     */
    public float getDistance() {
        return distance;
    }

    /**
     * Initial bearing from the user, degrees clockwise from true north.
     */
    public float getBearing() {
        return bearing;
    }

    public float getScreenX() {
        return screenX;
    }

    public float getScreenY() {
        return screenY;
    }

    public boolean isOnScreen() {
        return onScreen;
    }

    public void calcRelativePosition(@NonNull Location origin) {
        float[] results = new float[2];
        Location.distanceBetween(origin.getLatitude(), origin.getLongitude(), latitude, longitude, results);
        distance = results[0];
        bearing = (results[1] + 360f) % 360f;
        double radians = Math.toRadians(bearing);
        location.set((float) (distance * Math.sin(radians)), 0f, (float) (-distance * Math.cos(radians)));
    }

    /**
     * Places the marker on a screen of the given size with the current rotation.
     */
    public void update(float width, float height) {
        ArMatrix rotation = ARData.INSTANCE.getRotationArMatrix();
        cameraLocation.set(location);
        cameraLocation.prod(rotation);

        float depth = -cameraLocation.getZ();
        if (depth <= 0f) {
            onScreen = false;
            return;
        }
        float focal = (float) ((width / 2f) / Math.tan(Math.toRadians(ARData.INSTANCE.getViewAngle() / 2f)));
        screenX = width / 2f + focal * cameraLocation.getY() / depth;
        screenY = height / 2f + focal * cameraLocation.getX() / depth;

        float halfWidth = ArBrowserUIHelper.AR_MARKER_WIDTH / 2f;
        float halfHeight = ArBrowserUIHelper.AR_MARKER_HEIGHT / 2f;
        onScreen = screenX + halfWidth >= 0 && screenX - halfWidth <= width
                && screenY + halfHeight >= 0 && screenY - halfHeight <= height;
    }

    /**
     * The box with name, distance, length and classification, turned upright for the way the
     * device is held when markers auto-rotate.
     */
    public void draw(@NonNull Canvas canvas) {
        if (!onScreen) {
            return;
        }
        if (paintableBox == null) {
            paintableBox = new PaintableBoxMarker(ArBrowserUIHelper.AR_MARKER_WIDTH, ArBrowserUIHelper.AR_MARKER_HEIGHT, getBmpType());
            paintableBox.setColorBackgroundRight(color);
        }
        paintableBox.setBmpLocation(ArBrowserUIHelper.BMP_LOCATION);
        paintableBox.setValName(data.getTitle());
        paintableBox.setValDistance(ArBrowserUIHelper.formatDistance(distance));
        paintableBox.setValLength(getLength());
        paintableBox.setValClassification(getClassification());

        float rotation = AugmentedRealityConfig.INSTANCE.getUseMarkerAutoRotate() ? ARData.INSTANCE.getOrientationAngle() : 0f;
        if (paintablePosition == null) {
            paintablePosition = new PaintablePosition(paintableBox, screenX, screenY, rotation, 1f);
        } else {
            paintablePosition.set(paintableBox, screenX, screenY, rotation, 1f);
        }
        paintablePosition.paint(canvas);
    }

    /**
     * True when the point falls inside the drawn box (turned with it).
     */
    public boolean handleClick(float x, float y) {
        if (!onScreen) {
            return false;
        }
        float rotation = AugmentedRealityConfig.INSTANCE.getUseMarkerAutoRotate() ? ARData.INSTANCE.getOrientationAngle() : 0f;
        double radians = Math.toRadians(-rotation);
        float dx = x - screenX;
        float dy = y - screenY;
        float boxX = (float) (dx * Math.cos(radians) - dy * Math.sin(radians));
        float boxY = (float) (dx * Math.sin(radians) + dy * Math.cos(radians));
        return Math.abs(boxX) <= ArBrowserUIHelper.AR_MARKER_WIDTH / 2f && Math.abs(boxY) <= ArBrowserUIHelper.AR_MARKER_HEIGHT / 2f;
    }
}

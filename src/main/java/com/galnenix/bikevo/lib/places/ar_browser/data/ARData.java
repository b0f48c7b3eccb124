package com.galnenix.bikevo.lib.places.ar_browser.data;

import android.location.Location;

import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.common.ArMatrix;
import com.galnenix.bikevo.lib.places.ar_browser.common.OrientationEnum;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the AR browser shows, shared by the sensor listener (which writes the position and the
 * rotation) and the view (which reads them): the markers, the radar radius in km, the user's
 * position, the rotation from world to camera, the azimuth and the screen orientation. A new
 * position moves every marker relative to it.
 */
public enum ARData {
    INSTANCE;

    /**
     * Horizontal field of view assumed for the camera until the camera tells its own.
     */
    public static final float DEFAULT_VIEW_ANGLE = 60f;

    private final List<AbstractArMarker> markers = new CopyOnWriteArrayList<>();
    private final ArMatrix rotationArMatrix = new ArMatrix();
    private volatile Location currentLocation;
    private volatile float azimuth;
    private volatile float radius;
    private volatile float orientationAngle;
    private volatile OrientationEnum orientation = OrientationEnum.PORTRAIT;
    private volatile float viewAngle = DEFAULT_VIEW_ANGLE;

    public void addMarkers(Collection<AbstractArMarker> newMarkers) {
        Location location = currentLocation;
        if (location != null) {
            for (AbstractArMarker marker : newMarkers) {
                marker.calcRelativePosition(location);
            }
        }
        markers.addAll(newMarkers);
    }

    public void clearMarkers() {
        markers.clear();
    }

    public List<AbstractArMarker> getMarkers() {
        return markers;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
        for (AbstractArMarker marker : markers) {
            marker.calcRelativePosition(currentLocation);
        }
    }

    /**
     * A copy, so a reader never sees the matrix half written.
     */
    public ArMatrix getRotationArMatrix() {
        ArMatrix copy = new ArMatrix();
        synchronized (rotationArMatrix) {
            copy.set(rotationArMatrix);
        }
        return copy;
    }

    public void setRotationArMatrix(ArMatrix rotation) {
        synchronized (rotationArMatrix) {
            rotationArMatrix.set(rotation);
        }
    }

    public float getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public OrientationEnum getOrientation() {
        return orientation;
    }

    public void setOrientation(OrientationEnum orientation) {
        this.orientation = orientation;
    }

    public float getOrientationAngle() {
        return orientationAngle;
    }

    public void setOrientationAngle(float orientationAngle) {
        this.orientationAngle = orientationAngle;
    }

    public float getViewAngle() {
        return viewAngle;
    }

    public void setViewAngle(float viewAngle) {
        this.viewAngle = viewAngle;
    }
}

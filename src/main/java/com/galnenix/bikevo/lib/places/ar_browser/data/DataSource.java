/*
 * Declares an abstract supplier whose subclasses return the AR browser's marker list.
 */
package com.galnenix.bikevo.lib.places.ar_browser.data;

import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;

import java.util.List;

public abstract class DataSource {
    public abstract List<AbstractArMarker> getMarkers();
}

/*
 * Single listener type for both marker and polyline clicks on a GoogleMap.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import com.google.android.gms.maps.GoogleMap;

public interface OnMapObjectClickListener
		extends GoogleMap.OnMarkerClickListener,
				GoogleMap.OnPolylineClickListener {

}

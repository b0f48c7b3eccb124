/*
 * Adapter that receives a map position, which may be null, to use as its centre.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public interface MapCenterDependentAdapter {

	void setMapCenter(@Nullable LatLng position);

}

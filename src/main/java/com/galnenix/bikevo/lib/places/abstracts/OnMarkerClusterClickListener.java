/*
 * Joins the cluster-manager listeners for cluster taps and single-item taps, so one object can
 * register for both.
 */
package com.galnenix.bikevo.lib.places.abstracts;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public interface OnMarkerClusterClickListener<T extends ClusterItem> extends ClusterManager.OnClusterClickListener<T>, ClusterManager.OnClusterItemClickListener<T> {
}

/*
 * Single listener type for clicks on both whole clusters and single items of a ClusterManager over
 * items of type T.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public interface OnMarkerClusterClickListener<T extends ClusterItem>
		extends ClusterManager.OnClusterClickListener<T>,
				ClusterManager.OnClusterItemClickListener<T> {

}

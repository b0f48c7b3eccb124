/*
 * Draws point-of-interest markers for a Google Map cluster layer, using PoiIconGenerator icons
 * that show whether a cluster or single item holds the currently selected POI. Callers set the
 * selection with setCurrentSelection. When a cluster or item is rendered and it matches, its
 * marker is raised in z-order, drawn in the selected style and remembered, together with the
 * cluster size and category icon used to draw it. deselectCurrentMarker reuses those remembered
 * values to redraw that marker unselected, then forgets it.
 */
package com.galnenix.bikevo.lib.places.ui.cluster_renderers;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.ui.icon_generators.PoiIconGenerator;

public class BikEvoPoiClusterRenderer extends DefaultClusterRenderer<BikEvoPoiFeedItem> {

    /**
     * The item whose id, compared case-insensitively, marks a marker as selected; null means
     * nothing matches.
     */
    private BikEvoPoiFeedItem currentSelection;
    private final PoiIconGenerator iconGenerator;
    /**
     * The marker last drawn as selected; clusterSize and icon hold the arguments needed to redraw
     * it unselected.
     */
    private Marker currentMarker;
    private int clusterSize = 0;
    private int icon = 0;

    public BikEvoPoiClusterRenderer(Context context, GoogleMap map, ClusterManager<BikEvoPoiFeedItem> clusterManager) {
        super(context, map, clusterManager);
        iconGenerator = new PoiIconGenerator(context);
    }

    /*
        Getters
    */
    public BikEvoPoiFeedItem getCurrentSelection() { return currentSelection; }
    public Marker getCurrentMarker() { return currentMarker; }
    public PoiIconGenerator getIconGenerator() { return iconGenerator; }


    @Override
    public void onClusterRendered(Cluster<BikEvoPoiFeedItem> cluster, Marker marker) {
        boolean selected = false;
        for(BikEvoPoiFeedItem item: cluster.getItems()) {
            // Stops at the first match, so selected is true exactly when the cluster contains the
            // selection; currentMarker is assigned here even when marker is null.
            selected = currentSelection !=null && currentSelection.getId().equalsIgnoreCase(item.getId());
            if(selected) {
                currentMarker = marker;
                break;
            }
        }
        if(marker != null) {
            final Bitmap icon = iconGenerator.makeIconFor(cluster.getSize(), 0, selected);
            // Selected markers get z-index 16 against 1, so they draw above overlapping
            // neighbours.
            marker.setZIndex(selected?16:1);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            if(selected) {
                currentMarker = marker;
                clusterSize = cluster.getSize();
                // Clusters are drawn by count only, so no category icon is remembered.
                this.icon = 0;
            }
        }
    }

    @Override
    public void onClusterItemRendered(BikEvoPoiFeedItem item, Marker marker) {
        if(marker != null) {
            final boolean selected = currentSelection!=null && currentSelection.getId().equalsIgnoreCase(item.getId());
            final Bitmap icon = iconGenerator.makeIconFor(0, item.getCategory().getResIcon(), selected);
            marker.setZIndex(selected?16:1);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            if(selected) {
                currentMarker = marker;
                // Zero cluster size tells the icon generator to draw a single item's category icon
                // instead of a count.
                clusterSize = 0;
                this.icon = item.getCategory().getResIcon();
            }
        }
    }

    /*
        DESELECT
    */
    public void deselectCurrentMarker() {
        if(currentMarker != null) {
            // Example: after a selected cluster of 5 this calls makeIconFor(5, 0, false); after a
            // selected single item it passes 0 and that item's category icon resource.
            final Bitmap icon = iconGenerator.makeIconFor(clusterSize, this.icon, false);
            currentMarker.setZIndex(1);
            currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        }
        // Cleared even when nothing was selected, so repeated calls do nothing further.
        currentMarker = null;
    }

    /*
        Setters
    */
    public void setCurrentMarker(Marker currentMarker) { this.currentMarker = currentMarker; }
    public void setCurrentSelection(BikEvoPoiFeedItem currentSelection) { this.currentSelection = currentSelection; }

}

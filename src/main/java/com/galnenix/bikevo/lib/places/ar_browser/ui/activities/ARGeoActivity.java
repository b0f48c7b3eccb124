/*
 * Shows feed items in the augmented-reality view. onCreate reads from the launching intent whether
 * points of interest or segments were sent, turns up to ten of them into markers, and derives a
 * radar radius from the last known location and a range in kilometres. It hands markers and radius
 * to the shared ARData singleton. A broadcast receiver redraws the view on each motion update and
 * refreshes the UI when the orientation changes. Touching a marker opens the matching detail
 * screen, or an external map app otherwise.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.places.DataBindingAdapters;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArObject;
import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractGeoAugmentedRealityActivity;
import com.galnenix.bikevo.lib.places.ar_browser.common.Orientation;
import com.galnenix.bikevo.lib.places.ar_browser.common.OrientationEnum;
import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;
import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;
import com.galnenix.bikevo.lib.places.ar_browser.models.PoiArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.models.SegmentArMarker;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.ui.activities.PoiDetailActivity;
import com.galnenix.bikevo.lib.places.ui.activities.SegmentDetailActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ARGeoActivity extends AbstractGeoAugmentedRealityActivity {

    /**
     * Caps how many feed items become markers; any further items in the intent list are ignored.
     */
    private static final int ITEM_LIMIT = 10;

    /**
     * Set once in onCreate from the intent extra, which defaults to true, so a missing extra means
     * points of interest.
     */
    private boolean requestedPoi;

    /**
     * Only the list matching requestedPoi is filled in onCreate; the other stays null.
     */
    private List<BikEvoPoiFeedItem> feedItemsPoi;
    private List<BikEvoSegmentFeedItem> feedItemsSegment;

    @Override
    protected BroadcastReceiver initBroadcastReceiver() {
        return new ARGeoBroadcastReceiver();
    }

    @Override
    protected IntentFilter initBroadcastReceiverFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // The receiver checks this same action string again, so the two must stay identical.
        intentFilter.addAction("it.myits.android.ar_browser.ACTION.AR_MOTION_EVENT_UPDATE");
        return intentFilter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // clear old data
        ARData.INSTANCE.clearMarkers();

        // Old markers in the shared ARData singleton were cleared just above, before the base
        // class is created; the new markers are added only at the end of this method.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        requestedPoi = intent.getBooleanExtra("com.galnenix.bikevo.ARGS.AR.REQUEST_POI", true);
        // Gives detectChangeOrientation a baseline to compare later orientation readings against.
        lastOrientation = Orientation.INSTANCE.getOrientation();
        List<AbstractArMarker> markers;
        float rangeKm;

        // request poi or segments
        if (requestedPoi) {
            feedItemsPoi = intent.getParcelableArrayListExtra("com.galnenix.bikevo.ARGS.AR.REQUEST_OBJECTS");
            markers = createMarkersPoi();
            // Points of interest use a fixed 5 km range.
            rangeKm = 5.0f;
        } else {
            feedItemsSegment = intent.getParcelableArrayListExtra("com.galnenix.bikevo.ARGS.AR.REQUEST_OBJECTS");
            markers = createMarkersSegment();
            // The segment range is a stored preference in metres, defaulting to 50000, divided by
            // 1000f; the default gives 50.0 km.
            rangeKm = PreferencesHelper.getPreferenceValue(
                    PreferencesHelper.getPrefUnit(this, "com.galnenix.bikevo.PREFS.SEGMENT"), "com.galnenix.bikevo.PREFS.SEGMENT_CRITERIAS", 50000)
                    / 1000f;
        }

        // compute radar radius
        Location fix = LocationHelper.getLastKnownLocation(this);
        LatLng position = new LatLng(fix.getLatitude(), fix.getLongitude());
        // The helper derives the radius from the last known position, the markers just built and
        // the chosen range.
        float radius = ArBrowserUIHelper.computeRadarRadius(position, markers, rangeKm);

        // add markers
        ARData.INSTANCE.addMarkers(markers);

        // set radius
        ARData.INSTANCE.setRadius(radius);
    }

    /**
     * Uses each item's own id as the marker id and keeps list order, stopping at ITEM_LIMIT: 14
     * items give 10 markers, 3 items give 3.
     */
    private List<AbstractArMarker> createMarkersPoi() {
        List<AbstractArMarker> ret = new LinkedList<>();
        BikEvoPoiFeedItem item;

        for (int i = 0; i < feedItemsPoi.size() && i < ITEM_LIMIT; i++) {
            item = feedItemsPoi.get(i);
            ret.add(new PoiArMarker(item.getId(), item));
        }

        return ret;
    }

    /**
     * Same cap and order as for points of interest. Each marker also gets its classification text
     * built here, plus the unfilled length pattern.
     */
    private List<AbstractArMarker> createMarkersSegment() {
        List<AbstractArMarker> ret = new LinkedList<>();
        BikEvoSegmentFeedItem item;
        int climb;

        for (int i = 0; i < feedItemsSegment.size() && i < ITEM_LIMIT; i++) {
            item = feedItemsSegment.get(i);
            climb = item.getClimbCategory();

            String formatClassification;
            // Categories 0 through 5 use the normal category text; anything outside, for example
            // -1 or 6, gets the not-classified hint. Both branches still look up the resource for
            // the raw value.
            if (climb < 0 || climb > 5)
                formatClassification = getString(R.string.hint_segment_detail_data_climb_category_not_classified, getString(DataBindingAdapters.getResClimbCategory(climb)));
            else
                formatClassification = getString(R.string.segment_detail_category, getString(DataBindingAdapters.getResClimbCategory(climb)));

            // The numeric segment id is turned into the marker's string id. The length pattern is
            // passed unfilled and is completed later by the marker with the formatted distance.
            ret.add(new SegmentArMarker("" + String.valueOf(item.getId()), item, formatClassification, getString(R.string.segment_detail_item_length)));
        }

        return ret;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onMarkerTouched(@NonNull AbstractArMarker marker) {
        // Dispatches on the runtime type of the marker's data. Point-of-interest items open
        // PoiDetailActivity with address, category id, id and title. Segment items open
        // SegmentDetailActivity with start and end coordinates, id and title.
        AbstractArObject object = marker.getData();
        if (object instanceof BikEvoPoiFeedItem) {
            BikEvoPoiFeedItem item = (BikEvoPoiFeedItem) object;
            Intent intent = new Intent(this, PoiDetailActivity.class);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.ADDRESS", item.getAddress());
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.CATEGORY", item.getCategory().getId());
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.ID", item.getId());
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.TITLE", item.getTitle());
            startActivity(intent);
            return;
        }

        if (object instanceof BikEvoSegmentFeedItem) {
            BikEvoSegmentFeedItem item = (BikEvoSegmentFeedItem) object;
            Intent intent = new Intent(this, SegmentDetailActivity.class);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LAT_END", item.getPosEnd().latitude);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LNG_END", item.getPosEnd().longitude);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LAT_START", item.getPosStart().latitude);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LNG_START", item.getPosStart().longitude);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.SEGMENT_ID", item.getId());
            intent.putExtra("com.galnenix.bikevo.places.ARGS.SEGMENT_TITLE", item.getTitle());
            startActivity(intent);
            return;
        }

        // default: no internal details screen, open directions
        LatLng pos = object.getPosition();
        // Locale.ENGLISH keeps a dot as the decimal separator, and %.7f fixes seven decimals: a
        // position of 45.5, 9.2 becomes geo:0,0?q=45.5000000,9.2000000.
        Uri uri = Uri.parse(String.format(Locale.ENGLISH, "geo:0,0?q=%1$.7f,%2$.7f", pos.latitude, pos.longitude));

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        Intent chooser = Intent.createChooser(intent, getString(R.string.action_open_directions_with));
        // The check runs on the plain intent, not the chooser. The toast therefore appears exactly
        // when no installed app can handle the geo URI.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);
        } else {
            Toast.makeText(this, R.string.error_error_no_directions_app, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner class so it can reach the activity's view and orientation state; an instance is handed
     * to the base class by initBroadcastReceiver.
     */
    private class ARGeoBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored.
            if ("it.myits.android.ar_browser.ACTION.AR_MOTION_EVENT_UPDATE".equals(intent.getAction())) {
                // invalidate view
                viewAugmentedReality.postInvalidate();

                // detect changes in the orientation
                detectChangeOrientation();
            }
        }
    }

    /**
     * Compares the singleton's current orientation with lastOrientation and calls updateUI only
     * when they differ; lastOrientation itself is not assigned in this method.
     */
    private void detectChangeOrientation() {
        OrientationEnum newOrientation = Orientation.INSTANCE.getOrientation();
        if (newOrientation != lastOrientation) {
            // call updateUI directly
            super.updateUI(newOrientation);
        }
    }
}

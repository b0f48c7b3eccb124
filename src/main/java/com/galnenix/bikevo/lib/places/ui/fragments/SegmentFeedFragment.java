/*
 * Shows a feed of segments from SegmentsViewModel both as a horizontal, snapping list and as
 * Google Map overlays, where each segment gets an end marker, a start marker and a polyline. Feed
 * updates arrive through FeedItemsObserver, which refills the adapter and rebuilds the overlays. A
 * marker click or a list snap then goes through showSegment, which highlights one segment and
 * frames it. The three overlay-to-item maps are the shared state behind clearing and highlighting.
 * The fragment state makes the first camera idle after setup or a location move trigger a reload.
 * The toolbar buttons open current location, filters and the AR view, requesting permissions when
 * needed.
 */
package com.galnenix.bikevo.lib.places.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.common.base.Objects;
import com.google.maps.android.PolyUtil;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.abstracts.AbstractMapBaseFragment;
import com.galnenix.bikevo.lib.places.ar_browser.ui.activities.ARGeoActivity;
import com.galnenix.bikevo.lib.places.databinding.FragmentMainSegmentBinding;
import com.galnenix.bikevo.lib.places.helpers.ArHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.ui.activities.SegmentDetailActivity;
import com.galnenix.bikevo.lib.places.ui.activities.SegmentFiltersActivity;
import com.galnenix.bikevo.lib.places.ui.adapters.SegmentsRecyclerViewAdapter;
import com.galnenix.bikevo.lib.places.ui.helper.GravitySnapHelper;
import com.galnenix.bikevo.lib.places.ui.icon_generators.SegmentIconGenerator;
import com.galnenix.bikevo.lib.places.ui.viewmodels.SegmentsViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.helpers.FragmentHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the map's camera-idle and marker-click listener; onMapReady registers both on the
 * GoogleMap.
 */
public class SegmentFeedFragment extends AbstractMapBaseFragment<FragmentMainSegmentBinding, SegmentsViewModel> implements
        GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    /**
     * Drives onCameraIdle, which reloads items only while the value is INIT and then moves to
     * LOADING.
     */
    private enum SegmentFeedFragmentState{
        INIT,
        LOADING,
        LOADED,
        CHANGE_POSITION
    }
    /**
     * Keys are live map overlays and values the segment they draw; one entry per segment is added
     * to each of the three maps on every feed update, and clearMap empties them together.
     */
    private Map<Marker, BikEvoSegmentFeedItem> mapMarkerEnd = new HashMap<>();
    private Map<Marker, BikEvoSegmentFeedItem> mapMarkerStart = new HashMap<>();
    private Map<Polyline, BikEvoSegmentFeedItem> mapPolyline = new HashMap<>();

    /**
     * Polyline colours resolved in initializeView; showSegment switches a polyline between them by
     * selection.
     */
    private int colorPolylineDefault;
    private int colorPolylineSelected;

    private SegmentsRecyclerViewAdapter adapter;
    private ButtonsClickListener listenerButtonsClick;
    private FeedItemsObserver observerFeedItem;
    private FeedItemClickListener listenerItemClick;
    private SegmentIconGenerator iconGenerator;
    private PageChangeListener listenerPageChange;

    /**
     * The state of this Fragment
     */
    private SegmentFeedFragmentState segmentFeedFragmentState = SegmentFeedFragmentState.INIT;
    /**
     * Snaps the segment list so that the current item is aligned to the start.
     */
    private final SnapHelper snapHelper = new GravitySnapHelper(Gravity.START); //Snap to Start

    @Override
    protected void clearMap() {
        // Each overlay is removed from the GoogleMap before the maps are cleared; clearing alone
        // would leave stale markers and lines drawn.
        for(Map.Entry<Marker, BikEvoSegmentFeedItem> entryMarker : mapMarkerEnd.entrySet()) {
            entryMarker.getKey().remove();
        }
        for(Map.Entry<Marker, BikEvoSegmentFeedItem> entryMarker : mapMarkerStart.entrySet()) {
            entryMarker.getKey().remove();
        }
        for(Map.Entry<Polyline, BikEvoSegmentFeedItem> entryPolyline : mapPolyline.entrySet()){
            entryPolyline.getKey().remove();
        }
        mapMarkerEnd.clear();
        mapMarkerStart.clear();
        mapPolyline.clear();
    }

    /**
     * Builds a non-draggable flat marker using makeIconFor(true, false); showSegment later
     * replaces the icon with makeIconFor(false, isCurrent).
     */
    private MarkerOptions createMarkerEnd(LatLng position) {
        return new MarkerOptions()
                .draggable(false)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIconFor(true, false)))
                .position(position);
    }

    /**
     * Same options as the end marker; showSegment later swaps in makeIconFor(true, isCurrent), so
     * start markers keep the start-style icon.
     */
    private MarkerOptions createMarkerStart(LatLng position) {
        return new MarkerOptions()
                .draggable(false)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIconFor(true, false)))
                .position(position);
    }

    /**
     * The line width is read from a dimension in pixels, and getContext() must be non-null, so
     * this only works while the fragment is attached.
     */
    private PolylineOptions createPolyline(Iterable<LatLng> points){
        return new PolylineOptions()
                .addAll(points)
                .color(colorPolylineDefault)
                .geodesic(true)
                .width(getContext().getResources().getDimensionPixelSize(R.dimen.polyline_width));
    }

    @Override
    protected void destroyMap() {

    }

    @Override
    protected void initializeMap() {
        // The map child fragment is found by a tag built from its class and container id, so an
        // already attached SupportMapFragment is reused instead of added twice.
        boolean found = false;
        String tag = FragmentHelper.createTag(SupportMapFragment.class, R.id.frag_map_segment, null, null);

        FragmentManager fragmentManager = getChildFragmentManager();
        // Resetting to INIT makes the first camera idle on the new map load the segments.
        segmentFeedFragmentState = SegmentFeedFragmentState.INIT;

        found = FragmentHelper.contains(fragmentManager, tag);
        if(!found) {
            // Only a newly created map fragment registers this fragment for onMapReady here.
            fragMap = (SupportMapFragment) Fragment.instantiate(getContext(), SupportMapFragment.class.getName());
            fragMap.getMapAsync(this);
            fragmentManager.beginTransaction()
                    .replace(R.id.frag_map_segment, fragMap, tag)
                    .addToBackStack(tag)
                    .commit();
        } else {
            fragMap = (SupportMapFragment) FragmentHelper.getFragment(fragmentManager, tag);
        }
    }

    @Override
    protected void initializeView() {
        final Context context = getContext();

        // A rebuilt view starts over in INIT, so the next camera idle reloads items.
        segmentFeedFragmentState = SegmentFeedFragmentState.INIT;
        iconGenerator = new SegmentIconGenerator(context);
        colorPolylineDefault = ContextCompat.getColor(context, R.color.colorPrimarySemi);
        colorPolylineSelected = ContextCompat.getColor(context, R.color.colorAccent);

        binding.componentToolbar.setTitle(getString(R.string.title_segment));
        // The adapter is created in onCreateAdapters and the listener in onCreateListeners, so
        // both must run before this.
        adapter.setListenerItemClick(listenerItemClick);

        // The snap helper drives PageChangeListener: after a scroll settles, the snapped view
        // decides the selected segment.
        snapHelper.attachToRecyclerView(binding.vpSegment);

        getResources().getDimensionPixelSize(R.dimen.padding_page);
        getResources().getDimensionPixelSize(R.dimen.margin_page);

        // With clipToPadding false, neighbouring items can show in the padding area; the padding
        // is set to zero here.
        binding.vpSegment.setClipToPadding(false);
        binding.vpSegment.setPaddingRelative(0, 0, 0, 0);
        binding.vpSegment.setAdapter(adapter);
        binding.vpSegment.addOnScrollListener(listenerPageChange);
    }

    @Override
    public void moveToCurrentPosition() {
        // Needs both a ready map and a last known location; if either is missing, the camera does
        // not move and the state is unchanged.
        Location lastLocation = LocationHelper.getLastKnownLocation(getContext());
        if(googleMap != null && lastLocation != null) {
            // Moving back to INIT means that when this animation ends, onCameraIdle reloads
            // segments for the new area.
            segmentFeedFragmentState = SegmentFeedFragmentState.INIT;
            LatLng llCurrent = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            // Zoom 14 centres the camera on the last known fix.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(llCurrent, 14.0f));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // An OK result from this request code starts the AR view directly; other results are
            // ignored.
            case PlacesConstants.REQUEST_CODE_PERMISSION_AR: {
                if(Activity.RESULT_OK == resultCode) {
                    startAugmentedReality();
                }
                break;
            }
            case PlacesConstants.REQUEST_CODE_SEGMENT_FILTERS:{
                if(Activity.RESULT_OK == resultCode) {
                    // A confirmed filter change reloads the feed, which reaches the map and list
                    // through FeedItemsObserver.
                    viewModel.reloadItems();
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    /**
     * This is a CameraListener callback
     * This is called when the camera finish the new position so, in this case,
     * it will proper refresh the position items getting info taken from the new camera position
     */
    @Override
    public void onCameraIdle() {
        // Only INIT reacts, so panning the map after the first load does not reload items.
        switch (segmentFeedFragmentState){
            case INIT:{
                //It is the first time that this function is called
                //so the segments are loaded and the state changes to LOADING
                viewModel.reloadItems();
                segmentFeedFragmentState = SegmentFeedFragmentState.LOADING;
                break;
            }
            default:{
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PlacesConstants.REQUEST_CODE_PERMISSION_LOCATION:{
                // The geo event is logged whatever the user answered.
                AnalyticsHelper.instance().logGeoEvent();
                if (PermissionHelper.hasAllPermissionsGranted(grantResults) && googleMap != null) {
                    try{
                        googleMap.setMyLocationEnabled(true);
                    }catch (Exception ex){

                    }
                    // Both branches call moveToCurrentPosition, which only acts when a last known
                    // location exists, so a denial still recentres if the system has a cached fix.
                    moveToCurrentPosition();
                }else{
                    moveToCurrentPosition();
                }
                break;
            }
            // Matches the AR permission request in the AR menu button.
            case PlacesConstants.REQUEST_CODE_PERMISSION_AR:{
                // The length check covers the empty grant array a cancelled request yields, before
                // all grants are checked.
                if (grantResults.length > 0 && PermissionHelper.hasAllPermissionsGranted(grantResults)) {
                    startAugmentedReality();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions,  grantResults);
                break;
            }
        }
    }

    @Override
    protected void onCreateAdapters() {
        // Created in an early creation hook so initializeView can attach it to the list.
        adapter = new SegmentsRecyclerViewAdapter(getContext());
    }

    @Override
    protected FragmentMainSegmentBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflated without a parent and not attached; the base fragment is expected to place the
        // root view.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_main_segment, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        listenerItemClick = new FeedItemClickListener();
        listenerPageChange = new PageChangeListener();
    }

    @Override
    protected SegmentsViewModel onCreateViewModel() {
        // Scoped to the hosting activity, so the same view model instance is shared and outlives
        // this fragment's view.
        SegmentsViewModel result = ViewModelProviders.of(getActivity()).get(SegmentsViewModel.class);
        // Location listening starts here and stops in onDestroyView, so each created view model
        // pairs with one destroyed view.
        result.startListenLocationChanges();
        return result;
    }

    @Override
    protected void onCreateViewModelObservers() {
        observerFeedItem = new FeedItemsObserver();
    }

    @Override
    public void onDestroyView() {
        // Stopped before super so the view model stops listening while the fragment's view
        // teardown still proceeds normally.
        viewModel.stopListenLocationChanges();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map reference stays null until this callback, and every map-touching method checks
        // it.
        this.googleMap = googleMap;
        if(this.googleMap != null){
            // Disable the my location button.
            // This button by default centers the GoogleMap camera on the user’s location
            // if the user’s location is visible.
            // Let's set false because we implement it trough custom button @+id/btn_current_location
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            //Set the click listener to manage the marker click
            this.googleMap.setOnMarkerClickListener(this);
            //Set the camera listener to manage camera onIdle events
            this.googleMap.setOnCameraIdleListener(this);

            // With fine location granted, the blue dot is enabled and the camera recentred;
            // otherwise the request's answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_PERMISSION_LOCATION.
            if(PermissionHelper.checkAllPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                try{
                    this.googleMap.setMyLocationEnabled(true);
                    moveToCurrentPosition();
                }catch (Exception ex){

                }
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PlacesConstants.REQUEST_CODE_PERMISSION_LOCATION);
            }
        }
    }

    @Override
    protected void registerListeners() {
        // One shared listener serves all three buttons and tells them apart by view id.
        binding.btnCurrentLocation.setOnClickListener(listenerButtonsClick);
        binding.btnFilters.setOnClickListener(listenerButtonsClick);
        binding.componentToolbar.menuAr.setOnClickListener(listenerButtonsClick);

        // Try to connect the click listener of home menu (managed by the hosting activity)
        // to the specific button into the toolbar
        if(getActivity() instanceof IMenuActivity) {
            // The home menu listener comes from the hosting activity only when it implements
            // IMenuActivity; unregisterListeners clears it in either case.
            binding.componentToolbar.menuHome.setOnClickListener(
                    ((IMenuActivity) getActivity()).getListenerHomeMenu()
            );
        }
    }

    @Override
    protected void registerObservers() {
        // Observing with this fragment as lifecycle owner delivers items only while it is active;
        // unregisterObservers removes the same owner's observers.
        viewModel.getFeedItems().observe(this, observerFeedItem);
    }

    protected void startAugmentedReality() {
        // Zero means no error; any non-zero value is a string resource shown in a warning dialog
        // after the checks.
        int errorStringId = 0;

        final Context context = getContext();
        if(adapter.getItemCount() > 0) {
            if(ArHelper.hasArHardwareRequirements(context)){
                //Take the first 10 segments
                List<BikEvoSegmentFeedItem> data = adapter.getData();
                List<BikEvoSegmentFeedItem> arData = new ArrayList<>();
                // Copies at most the first ten adapter items, for example four items give four and
                // twenty give ten.
                for(int i=0;i<10 && i<data.size();i++){
                    arData.add(data.get(i));
                }
                //Start ARGeoActivity
                Intent intent = new Intent(context, ARGeoActivity.class);
                // The flag is false and the objects extra carries the copied segments, which must
                // be Parcelable for the cast to hold.
                intent.putExtra("com.galnenix.bikevo.ARGS.AR.REQUEST_POI", false);
                intent.putParcelableArrayListExtra("com.galnenix.bikevo.ARGS.AR.REQUEST_OBJECTS", (ArrayList<? extends Parcelable>) arData);
                context.startActivity(intent);
            }else
                errorStringId = R.string.warn_ar_no_hw_requirements;
        } else
            errorStringId = R.string.warn_ar_no_data;

        // Reached with an error when the list is empty or the device fails the AR hardware check;
        // the dialog's button only dismisses it.
        if(0 != errorStringId) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.warn_ar_title)
                    .setMessage(errorStringId)
                    .setPositiveButton(R.string.action_ok, new DismissDialogListener())
                    .show();
        }
    }

    @Override
    protected void unregisterListeners() {
        // All four buttons are cleared, including menuHome, which registerListeners sets only for
        // an IMenuActivity host.
        binding.btnCurrentLocation.setOnClickListener(null);
        binding.btnFilters.setOnClickListener(null);
        binding.componentToolbar.menuAr.setOnClickListener(null);
        binding.componentToolbar.menuHome.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() {
        // Pairs with registerObservers so a re-registration does not leave two observers on the
        // same LiveData.
        viewModel.getFeedItems().removeObservers(this);
    }


    /**
     * This is a Map Listener callback
     * If the particulare map marker is clicked then if
     * corresponding data is found on the Tag (and it is a BikEvoSegmentFeedItem)
     * then the segment associated with it is shown
     * @param marker_in the clicked marker
     * @return true if the click was handled
     */
    @Override
    public boolean onMarkerClick(Marker marker_in) {
        //Marker is a bounding point of the segment
        if(marker_in.getTag() != null &&
                marker_in.getTag() instanceof BikEvoSegmentFeedItem){
            // Markers get their tag only in showSegment, which FeedItemsObserver calls for the
            // first item right after adding overlays, so all markers carry their segment before
            // the user can click them.
            final BikEvoSegmentFeedItem item = (BikEvoSegmentFeedItem) marker_in.getTag();
            //It has been clicked the segment, so it is managed its related data
            showSegment(item);

            // Linear search for the clicked item with null-safe equality; the loop stops at the
            // first match and scrolls the list to it, so the list follows the map.
            List<BikEvoSegmentFeedItem> dataSegments = adapter.getData();
            if(dataSegments != null && !dataSegments.isEmpty()){
                boolean found = false;
                for(int i=0;i<dataSegments.size() && !found;i++){
                    BikEvoSegmentFeedItem segmentInList = dataSegments.get(i);
                    if(segmentInList !=null && Objects.equal(segmentInList, item)){
                        found = true;
                        binding.vpSegment.smoothScrollToPosition(i);
                    }
                }
            }

            // Returning true consumes the click, so the map's default marker behaviour (centering
            // and info window) does not run.
            return true;
        }
        // Markers without a segment tag fall through to the map's default handling.
        return false;
    }


    private void showSegment(@Nullable final BikEvoSegmentFeedItem item) {
        // A null item, from a missing adapter position, or a map that is not ready, leaves
        // everything unchanged.
        if(item != null && googleMap != null){
            // This first animation centres on the item's position; when points are found below, a
            // second animation to the bounds replaces it.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            // Iterate on the end markers of the segments
            // Highlight the selected segment if its is existing
            // It is also highlighted because it is bringed to front trough z-Level
            // If the segment is found then the bound is updated accordingly
            int totalPoints = 0;
            // Every end marker is redrawn: the selected one with the highlighted icon and z-index
            // 16, the others with 1, so the selected segment is drawn on top.
            for(Map.Entry<Marker, BikEvoSegmentFeedItem> entryMarker : mapMarkerEnd.entrySet()) {
                final boolean isCurrent = Objects.equal(item, entryMarker.getValue());
                final Marker marker = entryMarker.getKey();
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIconFor(false, isCurrent)));
                marker.setZIndex(isCurrent ? 16.0f : 1.0f);
                // The tag is reset on each call, which is how markers become clickable through
                // onMarkerClick.
                marker.setTag(entryMarker.getValue());
                if(isCurrent) {
                    bounds.include(marker.getPosition());
                    totalPoints++;
                }
            }

            // Iterate on the start markers of the segments
            // If found, set the bound accrodingly
            for(Map.Entry<Marker, BikEvoSegmentFeedItem> entryMarker : mapMarkerStart.entrySet()) {
                final boolean isCurrent = Objects.equal(item, entryMarker.getValue());
                final Marker marker = entryMarker.getKey();
                marker.setTag(entryMarker.getValue());
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIconFor(true, isCurrent)));
                marker.setZIndex(isCurrent ? 16.0f : 1.0f);
                if(isCurrent) {
                    bounds.include(marker.getPosition());
                    totalPoints++;
                }
            }

            // Show the selected segment mark the polyline within the map
            // If found, set the bound accrodingly (iterating on all polyline points within the multi-line if it is)
            for(Map.Entry<Polyline, BikEvoSegmentFeedItem> entryPolyline : mapPolyline.entrySet()){
                // All polylines are recoloured, so the previous selection goes back to the default
                // colour.
                final boolean isCurrent = Objects.equal(item, entryPolyline.getValue());
                final Polyline polyline = entryPolyline.getKey();
                polyline.setColor(isCurrent ? colorPolylineSelected : colorPolylineDefault);
                polyline.setZIndex(isCurrent ? 16.0f : 1.0f);
                if(isCurrent) {
                    // Every point of the selected polyline widens the bounds, so the whole route
                    // fits on screen.
                    for(LatLng point : polyline.getPoints()) {
                        bounds.include(point);
                        totalPoints++;
                    }
                }
            }

            // If a segment is found, then move the map camera to show the whole segment with a padding
            if(totalPoints > 0){
                googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds.build(), getContext().getResources().getDimensionPixelSize(R.dimen.padding_lg)));
            }
        }
    }



    /**
     * Turns a finished list swipe into a map selection.
     */
    private class PageChangeListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Acting only at SCROLL_STATE_IDLE handles one snap per gesture instead of every
            // scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View currentSnapView = snapHelper.findSnapView(layoutManager);
                // No snap view means nothing is laid out to select, so the map is left as is.
                if(currentSnapView == null) return;
                int snapPosition = layoutManager.getPosition(currentSnapView);

                // The adapter position of the snapped view selects the matching segment; a null
                // item is ignored by showSegment.
                BikEvoSegmentFeedItem item = adapter.getItemAt(snapPosition);
                showSegment(item);
                Log.e("Snapped Item Position:",""+snapPosition);
            }
        }
    }

    private class FeedItemClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The item view's tag holds its adapter position as an Integer; a missing tag ends the
            // click.
            Integer position = (Integer) v.getTag();
            if(position != null) {
                BikEvoSegmentFeedItem item = adapter.getItemAt(position);
                if(item != null){
                    //Show segment detail page
                    Context context = getContext();
                    Intent intent = new Intent(context, SegmentDetailActivity.class);
                    //Put the extra coordinates
                    intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LAT_END", item.getPosEnd().latitude);
                    intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LNG_END", item.getPosEnd().longitude);
                    intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LAT_START", item.getPosStart().latitude);
                    intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LNG_START", item.getPosStart().longitude);
                    intent.putExtra("com.galnenix.bikevo.places.ARGS.SEGMENT_ID", item.getId());
                    intent.putExtra("com.galnenix.bikevo.places.ARGS.SEGMENT_TITLE", item.getTitle());
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Replaces the list data on every change. The map overlays are cleared whenever the map is
     * ready, and rebuilt only when there are items, and then the first item is selected.
     */
    private class FeedItemsObserver implements Observer<List<BikEvoSegmentFeedItem>> {
        @Override
        public void onChanged(@Nullable List<BikEvoSegmentFeedItem> items) {
            // Null and empty lists both count as no items for the binding flag.
            boolean hasItems = (items != null && items.size() > 0);
            binding.setHasItems(hasItems);

            // The list is updated even when the map is not ready yet; only the overlays wait for
            // the map.
            adapter.setData(items);
            adapter.notifyDataSetChanged();

            if(googleMap != null) {
                // Old overlays are removed first, so an empty update leaves the map blank instead
                // of showing stale segments.
                clearMap();
                if(items != null && !items.isEmpty()) {
                    for(BikEvoSegmentFeedItem item : items) {
                        // Add the end and start markers of the segment, each mapped to its segment
                        Marker segmentMarkerEnd = googleMap.addMarker(createMarkerEnd(item.getPosEnd()));
                        mapMarkerEnd.put(segmentMarkerEnd, item);

                        final Marker segmentMarkerStart = googleMap.addMarker(createMarkerStart(item.getPosStart()));
                        mapMarkerStart.put(segmentMarkerStart, item);

                        //Add the polyline decoded from the segment points
                        final Polyline segmentPolyline = googleMap.addPolyline(createPolyline(PolyUtil.decode(item.getPoints())));
                        mapPolyline.put(segmentPolyline, item);
                    }

                    // Selecting the first item highlights it, sets every marker's tag and frames
                    // its route.
                    showSegment(items.get(0)); //With zero correspond the item in the topmost position
                }
            }
        }
    }

    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The view id picks the action, since one instance is registered on several buttons.
            final int id = v.getId();

            if(R.id.btn_current_location == id) {
                // Location permission is checked again here because the user may have revoked it
                // since the map became ready.
                if(PermissionHelper.checkAllPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    try{
                        moveToCurrentPosition();
                    }catch (Exception ex){

                    }
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            PlacesConstants.REQUEST_CODE_PERMISSION_LOCATION);
                }
            } else if(R.id.btn_filters == id) {
                //Start the filters activity
                final Context context = getContext();
                Intent intent = new Intent(context, SegmentFiltersActivity.class);
                // Started for a result so a confirmed filter change comes back to onActivityResult
                // and reloads the feed.
                startActivityForResult(intent, PlacesConstants.REQUEST_CODE_SEGMENT_FILTERS);
            } else if(R.id.menu_ar == id) {
                // AR needs both camera and fine location; if either is missing, both are requested
                // under REQUEST_CODE_PERMISSION_AR and the answer is handled in
                // onRequestPermissionsResult.
                if(PermissionHelper.checkAllPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION))
                    startAugmentedReality();
                else
                    requestPermissions(new String[] {
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, PlacesConstants.REQUEST_CODE_PERMISSION_AR);
            }
        }
    }

}

/*
 * Shows points of interest on a Google map as clustered markers, next to a horizontal snapping
 * card list, and keeps the two in step. The activity-scoped view model supplies the feed.
 * FeedItemsObserver sorts it by distance from the last known location, fills the adapter and
 * reloads the ClusterManager with the nearest item selected. Letting the list come to rest selects
 * the snapped item on the map and moves the camera there; tapping a marker or cluster scrolls the
 * list to the matching card. The state field gates loading: onCameraIdle fetches items only while
 * the state is INIT. Buttons open filters, recenter the map or launch the AR browser, and
 * permission results come back through onRequestPermissionsResult.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.abstracts.AbstractMapBaseFragment;
import com.galnenix.bikevo.lib.places.abstracts.OnMarkerClusterClickListener;
import com.galnenix.bikevo.lib.places.ar_browser.ui.activities.ARGeoActivity;
import com.galnenix.bikevo.lib.places.databinding.FragmentMainPoiBinding;
import com.galnenix.bikevo.lib.places.helpers.ArHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.ui.activities.PoiDetailActivity;
import com.galnenix.bikevo.lib.places.ui.activities.PoiFiltersActivity;
import com.galnenix.bikevo.lib.places.ui.adapters.PoisRecyclerViewAdapter;
import com.galnenix.bikevo.lib.places.ui.cluster_renderers.BikEvoPoiClusterRenderer;
import com.galnenix.bikevo.lib.places.ui.helper.GravitySnapHelper;
import com.galnenix.bikevo.lib.places.ui.viewmodels.PoisViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.IMenuActivity;
import com.galnenix.bikevo.lib.ui.helpers.FragmentHelper;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiFeedFragment extends AbstractMapBaseFragment<FragmentMainPoiBinding, PoisViewModel> implements GoogleMap.OnCameraIdleListener {

    private PoisRecyclerViewAdapter adapter;
    private ButtonsClickListener listenerButtonsClick;
    private FeedItemsObserver observerFeedItems;
    private FeedItemClickListener listenerItemClick;
    private PageChangeListener listenerPageChange;
    private PoiMarkerClickListener listenerClusterMarkerClick;
    /**
     * Starts as INIT and is reset to INIT by initializeMap, initializeView and
     * moveToCurrentPosition. onCameraIdle moves it from INIT to LOADING, so only the first camera
     * rest after a reset fetches items.
     */
    private PoiFeedFragmentState poiFeedFragmentState = PoiFeedFragmentState.INIT;

    // -------------------------------------------------------------------------
    // --- Cluster variables
    // -------------------------------------------------------------------------

    private ClusterManager<BikEvoPoiFeedItem> clusterManager;
    /**
     * Created together with clusterManager in onMapReady. It also holds the current selection that
     * the list and the marker listeners read and update.
     */
    private BikEvoPoiClusterRenderer clusterRenderer;


    /**
     * One instance for the fragment's life: initializeView attaches it to the list, and
     * PageChangeListener asks it which card is snapped at the start edge.
     */
    private final SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);

    private enum PoiFeedFragmentState {
        INIT, LOADING, LOADED, CHANGE_POSITION
    }

    // -------------------------------------------------------------------------
    // --- MAP LOGICS
    // -------------------------------------------------------------------------

    @Override
    protected void clearMap() {
        // clusterManager is null until onMapReady runs. cluster() is called after clearItems so
        // that the removed markers are also removed from the map.
        if (clusterManager != null) {
            clusterManager.clearItems();
            clusterManager.cluster();
        }
    }

    @Override
    protected void destroyMap() {
    }

    /**
     * Looks up the map fragment by its generated tag in the child fragment manager. Only a newly
     * created fragment is given getMapAsync(this); an existing one is just fetched again.
     */
    @Override
    protected void initializeMap() {
        // initialize map fragment
        String fragTag = FragmentHelper.createTag(SupportMapFragment.class, R.id.frag_map_poi, null, null);
        FragmentManager fragMan = getChildFragmentManager();
        poiFeedFragmentState = PoiFeedFragmentState.INIT;
        if (!FragmentHelper.contains(fragMan, fragTag)) {
            fragMap = (SupportMapFragment) Fragment.instantiate(getContext(), SupportMapFragment.class.getName());
            fragMap.getMapAsync(this);
            fragMan.beginTransaction().replace(R.id.frag_map_poi, fragMap, fragTag).addToBackStack(fragTag).commit();
        } else {
            fragMap = (SupportMapFragment) FragmentHelper.getFragment(fragMan, fragTag);
        }
    }

    /**
     * Builds the clustering stack once the map exists. The marker clicks and camera-idle events it
     * registers drive the list sync and the first feed load.
     */
    @Override
    public void onMapReady(GoogleMap gMap) {
        googleMap = gMap;

        // set map settings
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        if (googleMap != null) {
            clusterManager = new ClusterManager<BikEvoPoiFeedItem>(getContext(), googleMap);
            clusterRenderer = new BikEvoPoiClusterRenderer(getContext(), googleMap, clusterManager);
            // Sets the renderer's minimum cluster size to 4.
            clusterRenderer.setMinClusterSize(4);
            clusterManager.setRenderer(clusterRenderer);
            // The same PoiMarkerClickListener handles both cluster and single-item clicks. It must
            // already have been created by onCreateListeners.
            clusterManager.setOnClusterClickListener(listenerClusterMarkerClick);
            clusterManager.setOnClusterItemClickListener(listenerClusterMarkerClick);
            // The map hands marker clicks to the ClusterManager, which dispatches them to the
            // listeners set above.
            googleMap.setOnMarkerClickListener(clusterManager);
            googleMap.setOnCameraIdleListener(this);

            // Enabling the my-location layer needs the fine-location grant; any exception from it
            // or from the camera move is swallowed. Without the grant, a permission request is
            // made and the result is handled in onRequestPermissionsResult.
            if (PermissionHelper.checkAllPermissions(getContext(),Manifest.permission.ACCESS_FINE_LOCATION)) {
                try {
                    googleMap.setMyLocationEnabled(true);
                    moveToCurrentPosition();
                } catch (Exception e) { }
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PlacesConstants.REQUEST_CODE_PERMISSION_LOCATION);
            }
        }
    }

    @Override
    public void moveToCurrentPosition() {
        // Uses only the last known fix, so with no fix or no map it does nothing. Otherwise it
        // resets the state to INIT and animates to zoom 14; the camera-idle event at the end of
        // that animation then reloads the feed.
        Location currentPosition = LocationHelper.getLastKnownLocation(getContext());
        if (googleMap != null && currentPosition != null) {
            poiFeedFragmentState = PoiFeedFragmentState.INIT;
            LatLng latLng = new LatLng(currentPosition.getLatitude(), currentPosition.getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }
    }

    // -------------------------------------------------------------------------
    // --- FLOW
    // -------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Filters returning RESULT_OK trigger a fresh fetch through the view model. The AR request
        // code also starts AR here on RESULT_OK. Other codes go to the base class.
        switch (requestCode) {
            case PlacesConstants.REQUEST_CODE_POI_FILTERS:
                if (Activity.RESULT_OK == resultCode) viewModel.reloadItems();
                break;
            case PlacesConstants.REQUEST_CODE_PERMISSION_AR:
                if (Activity.RESULT_OK == resultCode) startAugmentedReality();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCameraIdle() {
        // Example: after a reset the first idle reloads items, re-clusters and moves the state to
        // LOADING. Later idles from panning or zooming only re-cluster the existing items without
        // fetching again.
        switch (poiFeedFragmentState) {
            case INIT: viewModel.reloadItems();
                clusterManager.cluster();
                poiFeedFragmentState = PoiFeedFragmentState.LOADING;
                break;
            default:
                clusterManager.cluster();
                break;
        }
    }

    @Override
    protected void onCreateAdapters() { adapter = new PoisRecyclerViewAdapter(getContext()); }

    @Override
    protected FragmentMainPoiBinding onCreateBinding(@Nullable ViewGroup container) {
        // Inflated with a null parent and attachToParent false, so the base class decides where
        // the root view goes.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_main_poi, null, false);
    }

    @Override
    protected void onCreateListeners() {
        listenerButtonsClick = new ButtonsClickListener();
        listenerClusterMarkerClick = new PoiMarkerClickListener();
        listenerItemClick = new FeedItemClickListener();
        listenerPageChange = new PageChangeListener();
    }

    @Override
    protected PoisViewModel onCreateViewModel() {
        // Scoped to the activity, so other fragments of the same activity share the instance.
        // Location listening starts here and is stopped in onDestroyView.
        PoisViewModel viewModel = ViewModelProviders.of(getActivity()).get(PoisViewModel.class);
        viewModel.startListenLocationChanges();
        return viewModel;
    }

    @Override
    protected void onCreateViewModelObservers() { observerFeedItems = new FeedItemsObserver(); }

    @Override
    public void onDestroyView() {
        // Stopped before the base class tears the view down, matching the start in
        // onCreateViewModel.
        viewModel.stopListenLocationChanges();
        super.onDestroyView();
    }

    @Override
    protected void initializeView() {
        Context context = getContext();
        // Relies on onCreateAdapters and onCreateListeners having run first; each card click is
        // then routed to FeedItemClickListener.
        adapter.setListenerItemClick(listenerItemClick);

        // initialize menu
        binding.componentToolbar.setTitle(getString(R.string.title_poi));

        // Reset so the next camera-idle event loads the feed for the rebuilt view.
        poiFeedFragmentState = PoiFeedFragmentState.INIT;

        // -----------------------------------------------------------------
        // --- Initialize pager && snap helper
        // -----------------------------------------------------------------

        int leftPadding = getResources().getDimensionPixelSize(R.dimen.padding_left_carousel);
        int pageMargin = getResources().getDimensionPixelSize(R.dimen.margin_page);

        // Sets up the card list: fixed size, snapping at the start edge, clipToPadding off with
        // zero padding, the shared adapter and the scroll listener that syncs the map selection.
        binding.vpPoi.setHasFixedSize(true);
        snapHelper.attachToRecyclerView(binding.vpPoi);
        binding.vpPoi.setClipToPadding(false);
        binding.vpPoi.setPaddingRelative(0, 0, 0, 0);
        binding.vpPoi.setAdapter(adapter);
        binding.vpPoi.addOnScrollListener(listenerPageChange);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Location results are logged to analytics. moveToCurrentPosition runs whether or not the
        // grant was given, and is a no-op when there is no last known fix. AR starts only when the
        // result array is non-empty, since Android delivers an empty array when the request is
        // interrupted, and every permission was granted.
        switch (requestCode) {
            case PlacesConstants.REQUEST_CODE_PERMISSION_LOCATION:
                AnalyticsHelper.instance().logGeoEvent();
                if (PermissionHelper.hasAllPermissionsGranted(grantResults) && googleMap != null) {
                    try {
                        googleMap.setMyLocationEnabled(true);
                    } catch (Exception e) { }
                    moveToCurrentPosition();
                } else moveToCurrentPosition();
                break;
            case PlacesConstants.REQUEST_CODE_PERMISSION_AR:
                if (grantResults.length > 0 && PermissionHelper.hasAllPermissionsGranted(grantResults)) startAugmentedReality();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * One ButtonsClickListener serves all three buttons and tells them apart by view id. The home
     * menu listener is supplied only when the host activity implements IMenuActivity.
     */
    @Override
    protected void registerListeners() {
        // set click listener
        binding.btnCurrentLocation.setOnClickListener(listenerButtonsClick);
        binding.btnFilters.setOnClickListener(listenerButtonsClick);
        binding.componentToolbar.menuAr.setOnClickListener(listenerButtonsClick);

        // register menu listener
        if (getActivity() instanceof IMenuActivity) {
            binding.componentToolbar.menuHome.setOnClickListener(((IMenuActivity) getActivity()).getListenerHomeMenu());
        }
    }

    @Override
    protected void registerObservers() { viewModel.getFeedItems().observe(this, observerFeedItems); }

    /**
     * Chooses a warning string id, or 0 for none. A warning is shown when the list is empty or the
     * device lacks AR hardware; otherwise ARGeoActivity is launched.
     */
    protected void startAugmentedReality() {
        Context context = getContext();
        int warning = 0;
        if (adapter.getItemCount() > 0) {
            if (ArHelper.hasArHardwareRequirements(context)) {
                List<BikEvoPoiFeedItem> itemsIn = adapter.getData();
                // An ArrayList is needed by putParcelableArrayListExtra. The items are taken in
                // adapter order, which is nearest-first after FeedItemsObserver's sort: 25 items
                // pass the first 10, and 3 items pass all 3.
                ArrayList<BikEvoPoiFeedItem> items = new ArrayList<>();
                // pass at most the first 10 items to the AR browser
                for (int idx = 0; idx < 10 && idx < itemsIn.size(); idx++) {
                    items.add(itemsIn.get(idx));
                }
                Intent intent = new Intent(context, ARGeoActivity.class);
                intent.putExtra("com.galnenix.bikevo.ARGS.AR.REQUEST_POI", true);
                intent.putParcelableArrayListExtra("com.galnenix.bikevo.ARGS.AR.REQUEST_OBJECTS", items);
                context.startActivity(intent);
            } else {
                warning = R.string.warn_ar_no_hw_requirements;
            }
        } else {
            warning = R.string.warn_ar_no_data;
        }

        // Reached only when one of the two checks above set a message. The single OK button just
        // dismisses the dialog.
        if (warning != 0) {
            AlertDialog.Builder adb = new AlertDialog.Builder(context)
                    .setTitle(R.string.warn_ar_title)
                    .setMessage(warning)
                    .setPositiveButton(R.string.action_ok, new DismissDialogListener());
            adb.show();
        }
    }

    /**
     * The home menu listener is cleared even when registerListeners never set it; clearing a null
     * listener has no effect.
     */
    @Override
    protected void unregisterListeners() {
        // remove click listener
        binding.btnCurrentLocation.setOnClickListener(null);
        binding.btnFilters.setOnClickListener(null);
        binding.componentToolbar.menuAr.setOnClickListener(null);

        // unregister menu listener
        binding.componentToolbar.menuHome.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() { viewModel.getFeedItems().removeObservers(this); }

    /**
     * Dispatches by view id. Each action that needs permissions checks them first; otherwise it
     * requests them with a request code that routes the result back to onRequestPermissionsResult.
     */
    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (R.id.btn_current_location == id) {
                if (PermissionHelper.checkAllPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    try {
                        moveToCurrentPosition();
                    } catch (Exception e) { }
                } else {
                    requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, PlacesConstants.REQUEST_CODE_PERMISSION_LOCATION);
                }
            } else if (R.id.btn_filters == id) {
                Intent intent = new Intent(getContext(), PoiFiltersActivity.class);
                startActivityForResult(intent, PlacesConstants.REQUEST_CODE_POI_FILTERS);
            } else if (R.id.menu_ar == id) {
                // AR needs both camera and fine location. Both are requested together under the AR
                // request code, so a grant starts AR from onRequestPermissionsResult.
                if (PermissionHelper.checkAllPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    startAugmentedReality();
                } else {
                    requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION }, PlacesConstants.REQUEST_CODE_PERMISSION_AR);
                }
            }
        }
    }

    /**
     * Rebuilds the list and the map from each feed emission. The map is cleared first, so stale
     * markers disappear even when the new list is null.
     */
    private class FeedItemsObserver implements Observer<List<BikEvoPoiFeedItem>> {
        @Override
        public void onChanged(@Nullable List<BikEvoPoiFeedItem> items) {
            clearMap();
            // hasItems feeds the layout binding, so an empty or null list is reflected in the
            // view.
            boolean hasItems = items != null && items.size() > 0;
            binding.setHasItems(hasItems);

            final Location loc = LocationHelper.getLastKnownLocation(binding.vpPoi.getContext());

            // Sorting needs a location. When there is no last known fix, neither the adapter nor
            // the map receive the new list.
            if (items != null && loc != null) {
                // Sorts the emitted list in place, nearest first, by straight-line distance from
                // the last known fix. Each comparison builds two throwaway Location objects from
                // the items' positions.
                Collections.sort(items, new Comparator<BikEvoPoiFeedItem>() {
                    @Override
                    public int compare(BikEvoPoiFeedItem o1, BikEvoPoiFeedItem o2) {
                        Location id1 = new Location("");
                        id1.setLatitude(o1.getPosition().latitude);
                        id1.setLongitude(o1.getPosition().longitude);
                        Location id2 = new Location("");
                        id2.setLatitude(o2.getPosition().latitude);
                        id2.setLongitude(o2.getPosition().longitude);
                        return Float.compare(Math.abs(loc.distanceTo(id1)), Math.abs(loc.distanceTo(id2)));
                    }
                });

                adapter.setData(items);
                adapter.notifyDataSetChanged();

                if (hasItems && clusterManager != null) {
                    clusterManager.clearItems();
                    // The nearest item (index 0 after the sort) is marked selected before the
                    // items are added and clustered. It matches the card the list shows first.
                    clusterRenderer.setCurrentSelection(items.get(0));
                    clusterManager.addItems(items);
                    clusterManager.cluster();
                }
            }
        }
    }

    /**
     * Expects the card view's tag to hold its adapter position as an Integer. Clicks on other
     * views, or on a card without a tag, are ignored.
     */
    private class FeedItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            BikEvoPoiFeedItem item = null;
            Integer position = null;
            if (view.getId() == R.id.card_item && (position = (Integer) view.getTag()) != null) {
                item = adapter.getItemAt(position);
            }
            if (item != null) {
                Context context = getContext();
                Intent intent = new Intent(context, PoiDetailActivity.class);
                // PoiDetailActivity receives the address, category id, POI id and title as
                // separate extras, not the whole item.
                intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.ADDRESS", item.getAddress());
                intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.CATEGORY", item.getCategory().getId());
                intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.ID", item.getId());
                intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.TITLE", item.getTitle());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Runs only when scrolling stops. It maps the snapped card to its feed item and makes that
     * item the map selection.
     */
    private class PageChangeListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == recyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View centerView = snapHelper.findSnapView(layoutManager);
                // No snapped view exists when the list is empty or has no layout yet.
                if (centerView == null) return;
                int pos = layoutManager.getPosition(centerView);
                BikEvoPoiFeedItem previousSelection = clusterRenderer.getCurrentSelection();
                BikEvoPoiFeedItem newSelection = adapter.getItemAt(pos);
                // The selection is compared by reference, so settling on the card that is already
                // selected changes nothing. Example: swiping from card 0 to card 1 selects item 1,
                // redraws its marker if one is on screen, and centres the camera on it at zoom 16.
                if (newSelection != null && googleMap != null && newSelection != previousSelection) {
                    clusterRenderer.setCurrentSelection(newSelection);
                    // The previous marker is deselected before the new item's marker is
                    // re-rendered, so only one marker looks highlighted.
                    clusterRenderer.deselectCurrentMarker();
                    if (clusterRenderer.getMarker(newSelection) != null)
                        clusterRenderer.onClusterItemRendered(newSelection, clusterRenderer.getMarker(newSelection));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(newSelection.getPosition())
                            .zoom(16.0f)
                            .build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
                Log.e("Snapped Item Position:", "" + pos);
            }
        }
    }

    // -------------------------------------------------------------------------
    // --- CLUSTER CLASS
    // -------------------------------------------------------------------------

    private class PoiMarkerClickListener implements OnMarkerClusterClickListener<BikEvoPoiFeedItem> {
        /**
         * Example: a cluster holding items at adapter positions 7, 3 and 9 fits all three into
         * view with padding_sm around them. It then scrolls the list to the first member found in
         * the adapter, so position 7 if the cluster lists that item first. Members missing from
         * the adapter give indexOf -1 and the loop tries the next one.
         */
        @Override
        public boolean onClusterClick(Cluster<BikEvoPoiFeedItem> cluster) {
            clusterRenderer.setCurrentMarker(clusterRenderer.getMarker(cluster));
            LatLngBounds.Builder builder = LatLngBounds.builder();
            int size = 0;
            int firstPos = -1;
            for (BikEvoPoiFeedItem poi : cluster.getItems()) {
                if (firstPos < 0) {
                    firstPos = adapter.getData().indexOf(poi);
                }
                builder.include(poi.getPosition());
                size++;
            }
            if (size > 0) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDimensionPixelSize(R.dimen.padding_sm)));
            }
            if (firstPos >= 0) binding.vpPoi.smoothScrollToPosition(firstPos);
            // Returning true consumes the click, so the map's default marker handling does not
            // run.
            return true;
        }

        @Override
        public boolean onClusterItemClick(BikEvoPoiFeedItem item) {
            int pos = adapter.getData().indexOf(item);
            binding.vpPoi.smoothScrollToPosition(pos);
            BikEvoPoiFeedItem oldItem = clusterRenderer.getCurrentSelection();
            clusterRenderer.setCurrentSelection(item);
            clusterRenderer.setCurrentMarker(clusterRenderer.getMarker(item));
            if (oldItem != null && clusterRenderer.getMarker(oldItem) != null)
                clusterRenderer.onClusterItemRendered(oldItem, clusterRenderer.getMarker(oldItem));
            if (clusterRenderer.getMarker(item) != null)
                clusterRenderer.onClusterItemRendered(item, clusterRenderer.getMarker(item));
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
            return true;
        }
    }

    public void selectMarker(BikEvoPoiFeedItem item, Marker marker) {
        MarkerManager.Collection markerManager = clusterManager.getClusterMarkerCollection();
        if(item == null || markerManager == null || markerManager.getMarkers() == null) return;
        else {
            Collection<Marker> markers = markerManager.getMarkers();
            if(markers == null || markers.isEmpty()) return;
            for (Marker m: markers) {
                if(m != null && m.getId().equalsIgnoreCase(item.getId())) {

                }
            }
        }
    }
}

/*
 * Backs a fragment pager that shows one ItemPoiFragment per POI in a list. getItem looks up an
 * existing fragment by a tag derived from the POI id, or creates one with an empty Bundle. It then
 * writes the POI, its list index and the map center into that fragment's arguments.
 * getItemPosition reads the index and POI back and compares them with the current list, so the
 * pager can keep, move or drop each page after notifyDataSetChanged.
 */
package com.galnenix.bikevo.lib.places.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.ui.fragments.ItemPoiFragment;
import com.galnenix.bikevo.lib.ui.helpers.FragmentHelper;

import java.util.List;

public class PoisViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Kept for the tag lookup in getItem, besides being passed to the superclass.
     */
    private FragmentManager fragMan;
    private List<BikEvoPoiFeedItem> data;
    private LatLng mapCenter;


    public PoisViewPagerAdapter(@NonNull Context context, @NonNull FragmentManager fragMan) {
        super(fragMan);

        this.context = context;
        this.fragMan = fragMan;
    }

    @Override
    public int getCount() {
        int count;

        if (data != null) {
            count = data.size();
        } else {
            count = 0;
        }

        return count;
    }

    @Override
    public Fragment getItem(int position) {
        BikEvoPoiFeedItem poi = data.get(position);
        Class<ItemPoiFragment> clazz = ItemPoiFragment.class;
        // Built from the fragment class, the container id and the POI id, so the same POI always
        // maps to the same tag.
        String tag = FragmentHelper.createTag(clazz, R.id.container_poi_pager, null, poi.getId());

        Fragment fragment = FragmentHelper.getFragment(fragMan, tag);
        if (fragment == null) {
            // Created with an empty Bundle so getArguments below is never null for new fragments.
            fragment = Fragment.instantiate(context, ItemPoiFragment.class.getName(), new Bundle());
        }

        Bundle args = fragment.getArguments();
        // Overwritten on every call, so the stored index is the one from the latest getItem.
        // getItemPosition compares against this index.
        args.putInt("com.galnenix.bikevo.places.ARGS.DATASET_POSITION", position);
        args.putParcelable("com.galnenix.bikevo.places.ARGS.POI", poi);
        // With no map center set, both coordinates are stored as 0.
        args.putDouble("com.galnenix.bikevo.places.ARGS.POSITION.LAT", (mapCenter != null) ? mapCenter.latitude : 0);
        args.putDouble("com.galnenix.bikevo.places.ARGS.POSITION.LNG", (mapCenter != null) ? mapCenter.longitude : 0);

        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int position;

        if (data != null) {
            // Every page comes from getItem, which only creates ItemPoiFragment instances.
            ItemPoiFragment fragment = (ItemPoiFragment) object;
            Bundle args = fragment.getArguments();
            int fragmentPosition = args.getInt("com.galnenix.bikevo.places.ARGS.DATASET_POSITION", POSITION_NONE);
            BikEvoPoiFeedItem poi = args.getParcelable("com.galnenix.bikevo.places.ARGS.POI");
            // indexOf matches by equals. Example: a fragment stored at index 2 whose POI is now at
            // 0 returns 0 and moves. If the POI is still at 2, the result is POSITION_UNCHANGED. A
            // POI no longer in the list gives -1, which becomes POSITION_NONE, and the page is
            // removed.
            int dataPosition = data.indexOf(poi);
            if ((dataPosition < 0) || (dataPosition >= data.size())) {
                position = POSITION_NONE;
            } else {
                if (dataPosition == fragmentPosition) {
                    position = POSITION_UNCHANGED;
                } else {
                    position = dataPosition;
                }
            }
        } else {
            position = POSITION_NONE;
        }

        return position;
    }

    /**
     * Only stores the list; the pager refreshes after notifyDataSetChanged.
     */
    public void setData(List<BikEvoPoiFeedItem> data) {
        this.data = data;
    }

    public void setMapCenter(LatLng mapCenter) {
        this.mapCenter = mapCenter;
    }
}

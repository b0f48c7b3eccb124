/*
 * Base for fragments that show a Google map. It ties map setup and teardown to the fragment's view
 * lifecycle through abstract hooks that subclasses implement. It also turns on the my-location
 * layer once location permission is granted. Subclasses fill fragMap and googleMap. initializeMap
 * runs after the superclass has created the view, and destroyMap runs before the superclass tears
 * it down.
 */
package com.galnenix.bikevo.lib.places.abstracts;

import android.arch.lifecycle.ViewModel;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

public abstract class AbstractMapBaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends AbstractBaseFragment<B, VM> implements OnMapReadyCallback {

    protected SupportMapFragment fragMap;
    protected GoogleMap googleMap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // This runs after the superclass returns the view, so the subclass can find its map
        // container inside it.
        initializeMap();

        return view;

    }

    @Override
    public void onDestroyView() {

        // This runs before the superclass teardown, while the view and map still exist.
        destroyMap();

        super.onDestroyView();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the location request is handled here. Any other code falls through to the
        // superclass.
        switch (requestCode) {

            case PlacesConstants.REQUEST_CODE_PERMISSION_LOCATION:

                if (PermissionHelper.hasAllPermissionsGranted(grantResults)) {

                    // If the permission result arrives before a map is assigned, googleMap is null
                    // and the location layer is not turned on here.
                    if (googleMap != null) googleMap.setMyLocationEnabled(true);

                }

                break;

            default:

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }

    protected abstract void initializeMap();

    protected abstract void destroyMap();

    public abstract void moveToCurrentPosition();

    protected abstract void clearMap();

    /**
     * This override only delegates to the superclass and adds no behaviour.
     */
    @Override
    public void onResume() {

        super.onResume();

    }
}

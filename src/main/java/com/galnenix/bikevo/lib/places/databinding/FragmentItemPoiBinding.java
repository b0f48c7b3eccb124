/*
 * Shows one point of interest in a card: its type label and icon from its category, its name, its
 * address and a formatted distance. Two sources drive it. setDistanceKmCenter stores a plain
 * float. The poi is observable, and so is its category, so property changes on either reach
 * onFieldChange and mark only the affected bits of mDirtyFlags. executeBindings then calls only
 * the getters whose bits are set and writes only the matching views. The constructor resolves
 * views through mapBindings, and instances are made by the static inflate and bind methods.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bikevo.R;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;

public class FragmentItemPoiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // card_item comes from the com.bikevo R class; the other two ids come from the places
        // library R. Slots 1 to 5 hold the views set by expressions and are found by their layout
        // tags.
        sViewsWithIds.put(R.id.card_item, 6);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.guide_v_70, 7);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.icn_distance, 8);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardItem;
    @NonNull
    public final android.support.constraint.Guideline guideV70;
    @NonNull
    public final android.widget.ImageView icnDistance;
    @NonNull
    public final android.widget.ImageView icnPoi;
    @NonNull
    public final android.widget.TextView lblDistance;
    @NonNull
    public final android.widget.TextView lblPoiAddress;
    @NonNull
    public final android.widget.TextView lblPoiName;
    @NonNull
    public final android.widget.TextView lblPoiType;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private float mDistanceKmCenter;
    @Nullable
    private BikEvoPoiFeedItem mPoi;

    public FragmentItemPoiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 holds the poi and slot 1 its category,
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        // 9 slots: the root, five tagged views and three views looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardItem = (android.support.v7.widget.CardView) bindings[6];
        this.guideV70 = (android.support.constraint.Guideline) bindings[7];
        this.icnDistance = (android.widget.ImageView) bindings[8];
        this.icnPoi = (android.widget.ImageView) bindings[2];
        this.icnPoi.setTag(null);
        this.lblDistance = (android.widget.TextView) bindings[5];
        this.lblDistance.setTag(null);
        this.lblPoiAddress = (android.widget.TextView) bindings[4];
        this.lblPoiAddress.setTag(null);
        this.lblPoiName = (android.widget.TextView) bindings[3];
        this.lblPoiName.setTag(null);
        this.lblPoiType = (android.widget.TextView) bindings[1];
        this.lblPoiType.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this one bit refreshes
                // all five bound views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For id 19 the value is unboxed from Float, so null or any other type throws instead of
        // returning false.
        if (19 == variableId) {
            setDistanceKmCenter((Float) variable);
        }
        else if (74 == variableId) {
            setPoi((BikEvoPoiFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observer is registered because a float cannot notify; this setter is the only place that
     * sets the distance bit 0x4.
     */
    public void setDistanceKmCenter(float DistanceKmCenter) {
        this.mDistanceKmCenter = DistanceKmCenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public float getDistanceKmCenter() {
        return mDistanceKmCenter;
    }
    public void setPoi(@Nullable BikEvoPoiFeedItem Poi) {
        // Moves observation of slot 0 to the new poi, so its later property changes arrive at
        // onChangePoi.
        updateRegistration(0, Poi);
        this.mPoi = Poi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Nullable
    public BikEvoPoiFeedItem getPoi() {
        return mPoi;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the poi and slot 1 its category; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePoi((BikEvoPoiFeedItem) object, fieldId);
            case 1 :
                return onChangePoiCategory((com.galnenix.bikevo.lib.places.models.PoiSearchCriteria) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoi(BikEvoPoiFeedItem Poi, int fieldId) {
        // Field id 0 sets the same bit as replacing the poi, so every view derived from the poi is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoiCategory(com.galnenix.bikevo.lib.places.models.PoiSearchCriteria PoiCategory, int fieldId) {
        // Field id 0 marks the whole category (0x2), which refreshes both icon and label. Id 84
        // sets 0x20, which only the label mask 0xa3 tests. Id 83 sets 0x40, which only the icon
        // mask 0xc3 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float distanceKmCenter = mDistanceKmCenter;
        java.lang.String distanceLblDistanceAndroidStringDistanceKmDistanceKmCenterFloat = null;
        com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem poi = mPoi;
        int categoryResIcon = 0;
        java.lang.String poiAddress = null;
        java.lang.String poiTitle = null;
        int categoryResLabel = 0;
        PoiSearchCriteria poiCategory = null;

        // Mask 0x84 means distance changed or full refresh. The float is passed as the format
        // argument of the distance_km string.
        if ((dirtyFlags & 0x84L) != 0) {
            distanceLblDistanceAndroidStringDistanceKmDistanceKmCenterFloat = this.lblDistance.getResources().getString(com.galnenix.bikevo.lib.places.R.string.distance_km, distanceKmCenter);
        }
        // 0xfb is every bit except 0x4, so a change to the distance alone skips all poi reads.
        if ((dirtyFlags & 0xfbL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                // With a null poi, the title, address and category stay null and both resource ids
                // stay 0, which clears the views below.
                if (poi != null) {
                    // read poi.title
                    poiTitle = poi.getTitle();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (poi != null) {
                    // read poi.address
                    poiAddress = poi.getAddress();
                }
            }
            if ((dirtyFlags & 0xe3L) != 0) {
                if (poi != null) {
                    // read poi.category
                    poiCategory = poi.getCategory();
                }
                // Re-registers slot 1 on every re-read because the category object itself may have
                // been replaced. This keeps onChangePoiCategory attached to the current category.
                updateRegistration(1, poiCategory);

                // Example: a label change (field 84) leaves flags 0x20. 0x20 & 0xfb and 0x20 &
                // 0xe3 are nonzero, so the category is re-read. 0x20 & 0xa3 updates the label, but
                // 0x20 & 0xc3 is zero, so the icon is untouched.
                if ((dirtyFlags & 0xc3L) != 0) {
                    if (poiCategory != null) {
                        // read category.resIcon
                        categoryResIcon = poiCategory.getResIcon();
                    }
                }
                if ((dirtyFlags & 0xa3L) != 0) {
                    if (poiCategory != null) {
                        // read category.resLabel
                        categoryResLabel = poiCategory.getResLabel();
                    }
                }
            }
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // Receives 0 when there is no poi or no category.
            this.icnPoi.setImageResource(categoryResIcon);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.lblDistance, distanceLblDistanceAndroidStringDistanceKmDistanceKmCenterFloat);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.lblPoiAddress, poiAddress);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.lblPoiName, poiTitle);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            // A resource id of 0 means no label, so the text is cleared with null instead of
            // looking up resource 0.
            if (categoryResLabel != 0) {
                this.lblPoiType.setText(categoryResLabel);
            } else {
                this.lblPoiType.setText((CharSequence) null);
            }
        }
    }

    @NonNull
    public static FragmentItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentItemPoiBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_item_poi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_item_poi, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentItemPoiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemPoiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the root tag does not match this
        // layout.
        if (!"layout/fragment_item_poi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentItemPoiBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one segment card. Callers set the segment and the distance from the centre, and each
 * setter marks a dirty bit and requests a rebind. executeBindings later reads and clears the bits
 * under the lock and writes only the labels whose bits are set. The segment is the single
 * observable slot, so its own property changes arrive through onFieldChange and mark the climb
 * category or length bit. Views are looked up once in the constructor by binding index.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bikevo.R;
import com.galnenix.bikevo.lib.places.DataBindingAdapters;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;

/**
 * Binds one segment card of the pager: name, climb category, length and distance. Bits: 0x1
 * segment replaced, 0x2 distance, 0x4 climb category, 0x8 length, 0x10 everything.
 */
public class FragmentItemSegmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound values take indices 5 to 8 in the binding array; the bound
        // labels and the root take 0 to 4.
        sViewsWithIds.put(R.id.card_item, 5);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.guide_v_70, 6);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.lbl_start, 7);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.icn_start, 8);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardItem;
    @NonNull
    public final android.support.constraint.Guideline guideV70;
    @NonNull
    public final android.widget.ImageView icnStart;
    @NonNull
    public final android.widget.TextView lblDistance;
    @NonNull
    public final android.widget.TextView lblSegmentClimbCategoryDesc;
    @NonNull
    public final android.widget.TextView lblSegmentLength;
    @NonNull
    public final android.widget.TextView lblSegmentName;
    @NonNull
    public final android.widget.TextView lblStart;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private float mDistanceKmCenter;
    @Nullable
    private BikEvoSegmentFeedItem mSegment;

    public FragmentItemSegmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nine views are mapped, indices 0 to 8; those that receive values have their tags set to
        // null once found.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardItem = (android.support.v7.widget.CardView) bindings[5];
        this.guideV70 = (android.support.constraint.Guideline) bindings[6];
        this.icnStart = (android.widget.ImageView) bindings[8];
        this.lblDistance = (android.widget.TextView) bindings[4];
        this.lblDistance.setTag(null);
        this.lblSegmentClimbCategoryDesc = (android.widget.TextView) bindings[2];
        this.lblSegmentClimbCategoryDesc.setTag(null);
        this.lblSegmentLength = (android.widget.TextView) bindings[3];
        this.lblSegmentLength.setTag(null);
        this.lblSegmentName = (android.widget.TextView) bindings[1];
        this.lblSegmentName.setTag(null);
        this.lblStart = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single all bit 0x10, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x10L;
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
        // 19 and 86 are the ids the two setters notify; any other id returns false, telling the
        // caller this layout has no such variable.
        if (19 == variableId) {
            setDistanceKmCenter((Float) variable);
        }
        else if (86 == variableId) {
            setSegment((BikEvoSegmentFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDistanceKmCenter(float DistanceKmCenter) {
        // The field is written before the bit is raised, so a pass that sees 0x2 also sees the new
        // value.
        this.mDistanceKmCenter = DistanceKmCenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public float getDistanceKmCenter() {
        return mDistanceKmCenter;
    }
    public void setSegment(@Nullable BikEvoSegmentFeedItem Segment) {
        // Watches the new segment in observable slot 0 so its own change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Segment);
        this.mSegment = Segment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Nullable
    public BikEvoSegmentFeedItem getSegment() {
        return mSegment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other local id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSegment((BikEvoSegmentFeedItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSegment(BikEvoSegmentFeedItem Segment, int fieldId) {
        // 0 is the whole segment, 9 its climb category, 18 its length.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field sets no bit and returns false, so the name label refreshes only when the
        // segment is replaced or everything is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock; a setter that runs during this pass raises
        // fresh bits and requests another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float distanceKmCenter = mDistanceKmCenter;
        BikEvoSegmentFeedItem segment = mSegment;
        java.lang.String distance = null;
        java.lang.String segmentName = null;
        int segmentClimbCategory = 0;
        float segmentLength = 0f;

        // 0x12 is the distance bit or the all bit. The distance string comes from the distance_km
        // resource, formatted with the centre distance.
        if ((dirtyFlags & 0x12L) != 0) {
            distance = this.lblDistance.getResources().getString(com.galnenix.bikevo.lib.places.R.string.distance_km, distanceKmCenter);
        }
        // 0x1d is any segment-related bit. Inside it, 0x15 adds the climb category, 0x19 the
        // length, and 0x11 covers only replacement or all, for the name. A null segment leaves the
        // defaults null, 0 and 0f, which are still written to the labels.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && segment != null) {
                segmentClimbCategory = segment.getClimbCategory();
            }
            if ((dirtyFlags & 0x19L) != 0 && segment != null) {
                segmentLength = segment.getDistance();
            }
            if ((dirtyFlags & 0x11L) != 0 && segment != null) {
                segmentName = segment.getTitle();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.lblDistance, distance);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: a climb category event sets only 0x4; 0x4 & 0x15 is nonzero, but 0x4 &
            // 0x19, 0x11 and 0x12 are all zero, so only this label is rewritten.
            DataBindingAdapters.setBikEvoSegmentClimbCategory(this.lblSegmentClimbCategoryDesc, segmentClimbCategory);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            DataBindingAdapters.setBikEvoSegmentLengthShort(this.lblSegmentLength, segmentLength);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.lblSegmentName, segmentName);
        }
    }

    @NonNull
    public static FragmentItemSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentItemSegmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_item_segment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentItemSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated unattached and passed to bind, which checks its
        // root tag.
        return bind(inflater.inflate(R.layout.fragment_item_segment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentItemSegmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemSegmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or a view with no tag, throws
        // instead of being bound.
        if (!"layout/fragment_item_segment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentItemSegmentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

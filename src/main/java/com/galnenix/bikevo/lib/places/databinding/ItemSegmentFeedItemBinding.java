/*
 * Binds one segment feed card, where a BikEvoSegmentFeedItem supplies the name, climb category and
 * length, and a separate distance value fills the distance label. Setters and the segment observer
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the bits, reads
 * only the segment values whose bits are set, and writes only the matching views. Climb category
 * and length are rendered through DataBindingAdapters, while the name and distance are set
 * directly as text. The static inflate and bind methods build the binding from the
 * item_segment_feed_item layout or from a correctly tagged view.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bikevo.R;
import com.galnenix.bikevo.lib.places.DataBindingAdapters;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;

public class ItemSegmentFeedItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CardView cardItem;
    @NonNull
    public final FrameLayout containerItem;
    @NonNull
    public final Guideline guideV70;
    @NonNull
    public final ImageView icnStart;
    @NonNull
    public final TextView lblDistance;
    @NonNull
    public final TextView lblSegmentClimbCategoryDesc;
    @NonNull
    public final TextView lblSegmentLength;
    @NonNull
    public final TextView lblSegmentName;
    @NonNull
    public final TextView lblStart;
    /**
     * Bits: 1 segment replaced or changed as a whole, 2 distance, 4 segment field 9 (climb
     * category), 8 segment field 18 (length), 16 full refresh. It starts with every bit set, and
     * the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private float mDistanceKmCenter;
    @Nullable
    private BikEvoSegmentFeedItem mSegment;

    static {
        sViewsWithIds.put(R.id.card_item, 5);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.guide_v_70, 6);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.lbl_start, 7);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.icn_start, 8);
    }

    public ItemSegmentFeedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the segment.
        super(bindingComponent, root, 1);
        // Collects the layout's 9 views into one array; the casts below rely on these fixed
        // indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardItem = (CardView) bindings[5];
        this.containerItem = (FrameLayout) bindings[0];
        this.containerItem.setTag(null);
        this.guideV70 = (Guideline) bindings[6];
        this.icnStart = (ImageView) bindings[8];
        this.lblDistance = (TextView) bindings[4];
        this.lblDistance.setTag(null);
        this.lblSegmentClimbCategoryDesc = (TextView) bindings[2];
        this.lblSegmentClimbCategoryDesc.setTag(null);
        this.lblSegmentLength = (TextView) bindings[3];
        this.lblSegmentLength.setTag(null);
        this.lblSegmentName = (TextView) bindings[1];
        this.lblSegmentName.setTag(null);
        // lblStart and icnStart have no bound expression, so their tags are not cleared as the
        // bound views' tags are.
        this.lblStart = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every view mask (18, 21, 25, 17), so the next pass rewrites all
            // four bound labels.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 19 goes to the distance and id 86 to the segment; other ids return false. For id 19 the
     * value must be a non-null Float, since it is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (19 == variableId) {
            setDistanceKmCenter(((Float) variable).floatValue());
        } else if (86 != variableId) {
            return false;
        } else {
            setSegment((BikEvoSegmentFeedItem) variable);
        }
        return true;
    }

    public void setDistanceKmCenter(float DistanceKmCenter) {
        // Marks only bit 2, so just lblDistance is reformatted (mask 18) and no segment getter
        // runs.
        this.mDistanceKmCenter = DistanceKmCenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public float getDistanceKmCenter() {
        return this.mDistanceKmCenter;
    }

    public void setSegment(@Nullable BikEvoSegmentFeedItem Segment) {
        // Moves the slot-0 observer to the new segment before storing it. A null segment is
        // accepted, and then climb category 0, length 0.0f and a null name are passed to the
        // views.
        updateRegistration(0, Segment);
        this.mSegment = Segment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Nullable
    public BikEvoSegmentFeedItem getSegment() {
        return this.mSegment;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSegment((BikEvoSegmentFeedItem) object, fieldId);
    }

    private boolean onChangeSegment(BikEvoSegmentFeedItem Segment, int fieldId) {
        // Field 0 treats the segment as wholly changed, while fields 9 and 18 mark only the climb
        // category and length bits. The name has no field bit of its own, so a title change
        // reaches the view only through field 0 or a new segment.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 18) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps bits set by a concurrent setter for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float distanceKmCenter = this.mDistanceKmCenter;
        BikEvoSegmentFeedItem segment = this.mSegment;
        float segmentLength = 0.0f;
        int climbCategory = 0;
        String distance = null;
        String segmentName = null;
        // 18 = 16 (full refresh) + 2 (distance). The text is the distance_km string formatted with
        // distanceKmCenter as its argument.
        if ((18 & dirtyFlags) != 0) {
            distance = this.lblDistance.getResources().getString(com.galnenix.bikevo.lib.places.R.string.distance_km, new Object[]{Float.valueOf(distanceKmCenter)});
        }
        // 29 covers every segment bit, and each getter below runs only when its view will be
        // written. For example, when only field 18 changed, dirtyFlags is 8: 8 & 29 and 8 & 25
        // pass, so the length is read, while 8 & 21 and 8 & 17 are 0, so the climb category and
        // name are neither read nor written.
        if ((dirtyFlags & 29) != 0) {
            if ((21 & dirtyFlags) != 0 && segment != null) {
                climbCategory = segment.getClimbCategory();
            }
            if ((25 & dirtyFlags) != 0 && segment != null) {
                segmentLength = segment.getDistance();
            }
            if ((dirtyFlags & 17) != 0 && segment != null) {
                segmentName = segment.getTitle();
            }
        }
        if ((18 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.lblDistance, distance);
        }
        if ((dirtyFlags & 21) != 0) {
            // Formatting of the climb category and length happens in DataBindingAdapters; these
            // calls only hand over the raw int and float.
            DataBindingAdapters.setBikEvoSegmentClimbCategory(this.lblSegmentClimbCategoryDesc, climbCategory);
        }
        if ((25 & dirtyFlags) != 0) {
            DataBindingAdapters.setBikEvoSegmentLengthShort(this.lblSegmentLength, segmentLength);
        }
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.lblSegmentName, segmentName);
        }
    }

    @NonNull
    public static ItemSegmentFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSegmentFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSegmentFeedItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_segment_feed_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSegmentFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSegmentFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.item_segment_feed_item, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSegmentFeedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSegmentFeedItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of the item_segment_feed_item layout; a view with any other
        // tag makes this throw.
        if ("layout/item_segment_feed_item_0".equals(view.getTag())) {
            return new ItemSegmentFeedItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

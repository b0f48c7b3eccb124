/*
 * Binds one point-of-interest feed card by pushing a BikEvoPoiFeedItem and a distance value into
 * the card's name, address, type label, icon and distance views. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then refreshes only the views whose mask matches. The item is observed in slot 0
 * and its category in slot 1, so a change inside either object marks just the affected bits. The
 * static inflate and bind methods build the binding from the item_poi_feed_item layout or from a
 * view already inflated from it.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bikevo.R;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;

public class ItemPoiFeedItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardItem;
    @NonNull
    public final FrameLayout containerItem;
    @NonNull
    public final Guideline guideV70;
    @NonNull
    public final ImageView icnDistance;
    @NonNull
    public final ImageView icnPoi;
    @NonNull
    public final TextView lblDistance;
    @NonNull
    public final TextView lblPoiAddress;
    @NonNull
    public final TextView lblPoiName;
    @NonNull
    public final TextView lblPoiType;
    /**
     * Pending-change bits: 1 poi replaced, 2 poi category changed (poi field 6 or the category as
     * a whole), 4 distance, 8 poi field 100 (name), 16 poi field 2 (address), 32 category field 84
     * (type label), 64 category field 83 (icon), 128 full refresh. Each view's mask in
     * executeBindings adds 1 and 128 to its own bits; for example, the name uses 137 = 128 + 8 +
     * 1.
     */
    private long mDirtyFlags;
    @Nullable
    private float mDistanceKmCenter;
    @Nullable
    private BikEvoPoiFeedItem mPoi;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_item, 6);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.guide_v_70, 7);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.icn_distance, 8);
    }

    public ItemPoiFeedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots that updateRegistration uses: slot 0 for the poi
        // and slot 1 for its category.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll below narrows the state to the single full-refresh
        // bit 128.
        this.mDirtyFlags = -1;
        // Collects the layout's 9 views into one array; the casts below depend on these fixed
        // indexes matching the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardItem = (CardView) bindings[6];
        this.containerItem = (FrameLayout) bindings[0];
        // Bound views carry a lookup tag from the layout, which is cleared once the view has been
        // located.
        this.containerItem.setTag(null);
        this.guideV70 = (Guideline) bindings[7];
        this.icnDistance = (ImageView) bindings[8];
        this.icnPoi = (ImageView) bindings[2];
        this.icnPoi.setTag(null);
        this.lblDistance = (TextView) bindings[5];
        this.lblDistance.setTag(null);
        this.lblPoiAddress = (TextView) bindings[4];
        this.lblPoiAddress.setTag(null);
        this.lblPoiName = (TextView) bindings[3];
        this.lblPoiName.setTag(null);
        this.lblPoiType = (TextView) bindings[1];
        this.lblPoiType.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by bit 128, which every
            // view mask contains (132, 137, 145, 163, 195, 227).
            this.mDirtyFlags = 128;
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
     * Routes a variable by its id: 19 goes to the distance and 74 to the poi. Any other id returns
     * false, so the caller knows this layout lacks it. For id 19 the value must be a non-null
     * Float, since it is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (19 == variableId) {
            setDistanceKmCenter(((Float) variable).floatValue());
        } else if (74 != variableId) {
            return false;
        } else {
            setPoi((BikEvoPoiFeedItem) variable);
        }
        return true;
    }

    /**
     * Marks only bit 4, so the next pass reformats lblDistance alone (mask 132) and leaves the poi
     * views untouched.
     */
    public void setDistanceKmCenter(float DistanceKmCenter) {
        this.mDistanceKmCenter = DistanceKmCenter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public float getDistanceKmCenter() {
        return this.mDistanceKmCenter;
    }

    public void setPoi(@Nullable BikEvoPoiFeedItem Poi) {
        // Moves the slot-0 observer to the new item before storing it, so later property changes
        // of this item, not the old one, reach onFieldChange. A null item is accepted;
        // executeBindings then clears the text views, the type label and the icon.
        updateRegistration(0, Poi);
        this.mPoi = Poi;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Nullable
    public BikEvoPoiFeedItem getPoi() {
        return this.mPoi;
    }

    /**
     * Dispatches observer callbacks by slot, where 0 is the poi and 1 is its category. Returning
     * true signals that a rebind is needed, and an unknown slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePoi((BikEvoPoiFeedItem) object, fieldId);
            case 1:
                return onChangePoiCategory((PoiSearchCriteria) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePoi(BikEvoPoiFeedItem Poi, int fieldId) {
        // Field 0 means the item reported a change to all its properties, so it is treated like a
        // new item and every poi-driven view refreshes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 2) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangePoiCategory(PoiSearchCriteria PoiCategory, int fieldId) {
        // A change to the whole category shares bit 2 with poi field 6, which refreshes both the
        // icon and the type label.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 83) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        Drawable poiIcon;
        String poiName;
        String poiAddress;
        int poiTypeLabelRes;
        String distance = null;
        PoiSearchCriteria category = null;
        // Takes and resets the bits atomically, so bits set by a setter during this pass stay for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float distanceKmCenter = this.mDistanceKmCenter;
        BikEvoPoiFeedItem poi = this.mPoi;
        // 132 = 128 (full refresh) + 4 (distance). The text is the distance_km string formatted
        // with distanceKmCenter as its only argument.
        if ((132 & dirtyFlags) != 0) {
            distance = this.lblDistance.getResources().getString(com.galnenix.bikevo.lib.places.R.string.distance_km, new Object[]{Float.valueOf(distanceKmCenter)});
        }
        // 251 is every bit except the distance bit 4, so poi values are read only when something
        // poi-related changed. Values that are not read stay null or 0, but they are written only
        // to views whose own mask also matched.
        if ((251 & dirtyFlags) != 0) {
            if ((137 & dirtyFlags) == 0 || poi == null) {
                poiName = null;
            } else {
                poiName = poi.getTitle();
            }
            if ((145 & dirtyFlags) == 0 || poi == null) {
                poiAddress = null;
            } else {
                poiAddress = poi.getAddress();
            }
            if ((227 & dirtyFlags) != 0) {
                if (poi != null) {
                    category = poi.getCategory();
                }
                // Re-registers slot 1 on every pass that touches the category, so the listener
                // follows whatever category the current poi holds; it receives null when the poi
                // or its category is null.
                updateRegistration(1, category);
                if ((195 & dirtyFlags) != 0) {
                    int poiIconRes = 0;
                    if (category != null) {
                        poiIconRes = category.getResIcon();
                    }
                    // A resource id of 0 means no icon, which gives a null drawable and clears the
                    // image.
                    poiIcon = ((poiIconRes != 0) ? (ContextCompat.getDrawable(getRoot().getContext(), poiIconRes)) : (null));
                } else {
                    poiIcon = null;
                }
                if ((163 & dirtyFlags) != 0) {
                    poiTypeLabelRes = 0;
                    if (category != null) {
                        poiTypeLabelRes = category.getResLabel();
                    }
                } else {
                    poiTypeLabelRes = 0;
                }
            } else {
                poiTypeLabelRes = 0;
                poiIcon = null;
            }
        } else {
            poiTypeLabelRes = 0;
            poiIcon = null;
            poiName = null;
            poiAddress = null;
        }
        if ((195 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icnPoi, poiIcon);
        }
        if ((132 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.lblDistance, distance);
        }
        if ((145 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.lblPoiAddress, poiAddress);
        }
        if ((137 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.lblPoiName, poiName);
        }
        if ((dirtyFlags & 163) != 0) {
            // Resource id 0 counts as no label and clears the text instead of looking up resource
            // 0.
            if (poiTypeLabelRes != 0) {
                this.lblPoiType.setText(poiTypeLabelRes);
            } else {
                this.lblPoiType.setText((CharSequence) null);
            }
        }
    }

    @NonNull
    public static ItemPoiFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPoiFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPoiFeedItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_poi_feed_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPoiFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPoiFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.item_poi_feed_item, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPoiFeedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPoiFeedItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of the item_poi_feed_item layout; a view with any other tag
        // makes this throw.
        if ("layout/item_poi_feed_item_0".equals(view.getTag())) {
            return new ItemPoiFeedItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

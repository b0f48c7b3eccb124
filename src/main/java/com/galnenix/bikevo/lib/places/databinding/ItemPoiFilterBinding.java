/*
 * Binds one POI filter row, where a PoiSearchCriteria supplies the row's text label and a checked
 * flag drives the checkbox. Setters and the criteria observer OR bits into mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits, then updates only the label or the checkbox
 * as their masks require. The criteria is observed in slot 0, so its own property changes also
 * reach the label. The static inflate and bind methods create the binding from the item_poi_filter
 * layout or from a view already tagged for it.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;

public class ItemPoiFilterBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox chkPoiFilter;
    @NonNull
    public final ImageView icnPoiFilter;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon has an id without a bound expression; it sits at index 3, after the three
     * bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 criteria replaced or changed as a whole, 2 checked, 4 criteria field 84, 8 full
     * refresh. The label mask is 13 = 8 + 4 + 1 and the checkbox mask is 10 = 8 + 2.
     */
    private long mDirtyFlags;
    @Nullable
    private boolean mChecked;
    @Nullable
    private PoiSearchCriteria mCriteria;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    static {
        ItemPoiFilterBinding.sViewsWithIds.put(R.id.icn_poi_filter, 3);
    }
    
    public ItemPoiFilterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observable slot, used for the criteria.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Collects the layout's 4 views into one array; the casts below rely on these fixed
        // indexes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ItemPoiFilterBinding.sIncludes, ItemPoiFilterBinding.sViewsWithIds);
        this.chkPoiFilter = (CheckBox)bindings[1];
        this.chkPoiFilter.setTag((Object)null);
        this.icnPoiFilter = (ImageView)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8, which both view masks contain, so the next pass refreshes both the
            // label and the checkbox.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Id 7 sets the checked flag and id 13 the criteria; other ids return false. For id 7 the
     * value must be a non-null Boolean, because it is unboxed.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (7 == variableId) {
            this.setChecked((Boolean)variable);
        }
        else {
            if (13 != variableId) {
                return false;
            }
            this.setCriteria((PoiSearchCriteria)variable);
        }
        return true;
    }
    
    public void setChecked(final boolean Checked) {
        // Marks only bit 2, so the label is not touched when just the check state changes.
        this.mChecked = Checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    public boolean getChecked() {
        return this.mChecked;
    }
    
    public void setCriteria(@Nullable final PoiSearchCriteria Criteria) {
        // Moves the slot-0 observer to the new criteria before storing it, so notifications from
        // the previous criteria no longer mark this row.
        this.updateRegistration(0, Criteria);
        this.mCriteria = Criteria;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
    
    @Nullable
    public PoiSearchCriteria getCriteria() {
        return this.mCriteria;
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeCriteria((PoiSearchCriteria)object, fieldId);
            }
        }
    }
    
    /**
     * Field 0 (all properties) marks the criteria bit again, and field 84 marks only bit 4, which
     * the label mask includes. Any other field needs no rebind and returns false.
     */
    private boolean onChangeCriteria(final PoiSearchCriteria Criteria, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 84) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    protected void executeBindings() {
        final boolean checked;
        long dirtyFlags;
        PoiSearchCriteria criteria;
        int criteriaLabelRes = 0;
        // Reading and clearing under the lock keeps bits set by a concurrent setter for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        checked = this.mChecked;
        criteria = this.mCriteria;
        // The label resource is read only when a label bit (mask 13) is set; with a null criteria
        // it stays 0.
        if ((0xDL & dirtyFlags) != 0x0L && criteria != null) {
            criteriaLabelRes = criteria.getResLabel();
        }
        // Replacing only the criteria (bit 1) leaves the checkbox alone; only bit 2 or bit 8
        // applies the checked flag again.
        if ((0xAL & dirtyFlags) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.chkPoiFilter, checked);
        }
        if ((dirtyFlags & 13L) != 0x0L) {
            this.mboundView2.setText(criteriaLabelRes);
        }
    }
    
    @NonNull
    public static ItemPoiFilterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemPoiFilterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemPoiFilterBinding)DataBindingUtil.inflate(inflater, com.bikevo.R.layout.item_poi_filter, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemPoiFilterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemPoiFilterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(com.bikevo.R.layout.item_poi_filter, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemPoiFilterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemPoiFilterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the tag of the item_poi_filter layout; a view with any other tag
        // makes this throw.
        if ("layout/item_poi_filter_0".equals(view.getTag())) {
            return new ItemPoiFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

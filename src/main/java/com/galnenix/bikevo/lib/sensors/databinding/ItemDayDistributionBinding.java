/*
 * Binds the day-distribution cell layout, exposing its period view, a container and three quality
 * views as typed fields. The static map assigns each view id an array slot, mapBindings fills the
 * array from the inflated tree, and the constructor casts slot by slot. No variables or observable
 * fields exist here, so binding state is just one dirty bit: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it. Creation goes through inflate or
 * bind, and bind rejects any root not tagged for this layout.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.view.PeriodView;
import com.galnenix.bikevo.lib.sensors.view.QualityView;

public class ItemDayDistributionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow put order, not field order: the container sits at 2, ahead of quality_0 at
        // 3, which is why the constructor reads quality0 from slot 3.
        sViewsWithIds.put(R.id.period_cell, 1);
        sViewsWithIds.put(R.id.quality_container, 2);
        sViewsWithIds.put(R.id.quality_0, 3);
        sViewsWithIds.put(R.id.quality_1, 4);
        sViewsWithIds.put(R.id.quality_single, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final PeriodView periodCell;
    @NonNull
    public final QualityView quality0;
    @NonNull
    public final QualityView quality1;
    @NonNull
    public final LinearLayout qualityContainer;
    @NonNull
    public final QualityView qualitySingle;

    public ItemDayDistributionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots are the root at 0 plus the five mapped ids at 1 to 5.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ItemDayDistributionBinding.sIncludes, ItemDayDistributionBinding.sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.mboundView0 = ((RelativeLayout) mapBindings[0]);
        this.mboundView0.setTag(null);
        this.periodCell = ((PeriodView) mapBindings[1]);
        this.quality0 = ((QualityView) mapBindings[3]);
        this.quality1 = ((QualityView) mapBindings[4]);
        this.qualityContainer = ((LinearLayout) mapBindings[2]);
        this.qualitySingle = ((QualityView) mapBindings[5]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout; requestRebind below then asks the base class to
            // schedule executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @NonNull
    public static ItemDayDistributionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayDistributionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id; the cast holds only while that id
        // maps to this class.
        return (ItemDayDistributionBinding)DataBindingUtil.inflate(inflater, com.bikevo.R.layout.item_day_distribution, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDayDistributionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayDistributionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bikevo.R.layout.item_day_distribution, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDayDistributionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayDistributionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root tag is set when this layout is inflated. A foreign or untagged view throws, and
        // a null tag shows as "null" in the message.
        if ("layout/item_day_distribution_0".equals(view.getTag())) {
            return new ItemDayDistributionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

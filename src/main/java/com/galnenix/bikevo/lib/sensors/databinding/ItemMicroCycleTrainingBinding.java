/*
 * Binds the micro-cycle training row, exposing a period view, a container and seven quality views
 * numbered 0 to 6. Nine view ids are registered with slots in the static map, mapBindings gathers
 * the matching views into a 10-slot array, and the constructor casts every slot into a field. The
 * layout binds no data, so the dirty flag only records that a rebind is pending: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. Instances are built through
 * inflate or bind, and bind refuses roots tagged for another layout.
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

public class ItemMicroCycleTrainingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.period_cell, 1);
        sViewsWithIds.put(R.id.quality_container, 2);
        // The container holds slot 2, so quality views start at 3: qualityN lives in slot N + 3.
        // For example, quality_4 is at 7 and quality_6 is at 9.
        sViewsWithIds.put(R.id.quality_0, 3);
        sViewsWithIds.put(R.id.quality_1, 4);
        sViewsWithIds.put(R.id.quality_2, 5);
        sViewsWithIds.put(R.id.quality_3, 6);
        sViewsWithIds.put(R.id.quality_4, 7);
        sViewsWithIds.put(R.id.quality_5, 8);
        sViewsWithIds.put(R.id.quality_6, 9);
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
    public final QualityView quality2;
    @NonNull
    public final QualityView quality3;
    @NonNull
    public final QualityView quality4;
    @NonNull
    public final QualityView quality5;
    @NonNull
    public final QualityView quality6;
    @NonNull
    public final LinearLayout qualityContainer;

    public ItemMicroCycleTrainingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the root, the period cell, the container and seven quality views. Adding a view id
        // means raising this count and adding its slot in the map together.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ItemMicroCycleTrainingBinding.sIncludes, ItemMicroCycleTrainingBinding.sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.mboundView0 = ((RelativeLayout) mapBindings[0]);
        // Drops the layout tag from the root; setRootTag below attaches the binding to it.
        this.mboundView0.setTag(null);
        this.periodCell = ((PeriodView) mapBindings[1]);
        this.quality0 = ((QualityView) mapBindings[3]);
        this.quality1 = ((QualityView) mapBindings[4]);
        this.quality2 = ((QualityView) mapBindings[5]);
        this.quality3 = ((QualityView) mapBindings[6]);
        this.quality4 = ((QualityView) mapBindings[7]);
        this.quality5 = ((QualityView) mapBindings[8]);
        this.quality6 = ((QualityView) mapBindings[9]);
        this.qualityContainer = ((LinearLayout) mapBindings[2]);
        this.setRootTag(root);
        // Leaves the binding dirty from the start, so a first executeBindings pass is requested.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clearing under the lock lets an invalidateAll that arrives afterwards set the bit
            // again for another pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // False tells the base class that no tracked field change needs a rebind.
        return false;
    }

    @NonNull
    public static ItemMicroCycleTrainingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMicroCycleTrainingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemMicroCycleTrainingBinding)DataBindingUtil.inflate(inflater, com.bikevo.R.layout.item_micro_cycle_training, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMicroCycleTrainingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMicroCycleTrainingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to check the tag and
        // build the binding.
        return bind(inflater.inflate(com.bikevo.R.layout.item_micro_cycle_training, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMicroCycleTrainingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMicroCycleTrainingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A mismatch throws, so no binding is built on a foreign view tree.
        if ("layout/item_micro_cycle_training_0".equals(view.getTag())) {
            return new ItemMicroCycleTrainingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the period training card layout, whose root LinearLayout includes a training header layout
 * and holds period and micro-cycle title and value text views. The static setup records the
 * include and the view ids, so mapBindings places the header's own binding in slot 1 and the text
 * views in slots 2 to 5. The header binding is registered as contained, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it. executeBindings sets the header
 * title from a string resource when the dirty bit is set, then runs the header's bindings within
 * the same pass.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import com.bikevo.R;

public class ItemPeriodTrainingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The include entry gives the root, slot 0, the included "training_header" at slot 1 using the
     * training_header layout, in an array of 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "training_header" }, new int[] { 1 }, new int[] { R.layout.training_header });
        (sViewsWithIds = new SparseIntArray()).put(com.galnenix.bikevo.lib.sensors.R.id.period_title, 2);
        // These follow period_title at slot 2, so the text views occupy slots 2 to 5 after the
        // header at 1.
        ItemPeriodTrainingBinding.sViewsWithIds.put(com.galnenix.bikevo.lib.sensors.R.id.period_value, 3);
        ItemPeriodTrainingBinding.sViewsWithIds.put(com.galnenix.bikevo.lib.sensors.R.id.microcycle_title, 4);
        ItemPeriodTrainingBinding.sViewsWithIds.put(com.galnenix.bikevo.lib.sensors.R.id.microcycle_value, 5);
    }

    @NonNull
    public final TextView microcycleTitle;
    @NonNull
    public final TextView microcycleValue;
    @NonNull
    public final TextView periodTitle;
    @NonNull
    public final TextView periodValue;
    private long mDirtyFlags;
    @Nullable
    private final TrainingHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ItemPeriodTrainingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the root, the included header and the four text views.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ItemPeriodTrainingBinding.sIncludes, ItemPeriodTrainingBinding.sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (TrainingHeaderBinding)mapBindings[1];
        // Registering the header as a contained binding ties it to this binding as its parent.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)mapBindings[0];
        this.mboundView01.setTag((Object)null);
        this.microcycleTitle = (TextView)mapBindings[4];
        this.microcycleValue = (TextView)mapBindings[5];
        this.periodTitle = (TextView)mapBindings[2];
        this.periodValue = (TextView)mapBindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Forwarding keeps the header dirty too, so its views are rebound along with this layout.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so callers waiting on this binding
        // also wait for the header.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header binding uses the same lifecycle as this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Within this class, bit 0x1 is set only by invalidateAll, including at construction. The
        // title is therefore written on the first pass and again after each full invalidation, not
        // on every pass.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            this.mboundView0.setHeaderTitle(this.getRoot().getResources().getString(com.galnenix.bikevo.lib.sensors.R.string.volumes_distribution_title));
        }
        // Runs after the title is set, so the header's pending bindings pick up the new title in
        // this same pass.
        this.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ItemPeriodTrainingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeriodTrainingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemPeriodTrainingBinding)DataBindingUtil.inflate(inflater, R.layout.item_period_training, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPeriodTrainingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeriodTrainingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for the tag check and binding.
        return bind(inflater.inflate(R.layout.item_period_training, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemPeriodTrainingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPeriodTrainingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/item_period_training_0".equals(view.getTag())) {
            // Constructing the binding also takes the header binding from slot 1.
            return new ItemPeriodTrainingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}

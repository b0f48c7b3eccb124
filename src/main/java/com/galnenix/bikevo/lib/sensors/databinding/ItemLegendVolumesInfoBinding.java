/*
 * Binds the volumes legend row, giving typed access to a group label, a quality icon, a quality
 * label and a separator. mapBindings collects the views into an array using the static id-to-slot
 * map. The constructor casts each slot into its field, then tags the root and queues a first
 * rebind. No data is bound, so the only state is a dirty flag guarded by this object's lock. The
 * inflate overloads and bind are the entry points, and bind checks the root's tag before building
 * anything.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bikevo.R;
import com.galnenix.bikevo.lib.sensors.view.QualityView;

public class ItemLegendVolumesInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // labelQualityGroup takes slot 1 and iconQuality slot 2, so the constructor's reads do not
        // follow the field declaration order.
        sViewsWithIds.put(R.id.labelQualityGroup, 1);
        sViewsWithIds.put(R.id.iconQuality, 2);
        sViewsWithIds.put(R.id.labelQuality, 3);
        sViewsWithIds.put(R.id.separator, 4);
    }

    @NonNull
    public final QualityView iconQuality;
    @NonNull
    public final TextView labelQuality;
    @NonNull
    public final TextView labelQualityGroup;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout separator;

    public ItemLegendVolumesInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With four ids mapped from slot 1, the array needs 5 entries, with index 0 being the root
        // LinearLayout.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ItemLegendVolumesInfoBinding.sIncludes, ItemLegendVolumesInfoBinding.sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.iconQuality = ((QualityView) mapBindings[2]);
        this.labelQuality = ((TextView) mapBindings[3]);
        this.labelQualityGroup = ((TextView) mapBindings[1]);
        this.mboundView0 = ((LinearLayout) mapBindings[0]);
        // Clearing the tag set by the layout keeps the root from looking like an unbound view;
        // setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        this.separator = ((FrameLayout) mapBindings[4]);
        this.setRootTag(root);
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
        // Reading the flag under the same lock as the writers keeps the answer consistent with a
        // concurrent invalidateAll.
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
            // Resetting to 0 is the whole pass, since no view here takes bound values.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @NonNull
    public static ItemLegendVolumesInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLegendVolumesInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Hands inflation and attachment to DataBindingUtil, which also creates the binding; the
        // overload above that uses the default component delegates here.
        return (ItemLegendVolumesInfoBinding)DataBindingUtil.inflate(inflater, R.layout.item_legend_volumes_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLegendVolumesInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLegendVolumesInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_legend_volumes_info, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLegendVolumesInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLegendVolumesInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; anything else raises a
        // RuntimeException that quotes the tag.
        if ("layout/item_legend_volumes_info_0".equals(view.getTag())) {
            return new ItemLegendVolumesInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

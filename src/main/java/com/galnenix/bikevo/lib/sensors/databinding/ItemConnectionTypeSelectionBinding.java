/*
 * Binds the connection-type selection row layout so callers get typed fields for its arrow image,
 * two labels and divider view instead of looking them up. The static id map tells mapBindings
 * which array slot each view goes to, and the constructor casts those slots into fields. The
 * layout has no variables, so the dirty-flag methods only track one rebind-everything bit, and
 * executeBindings clears it without touching a view. Instances come from the inflate overloads or
 * from bind, which accepts only a root tagged for this layout.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class ItemConnectionTypeSelectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to a slot in the array that mapBindings fills; slot 0 is kept for the
        // root, so the four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbl_connection_type, 1);
        sViewsWithIds.put(R.id.lbl_device_type, 2);
        sViewsWithIds.put(R.id.id_img_arrow_selection, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }

    @NonNull
    public final ImageView idImgArrowSelection;
    @NonNull
    public final TextView lblConnectionType;
    @NonNull
    public final TextView lblDeviceType;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final View viewLine;

    public ItemConnectionTypeSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four mapped views; each cast below relies on its slot
        // holding that field's view type.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ItemConnectionTypeSelectionBinding.sIncludes, ItemConnectionTypeSelectionBinding.sViewsWithIds);
        // All bits are set first; invalidateAll at the end of the constructor narrows this to the
        // one bit used.
        this.mDirtyFlags = -1L;
        this.idImgArrowSelection = ((ImageView) mapBindings[3]);
        this.lblConnectionType = ((TextView) mapBindings[1]);
        this.lblDeviceType = ((TextView) mapBindings[2]);
        this.mboundView0 = ((ConstraintLayout) mapBindings[0]);
        // Clears the root's layout tag; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.viewLine = ((View) mapBindings[4]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the bit makes hasPendingBindings return true until executeBindings clears
            // it, including right after construction.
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
            // Flags are read and reset under the lock, so an invalidateAll racing with this pass
            // keeps its bit for the next one.
            final long dirtyFlags = this.mDirtyFlags;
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
    public static ItemConnectionTypeSelectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConnectionTypeSelectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemConnectionTypeSelectionBinding)DataBindingUtil.inflate(inflater, com.bikevo.R.layout.item_connection_type_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemConnectionTypeSelectionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConnectionTypeSelectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent's layout params, then passes the view through the
        // tag check in bind.
        return bind(inflater.inflate(com.bikevo.R.layout.item_connection_type_selection, null, false), bindingComponent);
    }

    @NonNull
    public static ItemConnectionTypeSelectionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConnectionTypeSelectionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/item_connection_type_selection_0".equals(view.getTag())) {
            return new ItemConnectionTypeSelectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

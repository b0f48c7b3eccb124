/*
 * Wraps a layout whose relative-layout root holds one text view for a date. The constructor fills
 * a two-slot array through mapBindings, with the root in slot 0 and the text view in slot 1. Every
 * inflate or bind path ends in that constructor once the root's tag has been checked. No variables
 * or observed fields exist, so the dirty flag only records whether a full rebind is still pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

@SuppressWarnings("unchecked")
public class AddRaceDialogBinding extends ViewDataBinding {

    /**
     * Null because there are no includes; only the id table is used.
     */
    @Nullable
    private static final IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // new_race_date maps to slot 1, the only slot besides the root.
        sViewsWithIds.put(R.id.new_race_date, 1);
    }

    // views
    @NonNull
    public final TextView newRaceDate;
    /**
     * Starts with all bits set, so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public AddRaceDialogBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Zero observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Two slots: the root plus one text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newRaceDate = (TextView) bindings[1];
        setRootTag(root);
        // Sets the single flag and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag, as the mapping at the end of the class lists.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock ends the pending state; there are no expressions to apply.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AddRaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddRaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Honors root and attachToRoot through DataBindingUtil.
        return (AddRaceDialogBinding) DataBindingUtil.<AddRaceDialogBinding>inflate(inflater, com.bikevo.R.layout.add_race_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddRaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddRaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bikevo.R.layout.add_race_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static AddRaceDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddRaceDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/add_race_dialog_0. Any other tag, or none, throws with
        // the tag in the message.
        if (!"layout/add_race_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddRaceDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}

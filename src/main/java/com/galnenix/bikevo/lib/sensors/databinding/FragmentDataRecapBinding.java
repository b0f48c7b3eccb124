/*
 * Gives typed access to the fragment_data_recap layout: an embedded component_toolbar binding, a
 * RecyclerView and the newRaceDate TextView. Nothing is bound from data, so the RecyclerView's
 * adapter and the date text are left to whoever holds these fields. Each rebind clears this
 * binding's dirty bit and runs the toolbar's bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed on to the toolbar.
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

import com.galnenix.bikevo.lib.sensors.R;

/**
 * The training data recap: the data sent, by section, and the date field for a new race.
 */
public class FragmentDataRecapBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the toolbar at 1, recap_recycler at 2 and new_race_date at 3.
        sIncludes = new IncludedLayouts(4);
        // There is only one include, inside the root, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{1}, new int[]{R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recap_recycler, 2);
        sViewsWithIds.put(R.id.new_race_date, 3);
    }

    // views
    @NonNull
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar;
    @NonNull
    public final android.widget.TextView newRaceDate;
    @NonNull
    public final android.support.v7.widget.RecyclerView recapRecycler;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until invalidateAll in the constructor narrows the word to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDataRecapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must cover every slot index listed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that bind looks for; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) bindings[1];
        // The toolbar binding becomes a child, so its rebind requests are routed to this binding.
        setContainedBinding(this.componentToolbar);
        this.recapRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.newRaceDate = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists, since the layout declares no variables.
            mDirtyFlags = 0x1L;
        }
        // The toolbar has its own flags and must be invalidated on its own.
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the toolbar still has some, even with this binding's flags
        // clear.
        return componentToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is refused, because the layout has no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings are run in every pass.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentDataRecapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDataRecapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDataRecapBinding>inflate(inflater, R.layout.fragment_data_recap, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDataRecapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDataRecapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root gets no layout parameters from a container.
        return bind(inflater.inflate(R.layout.fragment_data_recap, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDataRecapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDataRecapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is missing or belongs to another layout throws here.
        if (!"layout/fragment_data_recap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDataRecapBinding(bindingComponent, view);
    }
}

/*
 * Binds a screen whose root linear layout holds an included toolbar layout and a lockable view
 * pager. The included toolbar gets its own child binding, which this class owns. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to that child, and a
 * whole-object change it reports sets a local dirty bit. Static tables tell mapBindings where the
 * include and the pager sit in the slot array the constructor reads.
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

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;
import com.galnenix.bikevo.lib.ui.views.LockableViewPager;

@SuppressWarnings("unchecked")
public class ActivityTrainingDataBinding extends ViewDataBinding {

    /**
     * Three slots in total. The include declared on the root at slot 0 fills slot 1 with a child
     * binding inflated from component_toolbar.
     */
    @Nullable
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {1}, new int[] {R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The pager takes slot 2, after the include.
        sViewsWithIds.put(R.id.training_view_pager, 2);
    }

    // views
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    /**
     * All bits set at start, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LockableViewPager trainingViewPager;

    public ActivityTrainingDataBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // One observable field, the toolbar child binding, is watched as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.componentToolbar = (ComponentToolbarBinding) bindings[1];
        // Registers the child so the changes it reports arrive in onFieldChange and it takes part
        // in this binding's rebinds.
        setContainedBinding(this.componentToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trainingViewPager = (LockableViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is flag 1, the all-fields flag; the toolbar bit 0x1L is set only by
            // onChangeComponentToolbar.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the toolbar.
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
        // Pending work in the child alone is enough to report true.
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so both observe on one lifecycle.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id reports no change.
                return onChangeComponentToolbar((ComponentToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentToolbar(ComponentToolbarBinding ComponentToolbar, int fieldId) {
        // 0 stands for a change of all fields
        if (fieldId == 0) {
            // Sets the toolbar bit and returns true so a rebind is scheduled. A change to a single
            // field of the child returns false here and is left to the child.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after the local flags are cleared.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static ActivityTrainingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTrainingDataBinding) DataBindingUtil.<ActivityTrainingDataBinding>inflate(inflater, com.bikevo.R.layout.activity_training_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTrainingDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then validates the tag in bind.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_training_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTrainingDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainingDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_training_data_0 is accepted; anything else throws.
        if (!"layout/activity_training_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrainingDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): componentToolbar
        flag 1 (0x2L): null
    flag mapping end*/

}

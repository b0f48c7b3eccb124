/*
 * Binds the micro-cycle check screen's layout, which has a root LinearLayout, an included toolbar
 * binding and a FrameLayout container. The static include and id tables place each of these at a
 * fixed slot. Construction maps the view tree once, links the toolbar as a contained binding, then
 * marks everything dirty so a first rebind is scheduled. Dirty state is one flag word guarded by
 * the object lock: 2 means a full invalidation and 1 means the toolbar reported a change. A rebind
 * sets no values itself; it clears the flags and runs the toolbar's bindings, and invalidation,
 * pending checks and lifecycle owner are passed down to the toolbar the same way.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;

public class ActivityCheckMicroCycleBinding extends ViewDataBinding  {

    /**
     * Tells mapBindings that slot 1 is filled by the included toolbar layout's own binding rather
     * than a plain view; filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps plain view ids to binding slots; here only the container, at slot 2.
     */
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * rebind can run.
     */
    private long mDirtyFlags = -1L;

    public ActivityCheckMicroCycleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the toolbar binding is field 0 and its
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the tree once and returns 3 slots: 0 root, 1 toolbar binding, 2 container; the
        // casts below rely on this numbering matching the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.componentToolbar = (ComponentToolbarBinding)bindings[1];
        // Makes the toolbar a child of this binding so its bindings are run from this binding's
        // pass.
        this.setContainedBinding(this.componentToolbar);
        this.layoutContainer = (FrameLayout)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this root fails the
        // tag test.
        this.rootLayout.setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 2 stands for a full invalidation and drops a pending
            // toolbar bit.
            this.mDirtyFlags = 2L;
        }

        this.componentToolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the toolbar is asked only when they are zero.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.componentToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar observes with the same lifecycle.
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeComponentToolbar((ComponentToolbarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComponentToolbar(ComponentToolbarBinding ComponentToolbar, int fieldId) {
        // Only field id 0 marks this binding dirty, by OR-ing in 1; any other id returns false and
        // requests nothing.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            // Read and reset under the lock, so a change arriving during the pass sets fresh bits
            // for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.componentToolbar);
    }

    @NonNull
    public static ActivityCheckMicroCycleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckMicroCycleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the view through bind.
        return bind(layoutInflater.inflate(com.bikevo.R.layout.activity_check_micro_cycle, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCheckMicroCycleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckMicroCycleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCheckMicroCycleBinding)DataBindingUtil.inflate(layoutInflater, com.bikevo.R.layout.activity_check_micro_cycle, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCheckMicroCycleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckMicroCycleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root arrives tagged with this string; a view from another layout, or a root
        // already bound, fails here and the message shows its tag.
        if(!"layout/activity_check_micro_cycle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityCheckMicroCycleBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id gets true and nothing is stored.
        return true;
    }

    static {
        includes = new IncludedLayouts(3);
        // Include index 0 is the root layout; the toolbar layout's binding goes to slot 1.
        includes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{1}, new int[]{R.layout.component_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.bikevo.R.id.layout_container, 2);
    }
}

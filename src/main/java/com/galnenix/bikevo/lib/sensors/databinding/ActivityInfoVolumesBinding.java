/*
 * Binds the volumes info screen's layout, which has a root LinearLayout, two included layouts (a
 * toolbar and a training header) and a RecyclerView container. Construction maps the tree once and
 * links both included bindings as children. The first rebind then writes the header title from a
 * string resource. Dirty state is a flag word under the object lock: 2 means a full invalidation
 * and triggers the title write, while 1 records a toolbar change and only forwards execution.
 * Invalidation, pending checks and lifecycle owner are passed to both children, and each rebind
 * runs the toolbar's bindings and then the header's.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;

public class ActivityInfoVolumesBinding extends ViewDataBinding  {

    /**
     * Places the toolbar's binding in slot 1 and the training header's binding in slot 2; filled
     * in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the container id to slot 3.
     */
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final RecyclerView containerInfoVolumes;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Private, so only this binding sets the header's title.
     */
    @Nullable
    private final TrainingHeaderBinding trainingHeader;
    /**
     * All bits set at first; invalidateAll in the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityInfoVolumesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, index 0, which is the toolbar binding.
        super(bindingComponent, root, 1);
        // 4 slots: 0 root, 1 toolbar, 2 header, 3 container; the casts below must follow the
        // static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.componentToolbar = (ComponentToolbarBinding)bindings[1];
        // Registers the toolbar as a child so its bindings run from this binding's pass.
        this.setContainedBinding(this.componentToolbar);
        this.containerInfoVolumes = (RecyclerView)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag bind matched, so binding this root a second time fails.
        this.rootLayout.setTag((Object)null);
        this.trainingHeader = (TrainingHeaderBinding)bindings[2];
        // The header is linked the same way, which is what lets executeBindingsOn run it below.
        this.setContainedBinding(this.trainingHeader);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 rather than OR-ing ensures the next rebind rewrites the header title.
            this.mDirtyFlags = 2L;
        }

        this.componentToolbar.invalidateAll();
        // Both children are invalidated too, so the whole screen is rebuilt on the next pass.
        this.trainingHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags come first; then toolbar, then header; any pending one returns true.
        if(this.componentToolbar.hasPendingBindings()) {
            return true;
        } else if(this.trainingHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
        // Both included bindings share the owner set here.
        this.trainingHeader.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Only field 0 is observed; the header has no entry, so its changes never dirty
                // this binding.
                return this.onChangeComponentToolbar((ComponentToolbarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComponentToolbar(ComponentToolbarBinding ComponentToolbar, int fieldId) {
        // Field id 0 ORs in 1 and returns true; any other id is ignored.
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
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under the lock so bits set during the pass survive for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: after construction flags are 2, 2 & 2 is nonzero, and the title is set; a later
        // toolbar change leaves flags 1, 1 & 2 is 0, so the title is not rewritten.
        if((dirtyFlags & 2L) != 0L) {
            // The title is resolved from the root view's resources, so it follows that context's
            // locale.
            this.trainingHeader.setHeaderTitle(this.getRoot().getResources().getString(R.string.training_quality));
        }

        // The toolbar's pending bindings run first, then the header's, after this binding's own
        // step.
        this.executeBindingsOn(this.componentToolbar);
        this.executeBindingsOn(this.trainingHeader);
    }

    @NonNull
    public static ActivityInfoVolumesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoVolumesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(layoutInflater.inflate(com.bikevo.R.layout.activity_info_volumes, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoVolumesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoVolumesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInfoVolumesBinding)DataBindingUtil.inflate(layoutInflater, com.bikevo.R.layout.activity_info_volumes, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoVolumesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoVolumesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root throws, and the message includes the tag
        // found.
        if(!"layout/activity_info_volumes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityInfoVolumesBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every id returns true and is dropped.
        return true;
    }

    static {
        includes = new IncludedLayouts(4);
        // Include index 0 is the root; the toolbar layout comes from this module's R and the
        // header layout from the app's, at slots 1 and 2.
        includes.setIncludes(0, new String[]{"component_toolbar", "training_header"}, new int[]{1, 2}, new int[]{R.layout.component_toolbar, com.bikevo.R.layout.training_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.containerInfoVolumes, 3);
    }
}

/*
 * Gives the training volumes screen typed handles to its message text, its next button and the
 * bindings of two included layouts, a toolbar and a header. The static inflate and bind methods
 * reach the constructor, which maps the tree into five slots, casts each into a field and
 * registers both included bindings as children. A locked dirty flag marks pending work;
 * invalidation, pending checks, bind passes and the lifecycle owner are each passed to both
 * children, in toolbar-then-header order. No variables or observable fields are bound.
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
 * The training volumes entry page: the server's message about the user's volumes and the button to see them.
 */
public class FragmentTrainingVolumesBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the root, 1 the toolbar include, 2 the header include, 3 the message and 4
        // the button.
        sIncludes = new IncludedLayouts(5);
        // The three arrays run in parallel: the i-th layout name, slot and layout id belong
        // together, so the toolbar goes to slot 1 and the header to slot 2.
        sIncludes.setIncludes(0, new String[]{"component_toolbar", "training_header"}, new int[]{1, 2}, new int[]{R.layout.component_toolbar, R.layout.training_header});
        sViewsWithIds = new SparseIntArray();
        // These indices follow the included slots and must match the constructor's casts at 3 and
        // 4.
        sViewsWithIds.put(R.id.lbl_message, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    // views
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final TrainingHeaderBinding componentHeader;
    @NonNull
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar;
    @NonNull
    public final android.widget.TextView lblMessage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nonzero while a bind pass is due; set to 1 by invalidateAll and cleared to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrainingVolumesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 5 must match the size declared for the include table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) bindings[1];
        // Registering each included binding as a child ties it to this one's bind passes.
        setContainedBinding(this.componentToolbar);
        this.componentHeader = (TrainingHeaderBinding) bindings[2];
        setContainedBinding(this.componentHeader);
        this.lblMessage = (android.widget.TextView) bindings[3];
        this.btnNext = (android.widget.Button) bindings[4];
        setRootTag(root);
        // Marks this binding and both children dirty and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each included binding keeps its own flag, so both must be invalidated here.
        componentToolbar.invalidateAll();
        componentHeader.invalidateAll();
        // Queues a bind pass rather than running it during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: if the toolbar is pending, the header is not asked.
        return componentToolbar.hasPendingBindings() || componentHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted for any id; the result is false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings are separate objects, so each receives the owner.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
        componentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flag under the lock keeps an invalidation made during the pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings, then the header's, inside this pass.
        executeBindingsOn(componentToolbar);
        executeBindingsOn(componentHeader);
    }

    @NonNull
    public static FragmentTrainingVolumesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVolumesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class by layout id; attachToRoot true adds the new view to
        // root.
        return DataBindingUtil.<FragmentTrainingVolumesBinding>inflate(inflater, R.layout.fragment_training_volumes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrainingVolumesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVolumesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the root.
        return bind(inflater.inflate(R.layout.fragment_training_volumes, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrainingVolumesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVolumesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a view from another layout, or one already bound,
        // throws a RuntimeException.
        if (!"layout/fragment_training_volumes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingVolumesBinding(bindingComponent, view);
    }
}

/*
 * Wraps the inflated home layout so callers reach its toolbar include, blog list and two linear
 * sections as typed fields, using the Android data binding base class. The constructor maps the
 * view tree once, attaches the toolbar as a contained binding and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on that
 * toolbar binding, so its state follows this one. mDirtyFlags, guarded by synchronized(this),
 * records pending work: invalidateAll sets it to 2, onFieldChange ORs in bit 1, and
 * executeBindings clears it.
 */
package com.galnenix.bikevo.outdoor.databinding;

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

import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;
import com.galnenix.bikevo.outdoor.R;

/**
 * Binding for fragment_home_old, the older version's home page (its layout can't be named
 * fragment_home: that name and FragmentHomeBinding belong to the current version). It includes
 * component_toolbar as a nested binding; it has no variables.
 */
public class FragmentHomeOldBinding extends ViewDataBinding {

    /**
     * Slot 0, the root, includes component_toolbar, which mapBindings places at index 1 of the
     * five-element bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{1}, new int[]{R.layout.component_toolbar});
        // Maps the remaining ids to array slots 2 to 4, which the constructor reads back by those
        // same indexes; changing one side without the other breaks the casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_blog, 2);
        sViewsWithIds.put(R.id.layout_personal_coach, 3);
        sViewsWithIds.put(R.id.layout_bikevo_two_go, 4);
    }

    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final LinearLayout layoutBikevoTwoGo;
    @NonNull
    public final LinearLayout layoutPersonalCoach;
    @NonNull
    public final RecyclerView rvBlog;
    @NonNull
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public FragmentHomeOldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of local observable fields; onFieldChange handles only local field id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.componentToolbar = (ComponentToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so that executeBindingsOn and lifecycle
        // forwarding reach it.
        setContainedBinding(this.componentToolbar);
        this.rvBlog = (RecyclerView) bindings[2];
        this.layoutPersonalCoach = (LinearLayout) bindings[3];
        this.layoutBikevoTwoGo = (LinearLayout) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then ties the view to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeOldBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_old, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeOldBinding bind(@NonNull View view) {
        // Accepts only a view carrying the tag the layout gives its root; any other tag, null
        // included, throws.
        if ("layout/fragment_home_old_0".equals(view.getTag())) {
            return new FragmentHomeOldBinding(DataBindingUtil.getDefaultComponent(), view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2 and drops any bit 1, so hasPendingBindings reports true until
            // executeBindings clears them.
            this.mDirtyFlags = 2;
        }
        // Invalidates the toolbar too, so a full rebind reaches the included layout.
        this.componentToolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local flags set, pending work can still come from the toolbar.
        return this.componentToolbar.hasPendingBindings();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 with property 0 sets bit 1; any other change is reported as unhandled by
        // returning false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; the layout declares no variables, so nothing is stored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar pass, so a change that arrives during that pass
            // leaves new bits for the next check.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.componentToolbar);
    }
}

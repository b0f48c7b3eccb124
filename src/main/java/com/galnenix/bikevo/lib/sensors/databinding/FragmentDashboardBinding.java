/*
 * Gives typed access to the fragment_dashboard layout and embeds a component_toolbar binding. It
 * exposes the date label, a TabLayout with its ViewPager, the no-tests layout and a button row
 * with previous and next buttons, all found by id. No variables are declared, so this binding's
 * own rebind only clears its dirty bit, and the real work in each pass is running the toolbar's
 * bindings. Invalidation, the pending check and the lifecycle owner are each handed on to the
 * toolbar as well.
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
 * The self-test dashboard: the chosen test's date, its result pages and the buttons to the previous and next test.
 */
public class FragmentDashboardBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, the toolbar at 1, and the seven id-mapped views at 2 to 8.
        sIncludes = new IncludedLayouts(9);
        // The component_toolbar include sits directly in the root, slot 0, and its binding fills
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{1}, new int[]{R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbl_details_date, 2);
        sViewsWithIds.put(R.id.tab_details, 3);
        sViewsWithIds.put(R.id.vp_details, 4);
        sViewsWithIds.put(R.id.layout_no_tests, 5);
        sViewsWithIds.put(R.id.layout_buttons, 6);
        sViewsWithIds.put(R.id.btn_prev, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }

    // views
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.Button btnPrev;
    @NonNull
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar;
    @NonNull
    public final android.widget.LinearLayout layoutButtons;
    @NonNull
    public final android.widget.LinearLayout layoutNoTests;
    @NonNull
    public final android.widget.TextView lblDetailsDate;
    @NonNull
    public final android.support.design.widget.TabLayout tabDetails;
    @NonNull
    public final android.support.v4.view.ViewPager vpDetails;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first, so a pending rebind is reported from construction on.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 must match the slot indices used in sIncludes and sViewsWithIds; the casts
        // below follow those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) bindings[1];
        // Makes the toolbar a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.componentToolbar);
        this.lblDetailsDate = (android.widget.TextView) bindings[2];
        this.tabDetails = (android.support.design.widget.TabLayout) bindings[3];
        this.vpDetails = (android.support.v4.view.ViewPager) bindings[4];
        this.layoutNoTests = (android.widget.LinearLayout) bindings[5];
        this.layoutButtons = (android.widget.LinearLayout) bindings[6];
        this.btnPrev = (android.widget.Button) bindings[7];
        this.btnNext = (android.widget.Button) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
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
        // Pending as long as either this binding or the toolbar still has work.
        return componentToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable exists in this layout, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar uses the same lifecycle owner.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable field, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs even though no bit of this binding is used, so the toolbar is rebound in every pass
        // of this binding.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root; either way the returned binding wraps
        // the layout's own root.
        return DataBindingUtil.<FragmentDashboardBinding>inflate(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_dashboard, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the expected tag, and the constructor clears it, so
        // each view binds once this way.
        if (!"layout/fragment_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDashboardBinding(bindingComponent, view);
    }
}

/*
 * Binds a screen built from an included toolbar, a row with previous and next image buttons around
 * a date label, and a view pager of tables. Slots come from static include and id tables, which
 * mapBindings reads once in the constructor. Every factory ends in that constructor after the
 * root's layout tag is checked. The toolbar child binding is owned here: dirty state, pending
 * checks, the lifecycle owner and execution are passed on to it, and a whole-object change it
 * reports sets the local toolbar bit.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;

@SuppressWarnings("unchecked")
public class ActivityTrainingTableContainerBinding extends ViewDataBinding {

    /**
     * Seven slots: 0 for the root, 1 for the included toolbar, and 2 to 6 for the ids listed
     * below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares the include on the root view, slot 0, with its binding stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {1}, new int[] {R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_buttons, 2);
        // btn_prev and btn_next resolve through com.bikevo.R while the other ids use this module's
        // R, so both resource sets must define them.
        sViewsWithIds.put(com.bikevo.R.id.btn_prev, 3);
        sViewsWithIds.put(R.id.lbl_details_date, 4);
        sViewsWithIds.put(com.bikevo.R.id.btn_next, 5);
        sViewsWithIds.put(R.id.tables_view_pager, 6);
    }

    // views
    @NonNull
    public final ImageButton btnNext;
    @NonNull
    public final ImageButton btnPrev;
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final TextView lblDetailsDate;
    /**
     * -1L sets every bit, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager tablesViewPager;

    public ActivityTrainingTableContainerBinding(@NonNull DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // Watches one observable field, the toolbar binding at local id 0.
        super(bindingComponent, root, 1);
        // The count 7 must cover the highest slot, 6, which tablesViewPager uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnNext = (ImageButton) bindings[5];
        this.btnPrev = (ImageButton) bindings[3];
        this.componentToolbar = (ComponentToolbarBinding) bindings[1];
        // Without this link the toolbar's changes would not reach onFieldChange, nor would its
        // bindings run through executeBindingsOn.
        setContainedBinding(this.componentToolbar);
        this.layoutButtons = (LinearLayout) bindings[2];
        this.lblDetailsDate = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tablesViewPager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1, the all-fields bit, and leaves the toolbar bit to
            // onChangeComponentToolbar.
            mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind, so the scheduled pass finds the child dirty as well.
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
        // Even when the local flags are clear, a dirty child still counts as pending.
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
        // Forwarded so the child observes under the same owner as the parent.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar; other ids fall through to false.
                return onChangeComponentToolbar((ComponentToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentToolbar(ComponentToolbarBinding ComponentToolbar, int fieldId) {
        // 0 stands for a change of all fields
        if (fieldId == 0) {
            // Merges in bit 0x1L and asks for a rebind; changes to a single field of the child
            // return false.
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
            // Snapshot and reset happen under the lock, so changes arriving during the pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // The toolbar's bindings execute as part of this pass.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static ActivityTrainingTableContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainingTableContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTrainingTableContainerBinding) DataBindingUtil.<ActivityTrainingTableContainerBinding>inflate(inflater, com.bikevo.R.layout.activity_training_table_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTrainingTableContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainingTableContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached; the new root goes straight to bind.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_training_table_container, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTrainingTableContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainingTableContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing tag on the root throws, naming the tag that was found.
        if (!"layout/activity_training_table_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrainingTableContainerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): componentToolbar
        flag 1 (0x2L): null
    flag mapping end*/

}

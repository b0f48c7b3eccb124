/*
 * Gives typed access to the views of the fragment_test_flow_sensors_selection layout: a sensor
 * RecyclerView, an icon, one next button, a guideline and a barrier inside a ConstraintLayout. The
 * static inflate overloads either let DataBindingUtil create the binding or inflate the layout and
 * pass the root to bind. bind validates the root tag and then constructs the binding. The
 * constructor fills each field from the slot that the static block assigns to the view's id. With
 * no variables declared, the dirty flag only tracks whether a rebind is pending.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.galnenix.bikevo.lib.sensors.R;

public class FragmentTestFlowSensorsSelectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each child id a slot from 1 to 5 in the array returned by mapBindings; slot 0
     * belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrierButtons;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Guideline guideV50;
    @NonNull
    public final ImageView icIcon;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView rvSensors;
    /**
     * Guarded by synchronized(this); it is set to 1 by invalidateAll and reset to 0 by
     * executeBindings.
     */
    private long mDirtyFlags;

    public FragmentTestFlowSensorsSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots are needed, one for the root and five for the listed ids; rvSensors, for
        // instance, comes from slot 4 because rv_sensors is mapped there.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.barrierButtons = (Barrier)bindings[2];
        this.btnNext = (Button)bindings[5];
        this.guideV50 = (Guideline)bindings[1];
        this.icIcon = (ImageView)bindings[3];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.rvSensors = (RecyclerView)bindings[4];
        this.setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true right after construction.
        this.invalidateAll();
    }

    /**
     * Replaces the flags with 1 rather than OR-ing, because this class uses only that bit.
     */
    public void invalidateAll() {
        synchronized(this){
            long mDirtyFlags = 1;
            this.mDirtyFlags = mDirtyFlags;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Clears the pending flag under the lock; there are no bound properties, so no view is
     * changed.
     */
    protected void executeBindings() {
        synchronized(this){
            long localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentTestFlowSensorsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestFlowSensorsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentTestFlowSensorsSelectionBinding)DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_test_flow_sensors_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTestFlowSensorsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then validates the result through bind.
     */
    @NonNull
    public static FragmentTestFlowSensorsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_test_flow_sensors_selection, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentTestFlowSensorsSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root without this layout's tag, including one with no tag, causes a RuntimeException that
     * reports the tag actually present.
     */
    @NonNull
    public static FragmentTestFlowSensorsSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_test_flow_sensors_selection_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentTestFlowSensorsSelectionBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every id without storing it, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // btn_next is looked up in com.bikevo.R, and the other four ids are looked up in this
        // library's R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_v_50, 1);
        sViewsWithIds.put(R.id.barrier_buttons, 2);
        sViewsWithIds.put(R.id.ic_icon, 3);
        sViewsWithIds.put(R.id.rv_sensors, 4);
        sViewsWithIds.put(com.bikevo.R.id.btn_next, 5);
    }
}

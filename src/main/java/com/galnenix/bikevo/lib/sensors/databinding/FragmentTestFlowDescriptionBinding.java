/*
 * Gives typed access to the views of the fragment_test_flow_description layout, a ConstraintLayout
 * holding a WebView, a label, an icon, one button, a guideline and a barrier. Callers either
 * inflate through one of the static overloads or hand an already inflated root to bind. bind
 * checks the root's tag before it constructs the binding. The constructor then takes each child
 * from the slot assigned in the static block. No variables are bound, so executeBindings only
 * clears the pending-rebind flag that invalidateAll sets.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class FragmentTestFlowDescriptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slots 1 to 6 hold the children, and slot 0 is the root.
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
    public final ImageView icTestStart;
    @NonNull
    public final TextView lblTestStartSensors;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final WebView wvTestDescription;
    /**
     * Set to -1 during construction and to 1 by invalidateAll; executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    public FragmentTestFlowDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots are allocated, one for the root and six for the ids in sViewsWithIds;
        // btnNext, for example, is read from slot 6 because the static block puts btn_next there.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.barrierButtons = (Barrier)bindings[2];
        this.btnNext = (Button)bindings[6];
        this.guideV50 = (Guideline)bindings[1];
        this.icTestStart = (ImageView)bindings[3];
        this.lblTestStartSensors = (TextView)bindings[4];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Removes the layout tag from the root once it has been captured in slot 0.
        this.mboundView0.setTag((Object)null);
        this.wvTestDescription = (WebView)bindings[5];
        this.setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings returns true until executeBindings has
        // run.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            long mDirtyFlags = 1;
            this.mDirtyFlags = mDirtyFlags;
        }
        this.requestRebind();
    }

    /**
     * True whenever any dirty bit is set; the lock gives a value consistent with concurrent
     * invalidateAll calls.
     */
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0;
        }
    }

    protected void executeBindings() {
        synchronized(this){
            long localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentTestFlowDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because DataBindingUtil builds the binding class that matches the layout
     * resource passed in.
     */
    @NonNull
    public static FragmentTestFlowDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentTestFlowDescriptionBinding)DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_test_flow_description, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTestFlowDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller is responsible for adding
     * the returned root to a hierarchy.
     */
    @NonNull
    public static FragmentTestFlowDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_test_flow_description, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentTestFlowDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag test is done on the string literal, so a view with no tag fails it as well, and a
     * RuntimeException reports the tag value.
     */
    @NonNull
    public static FragmentTestFlowDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_test_flow_description_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentTestFlowDescriptionBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing a value, since this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Only btn_next comes from com.bikevo.R; the guideline, barrier, icon, label and WebView
        // ids come from this library's R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_v_50, 1);
        sViewsWithIds.put(R.id.barrier_buttons, 2);
        sViewsWithIds.put(R.id.ic_test_start, 3);
        sViewsWithIds.put(R.id.lbl_test_start_sensors, 4);
        sViewsWithIds.put(R.id.wv_test_description, 5);
        sViewsWithIds.put(com.bikevo.R.id.btn_next, 6);
    }
}

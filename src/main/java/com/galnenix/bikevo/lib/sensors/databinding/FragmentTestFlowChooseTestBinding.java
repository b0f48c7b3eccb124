/*
 * Gives typed access to the views of the fragment_test_flow_choose_test layout: two buttons, an
 * icon, a RecyclerView, a guideline and a barrier inside a ConstraintLayout root. The inflate
 * overloads either let DataBindingUtil build the binding or inflate the layout and pass its root
 * to bind. bind checks the root's tag and then calls the constructor, which reads each child from
 * the slot that the static table assigns to its id. The layout declares no variables, so the dirty
 * flag only records that a rebind was requested.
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

public class FragmentTestFlowChooseTestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is always the
     * root, so these entries fill slots 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrierButtons;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnPrev;
    @NonNull
    public final Guideline guideV50;
    @NonNull
    public final ImageView icIcon;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView rvTestAvailable;
    /**
     * Nonzero while a rebind is pending; it is only read or written inside synchronized(this).
     */
    private long mDirtyFlags;

    public FragmentTestFlowChooseTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 7 covers the root plus the six ids in sViewsWithIds; every cast below depends
        // on those slot numbers, so a slot changed there must be changed here too.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.barrierButtons = (Barrier)bindings[2];
        this.btnNext = (Button)bindings[6];
        this.btnPrev = (Button)bindings[5];
        this.guideV50 = (Guideline)bindings[1];
        this.icIcon = (ImageView)bindings[3];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.rvTestAvailable = (RecyclerView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Writes 1 over the flags instead of OR-ing into them, which is enough because this class uses
     * no other bit; the lock orders the write against executeBindings.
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
     * Reads and clears the flags under the lock; with no variables there are no view properties to
     * update.
     */
    protected void executeBindings() {
        synchronized(this){
            long localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentTestFlowChooseTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestFlowChooseTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentTestFlowChooseTestBinding)DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_test_flow_choose_test, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTestFlowChooseTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestFlowChooseTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_test_flow_choose_test, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentTestFlowChooseTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged as this layout's root; a null or different tag fails the equals
     * test and throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static FragmentTestFlowChooseTestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_test_flow_choose_test_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentTestFlowChooseTestBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as accepted and stores nothing, because the layout has no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // The two button ids come from com.bikevo.R, the same class that supplies the layout
        // resource; the other four come from this library's R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_v_50, 1);
        sViewsWithIds.put(R.id.barrier_buttons, 2);
        sViewsWithIds.put(R.id.ic_icon, 3);
        sViewsWithIds.put(R.id.rv_test_available, 4);
        sViewsWithIds.put(com.bikevo.R.id.btn_prev, 5);
        sViewsWithIds.put(com.bikevo.R.id.btn_next, 6);
    }
}

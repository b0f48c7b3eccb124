/*
 * Holds typed references to the views of a screen with an app bar, a toolbar and four view groups
 * for failure, loading, not-uploaded and data states. A static table maps each view id to a slot,
 * and the constructor walks the inflated tree once to fill those slots. Every inflate and bind
 * factory ends in that constructor after the root's layout tag is checked. No bound variables
 * exist, so the dirty flag only records whether a full rebind is still pending.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

@SuppressWarnings("unchecked")
public class ActivityTestResultBinding extends ViewDataBinding {

    /**
     * No include tags are mapped, so mapBindings receives null and finds every view through
     * sViewsWithIds alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view id with its slot in the array mapBindings returns. Slot 0 is the
        // root, so these run from 1 to 16 and the constructor reads each slot back with the
        // matching cast; lbl_fail goes to slot 7 and becomes lblFail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl_main, 1);
        sViewsWithIds.put(R.id.toolbar_main, 2);
        // The back button and container ids resolve through com.bikevo.R while the rest use this
        // module's R, so both resource sets must define their ids.
        sViewsWithIds.put(com.bikevo.R.id.btn_toolbar_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.group_fail, 5);
        sViewsWithIds.put(R.id.ic_fail, 6);
        sViewsWithIds.put(R.id.lbl_fail, 7);
        sViewsWithIds.put(R.id.description_fail, 8);
        sViewsWithIds.put(R.id.group_loading, 9);
        sViewsWithIds.put(R.id.prg_loading, 10);
        sViewsWithIds.put(R.id.lbl_loading, 11);
        sViewsWithIds.put(R.id.group_not_uploaded, 12);
        sViewsWithIds.put(R.id.prg_not_uploaded, 13);
        sViewsWithIds.put(R.id.lbl_not_uploaded, 14);
        sViewsWithIds.put(R.id.group_data, 15);
        sViewsWithIds.put(com.bikevo.R.id.layout_container, 16);
    }

    // views
    @NonNull
    public final AppBarLayout ablMain;
    @NonNull
    public final ImageButton btnToolbarBack;
    @NonNull
    public final TextView descriptionFail;
    @NonNull
    public final Group groupData;
    @NonNull
    public final Group groupFail;
    @NonNull
    public final Group groupLoading;
    @NonNull
    public final Group groupNotUploaded;
    @NonNull
    public final ImageView icFail;
    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final TextView lblFail;
    @NonNull
    public final TextView lblLoading;
    @NonNull
    public final TextView lblNotUploaded;
    /**
     * Starts as -1L with every bit set, so a fresh binding reports pending work until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar prgLoading;
    @NonNull
    public final ProgressBar prgNotUploaded;
    @NonNull
    public final Toolbar toolbarMain;
    @NonNull
    public final TextView toolbarTitle;

    public ActivityTestResultBinding(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // The last argument is the number of observable fields this binding watches, here none.
        super(bindingComponent, root, 0);
        // 17 is the slot count: one for the root plus the 16 ids above. A smaller value would
        // leave the later indexes out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ablMain = (AppBarLayout) bindings[1];
        this.btnToolbarBack = (ImageButton) bindings[3];
        this.descriptionFail = (TextView) bindings[8];
        this.groupData = (Group) bindings[15];
        this.groupFail = (Group) bindings[5];
        this.groupLoading = (Group) bindings[9];
        this.groupNotUploaded = (Group) bindings[12];
        this.icFail = (ImageView) bindings[6];
        this.layoutContainer = (FrameLayout) bindings[16];
        this.lblFail = (TextView) bindings[7];
        this.lblLoading = (TextView) bindings[11];
        this.lblNotUploaded = (TextView) bindings[14];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind matched against; setRootTag below then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.prgLoading = (ProgressBar) bindings[10];
        this.prgNotUploaded = (ProgressBar) bindings[13];
        this.toolbarMain = (Toolbar) bindings[2];
        this.toolbarTitle = (TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first pass runs with every flag
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the single flag, listed in the mapping at the end of the class.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings take when they write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and resets the flags in one locked step; with no bound variables there is nothing
        // further to apply.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, honoring root and
        // attachToRoot.
        return (ActivityTestResultBinding) DataBindingUtil.<ActivityTestResultBinding>inflate(inflater, com.bikevo.R.layout.activity_test_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the fresh root straight to bind.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_test_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTestResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_test_result_0. Any other tag, including
        // none, throws with the tag shown in the message.
        if (!"layout/activity_test_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}

/*
 * Binds the activity_test_flow layout to typed fields: an app bar with toolbar, back button and
 * title, two guidelines, a group with an icon and label for connection types that are not
 * supported, and a frame container. The layout has no includes and the binding has no variables.
 * The constructor fills the fields from the slots mapBindings returns, and bind refuses any view
 * whose root tag does not name this layout. A single dirty bit is set by invalidateAll and cleared
 * by executeBindings, which writes nothing to the views.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class ActivityTestFlowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout ablMain;
    @NonNull
    public final ImageButton btnToolbarBack;
    @NonNull
    public final Group groupConnectionTypesNotSupported;
    @NonNull
    public final Guideline guideV15;
    @NonNull
    public final Guideline guideV85;
    @NonNull
    public final ImageView icConnectionTypesNotSupported;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final TextView lblConnectionTypesNotSupported;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Toolbar toolbarMain;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Only bit 1 is used, set by invalidateAll; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // No include entries, so all ten non-root views are found by id.
        sIncludes = null;
        // The ids map to slots 1 to 10; slot 0 is the root ConstraintLayout, eleven slots in all,
        // matching the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_v_15, 1);
        sViewsWithIds.put(R.id.guide_v_85, 2);
        sViewsWithIds.put(R.id.group_connection_types_not_supported, 3);
        sViewsWithIds.put(R.id.abl_main, 4);
        sViewsWithIds.put(R.id.toolbar_main, 5);
        sViewsWithIds.put(com.bikevo.R.id.btn_toolbar_back, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.ic_connection_types_not_supported, 8);
        sViewsWithIds.put(R.id.lbl_connection_types_not_supported, 9);
        sViewsWithIds.put(com.bikevo.R.id.layout_container, 10);
    }

    public ActivityTestFlowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero local fields are observed, so onFieldChange never marks this binding dirty.
        super(bindingComponent, view, 0);
        // All bits set until invalidateAll at the end of the constructor replaces them with 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.ablMain = (AppBarLayout) bindings[4];
        this.btnToolbarBack = (ImageButton) bindings[6];
        // A ConstraintLayout Group applies its visibility to the views it references, so this one
        // field can show or hide them together.
        this.groupConnectionTypesNotSupported = (Group) bindings[3];
        this.guideV15 = (Guideline) bindings[1];
        this.guideV85 = (Guideline) bindings[2];
        this.icConnectionTypesNotSupported = (ImageView) bindings[8];
        this.layoutContainer = (FrameLayout) bindings[10];
        this.lblConnectionTypesNotSupported = (TextView) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties the view to this binding.
        this.mboundView0.setTag(null);
        this.toolbarMain = (Toolbar) bindings[5];
        this.toolbarTitle = (TextView) bindings[7];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityTestFlowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and passes the view to bind, so the tag is checked before any
        // cast.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_test_flow, null, false), component);
    }

    @NonNull
    public static ActivityTestFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for the layout; the cast relies on that layout
        // mapping to this class.
        return (ActivityTestFlowBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.activity_test_flow, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTestFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other tag, or none, makes bind throw a RuntimeException instead of building a
        // binding over the wrong view tree.
        if (!"layout/activity_test_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTestFlowBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Asks for a binding pass instead of running executeBindings directly.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // No includes exist, so only this binding's own flags are checked.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields whose changes could require a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Resets the flag under the lock invalidateAll uses, so hasPendingBindings reports
            // false once a pass has run.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and does not store the value.
        return true;
    }
}

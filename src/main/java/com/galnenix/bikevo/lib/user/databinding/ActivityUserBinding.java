/*
 * Binds the activity_user layout's views to typed fields. The static id table tells mapBindings
 * which slot each view with an id fills, and the constructor casts those slots into the public
 * fields. Callers get an instance through the static inflate and bind overloads, and every inflate
 * path ends in a tag-checked bind or in DataBindingUtil.inflate. The layout has no bound
 * variables, so the dirty-flag methods only record and clear one pending binding pass.
 */
package com.galnenix.bikevo.lib.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.user.R;

@SuppressWarnings("unchecked")
public class ActivityUserBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is a slot in the array mapBindings returns. Slot 0 holds the root
        // LinearLayout, so these start at 1 and the array size in the constructor is 6.
        sViewsWithIds.put(R.id.abl_main, 1);
        sViewsWithIds.put(R.id.toolbar_main, 2);
        sViewsWithIds.put(R.id.btn_toolbar_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.bikevo.R.id.layout_container, 5);
    }

    @NonNull
    public final AppBarLayout ablMain;
    @NonNull
    public final ImageButton btnToolbarBack;
    @NonNull
    public final FrameLayout layoutContainer;
    /**
     * Starts with all bits set. The constructor's invalidateAll call then replaces it with 1, so
     * the first executeBindings sees one pending pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbarMain;
    @NonNull
    public final TextView toolbarTitle;

    public ActivityUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root into 6 slots, placing each view whose id is in sViewsWithIds;
        // no included layouts are declared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ablMain = (AppBarLayout) bindings[1];
        this.btnToolbarBack = (ImageButton) bindings[3];
        this.layoutContainer = (FrameLayout) bindings[5];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind matched; setRootTag below then links this binding
        // to the root view.
        this.rootView.setTag(null);
        this.toolbarMain = (Toolbar) bindings[2];
        this.toolbarTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.activity_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached and handed to bind, so the tag check still
        // runs.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_user, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_user passes. A view from another layout, or one with no
        // tag, reaches the exception below, whose message shows the tag found.
        if ("layout/activity_user_0".equals(view.getTag())) {
            return new ActivityUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; requestRebind, called outside the lock,
            // schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero under the same lock that hasPendingBindings uses makes it report
            // false after this pass; no view is written because nothing is bound.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * The layout declares no variables, so this returns true for every id without storing
     * anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

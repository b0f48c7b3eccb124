/*
 * Binds the connection-type screen's layout: a ConstraintLayout holding an app bar with toolbar,
 * back button and title, plus an icon, a label and a RecyclerView, each exposed as a field. There
 * are no variables, included layouts or observed fields, so after construction the binding has
 * nothing to update. The dirty word only records that a rebind is pending, and executeBindings
 * just clears it. The static id table decides which slot each view lands in, and the constructor's
 * casts must agree with it.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class ActivityConnectionTypeBinding extends ViewDataBinding  {

    /**
     * With no includes, mapBindings resolves every non-root slot from viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the seven child view ids to slots 1 to 7; filled in the static block.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final AppBarLayout ablMain;
    @NonNull
    public final ImageButton btnToolbarBack;
    @NonNull
    public final RecyclerView connectionRecycler;
    @NonNull
    public final ImageView icIcon;
    @NonNull
    public final TextView lblTitle;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbarMain;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityConnectionTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // Returns 8 slots: the root at 0, then the views at the numbers given in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.ablMain = (AppBarLayout)bindings[1];
        this.btnToolbarBack = (ImageButton)bindings[3];
        this.connectionRecycler = (RecyclerView)bindings[7];
        this.icIcon = (ImageView)bindings[5];
        this.lblTitle = (TextView)bindings[6];
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag bind matched, so a second bind on the same root throws.
        this.rootLayout.setTag((Object)null);
        this.toolbarMain = (Toolbar)bindings[2];
        this.toolbarTitle = (TextView)bindings[4];
        // Stores this binding on the root so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag value used; hasPendingBindings stays true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }

        // Schedules a rebind; with no bound values it only clears the flags.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a concurrent invalidateAll is seen consistently.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever accepted and no rebind is requested.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view here takes a bound value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityConnectionTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConnectionTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag through bind.
        return bind(layoutInflater.inflate(com.bikevo.R.layout.activity_connection_type, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConnectionTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConnectionTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConnectionTypeBinding)DataBindingUtil.inflate(layoutInflater, com.bikevo.R.layout.activity_connection_type, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConnectionTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConnectionTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other view throws and names its tag.
        if(!"layout/activity_connection_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityConnectionTypeBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id returns true without storing anything.
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.abl_main, 1);
        viewsWithIds.put(R.id.toolbar_main, 2);
        // The back button id comes from the app's R class, the other ids from this module's.
        viewsWithIds.put(com.bikevo.R.id.btn_toolbar_back, 3);
        viewsWithIds.put(R.id.toolbar_title, 4);
        viewsWithIds.put(R.id.ic_icon, 5);
        viewsWithIds.put(R.id.lbl_title, 6);
        viewsWithIds.put(R.id.connection_recycler, 7);
    }
}

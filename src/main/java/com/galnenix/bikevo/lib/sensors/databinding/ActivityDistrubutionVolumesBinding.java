/*
 * Binds the distribution-volumes screen's layout: a LinearLayout root with an app bar and toolbar
 * holding a back button, a title and an info-legend button, followed by a RecyclerView. It
 * declares no variables, includes or observed fields, so the binding exists to hand out typed view
 * references. The dirty flag word only tracks whether a rebind is pending, and executeBindings
 * only clears it. Slot numbers from the static id table link each view to its field in the
 * constructor.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class ActivityDistrubutionVolumesBinding extends ViewDataBinding  {

    /**
     * No included layouts, so every child slot comes from viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps six child view ids to slots 1 to 6; filled in the static block.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageButton infoLegend;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageButton menuBack;
    @NonNull
    public final RecyclerView recycleviewVolumes;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Begins all ones; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDistrubutionVolumesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 7 slots: root at 0, app bar 1, toolbar 2, back button 3, title 4, legend button 5, list
        // 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.appbar = (AppBarLayout)bindings[1];
        this.infoLegend = (ImageButton)bindings[5];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout tag after mapping, so bind on this root again throws.
        this.rootLayout.setTag((Object)null);
        this.menuBack = (ImageButton)bindings[3];
        this.recycleviewVolumes = (RecyclerView)bindings[6];
        this.toolbar = (Toolbar)bindings[2];
        this.toolbarTitle = (TextView)bindings[4];
        // Ties this binding to its root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Marks a full invalidation; 1 is the only flag used.
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings, which here only clears the flag.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment of construction or invalidateAll until the next
            // executeBindings.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock; no view in this layout is bound to a value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityDistrubutionVolumesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDistrubutionVolumesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the view to bind for the tag check.
        return bind(layoutInflater.inflate(com.bikevo.R.layout.activity_distrubution_volumes, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDistrubutionVolumesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDistrubutionVolumesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDistrubutionVolumesBinding)DataBindingUtil.inflate(layoutInflater, com.bikevo.R.layout.activity_distrubution_volumes, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDistrubutionVolumesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDistrubutionVolumesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view from any other layout and puts the tag found in the
        // exception message.
        if(!"layout/activity_distrubution_volumes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityDistrubutionVolumesBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables; every id returns true and nothing is kept.
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // The app bar, toolbar and title ids come from this module's R, the back, legend and list
        // ids from the app's.
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(com.bikevo.R.id.menu_back, 3);
        viewsWithIds.put(R.id.toolbar_title, 4);
        viewsWithIds.put(com.bikevo.R.id.info_legend, 5);
        viewsWithIds.put(com.bikevo.R.id.recycleviewVolumes, 6);
    }
}

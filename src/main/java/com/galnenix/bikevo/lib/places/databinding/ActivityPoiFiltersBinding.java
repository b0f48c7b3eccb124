/*
 * Connects the POI filters screen layout to one boolean, whether the filter category is expanded,
 * and to an included toolbar binding. Setting that flag marks a dirty bit and requests a rebind;
 * executeBindings later reads the flag and rotates the category button and shows or hides the
 * criteria list. Dirty bits live in mDirtyFlags, which every writer updates under the object lock.
 * The included toolbar is observed as local field 0, and its invalidation, pending state,
 * lifecycle owner and bindings are all forwarded from here. Instances come from the static inflate
 * and bind factories, which check the root view's layout tag.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.places.R;

public class ActivityPoiFiltersBinding extends ViewDataBinding {
    /**
     * Records that slot 0 (the root) includes the toolbar layout, whose binding is placed in slot
     * 3 of the mapped bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their fixed slots 4 to 8 in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnActionConfirm;
    @NonNull
    public final Button btnActionRestore;
    @NonNull
    public final ImageButton btnPoiFiltersCategory;
    @Nullable
    public final ComponentToolbarPlacesFiltersBinding componentToolbar;
    @NonNull
    public final Guideline guideVIconLgEnd;
    @NonNull
    public final TextView hintPoiFiltersCategorySubtitle;
    @NonNull
    public final TextView hintPoiFiltersCategoryTitle;
    @NonNull
    private final LinearLayout layoutRoot;
    @Nullable
    private boolean mFiltersCategoryExpanded;
    /**
     * Bit 1 means the toolbar binding changed, bit 2 means the expanded flag changed, and bit 4
     * means everything was invalidated; masks of 6 select views driven by the flag.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rvPoiFiltersCriteria;


    public ActivityPoiFiltersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, matches the single observed local field, the toolbar binding
        // handled in onFieldChange case 0.
        super(bindingComponent, root, 1);
        // Walks the inflated tree into a 9-slot array; slots 1, 2 and 0 hold tagged views, slot 3
        // the included toolbar, slots 4 to 8 the ids from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.btnActionConfirm = (Button) bindings[8];
        this.btnActionRestore = (Button) bindings[7];
        this.btnPoiFiltersCategory = (ImageButton) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view, so the tag is free
        // again.
        this.btnPoiFiltersCategory.setTag(null);
        this.componentToolbar = (ComponentToolbarPlacesFiltersBinding) bindings[3];
        this.setContainedBinding(this.componentToolbar);
        this.guideVIconLgEnd = (Guideline) bindings[4];
        this.hintPoiFiltersCategorySubtitle = (TextView) bindings[6];
        this.hintPoiFiltersCategoryTitle = (TextView) bindings[5];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rvPoiFiltersCriteria = (RecyclerView) bindings[2];
        this.rvPoiFiltersCriteria.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 set above with the full-invalidate bit and schedules the first binding
        // pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
        this.componentToolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar also counts as pending here, even when this
        // binding's own flags are clear.
        if (this.componentToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean valueSet = false;
        // Only variable id 26 is accepted; any other id returns false, so the caller knows this
        // layout does not use it.
        if (26 == variableId) {
            this.setFiltersCategoryExpanded((Boolean) value);
            valueSet = true;
        }

        return valueSet;
    }

    public void setFiltersCategoryExpanded(boolean filtersCategoryExpanded) {
        this.mFiltersCategoryExpanded = filtersCategoryExpanded;
        synchronized (this) {
            // Bit 2 tells executeBindings to recompute the button rotation and the list
            // visibility.
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    public boolean getFiltersCategoryExpanded() {
        return this.mFiltersCategoryExpanded;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included toolbar follows the same lifecycle.
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeComponentToolbar((ComponentToolbarPlacesFiltersBinding) object,
                        fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComponentToolbar(ComponentToolbarPlacesFiltersBinding object, int
            fieldId) {
        // Only field id 0 from the toolbar sets bit 1; other ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setter running during
            // the pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean filtersCategoryExpanded = this.mFiltersCategoryExpanded;
        int layoutFiltersOptionsVisible = 0;
        int btnPoiFiltersCategoryRotation = 0;
        // Runs on a flag change (2) or a full invalidate (4); a toolbar-only change (bit 1) leaves
        // the values at 0 and skips the view updates.
        if ((dirtyFlags & 6L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                if (filtersCategoryExpanded) {
                    dirtyFlags = dirtyFlags | 16L | 64L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                }
            }

            // View.VISIBLE is 0 and View.GONE is 8. For example, expanded true gives visible and a
            // rotation of 180; false gives gone and a rotation of 0.
            layoutFiltersOptionsVisible = filtersCategoryExpanded ? 0 : 8;
            btnPoiFiltersCategoryRotation = filtersCategoryExpanded ? 180 : 0;
        }

        if ((dirtyFlags & 6L) != 0L) {
            // View.setRotation exists only from API 11, so older devices keep the button
            // unrotated.
            if (getBuildSdkInt() >= 11) {
                this.btnPoiFiltersCategory.setRotation((float) btnPoiFiltersCategoryRotation);
            }

            this.rvPoiFiltersCriteria.setVisibility(layoutFiltersOptionsVisible);
        }

        // Runs on every pass, whatever the bits, so toolbar changes are bound even when this
        // layout's own flags are clear.
        executeBindingsOn(this.componentToolbar);
    }

    @NonNull
    public static ActivityPoiFiltersBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPoiFiltersBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent
                                                            bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root, attaching it
        // to root only when attachToRoot is true.
        return (ActivityPoiFiltersBinding) DataBindingUtil.<ActivityPoiFiltersBinding>inflate
                (inflater, com.bikevo.R.layout.activity_poi_filters, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPoiFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPoiFiltersBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_poi_filters, (ViewGroup) null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityPoiFiltersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPoiFiltersBinding bind(@NonNull View view, @Nullable DataBindingComponent
            bindingComponent) {
        // The root must carry the layout tag written for this layout; any other view, or one with
        // no tag, throws instead of binding the wrong layout.
        if (!"layout/activity_poi_filters_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityPoiFiltersBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"component_toolbar_places_filters"}, new int[]{3}, new int[]{R.layout.component_toolbar_places_filters});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_v_icon_lg_end, 4);
        sViewsWithIds.put(R.id.hint_poi_filters_category_title, 5);
        sViewsWithIds.put(R.id.hint_poi_filters_category_subtitle, 6);
        sViewsWithIds.put(com.bikevo.R.id.btn_action_restore, 7);
        sViewsWithIds.put(com.bikevo.R.id.btn_action_confirm, 8);
    }
}

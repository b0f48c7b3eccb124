/*
 * Binds the online products screen. It maps the layout's views and an included streaming toolbar,
 * keeps two values (a loading flag and an item count), and uses them to set the visibility of the
 * product list and the no-items warning group. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, updates only the views that the set bits affect, and runs the toolbar's bindings last.
 * Invalidation, pending checks and the lifecycle owner are passed on to the toolbar, so both
 * bindings refresh together.
 */
package com.galnenix.bikevo.lib.video.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.video.R;

public class FragmentTrainingVideoOnlineProductsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 3 is filled by the component_toolbar_streaming layout included under the root at
        // slot 0, which is why the constructor casts bindings[3] to the toolbar binding.
        sIncludes.setIncludes(0, new java.lang.String[]{"component_toolbar_streaming"}, new int[]{3}, new int[]{R.layout.component_toolbar_streaming});
        sViewsWithIds = new SparseIntArray();
        // The label has an id but no bound expression, so it is found by id and given slot 4.
        sViewsWithIds.put(R.id.lbl_warn_no_items, 4);
    }

    // views
    @NonNull
    public final Group groupWarnNoItems;
    @NonNull
    public final TextView lblWarnNoItems;
    @NonNull
    public final RecyclerView rvProducts;
    // variables
    @Nullable
    private boolean mLoading;
    @Nullable
    private int mItemsCount;
    @Nullable
    public final ComponentToolbarStreamingBinding componentToolbar;
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTrainingVideoOnlineProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 is the one observed local field, id 0, which onFieldChange routes to the
        // toolbar.
        super(bindingComponent, root, 1);
        // The array holds the root at 0, the group at 1, the list at 2, the toolbar at 3 and the
        // label at 4, so its size of 5 must match those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.componentToolbar = (ComponentToolbarStreamingBinding) bindings[3];
        // Links the toolbar as a child binding of this one.
        setContainedBinding(this.componentToolbar);
        this.groupWarnNoItems = (Group) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this bound view.
        this.groupWarnNoItems.setTag(null);
        this.lblWarnNoItems = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvProducts = (RecyclerView) bindings[2];
        this.rvProducts.setTag(null);
        setRootTag(root);
        // Replaces the starting all-ones flags with the full-rebind bit, so the first pass
        // computes both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is inside the 0xe mask that executeBindings tests, so a full invalidation
            // recomputes every visibility even if neither value changed.
            mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well; its own bindings then run from executeBindingsOn at
        // the end of the next pass.
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a toolbar field change, means a pass is due;
            // otherwise the result depends on the toolbar alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 66 and 62 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable is not on this layout.
        switch (variableId) {
            case 66: {
                // The cast unboxes, so a null value throws NullPointerException here.
                setLoading((boolean) variable);
                return true;
            }
            case 62: {
                setItemsCount((int) variable);
                return true;
            }
        }
        return false;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // Bit 0x2 on its own is enough to recompute both visibilities, because executeBindings
            // tests the 0xe mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public boolean getLoading() {
        return this.mLoading;
    }

    public void setItemsCount(int itemsCount) {
        this.mItemsCount = itemsCount;
        synchronized (this) {
            // Bit 0x4 marks the count; a count change while loading still triggers a pass, but
            // both views end up as they are for loading.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public int getItemsCount() {
        return this.mItemsCount;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so it is bound under the same lifecycle as this screen.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar registered by the constructor's count of 1; any
                // other id is not observed and returns false.
                return onChangeComponentToolbar((ComponentToolbarStreamingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeComponentToolbar(ComponentToolbarStreamingBinding ComponentToolbar, int fieldId) {
        switch (fieldId) {
            // Only toolbar field id 0 marks bit 0x1; that bit lies outside the 0xe mask, so
            // executeBindings changes neither view because of it.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter called during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        int itemsCount = mItemsCount;

        boolean notLoading = false;
        boolean itemsCountZero = false;
        boolean loadingOrItemsCountZero = false;
        boolean notLoadingAndItemsCountZero = false;
        int groupWarnNoItemsVisibility = 0;

        // Bits 0x2, 0x4 and 0x8 stand for loading, count and full invalidation; if none is set,
        // both views keep their current visibility.
        if ((dirtyFlags & 0xeL) != 0) {
            if (loading) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }

            notLoading = !loading;

            if (notLoading) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }

        // 0x40 and 0x800 are set only when not loading, so the count is tested only then; while
        // loading, itemsCountZero stays false and loading alone decides the result.
        if ((dirtyFlags & 0x840L) != 0) {
            itemsCountZero = itemsCount == 0;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            loadingOrItemsCountZero = loading ? true : itemsCountZero;
            notLoadingAndItemsCountZero = notLoading ? itemsCountZero : false;

            if (loadingOrItemsCountZero) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            if (notLoadingAndItemsCountZero) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            // Example: loading false with count 0 shows the warning and hides the list; loading
            // true hides both; loading false with count 3 hides the warning and shows the list.
            groupWarnNoItemsVisibility = notLoadingAndItemsCountZero ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.groupWarnNoItems.setVisibility(groupWarnNoItemsVisibility);
            this.rvProducts.setVisibility(loadingOrItemsCountZero ? View.GONE : View.VISIBLE);
        }
        // The toolbar's bindings run on every pass, whether or not any local bit was set.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentTrainingVideoOnlineProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoOnlineProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; attachToRoot decides
        // whether the view is added to root.
        return (FragmentTrainingVideoOnlineProductsBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_training_video_online_products,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrainingVideoOnlineProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoOnlineProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_training_video_online_products, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrainingVideoOnlineProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoOnlineProductsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws a RuntimeException
        // that reports the tag found.
        if (!"layout/fragment_training_video_online_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingVideoOnlineProductsBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): componentToolbar
        flag 1 (0x2L): loading
        flag 2 (0x4L): itemsCount
        flag 3 (0x8L): null
    flag mapping end*/
}

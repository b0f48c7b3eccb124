/*
 * Binds the online videos screen. It maps the layout's views and an included streaming toolbar,
 * keeps a loading flag and an item count, and from them sets the visibility of the video list and
 * the no-items warning group. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings swaps those bits out under the lock, recomputes the two
 * visibilities only when the loading, count or full-invalidate bit is set, and then runs the
 * toolbar's bindings. Invalidation, pending checks and the lifecycle owner all reach the toolbar
 * as well.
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

public class FragmentTrainingVideoOnlineVideosBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The included toolbar layout sits under the root at slot 0 and takes slot 3, which the
        // constructor casts to the toolbar binding.
        sIncludes.setIncludes(0, new java.lang.String[]{"component_toolbar_streaming"}, new int[]{3}, new int[]{R.layout.component_toolbar_streaming});
        sViewsWithIds = new SparseIntArray();
        // The label is reached only by its id at slot 4, since nothing is bound to it.
        sViewsWithIds.put(R.id.lbl_warn_no_items, 4);
    }

    // views
    @NonNull
    public final Group groupWarnNoItems;
    @NonNull
    public final TextView lblWarnNoItems;
    @NonNull
    public final RecyclerView rvVideos;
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

    public FragmentTrainingVideoOnlineVideosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, is the toolbar; onFieldChange dispatches on that id.
        super(bindingComponent, root, 1);
        // Five slots: root 0, group 1, video list 2, toolbar 3, label 4; the constructor's casts
        // depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.componentToolbar = (ComponentToolbarStreamingBinding) bindings[3];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.componentToolbar);
        this.groupWarnNoItems = (Group) bindings[1];
        // Clears the marker tag used to locate this bound view during mapping.
        this.groupWarnNoItems.setTag(null);
        this.lblWarnNoItems = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvVideos = (RecyclerView) bindings[2];
        this.rvVideos.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with the single full-rebind bit before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls within the 0xe mask, so after a full invalidation both visibilities are
            // recomputed from the current values.
            mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated too; its bindings run at the end of this binding's
        // next pass.
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pending toolbar field bit counts too; if no bit is set here, only the toolbar's
            // own state decides.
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
        // The ids match those passed to notifyPropertyChanged by the setters; an unknown id
        // returns false.
        switch (variableId) {
            case 66: {
                // Unboxing a null value throws NullPointerException.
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
            // Setting 0x2 is enough for the next pass to recompute both the list and the warning
            // visibility.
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
            // A new count while loading still schedules a pass, but the loading branch keeps both
            // views as they are during loading.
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
        // Passes the same owner to the toolbar, so both are bound under one lifecycle.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the toolbar, is observed; other ids return false.
                return onChangeComponentToolbar((ComponentToolbarStreamingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeComponentToolbar(ComponentToolbarStreamingBinding ComponentToolbar, int fieldId) {
        switch (fieldId) {
            // Toolbar field 0 sets bit 0x1, which is outside 0xe, so neither view of this screen
            // changes because of it.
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
            // Taking and zeroing the flags under one lock keeps a bit set by a concurrent setter
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        int itemsCount = mItemsCount;

        boolean notLoading = false;
        boolean itemsCountZero = false;
        boolean loadingOrItemsCountZero = false;
        boolean notLoadingAndItemsCountZero = false;
        int rvVideosVisibility = 0;
        int groupWarnNoItemsVisibility = 0;

        // Without a loading, count or full-invalidate bit, this pass leaves both visibilities
        // untouched.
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

        // 0x40 and 0x800 are set only when not loading, so the count is compared to zero only
        // then; while loading, itemsCountZero stays false.
        if ((dirtyFlags & 0x840L) != 0) {
            itemsCountZero = itemsCount == 0;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // True while loading or when the list is empty; for example, loading false with count
            // 5 gives false.
            loadingOrItemsCountZero = loading ? true : itemsCountZero;
            // True only when not loading and the count is 0, the single case in which the warning
            // is shown.
            notLoadingAndItemsCountZero = notLoading ? itemsCountZero : false;

            if (loadingOrItemsCountZero) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            if (notLoadingAndItemsCountZero) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // The list is hidden while loading or when the count is 0, and visible otherwise.
            rvVideosVisibility = loadingOrItemsCountZero ? View.GONE : View.VISIBLE;
            groupWarnNoItemsVisibility = notLoadingAndItemsCountZero ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.groupWarnNoItems.setVisibility(groupWarnNoItemsVisibility);
            this.rvVideos.setVisibility(rvVideosVisibility);
        }
        // The toolbar's bindings run on every pass, even when no local bit was set.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentTrainingVideoOnlineVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoOnlineVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns its binding; attachToRoot controls
        // whether the view joins root.
        return (FragmentTrainingVideoOnlineVideosBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_training_video_online_videos,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrainingVideoOnlineVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoOnlineVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the detached view through bind's tag check.
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_training_video_online_videos, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrainingVideoOnlineVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoOnlineVideosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's tag, including none, throws a RuntimeException
        // that reports the tag found.
        if (!"layout/fragment_training_video_online_videos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingVideoOnlineVideosBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): componentToolbar
        flag 1 (0x2L): loading
        flag 2 (0x4L): itemsCount
        flag 3 (0x8L): null
    flag mapping end*/
}

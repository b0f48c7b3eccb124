/*
 * Binds the downloaded-videos fragment layout and, on each rebind, shows either the empty-items
 * label or the video list based on the showEmptyLabel value, giving them opposite visibilities.
 * Setters and invalidateAll record pending work as bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits, applies only the visibility changes they call
 * for, and then runs the included toolbar binding. Instances come from the static inflate and bind
 * factories, which end in the constructor; it maps the views and calls invalidateAll so the first
 * pass applies every binding.
 */
package com.galnenix.bikevo.lib.video.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentTrainingVideoDownloadedVideosBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the component_toolbar layout, whose binding lands at index 3
        // of the five-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"component_toolbar"},
            new int[] {3},
            new int[] {com.galnenix.bikevo.lib.video.R.layout.component_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The memory label carries no expression; it is mapped by id to index 4 only so it can be
        // exposed as a field.
        sViewsWithIds.put(com.galnenix.bikevo.lib.video.R.id.memory_available_label, 4);
    }
    @NonNull
    public final android.widget.TextView lblWarnNoItems;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar;
    @NonNull
    public final android.widget.TextView memoryAvailableLabel;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvVideos;
    @Nullable
    private int mItemsCount;
    @Nullable
    private boolean mShowEmptyLabel;
    @Nullable
    private boolean mLoading;
    // Dirty bits: 0x1 toolbar, 0x4 showEmptyLabel, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public FragmentTrainingVideoDownloadedVideosBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the only one is the toolbar, local id 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Indices used below follow sIncludes and sViewsWithIds: 0 is the root, 1 the list, 2 the
        // empty label, 3 the toolbar and 4 the memory label.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) bindings[3];
        // Links the toolbar binding as a child of this one, so the invalidate, pending and
        // lifecycle calls below can forward to it.
        setContainedBinding(this.componentToolbar);
        this.lblWarnNoItems = (android.widget.TextView) bindings[2];
        this.lblWarnNoItems.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoryAvailableLabel = (android.widget.TextView) bindings[4];
        this.rvVideos = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvVideos.setTag(null);
        setRootTag(root);
        // A full first pass applies the visibility for showEmptyLabel, which starts false, so the
        // list shows and the label is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x10 alone is enough because every mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or if the toolbar reports pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches generated variable ids to the typed setters and returns false for an id this
     * layout does not declare. A null passed for a boolean or int id throws when it is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setLoading((boolean) variable);
        }
        else if (88 == variableId) {
            setShowEmptyLabel((boolean) variable);
        }
        else if (62 == variableId) {
            setItemsCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }
    public boolean getLoading() {
        return this.mLoading;
    }
    public void setShowEmptyLabel(boolean ShowEmptyLabel) {
        // Marks bit 0x4, notifies observers of property 88 and schedules a rebind; the views
        // change later in executeBindings, not here.
        this.mShowEmptyLabel = ShowEmptyLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public boolean getShowEmptyLabel() {
        return this.mShowEmptyLabel;
    }
    public void setItemsCount(int ItemsCount) {
        this.mItemsCount = ItemsCount;
    }
    public int getItemsCount() {
        return this.mItemsCount;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other local id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeComponentToolbar((com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentToolbar(com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar, int fieldId) {
        // Only field id 0 counts; it sets 0x1 and returns true to report the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter running during this pass sets
            // fresh bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmptyLabel = mShowEmptyLabel;

        if ((dirtyFlags & 0x14L) != 0) {
            if (showEmptyLabel) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }

        int showRecyclerView = 0;
        int showEmptyLabelCalc1 = 0;
        // Mask 0x14 is the showEmptyLabel bit 0x4 plus the full-rebind bit 0x10. Example:
        // setShowEmptyLabel(true) leaves 0x4, so the label becomes VISIBLE and the list GONE;
        // false gives the opposite.
        if ((dirtyFlags & 0x14L) != 0) {
            showRecyclerView = showEmptyLabel ? android.view.View.GONE : android.view.View.VISIBLE;
            showEmptyLabelCalc1 = showEmptyLabel ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.lblWarnNoItems.setVisibility(showEmptyLabelCalc1);
            this.rvVideos.setVisibility(showRecyclerView);
        }
        // The toolbar runs its own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(componentToolbar);
    }
    @NonNull
    public static FragmentTrainingVideoDownloadedVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingVideoDownloadedVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTrainingVideoDownloadedVideosBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bikevo.R.layout.fragment_training_video_downloaded_videos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTrainingVideoDownloadedVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingVideoDownloadedVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the result, so the tag check in bind applies to
        // this path.
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_training_video_downloaded_videos, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTrainingVideoDownloadedVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingVideoDownloadedVideosBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including an
        // untagged one, throws.
        if (!"layout/fragment_training_video_downloaded_videos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingVideoDownloadedVideosBinding(bindingComponent, view);
    }
}

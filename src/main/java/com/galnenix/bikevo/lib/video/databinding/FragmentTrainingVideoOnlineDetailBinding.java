/*
 * Binds the online training-video detail layout to one VideoTraining. The title and HTML
 * description are read from the training, and both download buttons are shown only when a training
 * is set, storage is writable and the video is not yet on disk. The training is observed through
 * updateRegistration, so its own property changes reach onFieldChange and set narrower dirty bits
 * for just the title or just the description. Setters and invalidateAll only record bits and
 * schedule a rebind. executeBindings takes and clears the bits, reads only the values they call
 * for, updates the matching views and then runs the included streaming toolbar binding.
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

import com.galnenix.bikevo.lib.commons.helpers.FileStorageHelper;
import com.galnenix.bikevo.lib.video.helpers.VideoFsHelper;
import com.galnenix.bikevo.lib.video.models.VideoTraining;
import com.galnenix.bikevo.lib.video.ui.view.VideoEnabledWebView;

public class FragmentTrainingVideoOnlineDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the inner LinearLayout, includes component_toolbar_streaming, whose binding goes
        // to index 6 of the eleven-entry bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"component_toolbar_streaming"},
            new int[] {6},
            new int[] {com.galnenix.bikevo.lib.video.R.layout.component_toolbar_streaming});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id alone, at indices 7 to 10, carry no expressions and are only exposed
        // as fields.
        sViewsWithIds.put(com.galnenix.bikevo.lib.video.R.id.nonVideoLayout, 7);
        sViewsWithIds.put(com.galnenix.bikevo.lib.video.R.id.web_view_streaming, 8);
        sViewsWithIds.put(com.galnenix.bikevo.lib.video.R.id.text_wrapper, 9);
        sViewsWithIds.put(com.galnenix.bikevo.lib.video.R.id.videoLayout, 10);
    }
    @NonNull
    public final android.widget.Button btnDownloadVideoFull;
    @NonNull
    public final android.widget.Button btnDownloadVideoLow;
    @NonNull
    public final android.widget.TextView lblTrainingDescription;
    @NonNull
    public final android.widget.TextView lblTrainingTitle;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout nonVideoLayout;
    @NonNull
    public final android.widget.LinearLayout textWrapper;
    @NonNull
    public final android.widget.RelativeLayout videoLayout;
    @NonNull
    public final VideoEnabledWebView webViewStreaming;
    @Nullable
    public final com.galnenix.bikevo.lib.video.databinding.ComponentToolbarStreamingBinding componentToolbar;
    @Nullable
    private VideoTraining mCurrentVideoTraining;
    // Dirty bits: 0x1 training, 0x2 toolbar, 0x4 title, 0x8 description, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public FragmentTrainingVideoOnlineDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is the training and 1 is the toolbar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnDownloadVideoFull = (android.widget.Button) bindings[4];
        this.btnDownloadVideoFull.setTag(null);
        this.btnDownloadVideoLow = (android.widget.Button) bindings[5];
        this.btnDownloadVideoLow.setTag(null);
        this.componentToolbar = (com.galnenix.bikevo.lib.video.databinding.ComponentToolbarStreamingBinding) bindings[6];
        setContainedBinding(this.componentToolbar);
        this.lblTrainingDescription = (android.widget.TextView) bindings[3];
        this.lblTrainingDescription.setTag(null);
        this.lblTrainingTitle = (android.widget.TextView) bindings[2];
        this.lblTrainingTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nonVideoLayout = (android.widget.RelativeLayout) bindings[7];
        this.textWrapper = (android.widget.LinearLayout) bindings[9];
        this.videoLayout = (android.widget.RelativeLayout) bindings[10];
        this.webViewStreaming = (VideoEnabledWebView) bindings[8];
        setRootTag(root);
        // The full first pass sets title, description and buttons; with no training set, title and
        // description receive null and both buttons are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x10 suffices because every mask in executeBindings includes
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the training; any other id changes nothing and returns false.
        if (14 == variableId) {
            setCurrentVideoTraining((VideoTraining) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentVideoTraining(@Nullable VideoTraining CurrentVideoTraining) {
        // Moves observation to the new training, or drops it for null, before storing it, so later
        // changes inside the training route to onChangeCurrentVideoTraining.
        updateRegistration(0, CurrentVideoTraining);
        this.mCurrentVideoTraining = CurrentVideoTraining;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read title and description and recompute both
            // buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public VideoTraining getCurrentVideoTraining() {
        return this.mCurrentVideoTraining;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentVideoTraining((VideoTraining) object, fieldId);
            case 1 :
                return onChangeComponentToolbar((com.galnenix.bikevo.lib.video.databinding.ComponentToolbarStreamingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentVideoTraining(VideoTraining CurrentVideoTraining, int fieldId) {
        // Field id 0 means the whole training changed (0x1). Id 100 marks only 0x4, which
        // refreshes the title, and id 17 only 0x8, which refreshes the description; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComponentToolbar(com.galnenix.bikevo.lib.video.databinding.ComponentToolbarStreamingBinding componentToolbar, int fieldId) {
        // Only field id 0 from the toolbar counts, setting 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean downloadNeeded = false;
        String currentVideoTrainingDescription = null;
        boolean canDownload = false;
        int downloadNeededViewGONEViewVISIBLE = 0;
        String currentVideoTrainingTitle = null;
        com.galnenix.bikevo.lib.video.models.VideoTraining currentVideoTraining;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the lock, and used for the whole pass.
        currentVideoTraining = mCurrentVideoTraining;

        // Mask 0x1d covers every bit that needs the training read: 0x1, 0x4, 0x8 and 0x10. A null
        // training skips both reads, so title and description stay null.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (currentVideoTraining != null) {
                // 0x19 is 0x10|0x8|0x1 for the description and 0x15 is 0x10|0x4|0x1 for the title.
                // Example: a change with field id 100 leaves only 0x4, so only the title is read
                // and set.
                if ((dirtyFlags & 0x19L) != 0) {
                    // read currentVideoTraining.description
                    currentVideoTrainingDescription = currentVideoTraining.getDescription();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // read currentVideoTraining.title
                    currentVideoTrainingTitle = currentVideoTraining.getTitle();
                }
            }


            // Button visibility depends only on a whole-training change or a full rebind (0x11),
            // not on title or description changes.
            if ((dirtyFlags & 0x11L) != 0) {
                if (currentVideoTraining != null) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // downloading needs a training and writable storage
                canDownload = currentVideoTraining != null && FileStorageHelper.isStorageAvailableForWrite();

                if (canDownload) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // Bit 0x400 is set just above only when canDownload is true, so the file check runs only
        // with a non-null training and writable storage, and is skipped otherwise.
        if ((dirtyFlags & 0x400L) != 0) {

                // read VideoFsHelper.isDownloadedVideo(context, currentVideoTraining)
                downloadNeeded = !VideoFsHelper.isDownloadedVideo(getRoot().getContext(), currentVideoTraining);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Covers the case where the file check was skipped: no training or no writable storage
            // always hides the buttons.
            if (!canDownload) {
                downloadNeeded = false;
            }
            if (downloadNeeded) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // Example: training set, storage writable and the video not yet downloaded gives
            // downloadNeeded true and both buttons VISIBLE; an already downloaded video gives
            // GONE.
            downloadNeededViewGONEViewVISIBLE = downloadNeeded ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The description goes through the project's HTML text adapter, while the title below
            // is set as plain text.
            com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper.setHtmlText(this.lblTrainingDescription, currentVideoTrainingDescription);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.btnDownloadVideoFull.setVisibility(downloadNeededViewGONEViewVISIBLE);
            this.btnDownloadVideoLow.setVisibility(downloadNeededViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblTrainingTitle, currentVideoTrainingTitle);
        }
        // The streaming toolbar runs its own pending bindings on every pass, whatever bits were
        // set here.
        executeBindingsOn(componentToolbar);
    }
    @NonNull
    public static FragmentTrainingVideoOnlineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingVideoOnlineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTrainingVideoOnlineDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bikevo.R.layout.fragment_training_video_online_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTrainingVideoOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingVideoOnlineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the result, so the tag check in bind applies to
        // this path.
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_training_video_online_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTrainingVideoOnlineDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrainingVideoOnlineDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including an
        // untagged one, throws.
        if (!"layout/fragment_training_video_online_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingVideoOnlineDetailBinding(bindingComponent, view);
    }
}

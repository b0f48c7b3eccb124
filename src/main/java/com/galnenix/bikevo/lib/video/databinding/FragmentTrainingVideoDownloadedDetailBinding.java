/*
 * Binds the downloaded-training detail layout, which includes the shared toolbar layout, to one
 * VideoTraining variable whose title and description fill two text views. Two things are observed:
 * the training object in local slot 0 and the included toolbar binding in slot 1. Changes on
 * either arrive through onFieldChange as dirty bits. executeBindings turns those bits into the
 * title and description writes, then always rebinds the included toolbar. Invalidation,
 * pending-binding checks and lifecycle owner changes are all passed on to the included binding.
 */
package com.galnenix.bikevo.lib.video.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;
import com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.models.VideoTraining;

public class FragmentTrainingVideoDownloadedDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots in total: the toolbar include goes in slot 3 under the root at
        // index 0, and the web view, which has no expression, is found by id in slot 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{3}, new int[]{R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_streaming, 4);
    }

    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final TextView lblTrainingDescription;
    @NonNull
    public final TextView lblTrainingTitle;
    @NonNull
    public final WebView webViewStreaming;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private VideoTraining mCurrentVideoTraining;
    private long mDirtyFlags = -1;

    public FragmentTrainingVideoDownloadedDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: slot 0 holds the training and slot 1 holds
        // the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.componentToolbar = (ComponentToolbarBinding) bindings[3];
        // Makes this binding the parent of the included toolbar binding.
        this.setContainedBinding(this.componentToolbar);
        lblTrainingDescription = (TextView) bindings[2];
        lblTrainingDescription.setTag(null);
        lblTrainingTitle = (TextView) bindings[1];
        lblTrainingTitle.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        webViewStreaming = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTrainingVideoDownloadedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoDownloadedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTrainingVideoDownloadedDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_training_video_downloaded_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrainingVideoDownloadedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoDownloadedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_training_video_downloaded_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrainingVideoDownloadedDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingVideoDownloadedDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_training_video_downloaded_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingVideoDownloadedDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, the full-refresh bit that the masks 0x1d, 0x15 and 0x19 all include,
            // so both text views get rewritten. The include keeps its own flags, so it is
            // invalidated separately.
            mDirtyFlags = 16;
        }
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings is what
        // rebinds it.
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted and any other id returns false; a value that is not a
        // VideoTraining fails the cast.
        if (14 == variableId) {
            setCurrentVideoTraining((VideoTraining) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurrentVideoTraining(@Nullable VideoTraining CurrentVideoTraining) {
        // Moves observer slot 0 onto the new training, so its property change notices arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, CurrentVideoTraining);
        this.mCurrentVideoTraining = CurrentVideoTraining;
        synchronized (this) {
            // Bit 0x1 is in both the title mask 0x15 and the description mask 0x19, so replacing
            // the object rewrites both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public VideoTraining getCurrentVideoTraining() {
        return mCurrentVideoTraining;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCurrentVideoTraining((VideoTraining) object, fieldId);
            case 1:
                return onChangeComponentToolbar((ComponentToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCurrentVideoTraining(VideoTraining CurrentVideoTraining, int fieldId) {
        // fieldId 0 means every property may have changed and maps to 0x1, 100 maps to the title
        // bit 0x4, and 17 maps to the description bit 0x8. Any other id returns false and sets
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComponentToolbar(ComponentToolbarBinding ComponentToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No view write in executeBindings tests 0x2; the executeBindingsOn call at the
                // end of that method refreshes the include in any case.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the same lock that the setter and the change
            // callbacks use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoTraining currentVideoTraining = mCurrentVideoTraining;
        String currentVideoTrainingTitle = null;
        String currentVideoTrainingDescription = null;

        // Example: a change to the description alone sets 0x8. Then 0x8 & 0x15 is 0 and 0x8 & 0x19
        // is 0x8, so only the description is read and written, and the title view keeps its text.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                // With a null training both strings stay null, and they are still written to their
                // views when their masks match.
                if (currentVideoTraining != null) {
                    // read currentVideoTraining.title
                    currentVideoTrainingTitle = currentVideoTraining.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (currentVideoTraining != null) {
                    // read currentVideoTraining.description
                    currentVideoTrainingDescription = currentVideoTraining.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            DataBindingAdaptersHelper.setHtmlText(this.lblTrainingDescription, currentVideoTrainingDescription);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.lblTrainingTitle, currentVideoTrainingTitle);
        }
        // Runs on every pass, whatever bits were set, so pending toolbar changes are applied along
        // with this layout's own.
        executeBindingsOn(componentToolbar);
    }
}

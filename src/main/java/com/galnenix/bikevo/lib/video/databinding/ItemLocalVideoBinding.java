/*
 * Binds one local video item row. It maps the row's views, keeps a click listener as its only
 * variable, and binds two things: the delete button's icon and the row's click handler.
 * setItemClickListener marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings clears the flags under the lock, loads and sets the delete icon only on a full
 * invalidation, and sets the listener when either bit is set. No fields are observed, so values
 * reach the views only through the setter or invalidation.
 */
package com.galnenix.bikevo.lib.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnenix.bikevo.lib.video.R;

public class ItemLocalVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views have ids but no bound expression, so they are found by id at slots 2 to
        // 6; the row at 0 and the delete button at 1 receive bound values.
        sViewsWithIds.put(R.id.guide_v_end_icon_md, 2);
        sViewsWithIds.put(com.bikevo.R.id.btn_play_pause, 3);
        sViewsWithIds.put(R.id.lbl_title, 4);
        sViewsWithIds.put(R.id.lbl_status, 5);
        sViewsWithIds.put(R.id.progress_download, 6);
    }

    // views
    @NonNull
    public final ImageButton btnDelete;
    @NonNull
    public final ImageButton btnPlayPause;
    @NonNull
    public final Guideline guideVEndIconMd;
    @NonNull
    public final ConstraintLayout layoutItem;
    @NonNull
    public final TextView lblStatus;
    @NonNull
    public final TextView lblTitle;
    @NonNull
    public final ProgressBar progressDownload;
    // variables
    @Nullable
    private View.OnClickListener mItemClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemLocalVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 0 observed fields is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Seven slots: row 0, delete button 1, guideline 2, play/pause 3, title 4, status 5,
        // progress 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDelete = (ImageButton) bindings[1];
        // Only the two views that receive bound values have their mapping tags cleared here.
        this.btnDelete.setTag(null);
        this.btnPlayPause = (ImageButton) bindings[3];
        this.guideVEndIconMd = (Guideline) bindings[2];
        this.layoutItem = (ConstraintLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.lblStatus = (TextView) bindings[5];
        this.lblTitle = (TextView) bindings[4];
        this.progressDownload = (ProgressBar) bindings[6];
        setRootTag(root);
        // Sets bit 0x2, so the first pass loads the delete icon and applies the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that loads the icon, so the drawable is reloaded on a full
            // invalidation and not on a listener change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so pending work means just a set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 61 is the id the setter notifies; any other id leaves variableSet false.
        switch (variableId) {
            case 61:
                // A null listener is accepted and removes the row's click listener on the next
                // pass.
                setItemClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItemClickListener(@Nullable View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // Bit 0x1 is inside the 0x3 mask, so the next pass sets the listener but does not
            // reload the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setter called mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        android.graphics.drawable.Drawable btnDeleteAndroidDrawableIcDeleteBtnDeleteContextGetDrawableIcDelete = null;

        if ((dirtyFlags & 0x2L) != 0) {
            // Looks up the ic_delete drawable using the delete button.
            btnDeleteAndroidDrawableIcDeleteBtnDeleteContextGetDrawableIcDelete = getDrawableFromResource(btnDelete, R.drawable.ic_delete);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnDelete, btnDeleteAndroidDrawableIcDeleteBtnDeleteContextGetDrawableIcDelete);
        }
        // Example: after only setItemClickListener the flags are 0x1, so 0x1 & 0x3 is non-zero and
        // the listener is set, while 0x1 & 0x2 is zero and the icon is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutItem.setOnClickListener(itemClickListener);
        }
    }

    @NonNull
    public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and returns its binding; attachToRoot decides
        // whether the row is added to root.
        return (ItemLocalVideoBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.item_local_video,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated without a parent and then validated by bind.
        return bind(inflater.inflate(com.bikevo.R.layout.item_local_video, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLocalVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLocalVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, throws a RuntimeException
        // that reports the tag found.
        if (!"layout/item_local_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocalVideoBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the item_video layout: a ConstraintLayout root, a next-arrow ImageView and a title
 * TextView. It has no layout variables, and its one expression sets the ic_nav_next drawable on
 * icNext. mapBindings fills three slots, from binding tags and the title id in sViewsWithIds, and
 * the constructor then calls invalidateAll. mDirtyFlags, guarded by synchronizing on this, is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which applies the
 * drawable only when bit 1 was set. Each static inflate and bind overload reaches the constructor
 * only after the root's layout tag matches item_video.
 */
package com.galnenix.bikevo.lib.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.video.R;

public class ItemVideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView icNext;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView title;

    static {
        // Title has no expression, so it is found by view id and placed in slot 2.
        sViewsWithIds.put(R.id.title, 2);
    }

    public ItemVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set, so the first pass applies the drawable.
        this.mDirtyFlags = -1;
        // Three slots: 0 root, 1 icNext, 2 title.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icNext = (ImageView) bindings[1];
        // The tags of views found through binding tags are cleared; title keeps its tag.
        this.icNext.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Accepts any id and stores nothing, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVideoBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.item_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same layout-tag check as bind.
        return bind(inflater.inflate(com.bikevo.R.layout.item_video, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal's equals is used, so a view with a null or different tag is rejected by the
        // exception below.
        if ("layout/item_video_0".equals(view.getTag())) {
            return new ItemVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent invalidateAll from
            // being dropped.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            // The binding library's ImageView adapter sets the drawable, which is resolved through
            // icNext's context.
            ImageViewBindingAdapter.setImageDrawable(this.icNext, getDrawableFromResource(this.icNext, R.drawable.ic_nav_next));
        }
    }

    /**
     * No observable fields, so field changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the item_subscription layout: a ConstraintLayout root, a next-arrow ImageView and two
 * TextViews, title and description. Its one binding expression puts the ic_nav_next drawable into
 * icNext. Views are collected into four slots by mapBindings, from binding tags and from the ids
 * listed in sViewsWithIds, and the constructor then calls invalidateAll. mDirtyFlags, guarded by
 * synchronizing on this, links the steps: invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings reads and clears the flags, applying the drawable only when that bit was set.
 * The static inflate and bind overloads all end in the constructor, after the root's layout tag is
 * checked.
 */
package com.galnenix.bikevo.lib.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class ItemSubscriptionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icNext;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView title;

    static {
        // Title and description have no expressions, so they are found by view id and placed in
        // slots 2 and 3; slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public ItemSubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set, so the first executeBindings applies the drawable even before
        // invalidateAll runs.
        this.mDirtyFlags = -1;
        // Four slots: 0 root, 1 icNext, 2 title, 3 description, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[3];
        this.icNext = (ImageView) bindings[1];
        // Only views found through binding tags have their tags cleared; title and description
        // keep theirs.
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
     * There are no layout variables, so every id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSubscriptionBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.item_subscription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same layout-tag check as bind.
        return bind(inflater.inflate(com.bikevo.R.layout.item_subscription, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal's equals is used, so a null tag fails the check instead of throwing a
        // NullPointerException.
        if ("layout/item_subscription_0".equals(view.getTag())) {
            return new ItemSubscriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a rebind requested while views
            // are updated is not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 comes from the constructor's -1 or from invalidateAll; when it is clear the icon
        // is left as is.
        if ((j & 1) != 0) {
            // The drawable is loaded through the view's own context.
            this.icNext.setImageDrawable(getDrawableFromResource(this.icNext, R.drawable.ic_nav_next));
        }
    }

    /**
     * No observable fields, so field changes never mark the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

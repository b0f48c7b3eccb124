/*
 * Binds the item_country layout, whose root is one TextView exposed as label. The static inflate
 * and bind methods all end in the constructor, which maps that single view, clears its tag, and
 * marks everything dirty. No variables or observable fields are declared, so executeBindings only
 * clears mDirtyFlags and pushes nothing into the view.
 */
package com.galnenix.bikevo.lib.commons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bikevo.R;

public class ItemCountryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView label;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the single bit 0x1,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ItemCountryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passes 1 as the view count, so bindings has one slot and the root TextView lands at
        // index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.label = (TextView) bindings[0];
        // label is the root view, so its layout tag is cleared here before setRootTag stores this
        // binding on the same view.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, so this is true from construction until
            // executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCountryBinding)DataBindingUtil.<ItemCountryBinding>inflate(inflater, R.layout.item_country, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_country, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCountryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag string for item_country; a view from another layout
        // fails here with a RuntimeException naming the tag found.
        if (!"layout/item_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCountryBinding(bindingComponent, view);
    }

}

/*
 * Turns an inflated app_menu_item_view_holder row into a data binding object with final references
 * to its six ID-bearing views. The inflate overloads either go through DataBindingUtil or inflate
 * detached and call bind. Bind checks the root's layout tag, and the constructor maps the views
 * into slots and casts them. A dirty flag makes the library schedule a rebind. No variables or
 * observed fields are declared, so executeBindings only resets that flag.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.outdoor.R;

/**
 * A section row of the side menu: icon, label, the open/close marks of its subsections and the selection mark.
 */
public class AppMenuItemViewHolderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the constructor. For example, open_section at
        // 4 is read back as bindings[4] and cast to ImageView; a mismatch gives a
        // ClassCastException or a field bound to the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.open_section, 4);
        sViewsWithIds.put(R.id.close_section, 5);
        sViewsWithIds.put(R.id.selected, 6);
    }

    // views
    @NonNull
    public final android.widget.ImageView closeSection;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout item;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.ImageView openSection;
    @NonNull
    public final android.view.View selected;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Set to -1 so every bit starts dirty; the constructor then narrows it to 0x1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AppMenuItemViewHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observable fields to the base class, so onFieldChange is never given a field of
        // its own to track.
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 and the six IDs mapped above at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the string tag from the root after mapping, so bind cannot be applied twice to
        // the same view without failing its tag check.
        this.mboundView0.setTag(null);
        this.item = (android.widget.LinearLayout) bindings[1];
        this.icon = (android.widget.ImageView) bindings[2];
        this.label = (android.widget.TextView) bindings[3];
        this.openSection = (android.widget.ImageView) bindings[4];
        this.closeSection = (android.widget.ImageView) bindings[5];
        this.selected = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag bit and asks the library for a rebind. The flag stays set
            // until executeBindings runs, so hasPendingBindings reports true in between.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id is refused, and the method returns false whatever object is passed.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag atomically with respect to invalidateAll and hasPendingBindings. The
        // layout has no bound values, so nothing further is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AppMenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppMenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppMenuItemViewHolderBinding>inflate(inflater, R.layout.app_menu_item_view_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppMenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppMenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The detached inflate leaves attaching to the caller. The result goes through the same
        // tag check as bind(view).
        return bind(inflater.inflate(R.layout.app_menu_item_view_holder, null, false), bindingComponent);
    }

    @NonNull
    public static AppMenuItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppMenuItemViewHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string must match this layout exactly. A subitem row fails here with a
        // RuntimeException rather than a ClassCastException later.
        if (!"layout/app_menu_item_view_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppMenuItemViewHolderBinding(bindingComponent, view);
    }
}

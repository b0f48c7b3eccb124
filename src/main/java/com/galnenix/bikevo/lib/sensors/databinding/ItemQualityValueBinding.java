/*
 * Binds a two-column value row and exposes its two TextViews, leftValue and rightValue, for
 * callers to set. The constructor places the root and both text views in fixed slots of the mapped
 * array and links the binding to the root. The layout has no variables, so a rebind only clears
 * the dirty bits. Inflation runs either through DataBindingUtil or through bind, which accepts
 * only a root tagged for this layout.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;

/**
 * A value row of a training quality: the name and its value.
 */
public class ItemQualityValueBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Resource ids mapped to array slots: left_value to 1 and right_value to 2. The
        // constructor reads the same indices, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_value, 1);
        sViewsWithIds.put(R.id.right_value, 2);
    }

    // views
    @NonNull
    public final android.widget.TextView leftValue;
    @NonNull
    public final android.widget.TextView rightValue;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Dirty bits under this object's lock. The -1 start keeps the binding pending until the first
     * pass, and invalidateAll then sets 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Size 3 gives slots 0 to 2: root, left, right. Only the root's binding tag is cleared; the
     * two text views come from their ids.
     */
    public ItemQualityValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftValue = (android.widget.TextView) bindings[1];
        this.rightValue = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the bits to 0x1 and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending while any bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses every variable id, because this layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * No observed fields, so changes never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the dirty bits under the lock. The text views are filled by callers, not here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates into an optional parent using the default component.
     */
    @NonNull
    public static ItemQualityValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQualityValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemQualityValueBinding>inflate(inflater, R.layout.item_quality_value, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQualityValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation, checked by bind.
     */
    @NonNull
    public static ItemQualityValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_quality_value, null, false), bindingComponent);
    }

    @NonNull
    public static ItemQualityValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQualityValueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException naming the tag it found.
        if (!"layout/item_quality_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQualityValueBinding(bindingComponent, view);
    }
}

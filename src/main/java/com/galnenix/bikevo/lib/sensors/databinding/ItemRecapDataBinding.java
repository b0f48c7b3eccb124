/*
 * Binds a recap row whose two TextViews show the strings held in nameField and valueField. Each
 * setter stores its string, sets its own dirty bit under the lock, notifies property listeners and
 * requests a rebind. The rebind then copies to each view only the string whose bit, or the
 * invalidate-all bit, is set. setVariable routes the two variable ids to the same setters, and the
 * static inflate and bind methods build the binding from this layout after a tag check.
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
 * A recap row: the name of a datum and its value.
 */
public class ItemRecapDataBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null: the two text views are collected by their binding tags, not by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private java.lang.String mNameField;
    /**
     * Strings for the two text views; either may be null. Values are set through the setters so
     * the matching dirty bit is raised.
     */
    @Nullable
    private java.lang.String mValueField;
    /**
     * Bit 0x1 means name changed, 0x2 means value changed and 0x4 means rebind all. The -1 start
     * sets every bit, so nothing is missed before the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Size 3 holds the root and the two text views, all found by tag. Each tag is cleared after
     * mapping so the views no longer carry binding markers.
     */
    public ItemRecapDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the rebind-all bit; executeBindings tests it in both of its masks, so both texts are
     * rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    /**
     * Id 68 goes to the name and id 103 to the value; any other id is refused with false. A
     * variable that is not a String fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setNameField((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setValueField((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the bit is set and the rebind is requested, so the queued pass
     * reads the new string. notifyPropertyChanged(68) uses the same id that setVariable accepts
     * for the name.
     */
    public void setNameField(@Nullable java.lang.String nameField) {
        this.mNameField = nameField;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getNameField() {
        return mNameField;
    }

    /**
     * Same order as setNameField, using bit 0x2 and id 103.
     */
    public void setValueField(@Nullable java.lang.String valueField) {
        this.mValueField = valueField;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getValueField() {
        return mValueField;
    }

    /**
     * No observed fields, so property changes on other objects never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and zeroes them under the lock, so a setter called during the
     * pass raises a fresh bit for the next one. The strings are read after the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameField = mNameField;
        java.lang.String valueField = mValueField;
        // 0x5 is the name bit or the rebind-all bit. After setNameField alone the flags are 0x1:
        // 0x1 & 0x5 is 1, so the name is written, while 0x1 & 0x6 is 0, so the value is skipped.
        // After invalidateAll, 0x4 passes both tests.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameField);
        }
        // 0x6 is the value bit or the rebind-all bit.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, valueField);
        }
    }

    @NonNull
    public static ItemRecapDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecapDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRecapDataBinding>inflate(inflater, R.layout.item_recap_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecapDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and validates the root through bind.
     */
    @NonNull
    public static ItemRecapDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_recap_data, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecapDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecapDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws and the message
        // quotes it.
        if (!"layout/item_recap_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecapDataBinding(bindingComponent, view);
    }
}

/*
 * Binds a recap section header: a TextView fed from nameField and an add ImageButton exposed to
 * callers. setNameField stores the string, raises its dirty bit, notifies listeners and requests a
 * rebind. The next pass writes the text when that bit or the rebind-all bit is set. Construction
 * maps the root, the text by its tag and the button by its id, and the static methods inflate or
 * bind after checking the root tag.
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
 * A recap section header: its name and its add button.
 */
public class ItemRecapSectionBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The add button's resource id maps to slot 2. The text view has no entry here because it
        // is found by its binding tag in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_button, 2);
    }

    // views
    @NonNull
    public final android.widget.ImageButton addButton;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private java.lang.String mNameField;
    /**
     * Bit 0x1 means name changed and 0x2 means rebind all. The initial -1 sets both.
     */
    private long mDirtyFlags = -1L;

    /**
     * Size 3 holds root, text and button. The tags of the root and the text are cleared; the
     * button keeps its own, since it was found by id.
     */
    public ItemRecapSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.addButton = (android.widget.ImageButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the rebind-all bit, which executeBindings tests along with 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
     * Only id 68 is accepted, and it is sent to setNameField; any other id returns false. A
     * non-String value throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setNameField((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0x1 under the lock, then notifies id 68 and schedules
     * the pass.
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
     * No observed fields are declared, so this always answers false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The snapshot and reset happen under the lock; the name is read afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameField = mNameField;
        // 0x3 is the name bit or the rebind-all bit. Flags of 0x1 from the setter or 0x2 from
        // invalidateAll both lead to the text being set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameField);
        }
    }

    @NonNull
    public static ItemRecapSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecapSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRecapSectionBinding>inflate(inflater, R.layout.item_recap_section, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecapSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation, followed by the tag check in bind.
     */
    @NonNull
    public static ItemRecapSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_recap_section, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecapSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecapSectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing root tag throws a RuntimeException that includes the tag it found.
        if (!"layout/item_recap_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecapSectionBinding(bindingComponent, view);
    }
}

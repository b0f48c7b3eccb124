/*
 * Binds a layout holding a title text and a start icon to one nullable string, headerTitle.
 * setHeaderTitle and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock and writes the title into lblTitle.
 * Every static inflate and bind method ends in the constructor, and bind refuses any view whose
 * tag is not this layout's tag.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;

public class TrainingHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_test_start, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView icTestStart;
    @NonNull
    public final android.widget.TextView lblTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private String mHeaderTitle;

    /**
     * Bit 0x1 marks headerTitle changed and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit, and the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TrainingHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for three slots: 0 is the root layout, 1 the title and 2 the icon, matching the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icTestStart = (android.widget.ImageView) bindings[2];
        this.lblTitle = (android.widget.TextView) bindings[1];
        this.lblTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit, so the first executeBindings writes the title even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending title bit is replaced by 0x2; executeBindings
            // treats both alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the invalidation bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the generated binding id of headerTitle
        if (52 == variableId) {
            setHeaderTitle((String) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observed fields, so there is never a field change to
        // react to.
        return false;
    }
    public void setHeaderTitle(@Nullable String HeaderTitle) {
        // The field is written before the flag is set under the lock, so an executeBindings that
        // sees bit 0x1 also sees the new value.
        this.mHeaderTitle = HeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during the update
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerTitle = mHeaderTitle;
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the text is
        // set. After a pass with no changes the flags are 0 and the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblTitle, headerTitle);
        }
    }

    @NonNull
    public static TrainingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(com.bikevo.R.layout.training_header, null, false), bindingComponent);
    }

    @NonNull
    public static TrainingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TrainingHeaderBinding>inflate(inflater, com.bikevo.R.layout.training_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrainingHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainingHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects a view from any other layout before the casts in the constructor
        // can fail on it.
        if (!"layout/training_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrainingHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerTitle
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Gives the personal data screen typed, non-null handles to its input views, its update button and
 * the binding of its included toolbar, all found once when the binding is built. The static
 * inflate and bind methods end in the constructor, which lets mapBindings fill a nine-slot array
 * and casts each slot into its field. A single dirty flag, read and written under the object's
 * lock, records whether a bind pass is pending. Invalidation, pending checks, bind passes and the
 * lifecycle owner are passed on to the toolbar binding as well, and no variables or observable
 * fields are bound.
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
 * The personal data page: birth date, gender, height, weight, pedal length and wheel circumference.
 */
public class FragmentPersonalDataEditBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root layout, 1 the toolbar include and 2 to 8 the views listed
        // below; the count must equal the one the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(9);
        // The toolbar is included inside the view at slot 0, and its binding lands in slot 1 of
        // the array.
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{1}, new int[]{R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot the constructor casts, so txt_date_birth at 2 becomes
        // txtDateBirth; an index that disagrees with the cast gives a ClassCastException or the
        // wrong view.
        sViewsWithIds.put(R.id.txt_date_birth, 2);
        sViewsWithIds.put(R.id.txt_gender, 3);
        sViewsWithIds.put(R.id.txt_height, 4);
        sViewsWithIds.put(R.id.txt_weight, 5);
        sViewsWithIds.put(R.id.txt_pedal_length, 6);
        sViewsWithIds.put(R.id.txt_wheel_circumference, 7);
        sViewsWithIds.put(R.id.btn_update, 8);
    }

    // views
    @NonNull
    public final android.widget.Button btnUpdate;
    @NonNull
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar;
    @NonNull
    public final android.widget.EditText txtDateBirth;
    @NonNull
    public final android.widget.Spinner txtGender;
    @NonNull
    public final android.widget.EditText txtHeight;
    @NonNull
    public final android.widget.EditText txtPedalLength;
    @NonNull
    public final android.widget.EditText txtWeight;
    @NonNull
    public final android.widget.EditText txtWheelCircumference;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nonzero means a bind pass is pending; invalidateAll sets it to 1 and executeBindings clears
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPersonalDataEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and returns an array indexed by the slots declared
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping means a second bind call on the same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) bindings[1];
        // Registers the toolbar as a child so it is bound along with this binding.
        setContainedBinding(this.componentToolbar);
        this.txtDateBirth = (android.widget.EditText) bindings[2];
        this.txtGender = (android.widget.Spinner) bindings[3];
        this.txtHeight = (android.widget.EditText) bindings[4];
        this.txtWeight = (android.widget.EditText) bindings[5];
        this.txtPedalLength = (android.widget.EditText) bindings[6];
        this.txtWheelCircumference = (android.widget.EditText) bindings[7];
        this.btnUpdate = (android.widget.Button) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar keeps its own flag, so it has to be invalidated separately.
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
        // With no change of its own, this binding is pending only if the toolbar is.
        return componentToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted: the result is false for any input.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding, so it needs the owner too.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flag in one locked step keeps an invalidation that arrives
        // during the pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass, so executing this binding also
        // refreshes the toolbar.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentPersonalDataEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalDataEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id; with attachToRoot true the inflated
        // view is added to root.
        return DataBindingUtil.<FragmentPersonalDataEditBinding>inflate(inflater, R.layout.fragment_personal_data_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPersonalDataEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalDataEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container before binding.
        return bind(inflater.inflate(R.layout.fragment_personal_data_edit, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPersonalDataEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalDataEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound whose tag was cleared, throws a
        // RuntimeException naming the tag it carried.
        if (!"layout/fragment_personal_data_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalDataEditBinding(bindingComponent, view);
    }
}

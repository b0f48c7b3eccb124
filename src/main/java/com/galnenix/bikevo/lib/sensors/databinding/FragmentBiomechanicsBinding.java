/*
 * Binds the fragment_biomechanics layout to one Biomechanics value and embeds a component_toolbar
 * binding. setBioData stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * When either bit is set, executeBindings copies eight fields of the value into eight EditTexts;
 * it runs the toolbar's own bindings in every pass. This binding does not write edits in the
 * fields back to the value, so the caller has to read them from the EditText fields. The toolbar
 * is a contained binding, so invalidation, pending checks and the lifecycle owner are passed on to
 * it.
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
 * The biomechanics page: the bike measures of bioData, editable, and the save button.
 */
public class FragmentBiomechanicsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: the root at 0, the eight EditTexts at 1 to 8, the included toolbar at 9
        // and btn_save at 10.
        sIncludes = new IncludedLayouts(11);
        // Places the component_toolbar include inside the root view, slot 0, and puts its binding
        // in slot 9.
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{9}, new int[]{R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        // btn_save is the only view found by id; the others are found through binding tags, which
        // is why only they get setTag(null) below.
        sViewsWithIds.put(R.id.btn_save, 10);
    }

    // views
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar;
    @NonNull
    public final android.widget.EditText txtBackingSaddlePedal;
    @NonNull
    public final android.widget.EditText txtDistanceBarSaddle;
    @NonNull
    public final android.widget.EditText txtHeight;
    @NonNull
    public final android.widget.EditText txtRiseBarSaddle;
    @NonNull
    public final android.widget.EditText txtSuggestedBarHeight;
    @NonNull
    public final android.widget.EditText txtSuggestedBarWidth;
    @NonNull
    public final android.widget.EditText txtSuggestedPedalLenght;
    @NonNull
    public final android.widget.EditText txtSuggestedSaddle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.galnenix.bikevo.lib.sensors.model.Biomechanics mBioData;
    /**
     * Bit 0x1 marks a new bioData and bit 0x2 a full invalidation; -1L sets both for the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentBiomechanicsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtHeight = (android.widget.EditText) bindings[1];
        this.txtHeight.setTag(null);
        this.txtDistanceBarSaddle = (android.widget.EditText) bindings[2];
        this.txtDistanceBarSaddle.setTag(null);
        this.txtRiseBarSaddle = (android.widget.EditText) bindings[3];
        this.txtRiseBarSaddle.setTag(null);
        this.txtBackingSaddlePedal = (android.widget.EditText) bindings[4];
        this.txtBackingSaddlePedal.setTag(null);
        this.txtSuggestedBarHeight = (android.widget.EditText) bindings[5];
        this.txtSuggestedBarHeight.setTag(null);
        this.txtSuggestedPedalLenght = (android.widget.EditText) bindings[6];
        this.txtSuggestedPedalLenght.setTag(null);
        this.txtSuggestedBarWidth = (android.widget.EditText) bindings[7];
        this.txtSuggestedBarWidth.setTag(null);
        this.txtSuggestedSaddle = (android.widget.EditText) bindings[8];
        this.txtSuggestedSaddle.setTag(null);
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) bindings[9];
        // Registers the toolbar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.componentToolbar);
        this.btnSave = (android.widget.Button) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3 mask,
            // so all eight fields are refreshed anyway.
            mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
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
        // With no bits of its own left, the answer depends on the toolbar.
        return componentToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the one setBioData reports to notifyPropertyChanged; any other id returns false.
        if (5 == variableId) {
            setBioData((com.galnenix.bikevo.lib.sensors.model.Biomechanics) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBioData(@Nullable com.galnenix.bikevo.lib.sensors.model.Biomechanics bioData) {
        // Only the reference is kept; later changes to the object appear only after the next
        // rebind, since none of its fields is observed.
        this.mBioData = bioData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that bioData changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.galnenix.bikevo.lib.sensors.model.Biomechanics getBioData() {
        return mBioData;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar uses the same lifecycle owner.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all eight fields come from the same value even if setBioData
        // runs meanwhile.
        com.galnenix.bikevo.lib.sensors.model.Biomechanics bioData = mBioData;
        // Example: after setBioData alone the flags are 0x1, and 0x1 & 0x3 is 1, so the texts
        // update; with flags 0 nothing here runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bioData gives null, which empties the field; the adapter skips setText when
            // the text is unchanged, which keeps the cursor of an unchanged field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeight, bioData != null ? bioData.heightSaddle : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistanceBarSaddle, bioData != null ? bioData.distanceBarSaddle : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtRiseBarSaddle, bioData != null ? bioData.riseBarSaddle : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtBackingSaddlePedal, bioData != null ? bioData.backingSaddlePedal : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSuggestedBarHeight, bioData != null ? bioData.suggestedBarHeight : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSuggestedPedalLenght, bioData != null ? bioData.suggestedPedalLenght : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSuggestedBarWidth, bioData != null ? bioData.suggestedBarWidth : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSuggestedSaddle, bioData != null ? bioData.suggestedSaddle : null);
        }
        // Runs the toolbar's pending bindings on every pass, even when none of this binding's bits
        // were set.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentBiomechanicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBiomechanicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBiomechanicsBinding>inflate(inflater, R.layout.fragment_biomechanics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBiomechanicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBiomechanicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_biomechanics, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBiomechanicsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBiomechanicsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's root passes, and the constructor clears that tag.
        if (!"layout/fragment_biomechanics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBiomechanicsBinding(bindingComponent, view);
    }
}

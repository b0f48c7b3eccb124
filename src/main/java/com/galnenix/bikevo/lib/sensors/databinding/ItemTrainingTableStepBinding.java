/*
 * Holds one step row of a training table: text views for the step's type, duration, cadence,
 * intensity and gear, and an arrow image, under a LinearLayout root. The constructor finds the six
 * views through the id table in sViewsWithIds and exposes them as public fields, so their text and
 * visibility are set from outside; the binding declares no variable and writes none of them. All
 * inflate and bind overloads reach the constructor only after the root's layout tag is checked,
 * and the dirty flags only mark whether the first pass is still pending.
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
 * A step of a training table: name, duration, cadence, intensity, gear and the arrow to the next step.
 */
public class ItemTrainingTableStepBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_type, 1);
        sViewsWithIds.put(R.id.step_duration, 2);
        sViewsWithIds.put(R.id.cadence_value, 3);
        sViewsWithIds.put(R.id.intensity_value, 4);
        sViewsWithIds.put(R.id.gear_value, 5);
        // Six ids fill slots 1 to 6; slot 0 is the root, so mapBindings below needs 7 slots.
        sViewsWithIds.put(R.id.bottom_arrow, 6);
    }

    // views
    @NonNull
    public final android.widget.ImageView bottomArrow;
    @NonNull
    public final android.widget.TextView cadenceValue;
    @NonNull
    public final android.widget.TextView gearValue;
    @NonNull
    public final android.widget.TextView intensityValue;
    @NonNull
    public final android.widget.TextView stepDuration;
    @NonNull
    public final android.widget.TextView stepType;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at first, so the binding is pending from creation; invalidateAll then sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemTrainingTableStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type declared in the layout at that slot, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag means the same view cannot pass bind's tag check a second time.
        this.mboundView0.setTag(null);
        this.stepType = (android.widget.TextView) bindings[1];
        this.stepDuration = (android.widget.TextView) bindings[2];
        this.cadenceValue = (android.widget.TextView) bindings[3];
        this.intensityValue = (android.widget.TextView) bindings[4];
        this.gearValue = (android.widget.TextView) bindings[5];
        this.bottomArrow = (android.widget.ImageView) bindings[6];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit this class uses; assignment loses nothing.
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
        // This layout declares no variable, so every id returns false.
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
        synchronized (this) {
            // Reading and clearing happen under the lock that invalidateAll also takes; no view is
            // written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTrainingTableStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingTableStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the step is added to root; with false, root, which may be null,
        // only supplies layout parameters.
        return DataBindingUtil.<ItemTrainingTableStepBinding>inflate(inflater, R.layout.item_training_table_step, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTrainingTableStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingTableStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then binds through the same tag check.
        return bind(inflater.inflate(R.layout.item_training_table_step, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTrainingTableStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingTableStepBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view inflated from the header layout carries that layout's tag and throws
        // here with that tag in the message.
        if (!"layout/item_training_table_step_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrainingTableStepBinding(bindingComponent, view);
    }
}

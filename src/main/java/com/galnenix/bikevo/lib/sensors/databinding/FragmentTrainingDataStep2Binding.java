/*
 * Gives the second training-data step typed handles to its cadence and race-count fields, the two
 * race containers, the two spinners and the confirm button. inflate or bind checks the root's tag
 * and passes the view to the constructor, which maps the tree into eight slots and casts each slot
 * into its field. A dirty flag held under the object's lock tracks pending binds, but with no
 * variables, observers or included layouts a bind pass does nothing beyond clearing that flag.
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
 * Step 2 of the training data: average cadence, the races (their dates) and their type.
 */
public class FragmentTrainingDataStep2Binding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so mapBindings finds views only through the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 match the casts in the constructor, rmp_avg at 1 through btn_confirm at 7;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.rmp_avg, 1);
        sViewsWithIds.put(R.id.training_many_races, 2);
        sViewsWithIds.put(R.id.races_dates_container, 3);
        sViewsWithIds.put(R.id.races_section_container, 4);
        sViewsWithIds.put(R.id.races_section_type, 5);
        sViewsWithIds.put(R.id.race_type, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Spinner raceType;
    @NonNull
    public final android.widget.LinearLayout racesDatesContainer;
    @NonNull
    public final android.widget.LinearLayout racesSectionContainer;
    @NonNull
    public final android.widget.Spinner racesSectionType;
    @NonNull
    public final android.widget.EditText rmpAvg;
    @NonNull
    public final android.widget.EditText trainingManyRaces;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nonzero while a bind is pending; set to 1 by invalidateAll and cleared by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrainingDataStep2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag means a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.rmpAvg = (android.widget.EditText) bindings[1];
        this.trainingManyRaces = (android.widget.EditText) bindings[2];
        this.racesDatesContainer = (android.widget.LinearLayout) bindings[3];
        this.racesSectionContainer = (android.widget.LinearLayout) bindings[4];
        this.racesSectionType = (android.widget.Spinner) bindings[5];
        this.raceType = (android.widget.Spinner) bindings[6];
        this.btnConfirm = (android.widget.Button) bindings[7];
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is only read or written under this object's lock.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so the binding's own flag alone decides.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id; none is accepted.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change report never dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a later invalidation for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTrainingDataStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingDataStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the layout id; with attachToRoot true the
        // inflated view is added to root.
        return DataBindingUtil.<FragmentTrainingDataStep2Binding>inflate(inflater, R.layout.fragment_training_data_step_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrainingDataStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingDataStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_training_data_step_2, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrainingDataStep2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingDataStep2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not carrying this exact tag, including one already bound, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_training_data_step_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingDataStep2Binding(bindingComponent, view);
    }
}

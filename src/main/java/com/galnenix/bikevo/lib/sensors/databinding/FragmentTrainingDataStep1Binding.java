/*
 * Binds the first training-data step layout, which has no bound variables and no observed models.
 * The constructor looks up the views once into eleven slots, and the included training header's
 * binding sits in slot 2. The only dynamic work is setting that header's title from a string
 * resource. The single dirty bit set by invalidateAll drives that title write, and every pass then
 * executes the header's own bindings.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bikevo.R;

public class FragmentTrainingDataStep1Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final EditText trainingOldKmFormField;
    @NonNull
    public final EditText trainingYearFormField;
    @NonNull
    public final LinearLayout weeklyContainer;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final TrainingHeaderBinding trainingHeader;

    static {
        // Eleven slots, 0 to 10. The header is included inside slot 1 (contentLayout) and stored
        // in slot 2; slots 3 to 10 hold the views found by id below.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"training_header"}, new int[]{2}, new int[]{R.layout.training_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galnenix.bikevo.lib.sensors.R.id.container, 3);
        sViewsWithIds.put(com.galnenix.bikevo.lib.sensors.R.id.scroll, 4);
        sViewsWithIds.put(com.galnenix.bikevo.lib.sensors.R.id.training_year_form_field, 5);
        sViewsWithIds.put(com.galnenix.bikevo.lib.sensors.R.id.training_old_km_form_field, 6);
        sViewsWithIds.put(R.id.start_date, 7);
        sViewsWithIds.put(R.id.end_date, 8);
        sViewsWithIds.put(com.galnenix.bikevo.lib.sensors.R.id.weekly_container, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    public FragmentTrainingDataStep1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has nothing to route and always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[10];
        this.container = (RelativeLayout) bindings[3];
        this.endDate = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the two tagged layouts lose their binding tag; the views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.trainingHeader = (TrainingHeaderBinding) bindings[2];
        // Marks the header binding as contained in this one, which is why invalidateAll,
        // hasPendingBindings and setLifecycleOwner all pass through to it.
        this.setContainedBinding(this.trainingHeader);
        this.scroll = (NestedScrollView) bindings[4];
        this.startDate = (TextView) bindings[7];
        this.trainingOldKmFormField = (EditText) bindings[6];
        this.trainingYearFormField = (EditText) bindings[5];
        this.weeklyContainer = (LinearLayout) bindings[9];
        this.setRootTag(root);
        // Sets the single bit so that the first pass writes the header title.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; setting it replaces whatever was
            // pending.
            this.mDirtyFlags = 1L;
        }
        this.trainingHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header also counts, even when this binding has nothing pending
        // itself.
        return (this.trainingHeader.hasPendingBindings());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so the argument is never stored, whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.trainingHeader.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a later invalidateAll set the bit again for another
            // pass.
            this.mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // The title text is looked up through the root view's resources each time the bit is
            // set, then handed to the header binding.
            this.trainingHeader.setHeaderTitle(getRoot().getResources().getString(com.galnenix.bikevo.lib.sensors.R.string.start_training_step_1));
        }
        // The header's bindings run after the title has been handed over, in the same pass.
        executeBindingsOn(trainingHeader);
    }

    @NonNull
    public static FragmentTrainingDataStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingDataStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTrainingDataStep1Binding>inflate(inflater, R.layout.fragment_training_data_step_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrainingDataStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingDataStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then requires the layout tag checked in bind.
        return bind(inflater.inflate(R.layout.fragment_training_data_step_1, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrainingDataStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainingDataStep1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's default variant; any other tag, including
        // none, is rejected with a RuntimeException.
        if (!"layout/fragment_training_data_step_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainingDataStep1Binding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the fragment_check_micro_cycle layout: two header TextViews, a
 * QualityView, title and exercise texts, three Spinners, the wrapper around the reason spinner and
 * the next button. All ten are found by id and exposed as final fields. The layout declares no
 * variables, so nothing is set through the binding, and whatever these views show is set from
 * outside through these fields. The one dirty bit only records that a rebind is due, and
 * executeBindings clears it without touching any view.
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
 * One training quality of the microcycle check: how much of it was done, how and, below 100%, why not.
 */
public class FragmentCheckMicroCycleBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root is slot 0 and each of the ten ids takes its own slot, 1 to 10, in the order the
        // constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.micro_period_type, 1);
        sViewsWithIds.put(R.id.micro_period_date, 2);
        sViewsWithIds.put(R.id.quality_view, 3);
        sViewsWithIds.put(R.id.quality_title, 4);
        sViewsWithIds.put(R.id.quality_exercise, 5);
        sViewsWithIds.put(R.id.check_quantity_spinner, 6);
        sViewsWithIds.put(R.id.check_mode_spinner, 7);
        sViewsWithIds.put(R.id.reason_wrapper, 8);
        sViewsWithIds.put(R.id.check_reason_spinner, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
    }

    // views
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.Spinner checkModeSpinner;
    @NonNull
    public final android.widget.Spinner checkQuantitySpinner;
    @NonNull
    public final android.widget.Spinner checkReasonSpinner;
    @NonNull
    public final android.widget.TextView microPeriodDate;
    @NonNull
    public final android.widget.TextView microPeriodType;
    @NonNull
    public final android.widget.TextView qualityExercise;
    @NonNull
    public final android.widget.TextView qualityTitle;
    @NonNull
    public final com.galnenix.bikevo.lib.sensors.view.QualityView qualityView;
    @NonNull
    public final android.widget.LinearLayout reasonWrapper;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the word to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckMicroCycleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable field is registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten mapped ids; a view missing from the layout leaves
        // its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag checked by bind; setRootTag below then stores the binding itself
        // on the root.
        this.mboundView0.setTag(null);
        this.microPeriodType = (android.widget.TextView) bindings[1];
        this.microPeriodDate = (android.widget.TextView) bindings[2];
        // QualityView is a view class of this library; the cast fails if the layout puts another
        // view under quality_view.
        this.qualityView = (com.galnenix.bikevo.lib.sensors.view.QualityView) bindings[3];
        this.qualityTitle = (android.widget.TextView) bindings[4];
        this.qualityExercise = (android.widget.TextView) bindings[5];
        this.checkQuantitySpinner = (android.widget.Spinner) bindings[6];
        this.checkModeSpinner = (android.widget.Spinner) bindings[7];
        // Kept as a field so the wrapper around the reason spinner can be shown or hidden as a
        // whole.
        this.reasonWrapper = (android.widget.LinearLayout) bindings[8];
        this.checkReasonSpinner = (android.widget.Spinner) bindings[9];
        this.btnNext = (android.widget.Button) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings takes when it reads and clears the
        // flags.
        synchronized (this) {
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
        // The layout has no variables, so every id is refused.
        boolean variableSet = true;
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
        // Taking and clearing the flags is the whole rebind, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCheckMicroCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckMicroCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCheckMicroCycleBinding>inflate(inflater, R.layout.fragment_check_micro_cycle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCheckMicroCycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckMicroCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.fragment_check_micro_cycle, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCheckMicroCycleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckMicroCycleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one already bound here, fails the check and
        // throws.
        if (!"layout/fragment_check_micro_cycle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCheckMicroCycleBinding(bindingComponent, view);
    }
}

/*
 * Wraps a test-flow row layout of four vertical guidelines and six text labels, mapping them by
 * index into final fields for callers to fill. It carries one String variable, headerTitle,
 * settable directly or through setVariable with id 52, but no view reads it. Setting it only
 * stores the value, and executeBindings only clears the dirty flags. The factories inflate or
 * accept the row's root, and bind rejects a root whose tag doesn't name this layout.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class TestFlowExecutionRowViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings fills, with slot 0 for the root. The type,
        // instant, max and average value label ids come from the app module's R class; the
        // guidelines and hint labels come from this library's.
        sViewsWithIds.put(R.id.guide_v_20, 1);
        sViewsWithIds.put(R.id.guide_v_466, 2);
        sViewsWithIds.put(R.id.guide_v_50, 3);
        sViewsWithIds.put(R.id.guide_v_766, 4);
        sViewsWithIds.put(com.bikevo.R.id.lbl_test_row_type, 5);
        sViewsWithIds.put(com.bikevo.R.id.lbl_test_row_instant, 6);
        sViewsWithIds.put(R.id.lbl_test_heart_rate_max_hint, 7);
        sViewsWithIds.put(com.bikevo.R.id.lbl_test_row_max_value, 8);
        sViewsWithIds.put(R.id.lbl_test_row_avg_hint, 9);
        sViewsWithIds.put(com.bikevo.R.id.lbl_test_row_avg_value, 10);
    }

    @NonNull
    public final Guideline guideV20;
    @NonNull
    public final Guideline guideV466;
    @NonNull
    public final Guideline guideV50;
    @NonNull
    public final Guideline guideV766;
    @NonNull
    public final TextView lblTestHeartRateMaxHint;
    @NonNull
    public final TextView lblTestRowAvgHint;
    @NonNull
    public final TextView lblTestRowAvgValue;
    @NonNull
    public final TextView lblTestRowInstant;
    @NonNull
    public final TextView lblTestRowMaxValue;
    @NonNull
    public final TextView lblTestRowType;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private String mHeaderTitle;

    public TestFlowExecutionRowViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root and the ten mapped ids; each cast below reads the slot given to its
        // id above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.guideV20 = (Guideline) bindings[1];
        this.guideV466 = (Guideline) bindings[2];
        this.guideV50 = (Guideline) bindings[3];
        this.guideV766 = (Guideline) bindings[4];
        this.lblTestHeartRateMaxHint = (TextView) bindings[7];
        this.lblTestRowAvgHint = (TextView) bindings[9];
        this.lblTestRowAvgValue = (TextView) bindings[10];
        this.lblTestRowInstant = (TextView) bindings[6];
        this.lblTestRowMaxValue = (TextView) bindings[8];
        this.lblTestRowType = (TextView) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass; that pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; bit 0x1 is not set anywhere in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 selects headerTitle. The String cast lets null through, and any non-String value
        // throws ClassCastException.
        if (52 == variableId) {
            setHeaderTitle((String) variable);
        }
        else {
            // Other ids return false to report them as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderTitle(@Nullable String HeaderTitle) {
        // Stores the title only: no dirty bit, notification or rebind follows, and getHeaderTitle
        // is its one reader in this class.
        this.mHeaderTitle = HeaderTitle;
    }
    @Nullable
    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the whole pass, since no view depends on
        // headerTitle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TestFlowExecutionRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestFlowExecutionRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row into the given parent, attaching only when attachToRoot
        // is true, and returns its binding.
        return (TestFlowExecutionRowViewBinding)DataBindingUtil.<TestFlowExecutionRowViewBinding>inflate(inflater, com.bikevo.R.layout.test_flow_execution_row_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TestFlowExecutionRowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestFlowExecutionRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then routes the view through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.bikevo.R.layout.test_flow_execution_row_view, null, false), bindingComponent);
    }
    @NonNull
    public static TestFlowExecutionRowViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestFlowExecutionRowViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name plus _0 is accepted; anything else throws
        // before the constructor casts any view.
        if (!"layout/test_flow_execution_row_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TestFlowExecutionRowViewBinding(bindingComponent, view);
    }
}

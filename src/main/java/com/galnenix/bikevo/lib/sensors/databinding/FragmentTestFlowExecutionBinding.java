/*
 * Binds the fragment_test_flow_execution layout, a RelativeLayout holding four buttons, four
 * sensor rows, labels, an icon and eleven guidelines. It is the only one of these bindings that
 * has a variable: a test state, set through setTestState or setVariable. Setting the state sets
 * dirty bit 1 and requests a rebind. invalidateAll instead writes bit 2. When executeBindings sees
 * either bit, it uses the state to choose whether the start and cancel buttons or the abort button
 * are shown. The rows, labels and guidelines are only exposed as fields and are never updated
 * here.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.view.TestFlowExecutionRowView;

public class FragmentTestFlowExecutionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnTestAbort;
    @NonNull
    public final Button btnTestCancel;
    @NonNull
    public final Button btnTestSkip;
    @NonNull
    public final Button btnTestStart;
    @NonNull
    public final TestFlowExecutionRowView cadenceRow;
    @NonNull
    public final Guideline guideH125;
    @NonNull
    public final Guideline guideH350;
    @NonNull
    public final Guideline guideH475;
    @NonNull
    public final Guideline guideH600;
    @NonNull
    public final Guideline guideH725;
    @NonNull
    public final Guideline guideH850;
    @NonNull
    public final Guideline guideH875;
    @NonNull
    public final Guideline guideV20;
    @NonNull
    public final Guideline guideV466;
    @NonNull
    public final Guideline guideV50;
    @NonNull
    public final Guideline guideV766;
    @NonNull
    public final TestFlowExecutionRowView heartRow;
    @NonNull
    public final ImageView icTestStep;
    @NonNull
    public final TextView lblTestCountdown;
    @NonNull
    public final TextView lblTestMessage;
    @NonNull
    public final TextView lblTestStep;
    @NonNull
    public final TestFlowExecutionRowView powerRow;
    @NonNull
    public final TestFlowExecutionRowView speedRow;
    /**
     * The bound variable; a null value is treated like any state other than the waiting one, so
     * only the abort button is shown.
     */
    @Nullable
    private AutoValutationTestService.AutoValutationTestState mTestState;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 1 means the test state changed, and bit 2 means invalidateAll was called;
     * executeBindings acts when either bit is set.
     */
    private long mDirtyFlags;

    public FragmentTestFlowExecutionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twenty-four slots are allocated: the root at 0, the three bound buttons at 1 to 3, and
        // the twenty entries of sViewsWithIds at 4 to 23.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnTestAbort = (Button)bindings[3];
        // The abort, cancel and start buttons have no entry in sViewsWithIds, so mapBindings
        // places them by their layout tags; clearing each tag here leaves their views untagged
        // once captured.
        this.btnTestAbort.setTag((Object)null);
        this.btnTestCancel = (Button)bindings[1];
        this.btnTestCancel.setTag((Object)null);
        // The skip button is listed in sViewsWithIds under the com.bikevo.R id and is never
        // updated by executeBindings.
        this.btnTestSkip = (Button)bindings[23];
        this.btnTestStart = (Button)bindings[2];
        this.btnTestStart.setTag((Object)null);
        this.cadenceRow = (TestFlowExecutionRowView)bindings[20];
        this.guideH125 = (Guideline)bindings[4];
        this.guideH350 = (Guideline)bindings[5];
        this.guideH475 = (Guideline)bindings[6];
        this.guideH600 = (Guideline)bindings[7];
        this.guideH725 = (Guideline)bindings[8];
        this.guideH850 = (Guideline)bindings[9];
        this.guideH875 = (Guideline)bindings[10];
        this.guideV20 = (Guideline)bindings[11];
        this.guideV466 = (Guideline)bindings[12];
        this.guideV50 = (Guideline)bindings[13];
        this.guideV766 = (Guideline)bindings[14];
        this.heartRow = (TestFlowExecutionRowView)bindings[19];
        this.icTestStep = (ImageView)bindings[15];
        this.lblTestCountdown = (TextView)bindings[17];
        this.lblTestMessage = (TextView)bindings[18];
        this.lblTestStep = (TextView)bindings[16];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.powerRow = (TestFlowExecutionRowView)bindings[22];
        this.speedRow = (TestFlowExecutionRowView)bindings[21];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Writes bit 2 over the flags, which discards any pending bit 1; executeBindings still
     * refreshes the buttons because it tests both bits with the mask 3.
     */
    public void invalidateAll() {
        synchronized(this){
            long mDirtyFlags = 2;
            this.mDirtyFlags = mDirtyFlags;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only id 96, the same id that setTestState notifies, is accepted; the cast throws
     * ClassCastException for any non-null object of another type, and every other id returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (96 == variableId) {
            this.setTestState((AutoValutationTestService.AutoValutationTestState)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is assigned before the lock, and the dirty bit is set inside it; the rebind that
     * follows reads whatever value the field holds at that time.
     */
    public void setTestState(@Nullable AutoValutationTestService.AutoValutationTestState TestState) {
        this.mTestState = TestState;
        synchronized(this){
            long dirtyFlags = this.mDirtyFlags;
            dirtyFlags |= 1;
            this.mDirtyFlags = dirtyFlags;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Nullable
    public AutoValutationTestService.AutoValutationTestState getTestState() {
        return this.mTestState;
    }

    /**
     * Example: if the state is WAIT_START_AUTOVALUTAION_TEST, cancel and start get 0
     * (View.VISIBLE) and abort gets 8 (View.GONE); for any other state or null, cancel and start
     * get 8 and abort gets 0.
     */
    protected void executeBindings() {
        int btnTestCancelandroidVisibl = 0;
        int btnTestAbortandroidVisibl = 0;
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AutoValutationTestService.AutoValutationTestState mTestState = this.mTestState;
        // The mask 3 combines both dirty bits, so a plain invalidateAll (bit 2) also recomputes
        // the visibilities, even when no state has been set.
        long testStateDirty = dirtyFlags & 3;
        if (testStateDirty != 0L) {
            boolean mTestState1 = AutoValutationTestService.AutoValutationTestState.WAIT_START_AUTOVALUTAION_TEST == mTestState;
            if (testStateDirty != 0L) {
                dirtyFlags |= mTestState1 ? 8 : 4;
                dirtyFlags |= mTestState1 ? 32 : 16;
            }

            // These visibilities stay 0 when neither bit is set, but in that case the block below
            // is skipped and they are not applied.
            btnTestCancelandroidVisibl = mTestState1 ? 0 : 8;
            btnTestAbortandroidVisibl = mTestState1 ? 8 : 0;
        }

        if ((dirtyFlags & 3) != 0L) {
            this.btnTestAbort.setVisibility(btnTestAbortandroidVisibl);
            this.btnTestCancel.setVisibility(btnTestCancelandroidVisibl);
            // The start button reuses the cancel button's value, so the two buttons are always
            // shown or hidden together, opposite to abort.
            this.btnTestStart.setVisibility(btnTestCancelandroidVisibl);
        }

    }

    @NonNull
    public static FragmentTestFlowExecutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestFlowExecutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentTestFlowExecutionBinding)DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_test_flow_execution, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTestFlowExecutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestFlowExecutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_test_flow_execution, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentTestFlowExecutionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's root tag, including an untagged view, by
     * throwing a RuntimeException that includes the tag.
     */
    @NonNull
    public static FragmentTestFlowExecutionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_test_flow_execution_0" .equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentTestFlowExecutionBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 4 to 22 use ids from this library's R and slot 23 uses btn_test_skip from
        // com.bikevo.R; slots 1 to 3 are left to the tagged buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_h_125, 4);
        sViewsWithIds.put(R.id.guide_h_350, 5);
        sViewsWithIds.put(R.id.guide_h_475, 6);
        sViewsWithIds.put(R.id.guide_h_600, 7);
        sViewsWithIds.put(R.id.guide_h_725, 8);
        sViewsWithIds.put(R.id.guide_h_850, 9);
        sViewsWithIds.put(R.id.guide_h_875, 10);
        sViewsWithIds.put(R.id.guide_v_20, 11);
        sViewsWithIds.put(R.id.guide_v_466, 12);
        sViewsWithIds.put(R.id.guide_v_50, 13);
        sViewsWithIds.put(R.id.guide_v_766, 14);
        sViewsWithIds.put(R.id.ic_test_step, 15);
        sViewsWithIds.put(R.id.lbl_test_step, 16);
        sViewsWithIds.put(R.id.lbl_test_countdown, 17);
        sViewsWithIds.put(R.id.lbl_test_message, 18);
        sViewsWithIds.put(R.id.heart_row, 19);
        sViewsWithIds.put(R.id.cadence_row, 20);
        sViewsWithIds.put(R.id.speed_row, 21);
        sViewsWithIds.put(R.id.power_row, 22);
        sViewsWithIds.put(com.bikevo.R.id.btn_test_skip, 23);
    }
}

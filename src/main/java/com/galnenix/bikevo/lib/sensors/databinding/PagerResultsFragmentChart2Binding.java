/*
 * Wraps the chart results page layout: a WebView chart plus heart-rate, power and cadence labels
 * positioned by guidelines and a barrier. The static inflate and bind factories build or accept
 * the view tree and hand it to the constructor, which maps its fourteen views by index into final
 * fields. No variables or expressions are bound, so executeBindings only clears the dirty flags,
 * and callers load the WebView and set the labels themselves. bind rejects a root whose tag
 * doesn't name this layout.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class PagerResultsFragmentChart2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so numbering starts at 1, and each slot must match the cast that reads it in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_labels, 1);
        sViewsWithIds.put(R.id.guide_v_25, 2);
        sViewsWithIds.put(R.id.guide_v_50, 3);
        sViewsWithIds.put(R.id.guide_v_75, 4);
        sViewsWithIds.put(R.id.wv_chart, 5);
        sViewsWithIds.put(R.id.lbl_fc_max_title, 6);
        sViewsWithIds.put(R.id.lbl_fc_max, 7);
        sViewsWithIds.put(R.id.lbl_fc_avg_title, 8);
        sViewsWithIds.put(R.id.lbl_fc_avg, 9);
        sViewsWithIds.put(R.id.lbl_power_avg_title, 10);
        sViewsWithIds.put(R.id.lbl_power_avg, 11);
        sViewsWithIds.put(R.id.lbl_cadence_avg_title, 12);
        sViewsWithIds.put(R.id.lbl_cadence_avg, 13);
    }

    @NonNull
    public final Barrier barrierLabels;
    @NonNull
    public final Guideline guideV25;
    @NonNull
    public final Guideline guideV50;
    @NonNull
    public final Guideline guideV75;
    @NonNull
    public final TextView lblCadenceAvg;
    @NonNull
    public final TextView lblCadenceAvgTitle;
    @NonNull
    public final TextView lblFcAvg;
    @NonNull
    public final TextView lblFcAvgTitle;
    @NonNull
    public final TextView lblFcMax;
    @NonNull
    public final TextView lblFcMaxTitle;
    @NonNull
    public final TextView lblPowerAvg;
    @NonNull
    public final TextView lblPowerAvgTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final WebView wvChart;

    public PagerResultsFragmentChart2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the slot count: the root plus the thirteen mapped ids. Each cast below reads the
        // slot given to that id above, so renumbering one means changing both places.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.barrierLabels = (Barrier) bindings[1];
        this.guideV25 = (Guideline) bindings[2];
        this.guideV50 = (Guideline) bindings[3];
        this.guideV75 = (Guideline) bindings[4];
        this.lblCadenceAvg = (TextView) bindings[13];
        this.lblCadenceAvgTitle = (TextView) bindings[12];
        this.lblFcAvg = (TextView) bindings[9];
        this.lblFcAvgTitle = (TextView) bindings[8];
        this.lblFcMax = (TextView) bindings[7];
        this.lblFcMaxTitle = (TextView) bindings[6];
        this.lblPowerAvg = (TextView) bindings[11];
        this.lblPowerAvgTitle = (TextView) bindings[10];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag from the root now that bind has checked it and mapBindings
        // has read it.
        this.mboundView0.setTag(null);
        this.wvChart = (WebView) bindings[5];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; for this layout that pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets; any non-zero value keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing, as this class holds no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a mark made during the pass lands in
        // the fresh field for the next pass; nothing else runs because no view depends on a
        // variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static PagerResultsFragmentChart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentChart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent (attaching only if
        // attachToRoot is true) and returns the binding it creates for that root.
        return (PagerResultsFragmentChart2Binding)DataBindingUtil.<PagerResultsFragmentChart2Binding>inflate(inflater, com.bikevo.R.layout.pager_results_fragment_chart_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagerResultsFragmentChart2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentChart2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the root's layout parameters are not
        // resolved against any parent, then sends the view through bind for the tag check.
        return bind(inflater.inflate(com.bikevo.R.layout.pager_results_fragment_chart_2, null, false), bindingComponent);
    }
    @NonNull
    public static PagerResultsFragmentChart2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentChart2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the layout name with a _0 suffix; a view from another layout, or one
        // with no tag, fails here before any cast is attempted.
        if (!"layout/pager_results_fragment_chart_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PagerResultsFragmentChart2Binding(bindingComponent, view);
    }
}

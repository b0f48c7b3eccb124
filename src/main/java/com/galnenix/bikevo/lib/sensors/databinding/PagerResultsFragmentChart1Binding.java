/*
 * Holds the power curve page of a test result: two text labels, a WebView for the chart and an
 * empty-state label under a LinearLayout root. The constructor finds the four views through the id
 * table in sViewsWithIds and exposes them as public fields; the binding declares no variable, so
 * it fills no label, loads nothing into the WebView and sets neither view's visibility. Every
 * inflate and bind overload ends in the constructor after the root's layout tag is checked, and
 * the dirty flags only track whether the first pass is pending.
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
 * The power curve page of a test: FTP and maximum power per kg and the chart.
 */
public class PagerResultsFragmentChart1Binding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbl_ftp_sgl, 1);
        sViewsWithIds.put(R.id.lbl_power_max, 2);
        sViewsWithIds.put(R.id.wv_chart, 3);
        // Four ids take slots 1 to 4; with the root in slot 0, mapBindings below needs 5 slots.
        sViewsWithIds.put(R.id.empty_label, 4);
    }

    // views
    @NonNull
    public final android.widget.TextView emptyLabel;
    @NonNull
    public final android.widget.TextView lblFtpSgl;
    @NonNull
    public final android.widget.TextView lblPowerMax;
    @NonNull
    public final android.webkit.WebView wvChart;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x1 until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public PagerResultsFragmentChart1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on the layout declaring these view types at these slots; a mismatch
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout name that bind checks; once cleared, binding the same
        // view again fails.
        this.mboundView0.setTag(null);
        this.lblFtpSgl = (android.widget.TextView) bindings[1];
        this.lblPowerMax = (android.widget.TextView) bindings[2];
        // The WebView is only looked up here; nothing in this class configures it or loads
        // content.
        this.wvChart = (android.webkit.WebView) bindings[3];
        this.emptyLabel = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, so assigning it loses no other pending change.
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
        // No variable exists in this layout, so every id is refused.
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
            // Copies and clears the flags under the lock; nothing is written, so only the pending
            // state ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PagerResultsFragmentChart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerResultsFragmentChart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the page is added to root; otherwise root, which may be null,
        // only supplies layout parameters.
        return DataBindingUtil.<PagerResultsFragmentChart1Binding>inflate(inflater, R.layout.pager_results_fragment_chart_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagerResultsFragmentChart1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerResultsFragmentChart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind's tag check on the result.
        return bind(inflater.inflate(R.layout.pager_results_fragment_chart_1, null, false), bindingComponent);
    }

    @NonNull
    public static PagerResultsFragmentChart1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerResultsFragmentChart1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose root tag an earlier bind already cleared,
        // throws here with the tag found in the message.
        if (!"layout/pager_results_fragment_chart_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PagerResultsFragmentChart1Binding(bindingComponent, view);
    }
}

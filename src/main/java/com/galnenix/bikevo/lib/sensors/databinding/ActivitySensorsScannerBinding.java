/*
 * Binds the activity_sensors_scanner layout to typed fields for an app bar with toolbar, back
 * button and title, a search progress bar and its label, an adapter-missing label, a scan result
 * list and a choose button. The layout has no includes and the binding has no variables, so the
 * class only maps views by id and checks the root tag in bind. It keeps a single dirty bit that
 * invalidateAll sets and executeBindings clears. executeBindings writes nothing to the views.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class ActivitySensorsScannerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout ablMain;
    @NonNull
    public final Button btnChoose;
    @NonNull
    public final ImageButton btnToolbarBack;
    @NonNull
    public final TextView lblAdapterMissing;
    @NonNull
    public final TextView lblSearchProgress;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar progSearching;
    @NonNull
    public final RecyclerView rvScanResult;
    @NonNull
    public final Toolbar toolbarMain;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Only bit 1 is used, set by invalidateAll; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // No include entries, so each of the nine non-root views is found by its id alone.
        sIncludes = null;
        // The ids map to slots 1 to 9; slot 0 is the root ConstraintLayout, ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl_main, 1);
        sViewsWithIds.put(R.id.toolbar_main, 2);
        sViewsWithIds.put(com.bikevo.R.id.btn_toolbar_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.prog_searching, 5);
        sViewsWithIds.put(R.id.lbl_search_progress, 6);
        sViewsWithIds.put(R.id.lbl_adapter_missing, 7);
        sViewsWithIds.put(R.id.rv_scan_result, 8);
        sViewsWithIds.put(com.bikevo.R.id.btn_choose, 9);
    }

    public ActivitySensorsScannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero local fields are observed, which is why onFieldChange returns false for every
        // input.
        super(bindingComponent, view, 0);
        // All bits set until invalidateAll at the end of the constructor replaces them with 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.ablMain = (AppBarLayout) bindings[1];
        this.btnChoose = (Button) bindings[9];
        this.btnToolbarBack = (ImageButton) bindings[3];
        this.lblAdapterMissing = (TextView) bindings[7];
        this.lblSearchProgress = (TextView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties the view to this binding.
        this.mboundView0.setTag(null);
        this.progSearching = (ProgressBar) bindings[5];
        this.rvScanResult = (RecyclerView) bindings[8];
        this.toolbarMain = (Toolbar) bindings[2];
        this.toolbarTitle = (TextView) bindings[4];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActivitySensorsScannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySensorsScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and passes the view to bind, so the tag check runs before any
        // cast.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_sensors_scanner, null, false), component);
    }

    @NonNull
    public static ActivitySensorsScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySensorsScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for the layout; the cast relies on that layout
        // mapping to this class.
        return (ActivitySensorsScannerBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.activity_sensors_scanner, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySensorsScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySensorsScannerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A missing or different tag means the view was not inflated from this layout, and a
        // RuntimeException is thrown.
        if (!"layout/activity_sensors_scanner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySensorsScannerBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Asks for a binding pass instead of running executeBindings directly.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no includes, only this binding's own flags decide the answer.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Resets the flag under the same lock invalidateAll uses, so hasPendingBindings reports
        // false after a pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id and does not store the value.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}

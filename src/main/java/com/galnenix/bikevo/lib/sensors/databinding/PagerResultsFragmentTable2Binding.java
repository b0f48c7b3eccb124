/*
 * Wraps the second results table layout and binds one boolean, hasPower, to the visibility of the
 * power maximum and minimum labels. setHasPower, called directly or through setVariable with id
 * 48, stores the value, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings then takes and clears the flags under the lock. When either bit is set,
 * it shows both power labels for true or sets them GONE for false. The other views, including the
 * list, header and heart-rate labels, are only exposed as fields for callers to fill.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;

public class PagerResultsFragmentTable2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 1 and 2 are the two power labels, which mapBindings
        // finds through their binding tags rather than through this id map.
        sViewsWithIds.put(R.id.blurrable_view, 3);
        sViewsWithIds.put(R.id.layout_header, 4);
        sViewsWithIds.put(R.id.lbl_value_heart_min, 5);
        sViewsWithIds.put(R.id.lbl_value_heart_max, 6);
        sViewsWithIds.put(R.id.rv_data, 7);
        sViewsWithIds.put(R.id.lbl_vam_meaning, 8);
        sViewsWithIds.put(R.id.blur_bkg, 9);
        sViewsWithIds.put(R.id.button_container, 10);
        sViewsWithIds.put(com.bikevo.R.id.unlock_button, 11);
    }

    @NonNull
    public final FrameLayout blurBkg;
    @NonNull
    public final ConstraintLayout blurrableView;
    @NonNull
    public final RelativeLayout buttonContainer;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final TextView lblValueHeartMax;
    @NonNull
    public final TextView lblValueHeartMin;
    @NonNull
    public final TextView lblValuePowerMax;
    @NonNull
    public final TextView lblValuePowerMin;
    @NonNull
    public final TextView lblVamMeaning;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final ImageView unlockButton;
    // variables
    @Nullable
    private boolean mHasPower;

    public PagerResultsFragmentTable2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root, the two tagged power labels, and the nine ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.blurBkg = (FrameLayout) bindings[9];
        this.blurrableView = (ConstraintLayout) bindings[3];
        this.buttonContainer = (RelativeLayout) bindings[10];
        this.layoutHeader = (LinearLayout) bindings[4];
        this.lblValueHeartMax = (TextView) bindings[6];
        this.lblValueHeartMin = (TextView) bindings[5];
        this.lblValuePowerMax = (TextView) bindings[1];
        // Clears the binding tag once the label has been found, as is done for the root below.
        this.lblValuePowerMax.setTag(null);
        this.lblValuePowerMin = (TextView) bindings[2];
        this.lblValuePowerMin.setTag(null);
        this.lblVamMeaning = (TextView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvData = (RecyclerView) bindings[7];
        this.unlockButton = (ImageView) bindings[11];
        setRootTag(root);
        // Sets bit 0x2 so the first pass applies visibility even if setHasPower was never called;
        // hasPower then defaults to false, and both power labels start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and stays separate from 0x1, the hasPower bit; both
                // lead to the same update in executeBindings.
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
        // 48 is the same id setHasPower reports through notifyPropertyChanged. The Boolean cast is
        // unboxed, so a null value throws NullPointerException and a non-Boolean value throws
        // ClassCastException.
        if (48 == variableId) {
            setHasPower((Boolean) variable);
        }
        else {
            // Any other id is reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasPower(boolean HasPower) {
        // The value is written before the flag is set under the lock, so a pass that takes the
        // flag also sees the new value.
        this.mHasPower = HasPower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that hasPower changed, then schedules
        // the pass that applies it to the labels.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public boolean getHasPower() {
        return mHasPower;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock keeps a setHasPower that lands during the pass
            // from being lost: its bit goes into the fresh field and triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so both labels get the same visibility within one
        // pass.
        boolean hasPower = mHasPower;
        int lblValuePowerMaxAndroidViewVisibilityHasPowerVISIBLEGoneHasPower = 0;
        int lblValuePowerMinAndroidViewVisibilityHasPowerVISIBLEGoneHasPower = 0;

        // 0x3 covers both the hasPower bit and the invalidate-all bit. For example, flags 0x1
        // after setHasPower(true) give 0x1 & 0x3 = 1, so both labels are computed as VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasPower) {
                            // Records the branch taken (0x8 for true, 0x4 for false) in the local
                            // copy only; the field is not touched.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read hasPower ? View.VISIBLE : View.GONE
                lblValuePowerMaxAndroidViewVisibilityHasPowerVISIBLEGoneHasPower = ((hasPower) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read hasPower ? View.VISIBLE : View.GONE
                lblValuePowerMinAndroidViewVisibilityHasPowerVISIBLEGoneHasPower = ((hasPower) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same mask again, so visibility is written only on a pass caused by setHasPower or
        // invalidateAll; a pass with flags 0 leaves both labels as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lblValuePowerMax.setVisibility(lblValuePowerMaxAndroidViewVisibilityHasPowerVISIBLEGoneHasPower);
            this.lblValuePowerMin.setVisibility(lblValuePowerMinAndroidViewVisibilityHasPowerVISIBLEGoneHasPower);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static PagerResultsFragmentTable2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentTable2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching only when attachToRoot is
        // true, and returns this layout's binding.
        return (PagerResultsFragmentTable2Binding)DataBindingUtil.<PagerResultsFragmentTable2Binding>inflate(inflater, com.bikevo.R.layout.pager_results_fragment_table_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagerResultsFragmentTable2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentTable2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then passes the view through bind for the tag check.
        return bind(inflater.inflate(com.bikevo.R.layout.pager_results_fragment_table_2, null, false), bindingComponent);
    }
    @NonNull
    public static PagerResultsFragmentTable2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentTable2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name plus _0 is accepted; anything else throws
        // before any view is cast.
        if (!"layout/pager_results_fragment_table_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PagerResultsFragmentTable2Binding(bindingComponent, view);
    }
}

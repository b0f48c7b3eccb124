/*
 * Shows one sensor a test asks for in three text views: its type, its name and a mark when it is
 * required but still has no device chosen. The sensor arrives through setSensor, or setVariable
 * with the matching id, and is observed, so a change to any of its properties reaches
 * onFieldChange. Each path sets a dirty bit and requests a rebind; executeBindings then reads the
 * flags, looks the type up from the sensor's key and writes all three views in one pass.
 * invalidateAll sets a separate bit that forces the same pass without a new sensor.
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
 * A sensor the test asks for: its type, the device chosen for it (or ---) and, when required and still missing, a mark.
 */
public class ItemSensorSelectionBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is mapped by id; mapBindings finds the root and the three text views by their
        // binding tags alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor mSensor;
    /**
     * Bit 0x1 stands for a sensor change and 0x2 for invalidateAll; executeBindings tests both at
     * once with the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public ItemSensorSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, the slot setSensor registers as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has found it; on the root this also
        // makes a second bind on the same view fail its tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1 bit, but the mask 0x3 in executeBindings redraws on
            // either bit, so no change is lost.
            mDirtyFlags = 0x2L;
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
        // 87 is the id setSensor also reports through notifyPropertyChanged; an object of another
        // type under this id throws ClassCastException, and any other id returns false.
        if (87 == variableId) {
            setSensor((com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSensor(@Nullable com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor sensor) {
        // Moves the observed slot to the new sensor before storing it, so its property changes
        // reach onFieldChange and the old sensor's changes no longer do.
        updateRegistration(0, sensor);
        this.mSensor = sensor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        // Example: after construction the flags are 0x2; this call makes them 0x3 and the next
        // executeBindings rewrites all three views, then resets them to 0.
        super.requestRebind();
    }

    @Nullable
    public com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor getSensor() {
        return mSensor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; true tells the base class a rebind is needed, false
        // ignores the event.
        if (localFieldId == 0) {
            // any property of sensor changed
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a change arriving during the redraw sets
            // a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor sensor = mSensor;
        if ((dirtyFlags & 0x3L) != 0) {
            // The type is found by looking up the sensor's key; if the sensor is null or the
            // lookup returns null, the unknown-type string resource is shown instead.
            com.galnenix.bikevo.lib.sensors.enums.SensorType type = sensor != null ? com.galnenix.bikevo.lib.sensors.enums.SensorType.lookup(sensor.getKey()) : null;
            this.mboundView1.setText(type != null ? type.getLabel() : com.galnenix.bikevo.lib.sensors.R.string.sensor_type_unknown);
            // With no sensor this passes null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sensor != null ? sensor.getName() : null);
            // a required sensor shows a mark while none is chosen for it
            this.mboundView3.setText(sensor != null && sensor.getRequired() && !sensor.getHasSensor() ? "*" : "");
        }
    }

    @NonNull
    public static ItemSensorSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSensorSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSensorSelectionBinding>inflate(inflater, R.layout.item_sensor_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSensorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSensorSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_sensor_selection, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSensorSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSensorSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose root tag was already cleared by an earlier
        // bind, fails here and the message shows the tag found.
        if (!"layout/item_sensor_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSensorSelectionBinding(bindingComponent, view);
    }
}

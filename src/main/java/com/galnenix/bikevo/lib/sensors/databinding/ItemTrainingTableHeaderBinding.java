/*
 * Holds the header of a training table: two containers, two QualityView widgets, a separator, a
 * video button and a total-time label under a LinearLayout root. The constructor finds all seven
 * through the id table in sViewsWithIds and exposes them as public fields, so their content is set
 * from outside; the binding declares no variable and writes nothing to them. Every inflate and
 * bind overload reaches the constructor after the root's layout tag is checked, and the dirty
 * flags only track whether the first pass is still pending.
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
 * The header of a training table: its qualities, the video button and the total time.
 */
public class ItemTrainingTableHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 7 in the order they appear in this table; slot 0 is the root.
        sViewsWithIds.put(R.id.container_left, 1);
        sViewsWithIds.put(R.id.quality_1, 2);
        sViewsWithIds.put(R.id.quality_2, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.container_right, 5);
        sViewsWithIds.put(R.id.play_video_button, 6);
        // With seven ids plus the root, mapBindings below needs 8 slots.
        sViewsWithIds.put(R.id.total_time, 7);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout containerLeft;
    @NonNull
    public final android.widget.LinearLayout containerRight;
    @NonNull
    public final android.widget.ImageButton playVideoButton;
    @NonNull
    public final com.galnenix.bikevo.lib.sensors.view.QualityView quality1;
    @NonNull
    public final com.galnenix.bikevo.lib.sensors.view.QualityView quality2;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView totalTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll then sets it to 0x1 until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemTrainingTableHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in the layout at that slot, or the constructor
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout name bind checks; clearing it makes a second bind on this
        // view fail.
        this.mboundView0.setTag(null);
        this.containerLeft = (android.widget.LinearLayout) bindings[1];
        // The custom QualityView is cast like any platform view; slot 2 and slot 3 both hold one.
        this.quality1 = (com.galnenix.bikevo.lib.sensors.view.QualityView) bindings[2];
        this.quality2 = (com.galnenix.bikevo.lib.sensors.view.QualityView) bindings[3];
        this.separator = (android.view.View) bindings[4];
        this.containerRight = (android.widget.LinearLayout) bindings[5];
        this.playVideoButton = (android.widget.ImageButton) bindings[6];
        this.totalTime = (android.widget.TextView) bindings[7];
        // Stores this binding on the root so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit this class uses.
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
        // No variables are declared, so every id returns false.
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
            // Reads and clears the flags under the lock; nothing is written because no view
            // depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTrainingTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the header to root; false uses root, which may be null, only for
        // layout parameters.
        return DataBindingUtil.<ItemTrainingTableHeaderBinding>inflate(inflater, R.layout.item_training_table_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTrainingTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies bind's tag check.
        return bind(inflater.inflate(R.layout.item_training_table_header, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTrainingTableHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrainingTableHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's name, null included after an earlier bind,
        // throws with the tag found in the message.
        if (!"layout/item_training_table_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrainingTableHeaderBinding(bindingComponent, view);
    }
}

/*
 * Wraps the first results table layout: a blurrable content area holding a RecyclerView, a
 * background frame, and an unlock button inside its own container. The inflate and bind factories
 * produce or accept the root, and the constructor maps its six views by index into final fields.
 * Nothing is bound, so callers attach the list adapter and handle the button themselves. bind
 * rejects any root whose tag doesn't name this layout.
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
import android.widget.RelativeLayout;

import com.galnenix.bikevo.lib.sensors.R;

public class PagerResultsFragmentTable1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings returns, with slot 0 kept for the root;
        // unlock_button's id comes from the app module's R class rather than this library's.
        sViewsWithIds.put(R.id.blurrable_view, 1);
        sViewsWithIds.put(R.id.rv_data, 2);
        sViewsWithIds.put(R.id.blur_bkg, 3);
        sViewsWithIds.put(R.id.button_container, 4);
        sViewsWithIds.put(com.bikevo.R.id.unlock_button, 5);
    }

    @NonNull
    public final FrameLayout blurBkg;
    @NonNull
    public final ConstraintLayout blurrableView;
    @NonNull
    public final RelativeLayout buttonContainer;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final ImageView unlockButton;

    public PagerResultsFragmentTable1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 covers the root at slot 0 plus the five mapped ids; each cast below uses the slot
        // given to its id above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.blurBkg = (FrameLayout) bindings[3];
        this.blurrableView = (ConstraintLayout) bindings[1];
        this.buttonContainer = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.rvData = (RecyclerView) bindings[2];
        this.unlockButton = (ImageView) bindings[5];
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, which has no view to update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here; while it is set hasPendingBindings reports true.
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
        // Accepts every id without storing it, so a true result does not mean any view changed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock is the whole pass, since no view here
        // depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static PagerResultsFragmentTable1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentTable1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching only when
        // attachToRoot is true, and returns the binding for that root.
        return (PagerResultsFragmentTable1Binding)DataBindingUtil.<PagerResultsFragmentTable1Binding>inflate(inflater, com.bikevo.R.layout.pager_results_fragment_table_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagerResultsFragmentTable1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentTable1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then routes the view through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.bikevo.R.layout.pager_results_fragment_table_1, null, false), bindingComponent);
    }
    @NonNull
    public static PagerResultsFragmentTable1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerResultsFragmentTable1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name plus _0 is accepted; anything else throws
        // before the constructor casts any view.
        if (!"layout/pager_results_fragment_table_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PagerResultsFragmentTable1Binding(bindingComponent, view);
    }
}

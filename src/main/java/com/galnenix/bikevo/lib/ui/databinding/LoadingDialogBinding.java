/*
 * Binds the loading dialog layout, a root RelativeLayout holding a progress bar and a message text
 * view, and exposes the two child views as fields. It declares no bound variables, so its
 * dirty-flag cycle only records that an initial pass is due. The constructor marks the binding
 * dirty, and executeBindings clears that mark without touching any view. The static inflate and
 * bind methods create instances and check the root's layout tag.
 */
package com.galnenix.bikevo.lib.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.ui.R;

public class LoadingDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView message;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Only bit 0x1 is used, and it is set by invalidateAll. The -1 start value is overwritten when
     * the constructor invalidates.
     */
    private long mDirtyFlags = -1L;

    public LoadingDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has three slots. The root is index 0, found by its tag; the progress bar and
        // message sit at the indices given in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag read during mapping. setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock is all the binding pass does, since no
            // view depends on a variable. Afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the same layout resource as the two-argument inflate below, but attachment to root
        // is handled by DataBindingUtil.
        return (LoadingDialogBinding) DataBindingUtil.<LoadingDialogBinding>inflate(inflater,
                com.bikevo.R.layout.loading_dialog,
                root,
                attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so layout parameters from a container are not applied. bind then
        // validates the tag.
        return bind(inflater.inflate(com.bikevo.R.layout.loading_dialog,
                null,
                false), bindingComponent);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including an untagged view, with a
        // RuntimeException naming the tag it found.
        if (!"layout/loading_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingDialogBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // These slot indices must match the casts in the constructor: slot 1 is read as a
        // ProgressBar and slot 2 as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(com.bikevo.R.id.message, 2);
    }
}

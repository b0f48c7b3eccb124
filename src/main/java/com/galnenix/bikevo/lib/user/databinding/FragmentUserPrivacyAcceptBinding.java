/*
 * Gives typed access to a layout made of a scroll view and a licence text view. Every static
 * inflate and bind method ends in the constructor. The constructor maps the view tree into a
 * two-slot array, keeps both views and marks everything dirty. The binding has no variables or
 * observed fields, so a binding pass only clears the dirty flag.
 */
package com.galnenix.bikevo.lib.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.user.R;

public class FragmentUserPrivacyAcceptBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends the view with id lbl_licence to slot 1 of the bindings array; slot 0 is always the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lbl_licence, 1);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootScrollView;
    @NonNull
    public final android.widget.TextView lblLicence;

    /**
     * Starts with every bit set, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    public FragmentUserPrivacyAcceptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills two slots: bindings[0] is root itself and
        // bindings[1] is the licence label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lblLicence = (android.widget.TextView) bindings[1];
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then stores this binding on the root
        // view instead.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes here and the read-and-reset in executeBindings from
        // interleaving across threads.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores every id and value and still reports true, so no variable set through this
        // binding has any effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock; with nothing bound to views, the only effect
        // is that hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentUserPrivacyAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserPrivacyAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUserPrivacyAcceptBinding)DataBindingUtil.<FragmentUserPrivacyAcceptBinding>inflate(inflater, R.layout.fragment_user_privacy_accept, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserPrivacyAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserPrivacyAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.fragment_user_privacy_accept, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserPrivacyAcceptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserPrivacyAcceptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here; an untagged view gives a
        // message ending in "null".
        if (!"layout/fragment_user_privacy_accept_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserPrivacyAcceptBinding(bindingComponent, view);
    }
}

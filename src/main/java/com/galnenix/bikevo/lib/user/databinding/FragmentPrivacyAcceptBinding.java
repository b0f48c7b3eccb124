/*
 * Binds the fragment_privacy_accept layout. An included component_toolbar becomes a nested
 * ComponentToolbarBinding, the checkbox and confirm button are mapped by id, and lblTos gets a
 * string resource rendered as HTML. The constructor maps the views, registers the toolbar as a
 * contained binding and invalidates both. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to the toolbar so parent and child refresh together. A
 * change reported by the toolbar comes back through onFieldChange and marks this binding dirty.
 */
package com.galnenix.bikevo.lib.user.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;
import com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper;
import com.galnenix.bikevo.lib.user.R;

@SuppressWarnings("unchecked")
public class FragmentPrivacyAcceptBinding extends ViewDataBinding {

    /**
     * The include table covers 5 slots; its one entry below puts the toolbar include under the
     * root at slot 0 and its binding in slot 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 names the root as the include's parent, new int[]{2} gives the slot for the
        // nested binding, and the layout id tells mapBindings which binding class to create there.
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{2}, new int[]{R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chk_tos, 3);
        sViewsWithIds.put(com.bikevo.R.id.btn_confirm, 4);
    }

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CheckBox chkTos;
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView lblTos;
    @NonNull
    private final LinearLayout rootView;

    public FragmentPrivacyAcceptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the
        // included toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[4];
        this.chkTos = (CheckBox) bindings[3];
        this.componentToolbar = (ComponentToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.componentToolbar);
        this.lblTos = (TextView) bindings[1];
        // Slot 1 is not in sViewsWithIds, so lblTos is filled as a bound view; its tag is cleared
        // like the root's.
        this.lblTos.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentPrivacyAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrivacyAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPrivacyAcceptBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_privacy_accept, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPrivacyAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrivacyAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_privacy_accept, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPrivacyAcceptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrivacyAcceptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_privacy_accept_0".equals(view.getTag())) {
            return new FragmentPrivacyAcceptBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is what triggers the HTML text load in executeBindings. The toolbar is
            // invalidated as well, so a full refresh covers both bindings.
            this.mDirtyFlags = 2;
        }
        this.componentToolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes LiveData with the same owner.
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComponentToolbar((ComponentToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComponentToolbar(ComponentToolbarBinding componentToolbar, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty. It sets bit 1, which
        // executeBindings clears without touching lblTos, because only bit 2 drives the label.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as handled.
        return true;
    }

    protected void executeBindings() {
        String textStr = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the resource lookup and HTML formatting run on
        // the first pass and after each full invalidation, not on toolbar changes (bit 1).
        if ((dirtyFlags & 2) != 0) {
            Resources resources = this.lblTos.getResources();
            textStr = resources.getString(R.string.lbl_account_profile_tos);
        }
        if ((dirtyFlags & 2) != 0) {
            // DataBindingAdaptersHelper.setHtmlText receives the raw resource string and applies
            // it to lblTos.
            DataBindingAdaptersHelper.setHtmlText(this.lblTos, textStr);
        }
        // Runs the toolbar's pending bindings after this binding's own, within the same pass.
        executeBindingsOn(this.componentToolbar);
    }
}

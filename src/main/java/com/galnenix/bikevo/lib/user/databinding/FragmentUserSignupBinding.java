/*
 * Binds the views of the signup form layout to five boolean flags that show or hide its error
 * labels, and fills the privacy and terms labels with HTML text taken from string resources. Views
 * are located once, in the constructor, through mapBindings, using the id table and the toolbar
 * include built in the static block. Each setter records a bit in mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears those bits, touches only the views whose bits
 * are set, then hands the included toolbar its own binding pass. Instances come from the static
 * inflate and bind factories, and bind rejects a root view whose tag doesn't name this layout.
 */
package com.galnenix.bikevo.lib.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galnenix.bikevo.lib.user.R;

public class FragmentUserSignupBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 22 matches the bindings array size passed to mapBindings in the
        // constructor, covering slots 0 to 21.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include is declared on the view in slot 0, the root layout, and its binding is
        // placed in slot 8, which the constructor casts to ComponentToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"component_toolbar"},
            new int[] {8},
            new int[] {R.layout.component_toolbar});
        // Maps each view id to its slot in the bindings array, so the constructor can read slots 9
        // to 21 by index; a slot number changed here must be changed in the matching cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_name_first, 9);
        sViewsWithIds.put(R.id.txt_name_last, 10);
        sViewsWithIds.put(R.id.txt_username, 11);
        sViewsWithIds.put(com.bikevo.R.id.txt_date_birth, 12);
        sViewsWithIds.put(R.id.spn_gender, 13);
        sViewsWithIds.put(R.id.spn_nationality, 14);
        sViewsWithIds.put(R.id.txt_password, 15);
        sViewsWithIds.put(R.id.txt_password_confirm, 16);
        sViewsWithIds.put(R.id.txt_partner_code, 17);
        sViewsWithIds.put(com.bikevo.R.id.btn_apply_partner_code, 18);
        sViewsWithIds.put(R.id.chk_privacy, 19);
        sViewsWithIds.put(R.id.chk_tos, 20);
        sViewsWithIds.put(com.bikevo.R.id.btn_signup, 21);
    }
    // views
    @NonNull
    public final android.widget.Button btnApplyPartnerCode;
    @NonNull
    public final android.widget.Button btnSignup;
    @NonNull
    public final android.widget.CheckBox chkPrivacy;
    @NonNull
    public final android.widget.CheckBox chkTos;
    @Nullable
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar;
    @NonNull
    public final android.widget.TextView lblNameFirstError;
    @NonNull
    public final android.widget.TextView lblNameLastError;
    @NonNull
    public final android.widget.TextView lblPasswordConfirmError;
    @NonNull
    public final android.widget.TextView lblPasswordError;
    @NonNull
    public final android.widget.TextView lblPrivacy;
    @NonNull
    public final android.widget.TextView lblTos;
    @NonNull
    public final android.widget.TextView lblUsernameError;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Spinner spnGender;
    @NonNull
    public final android.widget.Spinner spnNationality;
    @NonNull
    public final android.widget.TextView txtDateBirth;
    @NonNull
    public final android.widget.EditText txtNameFirst;
    @NonNull
    public final android.widget.EditText txtNameLast;
    @NonNull
    public final android.widget.EditText txtPartnerCode;
    @NonNull
    public final android.widget.EditText txtPassword;
    @NonNull
    public final android.widget.EditText txtPasswordConfirm;
    @NonNull
    public final android.widget.EditText txtUsername;
    // variables
    @Nullable
    private boolean mVisibilityPasswordError;
    @Nullable
    private boolean mVisibilityNameFirstError;
    @Nullable
    private boolean mVisibilityUsernameError;
    @Nullable
    private boolean mVisibilityPasswordConfirmError;
    @Nullable
    private boolean mVisibilityNameLastError;
    // bit 0: toolbar, bits 1-5: visibility variables, bit 6: rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserSignupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The final argument reserves one observed local field; onFieldChange handles only local
        // id 0, the included toolbar.
        super(bindingComponent, root, 1);
        // Returns the views and the included binding, placed at the slot indexes given by
        // sViewsWithIds and sIncludes, in an array of 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnApplyPartnerCode = (android.widget.Button) bindings[18];
        this.btnSignup = (android.widget.Button) bindings[21];
        this.chkPrivacy = (android.widget.CheckBox) bindings[19];
        this.chkTos = (android.widget.CheckBox) bindings[20];
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) bindings[8];
        // Registers the toolbar binding as a child, so changes in it reach onFieldChange as local
        // field 0.
        setContainedBinding(this.componentToolbar);
        this.lblNameFirstError = (android.widget.TextView) bindings[1];
        // Slots 0 to 7 are found through tags in the layout rather than through sViewsWithIds; the
        // constructor sets each of these tags to null once the view has been captured.
        this.lblNameFirstError.setTag(null);
        this.lblNameLastError = (android.widget.TextView) bindings[2];
        this.lblNameLastError.setTag(null);
        this.lblPasswordConfirmError = (android.widget.TextView) bindings[5];
        this.lblPasswordConfirmError.setTag(null);
        this.lblPasswordError = (android.widget.TextView) bindings[4];
        this.lblPasswordError.setTag(null);
        this.lblPrivacy = (android.widget.TextView) bindings[6];
        this.lblPrivacy.setTag(null);
        this.lblTos = (android.widget.TextView) bindings[7];
        this.lblTos.setTag(null);
        this.lblUsernameError = (android.widget.TextView) bindings[3];
        this.lblUsernameError.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spnGender = (android.widget.Spinner) bindings[13];
        this.spnNationality = (android.widget.Spinner) bindings[14];
        this.txtDateBirth = (android.widget.TextView) bindings[12];
        this.txtNameFirst = (android.widget.EditText) bindings[9];
        this.txtNameLast = (android.widget.EditText) bindings[10];
        this.txtPartnerCode = (android.widget.EditText) bindings[17];
        this.txtPassword = (android.widget.EditText) bindings[15];
        this.txtPasswordConfirm = (android.widget.EditText) bindings[16];
        this.txtUsername = (android.widget.EditText) bindings[11];
        setRootTag(root);
        // Forces the first pass to apply every visibility and both HTML labels, whatever the flag
        // values are.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 rather than ORing it in; every mask tested in executeBindings
                // includes 0x40, so this one bit is enough to recompute all five visibilities and
                // both labels.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the toolbar too, so a full rebind also covers the included layout.
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending if any bit of this binding is set, or else if the toolbar has
        // pending bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (112 == variableId) {
            setVisibilityPasswordError((boolean) variable);
        }
        else if (109 == variableId) {
            setVisibilityNameFirstError((boolean) variable);
        }
        else if (114 == variableId) {
            setVisibilityUsernameError((boolean) variable);
        }
        else if (111 == variableId) {
            setVisibilityPasswordConfirmError((boolean) variable);
        }
        else if (110 == variableId) {
            setVisibilityNameLastError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each visibility setter follows the same order: store the value, set its dirty bit under the
     * lock, notify listeners, then request a rebind. The bit has to be set before requestRebind so
     * the coming pass sees it. The five setters use bits 0x2, 0x4, 0x8, 0x10 and 0x20 in turn.
     */
    public void setVisibilityPasswordError(boolean VisibilityPasswordError) {
        // The field is written outside the lock; executeBindings reads it after releasing the
        // lock, so it picks up whatever value is current when it runs.
        this.mVisibilityPasswordError = VisibilityPasswordError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public boolean getVisibilityPasswordError() {
        return mVisibilityPasswordError;
    }
    public void setVisibilityNameFirstError(boolean VisibilityNameFirstError) {
        this.mVisibilityNameFirstError = VisibilityNameFirstError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public boolean getVisibilityNameFirstError() {
        return mVisibilityNameFirstError;
    }
    public void setVisibilityUsernameError(boolean VisibilityUsernameError) {
        this.mVisibilityUsernameError = VisibilityUsernameError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public boolean getVisibilityUsernameError() {
        return mVisibilityUsernameError;
    }
    public void setVisibilityPasswordConfirmError(boolean VisibilityPasswordConfirmError) {
        this.mVisibilityPasswordConfirmError = VisibilityPasswordConfirmError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public boolean getVisibilityPasswordConfirmError() {
        return mVisibilityPasswordConfirmError;
    }
    public void setVisibilityNameLastError(boolean VisibilityNameLastError) {
        this.mVisibilityNameLastError = VisibilityNameLastError;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public boolean getVisibilityNameLastError() {
        return mVisibilityNameLastError;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar registered in the constructor, is handled; any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeComponentToolbar((com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentToolbar(com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding ComponentToolbar, int fieldId) {
        // Only field id 0 of the toolbar sets bit 0x1 and returns true; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock, so a setter that runs during this
        // pass marks a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibilityPasswordError = mVisibilityPasswordError;
        boolean visibilityNameFirstError = mVisibilityNameFirstError;
        boolean visibilityUsernameError = mVisibilityUsernameError;
        boolean visibilityPasswordConfirmError = mVisibilityPasswordConfirmError;
        boolean visibilityNameLastError = mVisibilityNameLastError;
        java.lang.String labelLblPrivacy = null;
        int visibilityNameFirstErrorViewVISIBLEViewGONE = 0;
        int visibilityPasswordErrorViewVISIBLEViewGONE = 0;
        java.lang.String labelLblTos = null;
        int visibilityPasswordConfirmErrorViewVISIBLEViewGONE = 0;
        int visibilityNameLastErrorViewVISIBLEViewGONE = 0;
        int visibilityUsernameErrorViewVISIBLEViewGONE = 0;

            // Each mask pairs one setter's bit with the full rebind bit 0x40. For example, after
            // only setVisibilityPasswordError, the snapshot is 0x2: 0x42 matches it and 0x44 to
            // 0x60 don't, so only the password error label is recomputed and updated.
            if ((dirtyFlags & 0x42L) != 0) {
                // Records in the local copy which outcome was chosen, one bit for true and another
                // for false; the field mDirtyFlags is not changed here.
                if (visibilityPasswordError) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (visibilityNameFirstError) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (visibilityUsernameError) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (visibilityPasswordConfirmError) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (visibilityNameLastError) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
                if ((dirtyFlags & 0x42L) != 0) {
                    // True maps to VISIBLE and false to GONE, so a hidden error label takes no
                    // space in the layout.
                    visibilityPasswordErrorViewVISIBLEViewGONE = ((visibilityPasswordError) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    visibilityNameFirstErrorViewVISIBLEViewGONE = ((visibilityNameFirstError) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    visibilityUsernameErrorViewVISIBLEViewGONE = ((visibilityUsernameError) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    visibilityPasswordConfirmErrorViewVISIBLEViewGONE = ((visibilityPasswordConfirmError) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    visibilityNameLastErrorViewVISIBLEViewGONE = ((visibilityNameLastError) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                // The two label strings depend on no variable, so they are read only when the full
                // rebind bit 0x40 is set, as after invalidateAll.
                if ((dirtyFlags & 0x40L) != 0) {
                    labelLblPrivacy = lblPrivacy.getResources().getString(R.string.lbl_account_profile_privacy);
                    labelLblTos = lblTos.getResources().getString(R.string.lbl_account_profile_tos);
                }
        // Views are updated only under the same masks used to compute their values, so a
        // visibility left at its default of 0 is never applied to a view.
        if ((dirtyFlags & 0x44L) != 0) {
            this.lblNameFirstError.setVisibility(visibilityNameFirstErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.lblNameLastError.setVisibility(visibilityNameLastErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.lblPasswordConfirmError.setVisibility(visibilityPasswordConfirmErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.lblPasswordError.setVisibility(visibilityPasswordErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Passes each label and its resource string to the
            // DataBindingAdaptersHelper.setHtmlText helper.
            com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper.setHtmlText(this.lblPrivacy, labelLblPrivacy);
            com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper.setHtmlText(this.lblTos, labelLblTos);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.lblUsernameError.setVisibility(visibilityUsernameErrorViewVISIBLEViewGONE);
        }
        // The included toolbar is handed to executeBindingsOn on every pass, whether or not bit
        // 0x1 was set in the snapshot.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentUserSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the signup layout through DataBindingUtil, which may attach the view to root
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentUserSignupBinding>inflate(inflater, com.bikevo.R.layout.fragment_user_signup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserSignupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // applies here too.
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_user_signup, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserSignupBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserSignupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag doesn't name this layout throws RuntimeException before any view
        // lookup, with the tag it found in the message; a view with no tag fails the same way,
        // since its null tag fails the equals check.
        if (!"layout/fragment_user_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserSignupBinding(bindingComponent, view);
    }
}

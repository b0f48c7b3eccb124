/*
 * Binds a user profile form: name, nationality and password fields, their error labels, a
 * subscriptions area, an update button and an included toolbar. Six boolean properties can be set
 * through typed setters or through setVariable by numeric id. Each setter ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags under a
 * lock, and for each dirty bit turns a boolean into View.VISIBLE (0) or View.GONE (8), or into the
 * button's enabled state. Invalidation, pending checks, the lifecycle owner and binding passes are
 * all passed on to the included toolbar binding.
 */
package com.galnenix.bikevo.lib.user.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.user.R;

public class FragmentUserProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 22 slots in all. At slot 0 (the root container) the
        // component_toolbar_profile layout is included, and its binding goes in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"component_toolbar_profile"},
            new int[] {9},
            new int[] {R.layout.component_toolbar_profile});
        // Slots 10 to 21 are views found by id that no expression touches; slots 0 to 8 hold the
        // tagged views that the binding pass updates or that hold the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_scroll, 10);
        sViewsWithIds.put(R.id.lbl_profile_name_first, 11);
        sViewsWithIds.put(R.id.txt_profile_name_first, 12);
        sViewsWithIds.put(R.id.lbl_profile_name_last, 13);
        sViewsWithIds.put(R.id.txt_profile_name_last, 14);
        sViewsWithIds.put(R.id.lbl_profile_nationality, 15);
        sViewsWithIds.put(R.id.spin_profile_nationality, 16);
        sViewsWithIds.put(R.id.lbl_profile_password, 17);
        sViewsWithIds.put(R.id.txt_profile_password, 18);
        sViewsWithIds.put(R.id.view_subscriptions_background, 19);
        sViewsWithIds.put(R.id.lbl_profile_subscriptions, 20);
        sViewsWithIds.put(R.id.rv_profile_subscriptions, 21);
    }
    // views
    @NonNull
    public final android.widget.Button btnProfileUpdate;
    /**
     * A nested binding, tracked as observed field 0, so a change in it reaches onFieldChange.
     */
    @Nullable
    public final ComponentToolbarProfileBinding componentToolbar;
    @NonNull
    private final android.widget.LinearLayout innerContainer;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.support.v4.widget.NestedScrollView containerScroll;
    @NonNull
    public final android.widget.TextView lblProfileNameFirst;
    @NonNull
    public final android.widget.TextView lblProfileNameFirstError;
    @NonNull
    public final android.widget.TextView lblProfileNameLast;
    @NonNull
    public final android.widget.TextView lblProfileNameLastError;
    @NonNull
    public final android.widget.TextView lblProfileNationality;
    @NonNull
    public final android.widget.TextView lblProfilePassword;
    @NonNull
    public final android.widget.TextView lblProfilePasswordConfirm;
    @NonNull
    public final android.widget.TextView lblProfilePasswordConfirmError;
    @NonNull
    public final android.widget.TextView lblProfilePasswordError;
    @NonNull
    public final android.widget.TextView lblProfileSubscriptions;
    @NonNull
    public final android.widget.LinearLayout rvProfileSubscriptions;
    @NonNull
    public final android.widget.Spinner spinProfileNationality;
    @NonNull
    public final android.widget.EditText txtProfileNameFirst;
    @NonNull
    public final android.widget.EditText txtProfileNameLast;
    @NonNull
    public final android.widget.EditText txtProfilePassword;
    @NonNull
    public final android.widget.EditText txtProfilePasswordConfirm;
    @NonNull
    public final android.widget.LinearLayout viewSubscriptionsBackground;
    // variables
    @Nullable
    private boolean mVisibilityPasswordError;
    @Nullable
    private boolean mVisibilityNameFirstError;
    @Nullable
    private boolean mVisibilityPasswordConfirmError;
    @Nullable
    private boolean mVisibilityNameLastError;
    @Nullable
    private boolean mVisibilityConfirmPassword;
    @Nullable
    private boolean mEnableConfirmButton;

    /**
     * Bit layout: 0x1 is the toolbar, 0x2 to 0x40 are the six properties in setter order, and 0x80
     * means invalidate everything; -1 marks all bits dirty until the first pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentUserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields, matching the single localFieldId case handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnProfileUpdate = (android.widget.Button) bindings[8];
        // Clearing the tag on views the pass updates keeps the layout's binding tags off them once
        // they are mapped.
        this.btnProfileUpdate.setTag(null);
        this.componentToolbar = (com.galnenix.bikevo.lib.user.databinding.ComponentToolbarProfileBinding) bindings[9];
        // Registers the toolbar as a child binding so it is rebound and tracked together with this
        // one.
        setContainedBinding(this.componentToolbar);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.containerScroll = (android.support.v4.widget.NestedScrollView) bindings[10];
        this.lblProfileNameFirst = (android.widget.TextView) bindings[11];
        this.lblProfileNameFirstError = (android.widget.TextView) bindings[2];
        this.lblProfileNameFirstError.setTag(null);
        this.lblProfileNameLast = (android.widget.TextView) bindings[13];
        this.lblProfileNameLastError = (android.widget.TextView) bindings[3];
        this.lblProfileNameLastError.setTag(null);
        this.lblProfileNationality = (android.widget.TextView) bindings[15];
        this.lblProfilePassword = (android.widget.TextView) bindings[17];
        this.lblProfilePasswordConfirm = (android.widget.TextView) bindings[5];
        this.lblProfilePasswordConfirm.setTag(null);
        this.lblProfilePasswordConfirmError = (android.widget.TextView) bindings[7];
        this.lblProfilePasswordConfirmError.setTag(null);
        this.lblProfilePasswordError = (android.widget.TextView) bindings[4];
        this.lblProfilePasswordError.setTag(null);
        this.lblProfileSubscriptions = (android.widget.TextView) bindings[20];
        this.innerContainer = (android.widget.LinearLayout) bindings[1];
        this.innerContainer.setTag(null);
        this.rvProfileSubscriptions = (android.widget.LinearLayout) bindings[21];
        this.spinProfileNationality = (android.widget.Spinner) bindings[16];
        this.txtProfileNameFirst = (android.widget.EditText) bindings[12];
        this.txtProfileNameLast = (android.widget.EditText) bindings[14];
        this.txtProfilePassword = (android.widget.EditText) bindings[18];
        this.txtProfilePasswordConfirm = (android.widget.EditText) bindings[6];
        this.txtProfilePasswordConfirm.setTag(null);
        this.viewSubscriptionsBackground = (android.widget.LinearLayout) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so the next pass refreshes
                // every view, e.g. 0x80 & 0x84 is nonzero and so the first-name error label is
                // updated.
                mDirtyFlags = 0x80L;
        }
        // Also marks the toolbar dirty, so its views are refreshed too.
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since executeBindings runs the
        // toolbar's pass as well.
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the numbers sent in notifyPropertyChanged by the matching setters; the
        // (boolean) casts unbox the value, so a null throws NullPointerException and a non-Boolean
        // throws ClassCastException.
        if (112 == variableId) {
            setVisibilityPasswordError((boolean) variable);
        }
        else if (109 == variableId) {
            setVisibilityNameFirstError((boolean) variable);
        }
        else if (111 == variableId) {
            setVisibilityPasswordConfirmError((boolean) variable);
        }
        else if (110 == variableId) {
            setVisibilityNameLastError((boolean) variable);
        }
        else if (107 == variableId) {
            setVisibilityConfirmPassword((boolean) variable);
        }
        else if (25 == variableId) {
            setEnableConfirmButton((boolean) variable);
        }
        else {
            // Any unknown id leaves every property as it is and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisibilityPasswordError(@Nullable boolean VisibilityPasswordError) {
        this.mVisibilityPasswordError = VisibilityPasswordError;
        synchronized(this) {
            // Only this property's bit is set; views tied to other properties are left alone on
            // the next pass unless their own bit or 0x80 is set.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers that property 112 changed; requestRebind then schedules executeBindings
        // instead of updating views at once.
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public boolean getVisibilityPasswordError() {
        return mVisibilityPasswordError;
    }
    public void setVisibilityNameFirstError(@Nullable boolean VisibilityNameFirstError) {
        this.mVisibilityNameFirstError = VisibilityNameFirstError;
        synchronized(this) {
            // For example, after setVisibilityNameFirstError(true) the flags hold 0x4, the pass
            // sees 0x4 & 0x84 != 0 and shows the first-name error label with visibility 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public boolean getVisibilityNameFirstError() {
        return mVisibilityNameFirstError;
    }
    public void setVisibilityPasswordConfirmError(@Nullable boolean VisibilityPasswordConfirmError) {
        this.mVisibilityPasswordConfirmError = VisibilityPasswordConfirmError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Nullable
    public boolean getVisibilityPasswordConfirmError() {
        return mVisibilityPasswordConfirmError;
    }
    public void setVisibilityNameLastError(@Nullable boolean VisibilityNameLastError) {
        this.mVisibilityNameLastError = VisibilityNameLastError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Nullable
    public boolean getVisibilityNameLastError() {
        return mVisibilityNameLastError;
    }
    public void setVisibilityConfirmPassword(@Nullable boolean VisibilityConfirmPassword) {
        this.mVisibilityConfirmPassword = VisibilityConfirmPassword;
        synchronized(this) {
            // One bit controls two views: both the confirm-password label and its field are shown
            // or hidden together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Nullable
    public boolean getVisibilityConfirmPassword() {
        return mVisibilityConfirmPassword;
    }
    public void setEnableConfirmButton(@Nullable boolean EnableConfirmButton) {
        this.mEnableConfirmButton = EnableConfirmButton;
        synchronized(this) {
            // 0x40 lies only in mask 0xc0, so this changes just the update button's enabled state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public boolean getEnableConfirmButton() {
        return mEnableConfirmButton;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar follows the same lifecycle as this binding.
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar; any other field id is not observed and yields false.
                return onChangeComponentToolbar((com.galnenix.bikevo.lib.user.databinding.ComponentToolbarProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentToolbar(ComponentToolbarProfileBinding object, int fieldId) {
        // Reacts only to field id 0, a change of the whole toolbar object. Bit 0x1 is in none of
        // the view masks, so the rebind it causes touches only the toolbar's own views through
        // executeBindingsOn.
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
        // Taking and zeroing the flags in one locked step means a setter that runs during the pass
        // sets its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityPasswordErrorJavaLangObjectNull = 0;
        boolean visibilityPasswordError = false;
        int visibilityNameFirstErrorJavaLangObjectNull = 0;
        boolean visibilityNameFirstError = false;
        int visibilityPasswordConfirmErrorJavaLangObjectNull = 0;
        boolean visibilityPasswordConfirmError = false;
        int visibilityNameLastErrorJavaLangObjectNull = 0;
        boolean visibilityNameLastError = false;
        int visibilityConfirmPasswordJavaLangObjectNull = 0;
        boolean visibilityConfirmPassword = false;
        boolean enableConfirmButton = false;

        // All six values are read on every pass; the masks below decide which of them are actually
        // written to views.
        visibilityPasswordError = mVisibilityPasswordError;
        visibilityNameFirstError = mVisibilityNameFirstError;
        visibilityPasswordConfirmError = mVisibilityPasswordConfirmError;
        visibilityNameLastError = mVisibilityNameLastError;
        visibilityConfirmPassword = mVisibilityConfirmPassword;
        enableConfirmButton = mEnableConfirmButton;

        // Each mask is one property bit ORed with 0x80, so it fires when that property changed or
        // when everything was invalidated; 0x82 covers the password error.
        if ((dirtyFlags & 0x82L) != 0) {

                if ((dirtyFlags & 0x82L) != 0) {
                    // These higher bits record which branch was taken, but only in the local copy
                    // of the flags.
                    if (visibilityPasswordError) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            // true gives View.VISIBLE (0) and false gives View.GONE (8), so a hidden label takes
            // up no space in the form.
            visibilityPasswordErrorJavaLangObjectNull = ((visibilityPasswordError) ? (0) : (8));
        }
        if ((dirtyFlags & 0x84L) != 0) {

                if ((dirtyFlags & 0x84L) != 0) {
                    if (visibilityNameFirstError) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            visibilityNameFirstErrorJavaLangObjectNull = ((visibilityNameFirstError) ? (0) : (8));
        }
        if ((dirtyFlags & 0x88L) != 0) {

                if ((dirtyFlags & 0x88L) != 0) {
                    if (visibilityPasswordConfirmError) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            visibilityPasswordConfirmErrorJavaLangObjectNull = ((visibilityPasswordConfirmError) ? (0) : (8));
        }
        if ((dirtyFlags & 0x90L) != 0) {

                if ((dirtyFlags & 0x90L) != 0) {
                    if (visibilityNameLastError) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            visibilityNameLastErrorJavaLangObjectNull = ((visibilityNameLastError) ? (0) : (8));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                if ((dirtyFlags & 0xa0L) != 0) {
                    if (visibilityConfirmPassword) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            visibilityConfirmPasswordJavaLangObjectNull = ((visibilityConfirmPassword) ? (0) : (8));
        }
        // 0xc0 is the enable-button bit 0x40 plus 0x80; the boolean goes straight to setEnabled
        // without any conversion.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnProfileUpdate.setEnabled(enableConfirmButton);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.lblProfileNameFirstError.setVisibility(visibilityNameFirstErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.lblProfileNameLastError.setVisibility(visibilityNameLastErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The same visibility value goes to both the confirm-password label and its field, so
            // the two always match.
            this.lblProfilePasswordConfirm.setVisibility(visibilityConfirmPasswordJavaLangObjectNull);
            this.txtProfilePasswordConfirm.setVisibility(visibilityConfirmPasswordJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.lblProfilePasswordConfirmError.setVisibility(visibilityPasswordConfirmErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.lblProfilePasswordError.setVisibility(visibilityPasswordErrorJavaLangObjectNull);
        }
        // Runs after this layout's own views are set, so the toolbar's pending changes are applied
        // in the same pass.
        executeBindingsOn(componentToolbar);
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout resource named here through DataBindingUtil, which builds this
        // binding for the inflated root.
        return (FragmentUserProfileBinding)DataBindingUtil.<FragmentUserProfileBinding>inflate(inflater, com.bikevo.R.layout.fragment_user_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the tag and builds the
        // binding.
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_user_profile, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from any other layout throws
        // RuntimeException before any field is mapped.
        if (!"layout/fragment_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserProfileBinding(bindingComponent, view);
    }
}

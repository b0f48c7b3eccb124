/*
 * Binds the fragment_user_login layout. It maps an included component_toolbar as a nested binding,
 * the username and password fields and the login, recovery and signup buttons by id, and two error
 * labels whose visibility follows two boolean variables. Setting either variable stores it, sets
 * its own dirty bit, notifies observers and requests a rebind. executeBindings then turns each
 * boolean into VISIBLE or GONE, but only for labels whose bits are set. Bit 8 from invalidateAll
 * covers both labels and bit 1 comes from toolbar changes; the toolbar itself is invalidated,
 * checked and rebound along with this binding.
 */
package com.galnenix.bikevo.lib.user.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;
import com.galnenix.bikevo.lib.user.R;

@SuppressWarnings("unchecked")
public class FragmentUserLoginBinding extends ViewDataBinding {

    /**
     * Nine slots: root 0, the two error labels 1 and 2, the toolbar include 3, and the id table's
     * views 4 to 8.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Places the component_toolbar include under the root (index 0) with its nested binding in
        // slot 3.
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{3}, new int[]{R.layout.component_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_username, 4);
        sViewsWithIds.put(R.id.txt_password, 5);
        sViewsWithIds.put(com.bikevo.R.id.btn_login, 6);
        sViewsWithIds.put(com.bikevo.R.id.btn_recovery, 7);
        sViewsWithIds.put(com.bikevo.R.id.btn_signup, 8);
    }

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnRecovery;
    @NonNull
    public final Button btnSignup;
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 8. Bits in
     * use: 1 toolbar change, 2 password error, 4 username error, 8 full refresh.
     */
    private long mDirtyFlags = -1L;
    /**
     * Defaults to false, so the first pass hides the password error label unless a setter runs
     * first.
     */
    @Nullable
    private boolean mVisibilityPasswordError;
    @Nullable
    private boolean mVisibilityUsernameError;
    @NonNull
    public final TextView lblPasswordError;
    @NonNull
    public final TextView lblUsernameError;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText txtPassword;
    @NonNull
    public final EditText txtUsername;

    public FragmentUserLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange routes to the included toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[6];
        this.btnRecovery = (Button) bindings[7];
        this.btnSignup = (Button) bindings[8];
        this.componentToolbar = (ComponentToolbarBinding) bindings[3];
        setContainedBinding(this.componentToolbar);
        this.lblPasswordError = (TextView) bindings[2];
        // The two error labels are bound views outside sViewsWithIds, so they fill slots 1 and 2,
        // and their tags are cleared like the root's.
        this.lblPasswordError.setTag(null);
        this.lblUsernameError = (TextView) bindings[1];
        this.lblUsernameError.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.txtPassword = (EditText) bindings[5];
        this.txtUsername = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUserLoginBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_user_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_user_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_user_login_0".equals(view.getTag())) {
            return new FragmentUserLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks, 10 and 12, that executeBindings tests, so a full refresh
            // updates both error labels; the toolbar is invalidated too.
            this.mDirtyFlags = 8;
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComponentToolbar((ComponentToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComponentToolbar(ComponentToolbarBinding componentToolbar, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty, through bit 1, which neither
        // error-label mask includes.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 112 and 114 select the two visibility setters. The value is cast to Boolean and
        // unboxed, so null for either id throws NullPointerException. Other ids return false.
        if (112 == variableId) {
            setVisibilityPasswordError((Boolean) variable);
        } else if (114 == variableId) {
            setVisibilityUsernameError((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisibilityPasswordError(boolean visibilityPasswordError) {
        this.mVisibilityPasswordError = visibilityPasswordError;
        synchronized (this) {
            // executeBindings tests bit 2, together with bit 8, to decide whether to update
            // lblPasswordError.
            this.mDirtyFlags |= 2;
        }
        // Observers of property 112 are told before the rebind is scheduled.
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public boolean getVisibilityPasswordError() {
        return this.mVisibilityPasswordError;
    }

    public void setVisibilityUsernameError(boolean visibilityUsernameError) {
        this.mVisibilityUsernameError = visibilityUsernameError;
        synchronized (this) {
            // Bit 4, together with bit 8, selects lblUsernameError in executeBindings.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getVisibilityUsernameError() {
        return this.mVisibilityUsernameError;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes LiveData with the same owner.
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Copied once so every branch below works from the same values.
        boolean visibilityPasswordError = this.mVisibilityPasswordError;
        boolean visibilityUsernameError = this.mVisibilityUsernameError;
        int passwordErrorVisibility = 0;
        // Mask 10 is bits 2 and 8, meaning a password-error change or a full refresh. Example:
        // setVisibilityPasswordError(false) sets bit 2, and 2 & 10 is non-zero, so
        // passwordErrorVisibility becomes 8; 2 & 12 is zero, so the username label is left as it
        // was.
        if ((10 & dirtyFlags) != 0) {
            if ((10 & dirtyFlags) != 0) {
                if (visibilityPasswordError) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Stays 0 (View.VISIBLE) when the flag is true and becomes 8 (View.GONE) when it is
            // false.
            if (!visibilityPasswordError) {
                passwordErrorVisibility = 8;
            }
        }
        int usernameErrorVisibility = 0;
        // Mask 12 is bits 4 and 8, meaning a username-error change or a full refresh.
        if ((dirtyFlags & 12) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (visibilityUsernameError) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (!visibilityUsernameError) {
                usernameErrorVisibility = 8;
            }
        }
        // A label is written only when its bit was set, so an unchanged label keeps whatever
        // visibility it already has.
        if ((dirtyFlags & 10) != 0) {
            this.lblPasswordError.setVisibility(passwordErrorVisibility);
        }
        if ((dirtyFlags & 12) != 0) {
            this.lblUsernameError.setVisibility(usernameErrorVisibility);
        }
        // Runs the toolbar's pending bindings after this binding's own, within the same pass.
        executeBindingsOn(this.componentToolbar);
    }
}

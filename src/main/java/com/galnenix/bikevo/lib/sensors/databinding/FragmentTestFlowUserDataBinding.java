/*
 * Connects the test-flow user-data layout to a BikEvoUserData model and four error-visibility
 * flags. Setters and model property callbacks only record bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and writes only
 * the affected values into the views. Model properties fill the birth date, weight, height, pedal
 * and wheel fields, the model's validity enables btnNext, and each boolean shows or hides one
 * error label. The included toolbar binding is observed as a second local field, and it is
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUserData;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;
import com.galnenix.bikevo.lib.ui.helpers.DataBindingAdaptersHelper;

import java.util.Calendar;

public class FragmentTestFlowUserDataBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrierButtons;
    @NonNull
    public final Button btnNext;
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final LinearLayout descriptionWheel;
    @NonNull
    public final Guideline guideV50;
    @Nullable
    public final View header;
    @NonNull
    public final TextView lblDateBirth;
    @NonNull
    public final TextView lblGender;
    @NonNull
    public final TextView lblHeight;
    @NonNull
    public final TextView lblHeightError;
    @NonNull
    public final TextView lblPedalError;
    @NonNull
    public final TextView lblPedalLength;
    @NonNull
    public final TextView lblProfileSubscriptions;
    @NonNull
    public final TextView lblWeight;
    @NonNull
    public final TextView lblWeightError;
    @NonNull
    public final TextView lblWheelCircumference;
    @NonNull
    public final TextView lblWheelError;
    @NonNull
    public final TextView txtDateBirth;
    @NonNull
    public final Spinner txtGender;
    @NonNull
    public final EditText txtHeight;
    @NonNull
    public final EditText txtPedalLength;
    @NonNull
    public final EditText txtWeight;
    @NonNull
    public final EditText txtWheelCircumference;
    /**
     * Bit set of pending changes, guarded by synchronized(this): 0x1 userData replaced, 0x2
     * toolbar, 0x4, 0x8, 0x10 and 0x20 the height, weight, wheel and pedal error flags, 0x40 to
     * 0x800 single userData properties, and 0x1000 full invalidation.
     */
    private long mDirtyFlags;
    @Nullable
    private BikEvoUserData mUserData;
    /**
     * The four error flags are plain stored values; executeBindings turns each one into the
     * visibility of one label.
     */
    @Nullable
    private boolean mVisibilityHeightError;
    @Nullable
    private boolean mVisibilityPedalError;
    @Nullable
    private boolean mVisibilityWeightError;
    @Nullable
    private boolean mVisibilityWheelError;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;

    static {
        // 25 binding slots, indices 0 to 24, the same count mapBindings receives in the
        // constructor.
        sIncludes = new IncludedLayouts(25);
        // The toolbar layout is included inside slot 0, the root LinearLayout, and its binding is
        // stored in slot 13.
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{13}, new int[]{R.layout.component_toolbar});
        // Views found by resource id rather than by binding tag, placed in slots 12 and 14 to 24;
        // slots 0 to 11 hold views that carry binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.guide_v_50, 14);
        sViewsWithIds.put(R.id.barrier_buttons, 15);
        sViewsWithIds.put(R.id.lbl_gender, 16);
        sViewsWithIds.put(R.id.txt_gender, 17);
        sViewsWithIds.put(R.id.lbl_date_birth, 18);
        sViewsWithIds.put(R.id.lbl_weight, 19);
        sViewsWithIds.put(R.id.lbl_height, 20);
        sViewsWithIds.put(R.id.lbl_pedal_length, 21);
        sViewsWithIds.put(R.id.lbl_wheel_circumference, 22);
        sViewsWithIds.put(R.id.description_wheel, 23);
        sViewsWithIds.put(R.id.lbl_profile_subscriptions, 24);
    }

    public FragmentTestFlowUserDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the number of observed local fields: index 0 for userData and index 1 for
        // the included toolbar, matching the switch in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.barrierButtons = (Barrier) bindings[15];
        this.btnNext = (Button) bindings[11];
        // Views reached through a binding tag have that tag cleared once they are mapped; views
        // found by id keep their tags.
        this.btnNext.setTag(null);
        this.componentToolbar = (ComponentToolbarBinding) bindings[13];
        this.setContainedBinding(this.componentToolbar);
        this.descriptionWheel = (LinearLayout) bindings[23];
        this.guideV50 = (Guideline) bindings[14];
        this.header = (View) bindings[12];
        this.lblDateBirth = (TextView) bindings[18];
        this.lblGender = (TextView) bindings[16];
        this.lblHeight = (TextView) bindings[20];
        this.lblHeightError = (TextView) bindings[6];
        this.lblHeightError.setTag(null);
        this.lblPedalError = (TextView) bindings[8];
        this.lblPedalError.setTag(null);
        this.lblPedalLength = (TextView) bindings[21];
        this.lblProfileSubscriptions = (TextView) bindings[24];
        this.lblWeight = (TextView) bindings[19];
        this.lblWeightError = (TextView) bindings[4];
        this.lblWeightError.setTag(null);
        this.lblWheelCircumference = (TextView) bindings[22];
        this.lblWheelError = (TextView) bindings[10];
        this.lblWheelError.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.txtDateBirth = (TextView) bindings[2];
        this.txtDateBirth.setTag(null);
        this.txtGender = (Spinner) bindings[17];
        this.txtHeight = (EditText) bindings[5];
        this.txtHeight.setTag(null);
        this.txtPedalLength = (EditText) bindings[7];
        this.txtPedalLength.setTag(null);
        this.txtWeight = (EditText) bindings[3];
        this.txtWeight.setTag(null);
        this.txtWheelCircumference = (EditText) bindings[9];
        this.txtWheelCircumference.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with the single full-refresh bit 0x1000, so the first pass
        // writes every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 appears in every mask tested in executeBindings, so the next pass rewrites
            // every bound view.
            this.mDirtyFlags = 4096L;
        }
        this.componentToolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding has nothing
        // pending itself.
        return (this.componentToolbar.hasPendingBindings());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id selects one setter, and an unknown id returns false without changing anything.
        // The boolean cases unbox the argument, so they need a non-null Boolean.
        if (108 == variableId) {
            this.setVisibilityHeightError(((boolean) (variable)));
        } else if (115 == variableId) {
            this.setVisibilityWeightError(((boolean) (variable)));
        } else if (102 == variableId) {
            this.setUserData(((BikEvoUserData) (variable)));
        } else if (116 == variableId) {
            this.setVisibilityWheelError(((boolean) (variable)));
        } else if (113 == variableId) {
            this.setVisibilityPedalError(((boolean) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisibilityHeightError(boolean VisibilityHeightError) {
        // Every setter keeps the same order: store the value, set its dirty bit under the lock
        // that executeBindings also takes, notify observers, then request a rebind. The new value
        // is not compared with the old one, so setting the same value still rebinds.
        this.mVisibilityHeightError = VisibilityHeightError;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    public boolean getVisibilityHeightError() {
        return this.mVisibilityHeightError;
    }

    public void setVisibilityWeightError(boolean VisibilityWeightError) {
        this.mVisibilityWeightError = VisibilityWeightError;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    public boolean getVisibilityWeightError() {
        return this.mVisibilityWeightError;
    }

    public void setUserData(@Nullable BikEvoUserData UserData) {
        // Moves the change listener from the previous model to the new one under local field 0, so
        // later property changes on the model arrive through onFieldChange.
        this.updateRegistration(0, UserData);
        this.mUserData = UserData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Nullable
    public BikEvoUserData getUserData() {
        return this.mUserData;
    }

    public void setVisibilityWheelError(boolean VisibilityWheelError) {
        this.mVisibilityWheelError = VisibilityWheelError;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    public boolean getVisibilityWheelError() {
        return this.mVisibilityWheelError;
    }

    public void setVisibilityPedalError(boolean VisibilityPedalError) {
        this.mVisibilityPedalError = VisibilityPedalError;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(113);
        super.requestRebind();
    }

    public boolean getVisibilityPedalError() {
        return this.mVisibilityPedalError;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included toolbar is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the model registered by setUserData and 1 is the toolbar. Returning true
     * reports that the change needs a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeUserData(((BikEvoUserData) (object)), fieldId);
            case 1:
                return this.onChangeComponentToolbar(((ComponentToolbarBinding) (object)), fieldId);
        }
        return false;
    }

    private boolean onChangeUserData(BikEvoUserData UserData, int fieldId) {
        // fieldId 0 means the whole model changed; it sets the same bit as replacing the model,
        // which refreshes every model-driven view. Each other id sets one bit that executeBindings
        // maps to one view: 0x40 birth date, 0x80 weight, 0x100 height, 0x200 pedal, 0x400 wheel
        // circumference and 0x800 validity. Ids not listed return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComponentToolbar(ComponentToolbarBinding ComponentToolbar, int fieldId) {
        // Only fieldId 0 is handled. No mask in executeBindings tests bit 0x2, but the toolbar's
        // bindings are executed at the end of every pass anyway.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        int visibilityHeightErrorViewVISIBLEViewGONE = 0;
        int visibilityWeightErrorViewVISIBLEViewGONE = 0;
        int visibilityWheelErrorViewVISIBLEViewGONE = 0;
        int visibilityPedalErrorViewVISIBLEViewGONE = 0;
        boolean userDataIsValid = false;
        boolean btnNextEnabledUserDataIsValid = false;
        int userDataWeight = 0;
        float userDataWheelCircumference = 0;
        int userDataHeight = 0;
        float userDataPedal = 0;
        synchronized (this) {
            // The flags are taken and cleared inside the lock. A setter that runs during this pass
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean visibilityHeightError = this.mVisibilityHeightError;
        boolean visibilityWeightError = this.mVisibilityWeightError;
        BikEvoUserData userData = this.mUserData;
        boolean visibilityWheelError = this.mVisibilityWheelError;
        boolean visibilityPedalError = this.mVisibilityPedalError;
        boolean userDataIsValidJavaLangBooleanFalseBtnNextEnabledUserDataIsValid = false;
        Calendar userDataDateBirth = null;

        // Mask 0x1004 is the height-error bit plus full invalidation. The same pattern with 0x8,
        // 0x10 and 0x20 serves the weight, wheel and pedal error labels.
        if ((dirtyFlags & 0x1004L) != 0) {


            if ((dirtyFlags & 0x1004L) != 0) {
                if (visibilityHeightError) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }


            // true shows the label; false uses GONE, so the hidden label takes no layout space.
            visibilityHeightErrorViewVISIBLEViewGONE = ((visibilityHeightError) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1008L) != 0) {


            if ((dirtyFlags & 0x1008L) != 0) {
                if (visibilityWeightError) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }


            visibilityWeightErrorViewVISIBLEViewGONE = ((visibilityWeightError) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1fc1 combines the model-replaced bit 0x1, the full-refresh bit 0x1000 and every
        // single-property bit. Model values are read only if one of these is set, and each inner
        // mask reads just its own property.
        if ((dirtyFlags & 0x1fc1L) != 0) {

            if ((dirtyFlags & 0x1081L) != 0) {

                    // A null model yields 0, which is then passed to setTextNotZero like any other
                    // number.
                    userDataWeight = ((userData != null) ? userData.getWeight() : 0);
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    userDataHeight = ((userData != null) ? userData.getHeight() : 0);
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    userDataPedal = ((userData != null) ? userData.getPedal() : 0);
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                    // Here userDataIsValid only means that the model is non-null; the model's own
                    // validity is read later.
                    userDataIsValid = userData != null;
                // 0x400000 marks that userData is present and its validity has to be read
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (userDataIsValid) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                if (userData != null) {
                    // With a null model the date stays null, and setTextDate receives null.
                    userDataDateBirth = userData.getDateBirth();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                    userDataWheelCircumference = ((userData != null) ? userData.getWheelCircumference() : 0);
            }
        }
        if ((dirtyFlags & 0x1010L) != 0) {


            if ((dirtyFlags & 0x1010L) != 0) {
                if (visibilityWheelError) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }


            visibilityWheelErrorViewVISIBLEViewGONE = ((visibilityWheelError) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1020L) != 0) {


            if ((dirtyFlags & 0x1020L) != 0) {
                if (visibilityPedalError) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }


            visibilityPedalErrorViewVISIBLEViewGONE = ((visibilityPedalError) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x400000 is set only during this pass, and only when the model is non-null and its
        // validity bits were dirty. Only then is getIsValid called.
        if ((dirtyFlags & 0x400000L) != 0) {

            if (userData != null) {
                userDataIsValidJavaLangBooleanFalseBtnNextEnabledUserDataIsValid = userData.getIsValid();
            }
        }
        // btnNext is enabled only when the model exists and reports itself valid. A null model
        // gives false, a non-null model whose getIsValid is false gives false, and only both true
        // gives true.
        if ((dirtyFlags & 0x1801L) != 0) {

            if (userDataIsValid) {
                btnNextEnabledUserDataIsValid = userDataIsValidJavaLangBooleanFalseBtnNextEnabledUserDataIsValid;
            }
        }

        // Views are written only after every value has been computed, and each write is guarded by
        // the same mask that computed its value.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.btnNext.setEnabled(btnNextEnabledUserDataIsValid);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            this.lblHeightError.setVisibility(visibilityHeightErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.lblPedalError.setVisibility(visibilityPedalErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.lblWeightError.setVisibility(visibilityWeightErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.lblWheelError.setVisibility(visibilityWheelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // Formatting of the date and of the numeric fields is done by
            // DataBindingAdaptersHelper, not in this class.
            DataBindingAdaptersHelper.setTextDate(this.txtDateBirth, userDataDateBirth);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            DataBindingAdaptersHelper.setTextNotZero(this.txtHeight, userDataHeight);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            DataBindingAdaptersHelper.setTextNotZero(this.txtPedalLength, userDataPedal);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            DataBindingAdaptersHelper.setTextNotZero(this.txtWeight, userDataWeight);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            DataBindingAdaptersHelper.setTextNotZero(this.txtWheelCircumference, userDataWheelCircumference);
        }
        // The toolbar's pending bindings run after this layout's own writes, whatever the flags
        // were.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentTestFlowUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestFlowUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTestFlowUserDataBinding>inflate(inflater, com.bikevo.R.layout.fragment_test_flow_user_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTestFlowUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestFlowUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root through the tag check in
        // bind.
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_test_flow_user_data, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTestFlowUserDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestFlowUserDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's default variant; any other tag, including
        // none, is rejected with a RuntimeException.
        if (!"layout/fragment_test_flow_user_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTestFlowUserDataBinding(bindingComponent, view);
    }
}

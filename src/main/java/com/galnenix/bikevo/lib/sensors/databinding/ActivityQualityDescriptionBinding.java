/*
 * Binds the activity_quality_description layout to typed fields for a close button, a list, a
 * quality icon, a title and an included toolbar binding. The static tables tell mapBindings which
 * slot of the view tree each view or include fills, and the constructor casts those slots into
 * fields. Every inflate and bind factory ends in that constructor, after the root tag check. The
 * class holds no variables of its own, so its dirty flags track only a full invalidation and
 * changes reported by the toolbar, and each binding pass just flushes the toolbar include.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.view.QualityView;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;

public class ActivityQualityDescriptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnClose;
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final RecyclerView containerQualityDescription;
    @NonNull
    public final QualityView qualityIcon;
    @NonNull
    public final TextView qualityTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 is set when the toolbar binding reports a change and bit 2 by invalidateAll; zero
     * means nothing is waiting to be bound.
     */
    private long mDirtyFlags;

    static {
        // Six slots: 0 is the root LinearLayout, 1 the toolbar include, 2 to 5 the id views below;
        // setIncludes(0, ...) says the include is found under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layouts = new String[]{"component_toolbar"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.component_toolbar};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        // Maps each view id to its slot so mapBindings can place views that have an id but no
        // binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quality_icon, 2);
        sViewsWithIds.put(R.id.quality_title, 3);
        sViewsWithIds.put(R.id.containerQualityDescription, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
    }

    public ActivityQualityDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The third argument counts one local field, the toolbar binding, whose changes reach
        // onFieldChange with local id 0.
        super(bindingComponent, view, 1);
        // Starts with every bit set; the invalidateAll call at the end of the constructor replaces
        // this with 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.btnClose = (Button) bindings[5];
        this.componentToolbar = (ComponentToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so its rebinds and changes are tied to this
        // one.
        this.setContainedBinding(this.componentToolbar);
        this.containerQualityDescription = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag(view) stores this binding on it.
        this.mboundView0.setTag(null);
        this.qualityIcon = (QualityView) bindings[2];
        this.qualityTitle = (TextView) bindings[3];
        this.setRootTag(view);
        // Must run after componentToolbar is assigned, because invalidateAll calls into it.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityQualityDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQualityDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and hands the view to bind, so the root tag is checked before
        // any cast.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_quality_description, null, false), component);
    }

    @NonNull
    public static ActivityQualityDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQualityDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for the layout; the cast relies on that layout
        // mapping to this class.
        return (ActivityQualityDescriptionBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.activity_quality_description, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQualityDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQualityDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other tag, including null, means the view did not come from this layout, and a
        // RuntimeException is thrown before any field is cast.
        if (!"layout/activity_quality_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityQualityDescriptionBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and drops bit 1; the toolbar is invalidated separately
            // right after.
            this.mDirtyFlags = 2L;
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

        // Reached only when this binding has no pending bits, so a pending change inside the
        // toolbar alone still reports true.
        return this.componentToolbar.hasPendingBindings();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        this.componentToolbar.setLifecycleOwner(owner);
    }

    /**
     * Local field 0 is the toolbar binding registered in the constructor; any other id returns
     * false and requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeComponentToolbar((ComponentToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComponentToolbar(ComponentToolbarBinding binding, int fieldId) {
        // Only field id 0 marks this binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the flags under the same lock the setters use, so bits set during this
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // No view here takes a bound value, so the pass consists of running the toolbar include's
        // pending bindings.
        executeBindingsOn(this.componentToolbar);
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}

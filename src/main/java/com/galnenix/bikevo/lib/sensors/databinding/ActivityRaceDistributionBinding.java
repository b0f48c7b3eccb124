/*
 * Binds the activity_race_distribution layout to typed fields for a confirm button, a scroll area,
 * intro and date labels, a weekly container and two includes, a toolbar and a training header. The
 * factories inflate or take a view, check its root tag and build the binding, whose constructor
 * fills its fields from mapBindings slots. The dirty flags record a full invalidation (bit 2) or a
 * toolbar change (bit 1). executeBindings sets the header title from a string resource only on a
 * full invalidation, then flushes both includes. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach both included bindings.
 */
package com.galnenix.bikevo.lib.sensors.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;

public class ActivityRaceDistributionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView introduction;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Private binding of the training header include; its title is set only from executeBindings
     * in this class.
     */
    @Nullable
    private final TrainingHeaderBinding mboundView01;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final LinearLayout weeklyContainer;
    /**
     * Bit 1 is set by a toolbar change and bit 2 by invalidateAll; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // Ten slots: 0 is the root, 1 the toolbar include, 2 the training header include and 3 to
        // 9 the id views below; both includes are found under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = new String[]{"component_toolbar", "training_header"};
        int[] indexes = new int[]{1, 2};
        int[] layoutIds = new int[]{R.layout.component_toolbar, com.bikevo.R.layout.training_header};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.introduction, 5);
        sViewsWithIds.put(com.bikevo.R.id.start_date, 6);
        sViewsWithIds.put(com.bikevo.R.id.end_date, 7);
        sViewsWithIds.put(R.id.weekly_container, 8);
        sViewsWithIds.put(com.bikevo.R.id.btn_confirm, 9);
    }

    public ActivityRaceDistributionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One local field is observed, the toolbar; the header include is contained but is never
        // routed through onFieldChange.
        super(bindingComponent, view, 1);
        // All bits set until the invalidateAll call at the end of the constructor replaces them
        // with 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[9];
        this.componentToolbar = (ComponentToolbarBinding) bindings[1];
        this.setContainedBinding(this.componentToolbar);
        this.container = (RelativeLayout) bindings[3];
        this.endDate = (TextView) bindings[7];
        this.introduction = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (TrainingHeaderBinding) bindings[2];
        // Registers the header include as a child binding, as is done for the toolbar above.
        this.setContainedBinding(this.mboundView01);
        this.scroll = (NestedScrollView) bindings[4];
        this.startDate = (TextView) bindings[6];
        this.weeklyContainer = (LinearLayout) bindings[8];
        this.setRootTag(view);
        // Runs last because invalidateAll calls into both includes, so both must already be
        // assigned.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityRaceDistributionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRaceDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and passes the view to bind, so the tag check runs before any
        // field is cast.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_race_distribution, null, false), component);
    }

    @NonNull
    public static ActivityRaceDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRaceDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for the layout; the cast relies on that layout
        // mapping to this class.
        return (ActivityRaceDistributionBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.activity_race_distribution, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRaceDistributionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRaceDistributionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag differs, or is null, was not inflated from this layout and makes bind
        // throw a RuntimeException.
        if (!"layout/activity_race_distribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityRaceDistributionBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit, which is the only bit that makes executeBindings set the
            // header title.
            this.mDirtyFlags = 2L;
        }

        this.componentToolbar.invalidateAll();
        // Each include keeps its own flags, so each must be invalidated separately.
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Short-circuits: the header is asked only when neither this binding nor the toolbar has
        // pending work.
        if (this.componentToolbar.hasPendingBindings()) {
            return true;
        } else {
            return this.mboundView01.hasPendingBindings();
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.componentToolbar.setLifecycleOwner(owner);
        // Hands the same owner to both includes so all three observe under one lifecycle.
        this.mboundView01.setLifecycleOwner(owner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar; any other id, including the header's, returns
                // false.
                return this.onChangeComponentToolbar((ComponentToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComponentToolbar(ComponentToolbarBinding binding, int fieldId) {
        // Only field id 0 sets the toolbar-change bit; other ids are ignored.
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
        // Reads and clears the flags under the lock the setters use, so bits set during this pass
        // wait for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Resources resources = null;
        // Resources are fetched only when the title is needed. After invalidateAll the flags are
        // 2, and 2 & 2 is non-zero, so the title is set; after only a toolbar change the flags are
        // 1, and 1 & 2 is 0, so the earlier title is left as it is.
        if ((dirtyFlags & 2L) != 0L) {
            resources = this.getRoot().getResources();
            String headerTitle = resources.getString(R.string.new_distribution);
            this.mboundView01.setHeaderTitle(headerTitle);
        }

        // Runs the includes' pending bindings after the title has been handed to the header.
        this.executeBindingsOn(this.componentToolbar);
        this.executeBindingsOn(this.mboundView01);
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}

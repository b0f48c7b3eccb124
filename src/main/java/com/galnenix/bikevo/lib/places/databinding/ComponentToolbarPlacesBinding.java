/*
 * Binds a toolbar layout's title and subtitle text views to two CharSequence values, and hides
 * either view when its value is empty. The setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and rewrites only the views
 * whose bits are set. The static inflate and bind methods build an instance from the layout. The
 * constructor looks up the views once and marks everything dirty, so the first pass fills both
 * labels.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.places.R;

public class ComponentToolbarPlacesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 1 and 2 (title and subtitle) are
        // not listed here; mapBindings finds them by their layout tags instead. menu_ar is taken
        // from the com.bikevo R class, not from this library's R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.guide_icon_start, 4);
        sViewsWithIds.put(R.id.guide_icon_end, 5);
        sViewsWithIds.put(R.id.menu_home, 6);
        sViewsWithIds.put(com.bikevo.R.id.menu_ar, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.Guideline guideIconEnd;
    @NonNull
    public final android.support.constraint.Guideline guideIconStart;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView0;
    @NonNull
    public final android.widget.ImageButton menuAr;
    @NonNull
    public final android.widget.ImageButton menuHome;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView toolbarSubtitle;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    // variables
    @Nullable
    private CharSequence mTitle;
    @Nullable
    private CharSequence mSubtitle;

    public ComponentToolbarPlacesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 8 views of the layout into an array indexed by slot. Each cast below must
        // match the view type found at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guideIconEnd = (android.support.constraint.Guideline) bindings[5];
        this.guideIconStart = (android.support.constraint.Guideline) bindings[4];
        this.mboundView0 = (android.support.design.widget.AppBarLayout) bindings[0];
        // Clears the lookup tag on each bound view once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.menuAr = (android.widget.ImageButton) bindings[7];
        this.menuHome = (android.widget.ImageButton) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarSubtitle = (android.widget.TextView) bindings[2];
        this.toolbarSubtitle.setTag(null);
        this.toolbarTitle = (android.widget.TextView) bindings[1];
        this.toolbarTitle.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Runs only after every view field is assigned, because the scheduled pass writes to
        // toolbarTitle and toolbarSubtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 appears in both masks tested in executeBindings
                // (0x5 for the title, 0x6 for the subtitle), so this one bit forces both views to
                // be rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has consumed the flags, and true again
            // after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two ids below are accepted; any other returns false to report that the variable
        // is not part of this layout. The value is cast unchecked, so a non-CharSequence throws
        // ClassCastException.
        if (100 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (92 == variableId) {
            setSubtitle((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title, sets bit 0x1, notifies observers of property 100 and schedules a rebind.
     * Several setter calls made before the pass runs merge into a single update.
     */
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }
    /**
     * Same steps as setTitle, using bit 0x2 and property 92.
     */
    public void setSubtitle(@Nullable CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getSubtitle() {
        return mSubtitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs during this pass sets its bit
        // again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence Title = mTitle;
        java.lang.CharSequence Subtitle = mSubtitle;

        int toolbarTitleVisibility = 0;
        int toolbarSubtitleVisibility = 0;

        // Example: after setTitle("") alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the title
        // is read, TextUtils.isEmpty returns true and the view gets GONE. 0x1 & 0x6 is zero, so
        // the subtitle view is left as it was. A null title also counts as empty.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean titleEmpty = TextUtils.isEmpty(Title);
            if (titleEmpty) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            // an empty title is hidden
            toolbarTitleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean subtitleEmpty = TextUtils.isEmpty(Subtitle);
            if (subtitleEmpty) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // an empty subtitle is hidden
            toolbarSubtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is written even when the view is hidden, so a GONE view still holds the
            // empty or null value.
            TextViewBindingAdapter.setText(this.toolbarSubtitle, Subtitle);
            this.toolbarSubtitle.setVisibility(toolbarSubtitleVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, Title);
            this.toolbarTitle.setVisibility(toolbarTitleVisibility);
        }
    }

    @NonNull
    public static ComponentToolbarPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil selects this class for the layout and attaches the view to root when
        // attachToRoot is true.
        return (ComponentToolbarPlacesBinding) DataBindingUtil.inflate(inflater, R.layout.component_toolbar_places, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ComponentToolbarPlacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new view.
        return bind(inflater.inflate(R.layout.component_toolbar_places, null, false), bindingComponent);
    }
    @NonNull
    public static ComponentToolbarPlacesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarPlacesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the root tag does not match this
        // layout, for example for a view from another layout.
        if (!"layout/component_toolbar_places_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentToolbarPlacesBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the title and subtitle text views of a toolbar layout that also holds a back button, and
 * shows each label only while its text is non-empty. setTitle and setSubtitle record the new text
 * and mark one dirty bit each. A single executeBindings pass then applies the dirty values to the
 * views and sets their visibility. Instances come from the static inflate and bind methods. The
 * constructor resolves the views and invalidates everything so both labels are set on the first
 * pass.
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

public class ComponentToolbarPlacesFiltersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the untagged views need an id lookup here (slots 3 to 6). menu_back comes from the
        // com.bikevo R class. The title and subtitle sit in slots 1 and 2 and are located by their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.guide_icon_start, 4);
        sViewsWithIds.put(R.id.guide_icon_end, 5);
        sViewsWithIds.put(com.bikevo.R.id.menu_back, 6);
    }
    // views
    @NonNull
    public final android.support.constraint.Guideline guideIconEnd;
    @NonNull
    public final android.support.constraint.Guideline guideIconStart;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView0;
    @NonNull
    public final android.widget.ImageButton menuBack;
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

    public ComponentToolbarPlacesFiltersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root, two tagged labels and four views looked up by id. The casts assume
        // these slots hold the view types declared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guideIconEnd = (android.support.constraint.Guideline) bindings[5];
        this.guideIconStart = (android.support.constraint.Guideline) bindings[4];
        this.mboundView0 = (android.support.design.widget.AppBarLayout) bindings[0];
        // Each located view has its lookup tag cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.menuBack = (android.widget.ImageButton) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarSubtitle = (android.widget.TextView) bindings[2];
        this.toolbarSubtitle.setTag(null);
        this.toolbarTitle = (android.widget.TextView) bindings[1];
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Called last, after every view field has been set, because the rebind it schedules writes
        // to the two text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It matches both the 0x5 title test and the 0x6
                // subtitle test in executeBindings, so setting it alone refreshes both labels.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a binding pass has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the two ids this layout declares and false for any other. A value of
        // the wrong type fails at the cast.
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
     * Bit 0x1 marks the title. Repeated calls before the pass runs only OR the same bit, so the
     * last stored value wins.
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
     * Bit 0x2 marks the subtitle; property id 92 is announced to observers.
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
        // Neither variable is observed, so field changes never dirty anything here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically, so bits set concurrently by a setter carry over
        // to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence Title = mTitle;
        java.lang.CharSequence Subtitle = mSubtitle;

        int toolbarTitleVisibility = 0;
        int toolbarSubtitleVisibility = 0;

        // Example: after setSubtitle("Trails") alone the flags are 0x2. 0x2 & 0x5 is zero, so the
        // title view is skipped. 0x2 & 0x6 is nonzero, so the subtitle is non-empty, VISIBLE, and
        // its text is set.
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
            // Text and visibility are always written together from the same snapshot, so a view
            // never shows stale text.
            TextViewBindingAdapter.setText(this.toolbarSubtitle, Subtitle);
            this.toolbarSubtitle.setVisibility(toolbarSubtitleVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, Title);
            this.toolbarTitle.setVisibility(toolbarTitleVisibility);
        }
    }

    @NonNull
    public static ComponentToolbarPlacesFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarPlacesFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil create the binding and, when attachToRoot is true, add the view to
        // root.
        return (ComponentToolbarPlacesFiltersBinding) DataBindingUtil.inflate(inflater, R.layout.component_toolbar_places_filters, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ComponentToolbarPlacesFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarPlacesFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and binds the result.
        return bind(inflater.inflate(R.layout.component_toolbar_places_filters, null, false), bindingComponent);
    }
    @NonNull
    public static ComponentToolbarPlacesFiltersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarPlacesFiltersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's by throwing a RuntimeException that
        // includes the found tag.
        if (!"layout/component_toolbar_places_filters_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentToolbarPlacesFiltersBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

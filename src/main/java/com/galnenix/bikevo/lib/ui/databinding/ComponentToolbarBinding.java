/*
 * Data binding for a toolbar that holds a back flag, a title and a subtitle and turns them into
 * view text and visibility. Each setter stores its value, sets its own dirty bit under a lock,
 * reports the property change and schedules a rebind. executeBindings then snapshots and clears
 * the bits and updates only the views whose inputs changed. The back flag chooses between the back
 * and home buttons, and empty texts hide their views.
 */
package com.galnenix.bikevo.lib.ui.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

@SuppressWarnings("ALL")
public class ComponentToolbarBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No layouts are included; ids 6 to 9 are views that are only looked up, while slots 0 to
        // 5 are the root and the five bound views resolved from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galnenix.bikevo.lib.ui.R.id.toolbar, 6);
        sViewsWithIds.put(com.galnenix.bikevo.lib.ui.R.id.guide_icon_start, 7);
        sViewsWithIds.put(com.galnenix.bikevo.lib.ui.R.id.guide_icon_end, 8);
        sViewsWithIds.put(com.galnenix.bikevo.lib.ui.R.id.training_volumes, 9);
    }

    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageButton menuBack;
    @NonNull
    public final ImageButton menuHome;
    @NonNull
    public final android.support.constraint.Guideline guideIconEnd;
    @NonNull
    public final android.support.constraint.Guideline guideIconStart;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final android.widget.ImageView toolbarIcon;
    @NonNull
    public final TextView toolbarSubtitle;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ImageButton trainingVolumes;
    // variables
    @Nullable
    private CharSequence mSubtitle;
    @Nullable
    private CharSequence mTitle;
    @Nullable
    private boolean mIsBack;

    public ComponentToolbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: every input arrives through the setters, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[0];
        this.appbar.setTag(null);
        this.guideIconEnd = (android.support.constraint.Guideline) bindings[8];
        this.guideIconStart = (android.support.constraint.Guideline) bindings[7];
        this.toolbarIcon = (android.widget.ImageView) bindings[3];
        this.toolbarIcon.setTag(null);
        this.menuBack = (ImageButton) bindings[2];
        this.menuBack.setTag(null);
        this.menuHome = (ImageButton) bindings[1];
        this.menuHome.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.toolbarSubtitle = (TextView) bindings[5];
        this.toolbarSubtitle.setTag(null);
        this.toolbarTitle = (TextView) bindings[4];
        this.toolbarTitle.setTag(null);
        this.trainingVolumes = (ImageButton) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0x9, 0xe, 0xa and 0xc),
                // so this single bit makes the next pass rewrite every bound view.
                mDirtyFlags = 0x8l;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 57 = isBack, 100 = title, 92 = subtitle
        boolean variableSet = true;
        // The value must be a Boolean: null fails on unboxing and any other type fails the cast;
        // unknown ids leave the toolbar unchanged and return false.
        if (57 == variableId) {
            setIsBack((boolean) variable);
        }
        else if (100 == variableId) {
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
     * Bit 0x1 lies only in mask 0x9, so changing the back flag touches the back and home buttons
     * and nothing else.
     */
    public void setIsBack(boolean isBack) {
        this.mIsBack = isBack;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public boolean getIsBack() {
        return mIsBack;
    }
    /**
     * Bit 0x2 lies in masks 0xe and 0xa, so a new title updates the title view and recomputes the
     * icon but leaves the subtitle and buttons alone.
     */
    public void setTitle(@Nullable CharSequence title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }
    /**
     * Bit 0x4 lies in masks 0xe and 0xc, so a new subtitle updates the subtitle view and the icon.
     */
    public void setSubtitle(@Nullable CharSequence subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getSubtitle() {
        return mSubtitle;
    }

    /**
     * Always false: the toolbar observes no fields, so no outside change can mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setter calls made during this pass mark bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals; the zero defaults below are only written to views
        // inside the same masked blocks that compute them.
        boolean isBack = mIsBack;
        java.lang.CharSequence title = mTitle;
        java.lang.CharSequence subtitle = mSubtitle;
        int menuBackVisibility = 0;
        int menuHomeVisibility = 0;
        boolean titleIsEmpty = false;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int toolbarIconVisibility = 0;

        if ((dirtyFlags & 0x9l) != 0) {
            // Exactly one of back and home is visible: isBack true shows back and hides home,
            // false does the reverse.
            menuBackVisibility = (isBack) ? (View.VISIBLE) : (View.GONE);
            menuHomeVisibility = (isBack) ? (View.GONE) : (View.VISIBLE);
        }
        // titleIsEmpty is computed under the wider 0xe mask because the icon needs it too; with
        // only the subtitle dirty, 0x4 passes 0xe but fails 0xa, so the title view keeps its state
        // while the icon still gets a fresh titleIsEmpty.
        if ((dirtyFlags & 0xel) != 0) {
            titleIsEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0xal) != 0) {
                titleVisibility = (titleIsEmpty) ? (View.GONE) : (View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0xcl) != 0) {
            // A null subtitle counts as empty, so it hides the view just like an empty string.
            subtitleVisibility = (TextUtils.isEmpty(subtitle)) ? (View.GONE) : (View.VISIBLE);
        }
        // For a null title and a subtitle of "Km" the icon is GONE; setting the subtitle to ""
        // leaves both empty and the icon turns VISIBLE.
        if ((dirtyFlags & 0xel) != 0) {
            // the icon is shown only when neither title nor subtitle has text
            toolbarIconVisibility = (titleIsEmpty && TextUtils.isEmpty(subtitle)) ? (View.VISIBLE) : (View.GONE);
        }

        // Writes use the same masks as the computations, so a view is touched only when one of its
        // inputs was marked dirty.
        if ((dirtyFlags & 0xel) != 0) {
            this.toolbarIcon.setVisibility(toolbarIconVisibility);
        }
        if ((dirtyFlags & 0x9l) != 0) {
            this.menuBack.setVisibility(menuBackVisibility);
            this.menuHome.setVisibility(menuHomeVisibility);
        }
        if ((dirtyFlags & 0xcl) != 0) {
            TextViewBindingAdapter.setText(this.toolbarSubtitle, subtitle);
            this.toolbarSubtitle.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xal) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, title);
            this.toolbarTitle.setVisibility(titleVisibility);
        }
    }
    @NonNull
    public static ComponentToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Each inflate overload ends in DataBindingUtil or bind, with the default component filled
        // in when none is given.
        return android.databinding.DataBindingUtil.<ComponentToolbarBinding>inflate(inflater, com.galnenix.bikevo.lib.ui.R.layout.component_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ComponentToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galnenix.bikevo.lib.ui.R.layout.component_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static ComponentToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ComponentToolbarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binding succeeds only on a view whose tag names the component_toolbar layout; any other
        // view, or one with no tag, throws.
        if (!"layout/component_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentToolbarBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBack
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
    flag mapping end*/
}

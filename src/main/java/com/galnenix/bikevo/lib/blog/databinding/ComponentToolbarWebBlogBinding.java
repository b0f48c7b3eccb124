/*
 * Binds the web blog toolbar layout, where two booleans, isBack and isNext, decide which of the
 * back, home and next buttons are visible. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the buttons whose inputs changed. Instances come from the static inflate and bind methods,
 * which only accept a root view carrying the layout's expected tag.
 */
package com.galnenix.bikevo.lib.blog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.galnenix.bikevo.lib.blog.R;

public class ComponentToolbarWebBlogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.guide_icon_start, 5);
        sViewsWithIds.put(R.id.guide_icon_end, 6);
    }

    @NonNull
    public final Guideline guideIconEnd;
    @NonNull
    public final Guideline guideIconStart;
    @NonNull
    public final ImageButton menuBack;
    @NonNull
    public final ImageButton menuHome;
    @NonNull
    public final ImageButton menuNext;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final AppBarLayout appBarLayout;
    @Nullable
    private boolean mIsBack;
    @Nullable
    private boolean mIsNext;
    /**
     * Bit 0x1 marks isBack changed, 0x2 isNext changed and 0x4 a full rebind. Starting at -1 sets
     * every bit until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ComponentToolbarWebBlogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the four tagged views plus the toolbar and the two guidelines listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guideIconEnd = (Guideline) bindings[6];
        this.guideIconStart = (Guideline) bindings[5];
        this.appBarLayout = (AppBarLayout) bindings[0];
        // Each tagged view has its tag cleared once it is mapped, and the root then gets its tag
        // through setRootTag.
        this.appBarLayout.setTag(null);
        this.menuBack = (ImageButton) bindings[2];
        this.menuBack.setTag(null);
        this.menuHome = (ImageButton) bindings[1];
        this.menuHome.setTag(null);
        this.menuNext = (ImageButton) bindings[3];
        this.menuNext.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies every visibility before any setter runs. Both
        // booleans start false, so menuBack and menuNext start at 8 and menuHome at 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 0x4 already covers both variables.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 57 and 58 are accepted; any other id returns false. The Boolean cast is unboxed
     * into the setter, so a null or non-Boolean value throws instead of being stored.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 57: isBack, 58: isNext
        if (57 == variableId) {
            setIsBack((Boolean) variable);
        } else if (58 == variableId) {
            setIsNext((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before its bit is set under the lock, so the rebind that follows reads
     * the new value; notifyPropertyChanged(57) informs any listeners.
     */
    public void setIsBack(final boolean isBack) {
        this.mIsBack = isBack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public boolean getIsBack() {
        return mIsBack;
    }

    /**
     * Works the same way as setIsBack, using bit 0x2 and id 58.
     */
    public void setIsNext(final boolean isNext) {
        this.mIsNext = isNext;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public boolean getIsNext() {
        return mIsNext;
    }

    /**
     * The constructor registers no observed fields (it passes 0), so every change report is
     * declined.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    /**
     * The flags are copied and reset under the lock, so a setter called during this pass sets
     * fresh bits for the next pass and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBack = mIsBack;
        boolean isNext = mIsNext;
        int androidxDatabindingViewDataBindingSafeUnboxMIsBackMenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt0Int8MenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt8Int0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMIsBackMenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt0Int80 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMIsNextMenuNextAndroidVisibilityInt0Int8 = 0;

        // Mask 0x5 means isBack changed or a full rebind. Visibility 0 is View.VISIBLE and 8 is
        // View.GONE, so menuBack and menuHome always take opposite states: isBack true gives back
        // 0 and home 8.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (isBack) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxMIsBackMenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt0Int8MenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt8Int0 = isBack ? 0 : 8;
            androidxDatabindingViewDataBindingSafeUnboxMIsBackMenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt0Int80 = isBack ? 8 : 0;
        }
        // Mask 0x6 means isNext changed or a full rebind; isNext true gives menuNext 0, and false
        // gives 8.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isNext) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxMIsNextMenuNextAndroidVisibilityInt0Int8 = isNext ? 0 : 8;
        }
        // Views are updated only under the same masks, so a change to isNext alone leaves the back
        // and home buttons as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            this.menuBack.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMIsBackMenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt0Int8MenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt8Int0);
            this.menuHome.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMIsBackMenuBackAndroidVisibilityMenuHomeAndroidVisibilityInt0Int80);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.menuNext.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMIsNextMenuNextAndroidVisibilityInt0Int8);
        }
    }

    /**
     * Uses the default binding component and lets DataBindingUtil inflate the layout into root,
     * attaching it only when attachToRoot is true.
     */
    @NonNull
    public static ComponentToolbarWebBlogBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup root,
                                                         final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarWebBlogBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup root,
                                                         final boolean attachToRoot,
                                                         @Nullable final DataBindingComponent bindingComponent) {
        return (ComponentToolbarWebBlogBinding) DataBindingUtil
                .<ComponentToolbarWebBlogBinding>inflate(inflater,
                        R.layout.component_toolbar_web_blog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentToolbarWebBlogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root tag check
     * applies here as well.
     */
    @NonNull
    public static ComponentToolbarWebBlogBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.component_toolbar_web_blog, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentToolbarWebBlogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarWebBlogBinding bind(@NonNull final View view,
                                                      @Nullable final DataBindingComponent bindingComponent) {
        // A root view without the expected layout tag is rejected with a RuntimeException instead
        // of being mapped.
        if (!"layout/component_toolbar_web_blog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentToolbarWebBlogBinding(bindingComponent, view);
    }
}

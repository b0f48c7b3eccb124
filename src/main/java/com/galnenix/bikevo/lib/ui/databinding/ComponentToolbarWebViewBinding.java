/*
 * Binds the web-view toolbar layout to its views and turns one piece of state, a back flag, into
 * icon visibility. Construction maps the inflated tree into a nine-slot array, exposes the views
 * as fields, then marks the whole binding dirty. Setting the back flag or calling invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object's lock and, when bit 0x1 or 0x4 was set, shows either the back button or
 * the home button. The static inflate and bind methods are the entry points for creating
 * instances.
 */
package com.galnenix.bikevo.lib.ui.databinding;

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
import android.widget.Button;
import android.widget.ImageButton;

import com.galnenix.bikevo.lib.ui.R;

public class ComponentToolbarWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Guideline guideIconEnd;
    @NonNull
    public final Guideline guideIconStart;
    @NonNull
    public final Button loginButton;
    @NonNull
    private final AppBarLayout mboundView0;
    @NonNull
    public final ImageButton menuBack;
    @NonNull
    public final ImageButton menuHome;
    @NonNull
    public final ImageButton menuNext;
    @Nullable
    private boolean mIsBack;
    @Nullable
    private boolean mIsNext;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bit 0x1 marks a changed back flag and bit 0x4 a full invalidation. The -1 start value is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ComponentToolbarWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has nine slots, indices 0 to 8. Views listed in sViewsWithIds land at their
        // mapped index. The root (0), menuHome (1) and menuBack (2) are not in sViewsWithIds, so
        // mapBindings locates them by their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.closeButton = (Button) bindings[8];
        this.guideIconEnd = (Guideline) bindings[5];
        this.guideIconStart = (Guideline) bindings[4];
        this.loginButton = (Button) bindings[7];
        this.mboundView0 = (AppBarLayout) bindings[0];
        // The tag read during mapping is cleared once the view is held in a field. setRootTag then
        // ties the root to this binding.
        this.mboundView0.setTag(null);
        this.menuBack = (ImageButton) bindings[2];
        this.menuBack.setTag(null);
        this.menuHome = (ImageButton) bindings[1];
        this.menuHome.setTag(null);
        this.menuNext = (ImageButton) bindings[6];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Forces the first executeBindings pass to apply visibility even if setIsBack is never
        // called, using mIsBack's default of false.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are dropped. 0x4 alone already passes the
            // 0x5 check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for ids 57 and 58; any other id leaves the binding unchanged and
        // returns false. The value is unboxed, so a null Boolean here throws NullPointerException.
        if (57 == variableId) {
            setIsBack((Boolean) variable);
        }
        else if (58 == variableId) {
            setIsNext((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsBack(boolean IsBack) {
        // The field is written before the lock is taken. The dirty bit set inside the lock is what
        // makes the next executeBindings read the new value.
        this.mIsBack = IsBack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable routes to this setter, then
        // schedules a rebind.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public boolean getIsBack() {
        return mIsBack;
    }

    public void setIsNext(boolean IsNext) {
        this.mIsNext = IsNext;
    }

    public boolean getIsNext() {
        return mIsNext;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBackJavaLangObjectNull = false;
        int menuBackVISIBLEMenuHomeVISIBLE = 0;
        int menuBackVISIBLEInvisiblein = 0;
        boolean isBack = mIsBack;

        isBackJavaLangObjectNull = isBack;
        if ((dirtyFlags & 0x5L) != 0) {
            if (isBackJavaLangObjectNull) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
        }

        isBackJavaLangObjectNull = isBack;
        // Mask 0x5 covers both the back-flag bit and the invalidate bit. Example: after the
        // constructor the flags are 0x4, and 0x4 & 0x5 = 0x4; with mIsBack false, menuBack gets
        // GONE and menuHome gets VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (isBackJavaLangObjectNull) {
                menuBackVISIBLEMenuHomeVISIBLE = View.VISIBLE;
                menuBackVISIBLEInvisiblein = View.GONE;
            }
            else {
                menuBackVISIBLEMenuHomeVISIBLE = View.GONE;
                menuBackVISIBLEInvisiblein = View.VISIBLE;
            }
        }
        // When neither bit is set, both buttons keep their current visibility, so the pair only
        // changes together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.menuBack.setVisibility(menuBackVISIBLEMenuHomeVISIBLE);
            this.menuHome.setVisibility(menuBackVISIBLEInvisiblein);
        }
    }

    @NonNull
    public static ComponentToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation for this layout to DataBindingUtil;
        // attachToRoot decides whether the inflated tree is added to root.
        return (ComponentToolbarWebViewBinding) DataBindingUtil.<ComponentToolbarWebViewBinding>inflate(inflater,
                R.layout.component_toolbar_web_view,
                root,
                attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ComponentToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the tree to bind, so the tag check there
        // applies.
        return bind(inflater.inflate(R.layout.component_toolbar_web_view,
                null,
                false), bindingComponent);
    }

    @NonNull
    public static ComponentToolbarWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from another layout, or one with no tag,
        // fails with a RuntimeException that includes the tag it found.
        if (!"layout/component_toolbar_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentToolbarWebViewBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // Maps each view id to its slot in the constructor's bindings array. For example,
        // R.id.toolbar goes to slot 3, which the constructor casts to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.guide_icon_start, 4);
        sViewsWithIds.put(R.id.guide_icon_end, 5);
        sViewsWithIds.put(com.bikevo.R.id.menu_next, 6);
        sViewsWithIds.put(com.bikevo.R.id.login_button, 7);
        sViewsWithIds.put(com.bikevo.R.id.close_button, 8);
    }
}

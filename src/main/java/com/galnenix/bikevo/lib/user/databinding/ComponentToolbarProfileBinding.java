/*
 * Maps the component_toolbar_profile layout, whose root is an AppBarLayout, onto public fields for
 * the toolbar, its two guidelines, the home and logout buttons and the title text. Callers obtain
 * an instance through the inflate or bind overloads, and bind accepts only a root tagged for this
 * layout. One variable, a title, can be set directly or by id through setVariable and read back
 * with getTitle. executeBindings only swaps the dirty flags to zero, so the flags just mark that a
 * pass is pending.
 */
package com.galnenix.bikevo.lib.user.databinding;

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
import android.widget.TextView;

import com.galnenix.bikevo.lib.user.R;

@SuppressWarnings("unchecked")
public class ComponentToolbarProfileBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 follow the root's slot 0, which is why mapBindings is sized to 7 in the
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.guide_icon_start, 2);
        sViewsWithIds.put(R.id.guide_icon_end, 3);
        sViewsWithIds.put(R.id.menu_home, 4);
        sViewsWithIds.put(com.bikevo.R.id.menu_logout, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
    }

    @NonNull
    public final Guideline guideIconEnd;
    @NonNull
    public final Guideline guideIconStart;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AppBarLayout rootView;
    /**
     * Holds the last title passed to setTitle, or to setVariable with id 100; it is null until one
     * is given.
     */
    @Nullable
    private CharSequence mTitle;
    @NonNull
    public final ImageButton menuHome;
    @NonNull
    public final ImageButton menuLogout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    public ComponentToolbarProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each index matches the sViewsWithIds table, for example bindings[4] is the view with id
        // menu_home and bindings[0] the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guideIconEnd = (Guideline) bindings[3];
        this.guideIconStart = (Guideline) bindings[2];
        this.rootView = (AppBarLayout) bindings[0];
        // Drops the layout marker tag that bind checked; setRootTag then ties this binding to the
        // root.
        this.rootView.setTag(null);
        this.menuHome = (ImageButton) bindings[4];
        this.menuLogout = (ImageButton) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ComponentToolbarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for this layout and attaches the view to root
        // only when attachToRoot is true.
        return (ComponentToolbarProfileBinding) DataBindingUtil.inflate(inflater, R.layout.component_toolbar_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as any other bind call.
        return bind(inflater.inflate(R.layout.component_toolbar_profile, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentToolbarProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here with a RuntimeException naming the tag found.
        if ("layout/component_toolbar_profile_0".equals(view.getTag())) {
            return new ComponentToolbarProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 serves as the full-refresh mark; requestRebind outside the lock schedules
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 100 is the only variable accepted. The value is cast to CharSequence, so a non-text
        // object throws ClassCastException while null is stored as null. Any other id returns
        // false so the caller can tell the id was not handled.
        if (100 == variableId) {
            setTitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable CharSequence title) {
        // Stores the title only; mDirtyFlags is left as it is and no rebind is requested.
        this.mTitle = title;
    }

    @Nullable
    public CharSequence getTitle() {
        return this.mTitle;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock that hasPendingBindings also takes lets that method report
            // false once this pass has run.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

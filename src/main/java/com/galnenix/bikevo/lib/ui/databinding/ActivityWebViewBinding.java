/*
 * Data binding for the web view screen: it maps the inflated layout into typed view fields and
 * passes binding work on to the included toolbar binding. The constructor resolves six slots
 * through mapBindings, links the toolbar as a contained binding and marks everything dirty.
 * executeBindings then clears the flags and only has the toolbar's bindings to run, since this
 * layout binds no values of its own. Invalidation, pending-binding checks and the lifecycle owner
 * are all passed down to the toolbar.
 */
package com.galnenix.bikevo.lib.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.galnenix.bikevo.lib.ui.R;

@SuppressWarnings("ALL")
public class ActivityWebViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the toolbar layout included in it takes slot 1; views found by id
        // take slots 2 to 5, giving the six entries mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"component_toolbar_web_view"}, new int[] {1}, new int[] {com.galnenix.bikevo.lib.ui.R.layout.component_toolbar_web_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galnenix.bikevo.lib.ui.R.id.group_progress, 2);
        sViewsWithIds.put(com.galnenix.bikevo.lib.ui.R.id.web_view, 3);
        sViewsWithIds.put(com.galnenix.bikevo.lib.ui.R.id.background_progress, 4);
        sViewsWithIds.put(com.galnenix.bikevo.lib.ui.R.id.progress_bar, 5);
    }

    @Nullable
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarWebViewBinding componentToolbar;
    @NonNull
    public final View backgroundProgress;
    @NonNull
    public final Group groupProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final WebView webView;

    public ActivityWebViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, index 0, which onFieldChange treats as the
        // included toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backgroundProgress = (View) bindings[4];
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarWebViewBinding) bindings[1];
        // Registering the toolbar as contained lets its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.componentToolbar);
        this.groupProgress = (Group) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.webView = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 has no variable behind it and stands for a full rebind; the toolbar is
                // invalidated too so that full rebind covers both layouts.
                mDirtyFlags = 0x2l;
        }
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a caller waiting on this binding
        // also waits for the toolbar.
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * The layout declares no variables, so nothing is stored, yet every id is reported as
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComponentToolbar((com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarWebViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentToolbar(com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarWebViewBinding ComponentToolbar, int fieldId) {
        // Only a change of all the toolbar's properties sets flag 0x1 and asks for a rebind; any
        // narrower field id returns false and is ignored here.
        if (fieldId == com.galnenix.bikevo.lib.ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the same lock that sets them, so a change arriving
            // during the bind marks fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each inflate overload ends in DataBindingUtil or bind, with the default component filled
        // in when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web_view, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding succeeds only on a view whose tag names the activity_web_view layout; any other
        // view, or one with no tag, throws.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): componentToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

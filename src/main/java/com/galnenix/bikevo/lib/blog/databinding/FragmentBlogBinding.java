/*
 * Binds the blog fragment layout, where the loading and networkError booleans choose which of a
 * progress bar, an error text and a web view are visible. The layout includes component_toolbar as
 * a child binding. Setters record a dirty bit and request a rebind. executeBindings then applies
 * the affected visibilities and runs the toolbar's own bindings. The parent forwards
 * invalidateAll, hasPendingBindings and the lifecycle owner to the included toolbar, and observes
 * the toolbar as local field 0.
 */
package com.galnenix.bikevo.lib.blog.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnenix.bikevo.lib.blog.R;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;

public class FragmentBlogBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{4}, new int[]{R.layout.component_toolbar});
        sViewsWithIds = null;
    }

    @Nullable
    public final ComponentToolbarBinding componentToolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView networkErrorText;
    @NonNull
    private final ProgressBar loadingProgress;
    @Nullable
    private boolean mLoading;
    @Nullable
    private boolean mNetworkError;
    /**
     * Bit 0x1 marks a toolbar change, 0x2 loading, 0x4 networkError and 0x8 a full rebind. The
     * value stays at -1 only until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentBlogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observed local field: the included toolbar, which onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.componentToolbar = (ComponentToolbarBinding) bindings[4];
        this.setContainedBinding(this.componentToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkErrorText = (TextView) bindings[2];
        this.networkErrorText.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[3];
        this.loadingProgress.setTag(null);
        this.webView = (WebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        // Both flags start false, so the first pass shows only the web view: progress 8, error
        // text 8, web view 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated as well, so its views are rebound together with the
        // parent's.
        this.componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (this.componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only ids 66 and 69 are accepted; any other id returns false. A null or non-Boolean value
     * throws when it is cast and unboxed for the setter.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 66: loading, 69: networkError
        if (66 == variableId) {
            setLoading((Boolean) variable);
        } else if (69 == variableId) {
            setNetworkError((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value, then sets bit 0x2 under the lock; setNetworkError does the same with bit
     * 0x4 and id 69.
     */
    public void setLoading(final boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setNetworkError(final boolean networkError) {
        this.mNetworkError = networkError;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public boolean getNetworkError() {
        return mNetworkError;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes the same lifecycle owner as this
        // binding.
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the included toolbar, is observed; every other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeComponentToolbar((ComponentToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeComponentToolbar(final ComponentToolbarBinding ComponentToolbar, final int fieldId) {
        // 0: any field of the included toolbar changed
        if (fieldId == 0) {
            // Bit 0x1 is not part of any mask that executeBindings tests (0xa, 0xc, 0xe), so a
            // toolbar change updates none of this layout's own views.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter called during the pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean networkError = mNetworkError;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingNetworkErrorRootLayoutAndroidBackgroundAndroidColorOrangeNumColorsColorPrimaryInt640 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingNetworkErrorNetworkErrorTextAndroidVisibilityLoadingProgressAndroidVisibilityInt8 = 0;
        boolean loadingNetworkError = false;
        int androidxDatabindingViewDataBindingSafeUnboxNetworkErrorLoadingNetworkErrorTextAndroidVisibilityLoadingProgressAndroidVisibilityInt80 = 0;
        boolean networkErrorLoading = false;
        // Mask 0xe means loading, networkError or a full rebind; the inner mask 0xa narrows it to
        // loading or a full rebind. The progress bar is 0 (visible) while loading and 8 (gone)
        // otherwise.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (loading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Holds !loading. It is computed under mask 0xe, so it is valid in the later 0xe block
            // that decides the web view.
            loadingNetworkError = !loading;
            if ((dirtyFlags & 0xeL) != 0) {
                if (loadingNetworkError) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                if (loading) {
                    androidxDatabindingViewDataBindingSafeUnboxLoadingNetworkErrorRootLayoutAndroidBackgroundAndroidColorOrangeNumColorsColorPrimaryInt640 = 0;
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxLoadingNetworkErrorRootLayoutAndroidBackgroundAndroidColorOrangeNumColorsColorPrimaryInt640 = 8;
                }
            }
        }
        // Mask 0xc means networkError or a full rebind; the error text is 0 only when networkError
        // is true.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (networkError) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxLoadingNetworkErrorNetworkErrorTextAndroidVisibilityLoadingProgressAndroidVisibilityInt8 = networkError ? 0 : 8;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the web view is shown only when not loading and without network error
            if (loadingNetworkError) {
                // Example: with loading false and networkError true, this gives false, so the web
                // view gets 8 while the error text gets 0. With loading true, networkErrorLoading
                // stays false, so the web view is hidden while the progress bar shows.
                networkErrorLoading = !networkError;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (networkErrorLoading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxNetworkErrorLoadingNetworkErrorTextAndroidVisibilityLoadingProgressAndroidVisibilityInt80 = networkErrorLoading ? 0 : 8;
        }
        // Each view is set only under its own mask, so a change to loading alone leaves the error
        // text untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.networkErrorText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingNetworkErrorNetworkErrorTextAndroidVisibilityLoadingProgressAndroidVisibilityInt8);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingNetworkErrorRootLayoutAndroidBackgroundAndroidColorOrangeNumColorsColorPrimaryInt640);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.webView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNetworkErrorLoadingNetworkErrorTextAndroidVisibilityLoadingProgressAndroidVisibilityInt80);
        }
        // Called on every pass, whatever bits were set, so the toolbar's bindings run after this
        // layout's own updates.
        executeBindingsOn(componentToolbar);
    }

    @NonNull
    public static FragmentBlogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBlogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBlogBinding>inflate(inflater, com.bikevo.R.layout.fragment_blog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBlogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * below applies here as well.
     */
    @NonNull
    public static FragmentBlogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_blog, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBlogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBlogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root view without the fragment_blog layout tag is rejected with a RuntimeException
        // instead of being mapped.
        if (!"layout/fragment_blog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBlogBinding(bindingComponent, view);
    }
}

/*
 * Binds the segments main screen. hasItems decides whether the segment carousel or the empty label
 * shows, and the included toolbar binding is invalidated, checked and executed alongside this one.
 * Setters raise dirty bits and request a rebind. executeBindings takes the bits under the lock,
 * rewrites visibility only when its bits are set, and finishes every pass by running the toolbar's
 * pass. Views are resolved once in the constructor by binding index.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.places.R;

/**
 * Binds the fragment_main_segment layout: the map container, the location and filters buttons, the
 * carousel and its empty label, which hasItems switches. The included toolbar binding is the
 * single observable slot passed to the superclass.
 */
public class FragmentMainSegmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FloatingActionButton btnCurrentLocation;
    @NonNull
    public final FloatingActionButton btnFilters;
    @Nullable
    public final ComponentToolbarPlacesBinding componentToolbar;
    @NonNull
    public final FrameLayout fragMapSegment;
    @NonNull
    public final TextView lblNoItems;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView vpSegment;
    @Nullable
    private boolean mHasItems;
    /**
     * Dirty bits: 1 means the toolbar binding changed, 2 means hasItems was set, and 4 means
     * everything must be redone.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainSegmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven views are mapped: 0 the root, 1 the empty label, 2 the carousel, 3 the included
        // toolbar, and 4 to 6 the views listed in the static id table.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCurrentLocation = (FloatingActionButton) bindings[5];
        this.btnFilters = (FloatingActionButton) bindings[6];
        this.componentToolbar = (ComponentToolbarPlacesBinding) bindings[3];
        // The toolbar binding is produced by mapBindings from the include table, not found as an
        // ordinary view.
        this.setContainedBinding(this.componentToolbar);
        this.fragMapSegment = (FrameLayout) bindings[4];
        this.lblNoItems = (TextView) bindings[1];
        this.lblNoItems.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpSegment = (RecyclerView) bindings[2];
        this.vpSegment.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass sets both visibilities and binds the toolbar.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The toolbar is invalidated as well, so a full refresh covers its views too.
        this.componentToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Still pending while this binding has bits set or the toolbar has bindings left to run.
        return this.componentToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean valueSet = false;
        // 44 is the id setHasItems notifies; the value is unboxed, and any other id returns false.
        if (44 == variableId) {
            this.setHasItems((Boolean) value);
            valueSet = true;
        }
        return valueSet;
    }

    public void setHasItems(boolean hasItems) {
        // The value is stored before bit 2 is set, so a pass that sees the bit reads the new
        // value.
        this.mHasItems = hasItems;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    public boolean getHasItems() {
        return this.mHasItems;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the toolbar so its lifecycle-aware bindings track
        // this screen.
        this.componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeComponentToolbar((ComponentToolbarPlacesBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComponentToolbar(ComponentToolbarPlacesBinding object, int fieldId) {
        // Only field 0 of the toolbar, a whole-object change, sets bit 1; any other field returns
        // false without marking anything.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared under the lock; a setter that runs during the pass raises
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean hasItems = this.mHasItems;
        // 6 covers the hasItems bit and the all bit; a change that set only bit 1 leaves
        // visibility alone. With hasItems true the carousel is VISIBLE and the empty label GONE.
        if ((dirtyFlags & 6L) != 0L) {
            // hasItems ? View.VISIBLE : View.GONE, and the reverse for the empty label
            this.vpSegment.setVisibility(hasItems ? View.VISIBLE : View.GONE);
            this.lblNoItems.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        }
        // Runs the toolbar's pass every time, whatever bits were set here.
        executeBindingsOn(this.componentToolbar);
    }

    @NonNull
    public static FragmentMainSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMainSegmentBinding) DataBindingUtil.<FragmentMainSegmentBinding>inflate(inflater, com.bikevo.R.layout.fragment_main_segment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMainSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless overload inflates without attaching and hands the view to bind for the
        // tag check.
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_main_segment, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMainSegmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainSegmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's makes binding throw, quoting the tag found.
        if (!"layout/fragment_main_segment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new FragmentMainSegmentBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Root layout 0 includes the toolbar layout at binding index 3.
        sIncludes.setIncludes(0, new String[]{"component_toolbar_places"}, new int[]{3}, new int[]{R.layout.component_toolbar_places});
        sViewsWithIds = new SparseIntArray();
        // Id-only views, with no bound values, take indices 4 to 6.
        sViewsWithIds.put(R.id.frag_map_segment, 4);
        sViewsWithIds.put(R.id.btn_current_location, 5);
        sViewsWithIds.put(R.id.btn_filters, 6);
    }
}

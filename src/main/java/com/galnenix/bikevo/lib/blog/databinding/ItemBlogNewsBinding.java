/*
 * Binds the blog news card layout: it maps the inflated views into typed fields and drives the
 * visibility of the data group and the show-more label from one boolean. The constructor resolves
 * 13 views from the view tree, then invalidateAll marks the binding dirty and requests a rebind.
 * setShowMore stores the flag, sets dirty bit 0x1 and requests a rebind. executeBindings, run by
 * the library's rebind, takes and clears the dirty bits under the object lock and then applies
 * both visibilities. The static inflate and bind methods are the entry points that create
 * instances.
 */
package com.galnenix.bikevo.lib.blog.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnenix.bikevo.lib.blog.R;

public class ItemBlogNewsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_v_50, 3);
        sViewsWithIds.put(R.id.barrier_metas, 4);
        sViewsWithIds.put(R.id.barrier_author, 5);
        sViewsWithIds.put(R.id.img_container, 6);
        sViewsWithIds.put(R.id.img_blog_cover, 7);
        sViewsWithIds.put(R.id.lbl_blog_date, 8);
        sViewsWithIds.put(R.id.lbl_blog_category, 9);
        sViewsWithIds.put(R.id.lbl_blog_abstract, 10);
        sViewsWithIds.put(R.id.lbl_blog_of, 11);
        sViewsWithIds.put(R.id.lbl_blog_author, 12);
    }
    // views
    @NonNull
    public final android.support.constraint.Barrier barrierAuthor;
    @NonNull
    public final android.support.constraint.Barrier barrierMetas;
    @NonNull
    public final android.support.constraint.Group groupData;
    @NonNull
    public final android.support.constraint.Guideline guideV50;
    @NonNull
    public final android.widget.ImageView imgBlogCover;
    @NonNull
    public final android.widget.RelativeLayout imgContainer;
    @NonNull
    public final android.widget.TextView lblBlogAbstract;
    @NonNull
    public final android.widget.TextView lblBlogAuthor;
    @NonNull
    public final android.widget.TextView lblBlogCategory;
    @NonNull
    public final android.widget.TextView lblBlogDate;
    @NonNull
    public final android.widget.TextView lblBlogOf;
    @NonNull
    public final android.widget.TextView lblShowMore;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    // variables
    @Nullable
    private boolean mShowMore;

    /**
     * All bits are set at construction, but the constructor's invalidateAll replaces them with
     * 0x2, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBlogNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the three tagged views plus the ten id-mapped views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.barrierAuthor = (android.support.constraint.Barrier) bindings[5];
        this.barrierMetas = (android.support.constraint.Barrier) bindings[4];
        this.groupData = (android.support.constraint.Group) bindings[2];
        this.groupData.setTag(null);
        this.guideV50 = (android.support.constraint.Guideline) bindings[3];
        this.imgBlogCover = (android.widget.ImageView) bindings[7];
        this.imgContainer = (android.widget.RelativeLayout) bindings[6];
        this.lblBlogAbstract = (android.widget.TextView) bindings[10];
        this.lblBlogAuthor = (android.widget.TextView) bindings[12];
        this.lblBlogCategory = (android.widget.TextView) bindings[9];
        this.lblBlogDate = (android.widget.TextView) bindings[8];
        this.lblBlogOf = (android.widget.TextView) bindings[11];
        this.lblShowMore = (android.widget.TextView) bindings[1];
        this.lblShowMore.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding before the first bind is queued; that bind runs
        // with mShowMore still false, so groupData starts VISIBLE and lblShowMore starts GONE.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flags are written here and in setShowMore and are read and cleared in
        // executeBindings, possibly on other threads.
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; the result is the same
                // because executeBindings tests both bits through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 89 is accepted, and its value is unboxed to boolean, so null throws
        // NullPointerException and a non-Boolean throws ClassCastException; any other id returns
        // false.
        if (89 == variableId) {
            setShowMore((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order: the field is stored, bit 0x1 is marked under the lock, observers of property 89 are
     * notified, and then a rebind is requested; the views change only when executeBindings runs.
     */
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public boolean getShowMore() {
        return mShowMore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so the switch has no cases and this always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setShowMore that arrives during
        // binding sets a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ShowMore = mShowMore;

        int groupDataAndroidVisibilityShowMoreJavaLangStringHViewInvisibleViewGONE = 0;
        int lblShowMoreAndroidVisibilityShowMoreJavaLangStringHViewGONEViewVisible = 0;

        // 0x3 covers both sources of change, setShowMore (0x1) and invalidateAll (0x2). Example:
        // with showMore true, groupData gets 8 (GONE) and lblShowMore gets 0 (VISIBLE); with false
        // the two swap.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if(ShowMore) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read showMore ? View.GONE : View.VISIBLE
                groupDataAndroidVisibilityShowMoreJavaLangStringHViewInvisibleViewGONE = (ShowMore) ? (8) : (0);
                    // read showMore ? View.VISIBLE : View.GONE
                lblShowMoreAndroidVisibilityShowMoreJavaLangStringHViewGONEViewVisible = (ShowMore) ? (0) : (8);
        }
        // Both views are updated together under the same mask, so they always show opposite
        // visibilities.
        if ((dirtyFlags & 0x3L) != 0) {

            this.groupData.setVisibility(groupDataAndroidVisibilityShowMoreJavaLangStringHViewInvisibleViewGONE);
            this.lblShowMore.setVisibility(lblShowMoreAndroidVisibilityShowMoreJavaLangStringHViewGONEViewVisible);
        }
    }
    @NonNull
    public static ItemBlogNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBlogNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the resulting view.
        return android.databinding.DataBindingUtil.<ItemBlogNewsBinding>inflate(inflater, com.bikevo.R.layout.item_blog_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBlogNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBlogNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then validates the
        // view through bind.
        return bind(inflater.inflate(com.bikevo.R.layout.item_blog_news, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBlogNewsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBlogNewsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal the tag expected for this layout; any other view fails
        // with a RuntimeException that shows the actual tag.
        if (!"layout/item_blog_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlogNewsBinding(bindingComponent, view);
    }
}

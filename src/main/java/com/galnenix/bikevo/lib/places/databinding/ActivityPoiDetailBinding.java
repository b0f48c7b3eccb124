/*
 * Keeps a point-of-interest detail screen in step with a BikEvoPoi and a loading flag. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, recomputes only the values whose masks are hit, and
 * pushes them into the views. The poi is observed in registration slot 0 and its category in slot
 * 1, and the category registration is renewed on each pass that reads it, so replacing the poi's
 * category moves the listener. The static inflate and bind factories create instances, and bind
 * checks the root view's layout tag first.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;

public class ActivityPoiDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots 11 to 21 of the bindings array. These views get no bound values
        // and are located by id, while slots 0 to 10 are the tagged views whose tags the
        // constructor clears.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layout_appbar, 11);
        viewsWithIds.put(R.id.layout_collapsing_toolbar, 12);
        viewsWithIds.put(R.id.vp_photos, 13);
        viewsWithIds.put(R.id.tab_photos, 14);
        viewsWithIds.put(R.id.toolbar, 15);
        viewsWithIds.put(R.id.guide_icon_start, 16);
        viewsWithIds.put(R.id.guide_icon_end, 17);
        // Two of these ids come from the app's R class rather than this library's R.
        viewsWithIds.put(com.bikevo.R.id.menu_back, 18);
        viewsWithIds.put(R.id.hint_poi_address, 19);
        viewsWithIds.put(R.id.layout_buttons, 20);
        viewsWithIds.put(com.bikevo.R.id.fab_action_open_directions, 21);
    }
    // views
    @NonNull
    public final android.widget.Button btnActionPhoneCall;
    @NonNull
    public final android.widget.Button btnActionWebOpen;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabActionOpenDirections;
    @NonNull
    public final android.support.constraint.Guideline guideIconEnd;
    @NonNull
    public final android.support.constraint.Guideline guideIconStart;
    @NonNull
    public final TextView hintPoiAddress;
    @NonNull
    public final TextView hintPoiWorkingHours;
    @NonNull
    public final ImageView icnPoiCategory;
    @NonNull
    public final android.support.design.widget.AppBarLayout layoutAppbar;
    @NonNull
    public final android.widget.LinearLayout layoutButtons;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout layoutCollapsingToolbar;
    @NonNull
    public final TextView lblCategory;
    @NonNull
    public final TextView lblPoiAddress;
    @NonNull
    public final TextView lblPoiTitle;
    @NonNull
    public final TextView lblPoiWorkingHours;
    @NonNull
    public final android.widget.ImageButton menuBack;
    @NonNull
    public final android.support.design.widget.TabLayout tabPhotos;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager vpPhotos;
    // variables
    @Nullable
    private boolean mLoading;
    @Nullable
    private BikEvoPoi mPoi;
    /**
     * Pending-change bits, guarded by this. The field starts at -1, and the constructor narrows it
     * to 0x800 through invalidateAll. Setters and field callbacks set bits 0x1 to 0x800, while
     * higher bits only appear on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorRoot;
    /**
     * contentScroll is shown only while not loading, and loadingProgress below is shown only while
     * loading.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView contentScroll;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;

    /**
     * Resolves all 22 view slots in one pass, assigns each typed field from its slot, and clears
     * the tags on the tagged views. The 2 passed to super reserves the two observable slots that
     * updateRegistration uses: 0 for the poi and 1 for its category.
     */
    public ActivityPoiDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds);
        this.btnActionPhoneCall = (android.widget.Button) bindings[9];
        this.btnActionPhoneCall.setTag(null);
        this.btnActionWebOpen = (android.widget.Button) bindings[8];
        this.btnActionWebOpen.setTag(null);
        this.fabActionOpenDirections = (android.support.design.widget.FloatingActionButton) bindings[21];
        this.guideIconEnd = (android.support.constraint.Guideline) bindings[17];
        this.guideIconStart = (android.support.constraint.Guideline) bindings[16];
        this.hintPoiAddress = (TextView) bindings[19];
        this.hintPoiWorkingHours = (TextView) bindings[6];
        this.hintPoiWorkingHours.setTag(null);
        this.icnPoiCategory = (ImageView) bindings[2];
        this.icnPoiCategory.setTag(null);
        this.layoutAppbar = (android.support.design.widget.AppBarLayout) bindings[11];
        this.layoutButtons = (android.widget.LinearLayout) bindings[20];
        this.layoutCollapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[12];
        this.lblCategory = (TextView) bindings[3];
        this.lblCategory.setTag(null);
        this.lblPoiAddress = (TextView) bindings[5];
        this.lblPoiAddress.setTag(null);
        this.lblPoiTitle = (TextView) bindings[4];
        this.lblPoiTitle.setTag(null);
        this.lblPoiWorkingHours = (TextView) bindings[7];
        this.lblPoiWorkingHours.setTag(null);
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.contentScroll = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.contentScroll.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[10];
        this.loadingProgress.setTag(null);
        this.menuBack = (android.widget.ImageButton) bindings[18];
        this.tabPhotos = (android.support.design.widget.TabLayout) bindings[14];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[15];
        this.vpPhotos = (android.support.v4.view.ViewPager) bindings[13];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Without this call, no view would be filled until a variable was set. Bit 0x800 is part
        // of every mask in executeBindings, so this refreshes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 already hits every mask and so covers any
                // earlier bits.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than updating the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change is queued and executeBindings has not yet taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            // The value is cast to Boolean and unboxed into the primitive setter, so for id 66 it
            // must be non-null.
            setLoading((Boolean) variable);
        }
        else if (74 == variableId) {
            setPoi((BikEvoPoi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which executeBindings tests only for the contentScroll and loadingProgress
     * visibility, and notifies listeners of id 66.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public boolean getLoading() {
        return mLoading;
    }
    public void setPoi(@Nullable BikEvoPoi Poi) {
        // Drops the listener on the previous poi and listens to the new one, so the new poi's
        // field changes reach onFieldChange with localFieldId 0. Passing null just stops
        // observing. Bit 0x1 is in every poi mask, so a new poi refreshes every poi-derived view.
        updateRegistration(0, Poi);
        this.mPoi = Poi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Nullable
    public BikEvoPoi getPoi() {
        return mPoi;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoi((BikEvoPoi) object, fieldId);
            case 1 :
                return onChangePoiCategory((PoiSearchCriteria) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed poi field id into a single dirty bit, so only the views depending on that
     * field are refreshed. For example, id 100 sets 0x8, which only the title mask 0x809 tests. Id
     * 0 sets 0x1, which every poi mask contains, and unknown ids return false.
     */
    private boolean onChangePoi(BikEvoPoi Poi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // Bit 0x2 is the bit the category masks 0xE03, 0xA03 and 0xC03 test, so this id makes
            // the pass re-read and re-register the category.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x2 and refreshes both the icon and the label. Id 83 sets 0x200, which only the
     * icon mask 0xA03 tests. Id 84 sets 0x400, which only the label mask 0xC03 tests.
     */
    private boolean onChangePoiCategory(PoiSearchCriteria PoiCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        com.galnenix.bikevo.lib.places.models.BikEvoPoi poi = mPoi;
        // Starts as GONE and is switched to VISIBLE only when the poi reports opening hours. A
        // null poi or a false flag therefore hides both opening-hours views.
        int poiHasOpeningHoursVISIBLEViewGONE = android.view.View.GONE;
        int loadingGONEViewVISIBLE;
        int loadingVISIBLEViewGONE;

        // loading changed
        if ((dirtyFlags & 0x804L) != 0) {
            // These bits go only into the local copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x804L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // loading ? View.VISIBLE : View.GONE
                loadingVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // loading ? View.GONE : View.VISIBLE
                loadingGONEViewVISIBLE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
                // These are placeholders for when loading is untouched. The visibility updates at
                // the end are skipped under the same 0x804 mask, so these zeros never reach a
                // view.
                loadingGONEViewVISIBLE = 0;
                loadingVISIBLEViewGONE = 0;
        }

        android.graphics.drawable.Drawable poiCategoryResIconDrawable = null;
        java.lang.String poiAddress;
        java.lang.String poiTitle;
        java.lang.String poiOpeningHours;
        int viewPoiHasPhoneVISIBLEViewGONE;
        int poiHasUrlVISIBLEViewGONE;
        int poiCategoryResLabel;
        // poi or any of its observed fields changed
        if ((dirtyFlags & 0xFFBL) != 0) {
                // 0x841 is 0x800 | 0x40 | 0x1, so the opening-hours text is re-read on a full
                // invalidate, on a new poi, or when poi field 70 changes. Each read treats a null
                // poi as empty text or hidden.
                if ((dirtyFlags & 0x841L) != 0 && poi != null) {
                    // read poi.openingHours
                    poiOpeningHours = poi.getOpeningHours();
                }
                else {
                    poiOpeningHours = null;
                }
                if ((dirtyFlags & 0x809L) != 0 && poi != null) {
                    // read poi.title
                    poiTitle = poi.getTitle();
                }
                else {
                    poiTitle = null;
                }
                // 0x881 is 0x800 | 0x80 | 0x1, so poi field 50 (bit 0x80) refreshes only the web
                // button.
                if ((dirtyFlags & 0x881L) != 0) {
                    boolean poiHasUrl = false;
                    if (poi != null) {
                        // read poi.hasUrl
                        poiHasUrl = poi.getHasUrl();
                    }
                    if((dirtyFlags & 0x881L) != 0) {
                        if(poiHasUrl) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read poi.hasUrl ? View.VISIBLE : View.GONE
                    poiHasUrlVISIBLEViewGONE = ((poiHasUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                else {
                    poiHasUrlVISIBLEViewGONE = 0;
                }
                // 0x901 adds bit 0x100 from poi field 46, which refreshes only the phone button.
                if ((dirtyFlags & 0x901L) != 0) {
                    boolean poiHasPhone = false;
                    if (poi != null) {
                        // read poi.hasPhone
                        poiHasPhone = poi.getHasPhone();
                    }
                    if((dirtyFlags & 0x901L) != 0) {
                        if(poiHasPhone) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read poi.hasPhone ? View.VISIBLE : View.GONE
                    viewPoiHasPhoneVISIBLEViewGONE = ((poiHasPhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                else {
                    viewPoiHasPhoneVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x811L) != 0 && poi != null) {
                    // read poi.address
                    poiAddress = poi.getAddress();
                }
                else {
                    poiAddress = null;
                }
                if ((dirtyFlags & 0x821L) != 0) {
                    boolean poiHasOpeningHours = false;
                    if (poi != null) {
                        // read poi.hasOpeningHours
                        poiHasOpeningHours = poi.getHasOpeningHours();
                    }
                    if((dirtyFlags & 0x821L) != 0) {
                        if(poiHasOpeningHours) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if (poiHasOpeningHours) {
                        poiHasOpeningHoursVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                }
                else {
                    poiHasOpeningHoursVISIBLEViewGONE = 0;
                }
                // 0xE03 joins the icon mask 0xA03 and the label mask 0xC03, so the category is
                // read when either one needs it.
                if ((dirtyFlags & 0xE03L) != 0) {
                    com.galnenix.bikevo.lib.places.models.PoiSearchCriteria poiCategory = null;
                    if (poi != null) {
                        // read poi.category
                        poiCategory = poi.getCategory();
                    }
                    // Re-registers slot 1 on each pass that reads the category. This moves the
                    // listener to the current category, or drops it when the poi or its category
                    // is null.
                    updateRegistration(1, poiCategory);
                    if ((dirtyFlags & 0xA03L) != 0) {
                        // read poi.category != null ? poi.category.resIcon : 0
                        int poiCategoryResIcon = ((poiCategory != null) ? (poiCategory.getResIcon()) : (0));
                        // A resource id of 0 means no icon and gives a null drawable without any
                        // lookup. Any other id is loaded with the root view's context.
                        poiCategoryResIconDrawable = ((poiCategoryResIcon != 0) ? (android.support.v4.content.ContextCompat.getDrawable(getRoot().getContext(), poiCategoryResIcon)) : (null));
                    }
                    if ((dirtyFlags & 0xC03L) != 0 && poiCategory != null) {
                        // read poi.category.resLabel
                        poiCategoryResLabel = poiCategory.getResLabel();
                    }
                    else {
                        poiCategoryResLabel = 0;
                    }
                }
                else {
                    // The label falls back to 0 when the category block is skipped. lblCategory is
                    // written only when 0xC03 is hit, and there a 0 clears its text.
                    poiCategoryResLabel = 0;
                }
        }
        else {
                // None of these values reaches a view, because every view update below tests a
                // mask that includes bits from 0xFFB.
                poiCategoryResIconDrawable = null;
                poiAddress = null;
                poiTitle = null;
                poiOpeningHours = null;
                viewPoiHasPhoneVISIBLEViewGONE = 0;
                poiHasUrlVISIBLEViewGONE = 0;
                poiHasOpeningHoursVISIBLEViewGONE = 0;
                poiCategoryResLabel = 0;
        }

        if ((dirtyFlags & 0x901L) != 0) {
            this.btnActionPhoneCall.setVisibility(viewPoiHasPhoneVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.btnActionWebOpen.setVisibility(poiHasUrlVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.hintPoiWorkingHours.setVisibility(poiHasOpeningHoursVISIBLEViewGONE);
            this.lblPoiWorkingHours.setVisibility(poiHasOpeningHoursVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xA03L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icnPoiCategory, poiCategoryResIconDrawable);
        }
        if ((dirtyFlags & 0xC03L) != 0) {
            // setText with an int does a resource lookup, so an id of 0 is mapped to null text
            // instead, which clears the label.
            if (poiCategoryResLabel != 0) {
                this.lblCategory.setText(poiCategoryResLabel);
            } else {
                this.lblCategory.setText((CharSequence) null);
            }
        }
        if ((dirtyFlags & 0x811L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblPoiAddress, poiAddress);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblPoiTitle, poiTitle);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblPoiWorkingHours, poiOpeningHours);
        }
        // The two views always take opposite visibilities. For example, loading=true gives GONE
        // for contentScroll and VISIBLE for loadingProgress.
        if ((dirtyFlags & 0x804L) != 0) {
            this.contentScroll.setVisibility(loadingGONEViewVISIBLE);
            this.loadingProgress.setVisibility(loadingVISIBLEViewGONE);
        }
    }
    @NonNull
    public static ActivityPoiDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPoiDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPoiDetailBinding)android.databinding.DataBindingUtil.<ActivityPoiDetailBinding>inflate(inflater, com.bikevo.R.layout.activity_poi_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPoiDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPoiDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the returned root is not attached to any
        // view group.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_poi_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPoiDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPoiDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view inflated from
        // another layout cannot reach the constructor.
        if (!"layout/activity_poi_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPoiDetailBinding(bindingComponent, view);
    }
}

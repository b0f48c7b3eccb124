/*
 * Binds the segment filter screen's layout to fourteen state values. Each of five filter sections
 * (radius, climb category, length, average grade, elevation difference) has a boolean expanded
 * flag plus one or two integers that are shown as a label. Setters store a value, set one bit in
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits and
 * touches only the views whose masks match, so several setter calls between passes collapse into
 * one. An included toolbar binding is kept as a child, and invalidation, pending checks, the
 * lifecycle owner and every binding pass are forwarded to it. The static inflate and bind
 * factories create instances, and bind first checks that the view's tag names this layout.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Indices into the 31-slot bindings array are fixed. Slot 0 is the root LinearLayout, 1–15 are
 * views tagged in the layout (button, value label and slider for radius, climb category, length,
 * average grade and elevation difference in that order), 16 is the included toolbar and 17–30 are
 * views located by id. The constructor casts each slot to its field's type, so the layout and
 * these indices must change together.
 */
public class ActivitySegmentFiltersBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout: inside the root (index 0), the layout
     * component_toolbar_places_filters fills slot 16, so that slot holds a child binding rather
     * than a plain view.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of untagged views to slots 17–30. The restore and confirm buttons take
     * their ids from com.bikevo.R rather than the library's R, so both resource sets must define
     * those ids for this to compile.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"component_toolbar_places_filters"},
            new int[] {16},
            new int[] {com.galnenix.bikevo.lib.places.R.layout.component_toolbar_places_filters});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.scroll_filters, 17);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.guide_v_icon_lg_end, 18);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_radius_title, 19);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_radius_subtitle, 20);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_climb_category_title, 21);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_climb_category_subtitle, 22);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_length_title, 23);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_length_subtitle, 24);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_grade_avg_title, 25);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_grade_avg_subtitle, 26);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_elevation_difference_title, 27);
        sViewsWithIds.put(com.galnenix.bikevo.lib.places.R.id.hint_segment_filters_elevation_difference_subtitle, 28);
        sViewsWithIds.put(com.bikevo.R.id.btn_action_restore, 29);
        sViewsWithIds.put(com.bikevo.R.id.btn_action_confirm, 30);
    }
    // views
    @NonNull
    public final android.widget.Button btnActionConfirm;
    @NonNull
    public final android.widget.Button btnActionRestore;
    @NonNull
    public final android.widget.ImageButton btnSegmentFiltersClimbCategory;
    @NonNull
    public final android.widget.ImageButton btnSegmentFiltersElevationDifference;
    @NonNull
    public final android.widget.ImageButton btnSegmentFiltersGradeAvg;
    @NonNull
    public final android.widget.ImageButton btnSegmentFiltersLength;
    @NonNull
    public final android.widget.ImageButton btnSegmentFiltersRadius;
    /**
     * Child binding for the included toolbar, registered with setContainedBinding; onFieldChange
     * treats local field 0 as this toolbar.
     */
    @Nullable
    public final com.galnenix.bikevo.lib.places.databinding.ComponentToolbarPlacesFiltersBinding componentToolbar;
    @NonNull
    public final android.support.constraint.Guideline guideVIconLgEnd;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersClimbCategorySubtitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersClimbCategoryTitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersElevationDifferenceSubtitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersElevationDifferenceTitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersGradeAvgSubtitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersGradeAvgTitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersLengthSubtitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersLengthTitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersRadiusSubtitle;
    @NonNull
    public final android.widget.TextView hintSegmentFiltersRadiusTitle;
    @NonNull
    public final android.widget.TextView lblSegmentFiltersClimbCategoryValue;
    @NonNull
    public final android.widget.TextView lblSegmentFiltersElevationDifferenceValue;
    @NonNull
    public final android.widget.TextView lblSegmentFiltersGradeAvgValue;
    @NonNull
    public final android.widget.TextView lblSegmentFiltersLengthValue;
    @NonNull
    public final android.widget.TextView lblSegmentFiltersRadiusValue;
    /**
     * Root LinearLayout from slot 0, kept private; its binding tag is cleared after mapping like
     * the other tagged views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The five sliders only ever receive visibility changes in this class; their ranges and thumb
     * positions are not bound from the min/max variables here.
     */
    @NonNull
    public final io.apptik.widget.MultiSlider rangeSegmentFiltersClimbCategory;
    @NonNull
    public final io.apptik.widget.MultiSlider rangeSegmentFiltersElevationDifference;
    @NonNull
    public final io.apptik.widget.MultiSlider rangeSegmentFiltersGradeAvg;
    @NonNull
    public final io.apptik.widget.MultiSlider rangeSegmentFiltersLength;
    @NonNull
    public final io.apptik.widget.MultiSlider rangeSegmentFiltersRadius;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollFilters;
    // variables
    @Nullable
    private boolean mFiltersClimbCategoryExpanded;
    /**
     * Each boolean decides one section's toggle rotation and whether its value label and slider
     * are shown. All start false, so the first full pass leaves every section collapsed (rotation
     * 0, GONE) until a setter runs.
     */
    @Nullable
    private boolean mFiltersElevationDifferenceExpanded;
    @Nullable
    private boolean mFiltersGradeAvgExpanded;
    @Nullable
    private boolean mFiltersLengthExpanded;
    @Nullable
    private boolean mFiltersRadiusExpanded;
    /**
     * The integers feed only the label adapters in DataBindingAdapters, passed as (max, min). They
     * default to 0, so the first full pass formats labels from zeros unless setters ran first.
     */
    @Nullable
    private int mFiltersClimbCategoryMax;
    @Nullable
    private int mFiltersClimbCategoryMin;
    @Nullable
    private int mFiltersElevationDifferenceMax;
    @Nullable
    private int mFiltersElevationDifferenceMin;
    @Nullable
    private int mFiltersGradeAvgMax;
    @Nullable
    private int mFiltersGradeAvgMin;
    @Nullable
    private int mFiltersLengthMax;
    @Nullable
    private int mFiltersLengthMin;
    /**
     * Radius holds a single value instead of a range; it drives only the radius label, through bit
     * 0x8.
     */
    @Nullable
    private int mFiltersRadiusVal;

    /**
     * The 1 passed to super reserves one observable local field, the toolbar child. mapBindings
     * walks the view tree once and fills all 31 slots from the view tags, sIncludes and
     * sViewsWithIds.
     */
    public ActivitySegmentFiltersBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnActionConfirm = (android.widget.Button) bindings[30];
        this.btnActionRestore = (android.widget.Button) bindings[29];
        this.btnSegmentFiltersClimbCategory = (android.widget.ImageButton) bindings[4];
        // Tagged views carry a binding marker in their tag, which is cleared once the view is
        // mapped; views found by id (slots 17–30) are left alone.
        this.btnSegmentFiltersClimbCategory.setTag(null);
        this.btnSegmentFiltersElevationDifference = (android.widget.ImageButton) bindings[13];
        this.btnSegmentFiltersElevationDifference.setTag(null);
        this.btnSegmentFiltersGradeAvg = (android.widget.ImageButton) bindings[10];
        this.btnSegmentFiltersGradeAvg.setTag(null);
        this.btnSegmentFiltersLength = (android.widget.ImageButton) bindings[7];
        this.btnSegmentFiltersLength.setTag(null);
        this.btnSegmentFiltersRadius = (android.widget.ImageButton) bindings[1];
        this.btnSegmentFiltersRadius.setTag(null);
        // Slot 16 holds the child binding object itself, not a view, and setContainedBinding
        // attaches it so that changes in it are forwarded here.
        this.componentToolbar = (com.galnenix.bikevo.lib.places.databinding.ComponentToolbarPlacesFiltersBinding) bindings[16];
        setContainedBinding(this.componentToolbar);
        this.guideVIconLgEnd = (android.support.constraint.Guideline) bindings[18];
        this.hintSegmentFiltersClimbCategorySubtitle = (android.widget.TextView) bindings[22];
        this.hintSegmentFiltersClimbCategoryTitle = (android.widget.TextView) bindings[21];
        this.hintSegmentFiltersElevationDifferenceSubtitle = (android.widget.TextView) bindings[28];
        this.hintSegmentFiltersElevationDifferenceTitle = (android.widget.TextView) bindings[27];
        this.hintSegmentFiltersGradeAvgSubtitle = (android.widget.TextView) bindings[26];
        this.hintSegmentFiltersGradeAvgTitle = (android.widget.TextView) bindings[25];
        this.hintSegmentFiltersLengthSubtitle = (android.widget.TextView) bindings[24];
        this.hintSegmentFiltersLengthTitle = (android.widget.TextView) bindings[23];
        this.hintSegmentFiltersRadiusSubtitle = (android.widget.TextView) bindings[20];
        this.hintSegmentFiltersRadiusTitle = (android.widget.TextView) bindings[19];
        this.lblSegmentFiltersClimbCategoryValue = (android.widget.TextView) bindings[5];
        this.lblSegmentFiltersClimbCategoryValue.setTag(null);
        this.lblSegmentFiltersElevationDifferenceValue = (android.widget.TextView) bindings[14];
        this.lblSegmentFiltersElevationDifferenceValue.setTag(null);
        this.lblSegmentFiltersGradeAvgValue = (android.widget.TextView) bindings[11];
        this.lblSegmentFiltersGradeAvgValue.setTag(null);
        this.lblSegmentFiltersLengthValue = (android.widget.TextView) bindings[8];
        this.lblSegmentFiltersLengthValue.setTag(null);
        this.lblSegmentFiltersRadiusValue = (android.widget.TextView) bindings[2];
        this.lblSegmentFiltersRadiusValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rangeSegmentFiltersClimbCategory = (io.apptik.widget.MultiSlider) bindings[6];
        this.rangeSegmentFiltersClimbCategory.setTag(null);
        this.rangeSegmentFiltersElevationDifference = (io.apptik.widget.MultiSlider) bindings[15];
        this.rangeSegmentFiltersElevationDifference.setTag(null);
        this.rangeSegmentFiltersGradeAvg = (io.apptik.widget.MultiSlider) bindings[12];
        this.rangeSegmentFiltersGradeAvg.setTag(null);
        this.rangeSegmentFiltersLength = (io.apptik.widget.MultiSlider) bindings[9];
        this.rangeSegmentFiltersLength.setTag(null);
        this.rangeSegmentFiltersRadius = (io.apptik.widget.MultiSlider) bindings[3];
        this.rangeSegmentFiltersRadius.setTag(null);
        this.scrollFilters = (android.support.v4.widget.NestedScrollView) bindings[17];
        // setRootTag links this binding to the root view. invalidateAll then marks everything
        // dirty so that the first pass applies every value, including the false and zero defaults.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. 0x8000 is part of every mask tested in
        // executeBindings, so this single bit makes every block run.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The child is invalidated along with this binding so that both re-apply all of their
        // values on the next pass.
        componentToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits under the same lock the setters use, then defers to the
        // toolbar; if either is dirty, a pass is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter; each id equals the one that setter
        // passes to notifyPropertyChanged. An unknown id returns false, telling the caller that
        // the variable does not belong to this layout. The casts unbox directly, so a null value
        // throws NullPointerException and a value of the wrong boxed type throws
        // ClassCastException.
        boolean variableSet = true;
        if (39 == variableId) {
            setFiltersRadiusExpanded((boolean) variable);
        }
        else if (31 == variableId) {
            setFiltersElevationDifferenceMax((int) variable);
        }
        else if (40 == variableId) {
            setFiltersRadiusVal((int) variable);
        }
        else if (30 == variableId) {
            setFiltersElevationDifferenceExpanded((boolean) variable);
        }
        else if (38 == variableId) {
            setFiltersLengthMin((int) variable);
        }
        else if (27 == variableId) {
            setFiltersClimbCategoryExpanded((boolean) variable);
        }
        else if (29 == variableId) {
            setFiltersClimbCategoryMin((int) variable);
        }
        else if (35 == variableId) {
            setFiltersGradeAvgMin((int) variable);
        }
        else if (33 == variableId) {
            setFiltersGradeAvgExpanded((boolean) variable);
        }
        else if (32 == variableId) {
            setFiltersElevationDifferenceMin((int) variable);
        }
        else if (34 == variableId) {
            setFiltersGradeAvgMax((int) variable);
        }
        else if (36 == variableId) {
            setFiltersLengthExpanded((boolean) variable);
        }
        else if (37 == variableId) {
            setFiltersLengthMax((int) variable);
        }
        else if (28 == variableId) {
            setFiltersClimbCategoryMax((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one order: write the field, OR its bit into mDirtyFlags under the lock,
     * notify observers with the variable id, then request a rebind. Bit 0x2 is tested by mask
     * 0x8002, which drives the radius toggle rotation and the visibility of the radius label and
     * slider.
     */
    public void setFiltersRadiusExpanded(boolean FiltersRadiusExpanded) {
        this.mFiltersRadiusExpanded = FiltersRadiusExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public boolean getFiltersRadiusExpanded() {
        return this.mFiltersRadiusExpanded;
    }
    /**
     * Bit 0x4 joins 0x400 from the min setter in mask 0x8404, so changing either end reformats the
     * elevation difference label with both current values.
     */
    public void setFiltersElevationDifferenceMax(int FiltersElevationDifferenceMax) {
        this.mFiltersElevationDifferenceMax = FiltersElevationDifferenceMax;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public int getFiltersElevationDifferenceMax() {
        return this.mFiltersElevationDifferenceMax;
    }
    /**
     * Bit 0x8 is the whole of mask 0x8008 apart from the full-rebind bit; it reaches only the
     * radius label, never the radius slider.
     */
    public void setFiltersRadiusVal(int FiltersRadiusVal) {
        this.mFiltersRadiusVal = FiltersRadiusVal;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public int getFiltersRadiusVal() {
        return this.mFiltersRadiusVal;
    }
    /**
     * Bit 0x10 (mask 0x8010) rotates the elevation difference toggle and shows or hides its label
     * and slider; it does not reformat the label text.
     */
    public void setFiltersElevationDifferenceExpanded(boolean FiltersElevationDifferenceExpanded) {
        this.mFiltersElevationDifferenceExpanded = FiltersElevationDifferenceExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public boolean getFiltersElevationDifferenceExpanded() {
        return this.mFiltersElevationDifferenceExpanded;
    }
    /**
     * Bit 0x20 pairs with 0x2000 from setFiltersLengthMax in mask 0xa020, the length label mask.
     */
    public void setFiltersLengthMin(int FiltersLengthMin) {
        this.mFiltersLengthMin = FiltersLengthMin;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public int getFiltersLengthMin() {
        return this.mFiltersLengthMin;
    }
    /**
     * Bit 0x40, mask 0x8040: climb category toggle rotation plus label and slider visibility.
     */
    public void setFiltersClimbCategoryExpanded(boolean FiltersClimbCategoryExpanded) {
        this.mFiltersClimbCategoryExpanded = FiltersClimbCategoryExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public boolean getFiltersClimbCategoryExpanded() {
        return this.mFiltersClimbCategoryExpanded;
    }
    /**
     * Bit 0x80 pairs with 0x4000 from setFiltersClimbCategoryMax; 0x80 | 0x4000 | 0x8000 gives the
     * climb category label mask 0xc080.
     */
    public void setFiltersClimbCategoryMin(int FiltersClimbCategoryMin) {
        this.mFiltersClimbCategoryMin = FiltersClimbCategoryMin;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public int getFiltersClimbCategoryMin() {
        return this.mFiltersClimbCategoryMin;
    }
    /**
     * Bit 0x100 with 0x800 from setFiltersGradeAvgMax forms 0x8900, the average grade label mask.
     */
    public void setFiltersGradeAvgMin(int FiltersGradeAvgMin) {
        this.mFiltersGradeAvgMin = FiltersGradeAvgMin;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public int getFiltersGradeAvgMin() {
        return this.mFiltersGradeAvgMin;
    }
    /**
     * Bit 0x200, mask 0x8200: average grade toggle rotation plus label and slider visibility.
     */
    public void setFiltersGradeAvgExpanded(boolean FiltersGradeAvgExpanded) {
        this.mFiltersGradeAvgExpanded = FiltersGradeAvgExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public boolean getFiltersGradeAvgExpanded() {
        return this.mFiltersGradeAvgExpanded;
    }
    /**
     * Bit 0x400 is the lower end of the elevation difference pair in mask 0x8404.
     */
    public void setFiltersElevationDifferenceMin(int FiltersElevationDifferenceMin) {
        this.mFiltersElevationDifferenceMin = FiltersElevationDifferenceMin;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public int getFiltersElevationDifferenceMin() {
        return this.mFiltersElevationDifferenceMin;
    }
    /**
     * Bit 0x800 is the upper end of the average grade pair in mask 0x8900.
     */
    public void setFiltersGradeAvgMax(int FiltersGradeAvgMax) {
        this.mFiltersGradeAvgMax = FiltersGradeAvgMax;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public int getFiltersGradeAvgMax() {
        return this.mFiltersGradeAvgMax;
    }
    /**
     * Bit 0x1000, mask 0x9000 (0x1000 | 0x8000): length toggle rotation plus label and slider
     * visibility.
     */
    public void setFiltersLengthExpanded(boolean FiltersLengthExpanded) {
        this.mFiltersLengthExpanded = FiltersLengthExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public boolean getFiltersLengthExpanded() {
        return this.mFiltersLengthExpanded;
    }
    /**
     * Bit 0x2000 completes the length label mask 0xa020 together with 0x20 and 0x8000.
     */
    public void setFiltersLengthMax(int FiltersLengthMax) {
        this.mFiltersLengthMax = FiltersLengthMax;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public int getFiltersLengthMax() {
        return this.mFiltersLengthMax;
    }
    /**
     * Bit 0x4000 is the highest per-variable bit; the next one, 0x8000, is set only by
     * invalidateAll.
     */
    public void setFiltersClimbCategoryMax(int FiltersClimbCategoryMax) {
        this.mFiltersClimbCategoryMax = FiltersClimbCategoryMax;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public int getFiltersClimbCategoryMax() {
        return this.mFiltersClimbCategoryMax;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComponentToolbar((com.galnenix.bikevo.lib.places.databinding.ComponentToolbarPlacesFiltersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentToolbar(com.galnenix.bikevo.lib.places.databinding.ComponentToolbarPlacesFiltersBinding ComponentToolbar, int fieldId) {
        // Only field id 0 from the child counts as a change. It sets bit 0x1, which no mask in
        // executeBindings tests, but it keeps hasPendingBindings true until the next pass clears
        // it, and returning true reports the change as relevant.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Each field is read once into a local, so every view updated in this pass sees the same
        // value for it.
        boolean filtersRadiusExpanded = mFiltersRadiusExpanded;
        boolean filtersElevationDifferenceExpanded = mFiltersElevationDifferenceExpanded;
        int filtersClimbCategoryMax = mFiltersClimbCategoryMax;
        int filtersElevationDifferenceMax = mFiltersElevationDifferenceMax;
        int filtersElevationDifferenceMin = mFiltersElevationDifferenceMin;
        int filtersClimbCategoryMin = mFiltersClimbCategoryMin;
        int filtersLengthMax = mFiltersLengthMax;
        int filtersGradeAvgMin = mFiltersGradeAvgMin;
        boolean filtersLengthExpanded = mFiltersLengthExpanded;
        boolean filtersGradeAvgExpanded = mFiltersGradeAvgExpanded;
        boolean filtersClimbCategoryExpanded = mFiltersClimbCategoryExpanded;
        int filtersGradeAvgMax = mFiltersGradeAvgMax;
        // Derived values start at 0 but are used only inside blocks whose mask matched, and those
        // same masks always compute them first.
        float filtersRadiusExpandedRot180Rot0 = 0;
        float filtersLengthExpandedRot180Rot0 = 0;
        float filtersGradeAvgExpandedRot180Rot0 = 0;
        int filtersClimbCategoryExpandedVISIBLEVGONE = 0;
        int filtersElevationDifferenceExpandedVISIBLEVGONE = 0;
        float filtersClimbCategoryExpandedRot180Rot0 = 0;
        int filtersRadiusVal = mFiltersRadiusVal;
        int filtersGradeAvgExpandedVISIBLEVGONE = 0;
        int filtersLengthMin = mFiltersLengthMin;
        int filtersRadiusExpandedVISIBLEVGONE = 0;
        int filtersLengthExpandedVISIBLEVGONE = 0;
        float filtersElevationDifferenceExpandedRot180Rot0 = 0;

        // The outer and inner tests use the same mask, so the inner one always passes here; the
        // extra bits it sets go into the local copy only and do not touch mDirtyFlags.
        if ((dirtyFlags & 0x8002L) != 0) {
            if((dirtyFlags & 0x8002L) != 0) {
                if(filtersRadiusExpanded) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
            }

                // an expanded section turns its toggle by 180 degrees and shows its value and slider
                filtersRadiusExpandedRot180Rot0 = filtersRadiusExpanded ? 180 : 0;
                filtersRadiusExpandedVISIBLEVGONE = filtersRadiusExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Elevation difference block, mask 0x8010. When the flag is false, the result is rotation
        // 0 and GONE, so the label and slider take no layout space.
        if ((dirtyFlags & 0x8010L) != 0) {
            if((dirtyFlags & 0x8010L) != 0) {
                if(filtersElevationDifferenceExpanded) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                }
            }

                filtersElevationDifferenceExpandedVISIBLEVGONE = filtersElevationDifferenceExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
                filtersElevationDifferenceExpandedRot180Rot0 = filtersElevationDifferenceExpanded ? 180 : 0;
        }
        // Climb category block, mask 0x8040; computed the same way as radius.
        if ((dirtyFlags & 0x8040L) != 0) {
            if((dirtyFlags & 0x8040L) != 0) {
                if(filtersClimbCategoryExpanded) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
            }

                filtersClimbCategoryExpandedRot180Rot0 = filtersClimbCategoryExpanded ? 180 : 0;
                filtersClimbCategoryExpandedVISIBLEVGONE = filtersClimbCategoryExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Average grade block, mask 0x8200.
        if ((dirtyFlags & 0x8200L) != 0) {
            if((dirtyFlags & 0x8200L) != 0) {
                if(filtersGradeAvgExpanded) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }

                filtersGradeAvgExpandedRot180Rot0 = filtersGradeAvgExpanded ? 180 : 0;
                filtersGradeAvgExpandedVISIBLEVGONE = filtersGradeAvgExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Length block, mask 0x9000: its own bit 0x1000 plus the full-rebind bit.
        if ((dirtyFlags & 0x9000L) != 0) {
            if((dirtyFlags & 0x9000L) != 0) {
                if(filtersLengthExpanded) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                }
            }

                filtersLengthExpandedVISIBLEVGONE = filtersLengthExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
                filtersLengthExpandedRot180Rot0 = filtersLengthExpanded ? 180 : 0;
        }

        // Views are updated only after every derived value is ready. A section's label and slider
        // always share one visibility value, so they appear and disappear together.
        if ((dirtyFlags & 0x8040L) != 0) {
            // setRotation exists only from API 11, so on older builds the toggle keeps its
            // unrotated look while visibility still changes.
            if (getBuildSdkInt() >= 11) {
                this.btnSegmentFiltersClimbCategory.setRotation(filtersClimbCategoryExpandedRot180Rot0);
            }
            this.lblSegmentFiltersClimbCategoryValue.setVisibility(filtersClimbCategoryExpandedVISIBLEVGONE);
            this.rangeSegmentFiltersClimbCategory.setVisibility(filtersClimbCategoryExpandedVISIBLEVGONE);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.btnSegmentFiltersElevationDifference.setRotation(filtersElevationDifferenceExpandedRot180Rot0);
            }
            this.lblSegmentFiltersElevationDifferenceValue.setVisibility(filtersElevationDifferenceExpandedVISIBLEVGONE);
            this.rangeSegmentFiltersElevationDifference.setVisibility(filtersElevationDifferenceExpandedVISIBLEVGONE);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.btnSegmentFiltersGradeAvg.setRotation(filtersGradeAvgExpandedRot180Rot0);
            }
            this.lblSegmentFiltersGradeAvgValue.setVisibility(filtersGradeAvgExpandedVISIBLEVGONE);
            this.rangeSegmentFiltersGradeAvg.setVisibility(filtersGradeAvgExpandedVISIBLEVGONE);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.btnSegmentFiltersLength.setRotation(filtersLengthExpandedRot180Rot0);
            }
            this.lblSegmentFiltersLengthValue.setVisibility(filtersLengthExpandedVISIBLEVGONE);
            this.rangeSegmentFiltersLength.setVisibility(filtersLengthExpandedVISIBLEVGONE);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.btnSegmentFiltersRadius.setRotation(filtersRadiusExpandedRot180Rot0);
            }
            this.lblSegmentFiltersRadiusValue.setVisibility(filtersRadiusExpandedVISIBLEVGONE);
            this.rangeSegmentFiltersRadius.setVisibility(filtersRadiusExpandedVISIBLEVGONE);
        }
        // Label adapters take the maximum before the minimum. These blocks are independent of the
        // expanded masks, so a hidden label still gets its text updated when its values change.
        if ((dirtyFlags & 0xc080L) != 0) {
            com.galnenix.bikevo.lib.places.DataBindingAdapters.setBikEvoClimbCategoryLabel(this.lblSegmentFiltersClimbCategoryValue, filtersClimbCategoryMax, filtersClimbCategoryMin);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            com.galnenix.bikevo.lib.places.DataBindingAdapters.setBikEvoElevationDifferenceLabel(this.lblSegmentFiltersElevationDifferenceValue, filtersElevationDifferenceMax, filtersElevationDifferenceMin);
        }
        if ((dirtyFlags & 0x8900L) != 0) {
            com.galnenix.bikevo.lib.places.DataBindingAdapters.setBikEvoGradeAvgLabel(this.lblSegmentFiltersGradeAvgValue, filtersGradeAvgMax, filtersGradeAvgMin);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            com.galnenix.bikevo.lib.places.DataBindingAdapters.setBikEvoLengthLabel(this.lblSegmentFiltersLengthValue, filtersLengthMax, filtersLengthMin);
        }
        // The radius adapter takes a single value rather than a max and min pair.
        if ((dirtyFlags & 0x8008L) != 0) {
            com.galnenix.bikevo.lib.places.DataBindingAdapters.setBikEvoRadiusLabel(this.lblSegmentFiltersRadiusValue, filtersRadiusVal);
        }
        // The toolbar child runs its own pass at the end of every pass here, whatever bits were
        // set.
        executeBindingsOn(componentToolbar);
    }
    // dirty flag; 0x8000L marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The three-argument form uses the default DataBindingComponent. The four-argument form lets
     * DataBindingUtil inflate the layout under root, attaching it if asked, and return the binding
     * for the layout's root.
     */
    @NonNull
    public static ActivitySegmentFiltersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySegmentFiltersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySegmentFiltersBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bikevo.R.layout.activity_segment_filters, root, attachToRoot, bindingComponent);
    }
    /**
     * These two forms inflate with no parent and attachToRoot false and then go through bind, so
     * the root view gets no layout params derived from a parent.
     */
    @NonNull
    public static ActivitySegmentFiltersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySegmentFiltersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bikevo.R.layout.activity_segment_filters, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySegmentFiltersBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root's tag must equal this layout's marker string; any other view throws
     * RuntimeException before a binding is built. A view with no tag also fails, because equals
     * returns false for null.
     */
    @NonNull
    public static ActivitySegmentFiltersBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_segment_filters_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySegmentFiltersBinding(bindingComponent, view);
    }
}

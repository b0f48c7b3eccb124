/*
 * Binds the segment detail screen to a loading flag and to an observable segment model. Setters
 * and property-change callbacks from the segment each set one bit in mDirtyFlags and request a
 * rebind. executeBindings then reads only the segment values whose bits are set, passes them to
 * formatting adapters for the data labels, sets the title text, and shows or hides the progress
 * bar. The segment is registered as local field 0, so its property notifications arrive through
 * onFieldChange. The static inflate and bind factories build an instance after checking the root
 * view's layout tag.
 */
package com.galnenix.bikevo.lib.places.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnenix.bikevo.lib.places.DataBindingAdapters;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.models.BikEvoSegment;

/**
 * Each change to the segment model is tracked by its own dirty bit, so when one segment property
 * changes only that property's label is refreshed.
 */
public class ActivitySegmentDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private boolean mLoading;
    @Nullable
    private BikEvoSegment mSegment;
    /**
     * Bit layout: 1 is the segment reference, 2 is loading, then 4, 8, 16, 32, 64, 128 and 256 are
     * the segment field ids 18, 42, 43, 23, 24, 22 and 67 from onChangeSegment, and 512 is a full
     * invalidate.
     */
    private long mDirtyFlags;
    @NonNull
    public final FloatingActionButton fabActionOpenDirections;
    @NonNull
    public final Guideline guideIconEnd;
    @NonNull
    public final Guideline guideIconStart;
    @NonNull
    public final Guideline guideV33;
    @NonNull
    public final Guideline guideV66;
    @NonNull
    public final Guideline guideVIconMd;
    @NonNull
    public final AppBarLayout layoutAppbar;
    @NonNull
    public final ConstraintLayout layoutGridData;
    @NonNull
    public final TextView lblSegmentA;
    @NonNull
    public final TextView lblSegmentAAddress;
    @NonNull
    public final TextView lblSegmentAType;
    @NonNull
    public final TextView lblSegmentB;
    @NonNull
    public final TextView lblSegmentBAddress;
    @NonNull
    public final TextView lblSegmentBType;
    @NonNull
    public final TextView lblSegmentDataElevationHigh;
    @NonNull
    public final TextView lblSegmentDataElevationHighHint;
    @NonNull
    public final TextView lblSegmentDataElevationLow;
    @NonNull
    public final TextView lblSegmentDataElevationLowHint;
    @NonNull
    public final TextView lblSegmentDataGainTotal;
    @NonNull
    public final TextView lblSegmentDataGainTotalHint;
    @NonNull
    public final TextView lblSegmentDataGradeAvg;
    @NonNull
    public final TextView lblSegmentDataGradeAvgHint;
    @NonNull
    public final TextView lblSegmentDataGradeMax;
    @NonNull
    public final TextView lblSegmentDataGradeMaxHint;
    @NonNull
    public final TextView lblSegmentDataLength;
    @NonNull
    public final TextView lblSegmentDataLengthHint;
    @NonNull
    public final TextView lblSegmentTitle;
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final ProgressBar progressLoading;
    @NonNull
    public final ImageButton menuBack;
    @NonNull
    public final NestedScrollView scrollPoints;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;


    public ActivitySegmentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; only the segment, id 0, is observed.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.fabActionOpenDirections = (FloatingActionButton) bindings[32];
        this.guideIconEnd = (Guideline) bindings[15];
        this.guideIconStart = (Guideline) bindings[14];
        this.guideV33 = (Guideline) bindings[10];
        this.guideV66 = (Guideline) bindings[11];
        this.guideVIconMd = (Guideline) bindings[25];
        this.layoutAppbar = (AppBarLayout) bindings[12];
        this.layoutGridData = (ConstraintLayout) bindings[9];
        this.lblSegmentA = (TextView) bindings[26];
        this.lblSegmentAAddress = (TextView) bindings[28];
        this.lblSegmentAType = (TextView) bindings[27];
        this.lblSegmentB = (TextView) bindings[29];
        this.lblSegmentBAddress = (TextView) bindings[31];
        this.lblSegmentBType = (TextView) bindings[30];
        this.lblSegmentDataElevationHigh = (TextView) bindings[4];
        // Slots 1 to 8 held the binding tags used to find them, so each tag is cleared after the
        // view is captured.
        this.lblSegmentDataElevationHigh.setTag(null);
        this.lblSegmentDataElevationHighHint = (TextView) bindings[21];
        this.lblSegmentDataElevationLow = (TextView) bindings[5];
        this.lblSegmentDataElevationLow.setTag(null);
        this.lblSegmentDataElevationLowHint = (TextView) bindings[22];
        this.lblSegmentDataGainTotal = (TextView) bindings[6];
        this.lblSegmentDataGainTotal.setTag(null);
        this.lblSegmentDataGainTotalHint = (TextView) bindings[23];
        this.lblSegmentDataGradeAvg = (TextView) bindings[2];
        this.lblSegmentDataGradeAvg.setTag(null);
        this.lblSegmentDataGradeAvgHint = (TextView) bindings[19];
        this.lblSegmentDataGradeMax = (TextView) bindings[3];
        this.lblSegmentDataGradeMax.setTag(null);
        this.lblSegmentDataGradeMaxHint = (TextView) bindings[20];
        this.lblSegmentDataLength = (TextView) bindings[1];
        this.lblSegmentDataLength.setTag(null);
        this.lblSegmentDataLengthHint = (TextView) bindings[18];
        this.lblSegmentTitle = (TextView) bindings[7];
        this.lblSegmentTitle.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressLoading = (ProgressBar) bindings[8];
        this.progressLoading.setTag(null);
        this.menuBack = (ImageButton) bindings[16];
        this.scrollPoints = (NestedScrollView) bindings[24];
        this.toolbar = (Toolbar) bindings[13];
        this.toolbarTitle = (TextView) bindings[17];
        this.setRootTag(root);
        // The constructor's -1 is replaced by the full-invalidate bit, 512, before the first pass
        // is scheduled.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 512 is part of every mask in executeBindings, so a full invalidate rewrites all
            // bound views.
            mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // No included bindings exist here, so the local flags alone decide whether work is
        // pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean valueSet = true;
        // Accepts variable ids 66 (loading) and 86 (segment); any other id returns false.
        if (66 == variableId) {
            this.setLoading((Boolean) value);
        } else if (86 == variableId) {
            this.setSegment((BikEvoSegment) value);
        } else {
            valueSet = false;
        }

        return valueSet;
    }

    public void setLoading(boolean loading) {
        // Bit 2 appears only in mask 0x202, so a loading change touches nothing but the progress
        // bar.
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    public boolean getLoading() {
        return this.mLoading;
    }

    public void setSegment(@Nullable BikEvoSegment segment) {
        // Moves the change listener onto the new segment under local id 0, so that later
        // notifications from it reach onChangeSegment.
        this.updateRegistration(0, segment);
        this.mSegment = segment;
        synchronized (this) {
            // Bit 1 sits in every segment mask, so swapping the whole segment refreshes every data
            // label and the title.
            mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Nullable
    public BikEvoSegment getSegment() {
        return this.mSegment;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSegment((BikEvoSegment) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSegment(BikEvoSegment object, int fieldId) {
        // Field id 0 marks the whole object as changed and is treated like setting a new segment.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }

            return true;
        } else {
            // Unknown field ids return false, so no rebind is requested for them.
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the lock, so a notification that arrives during
            // the pass leaves its bit set for the next pass.
            mDirtyFlags = 0L;
        }

        // These defaults are what the labels receive when the segment is null: 0.0 for each number
        // and a null title.
        String segmentName = null;
        boolean loading = this.mLoading;
        BikEvoSegment segment = this.mSegment;
        float elevationLow = 0.0F;
        int progressLoadingVisibility = 0;

        float elevationGainTotal = 0.0F;
        float gradeAvg = 0.0F;
        float elevationHigh = 0.0F;
        float gradeMax = 0.0F;
        float distance = 0.0F;
        // Mask 0x202 is loading (2) or a full invalidate (512).
        if ((dirtyFlags & 0X202L) != 0L) {
            if ((dirtyFlags & 0X202L) != 0L) {
                if (loading) {
                    dirtyFlags = dirtyFlags | 0X800L;
                } else {
                    dirtyFlags = dirtyFlags | 0X400L;
                }
            }

            // VISIBLE is 0 and GONE is 8, so the bar shows only while loading is true.
            progressLoadingVisibility = loading ? 0 : 8;
        }

        // 0x3FD is every bit except loading, so a change that touches only loading skips all
        // segment reads.
        if ((dirtyFlags & 0X3FDL) != 0L) {
            // 0x281 combines the segment reference, field 22 and invalidate; each getter below is
            // called only when its own field, the whole segment, or a full invalidate is dirty.
            if ((dirtyFlags & 0X281L) != 0L) {
                // A null segment skips the getter and keeps the 0.0 default, which the adapter
                // then receives.
                if (segment != null) {
                    elevationGainTotal = segment.getElevationGainTotal();
                }
            }

            if ((dirtyFlags & 0X209L) != 0L) {
                if (segment != null) {
                    gradeAvg = segment.getGradeAvg();
                }
            }

            if ((dirtyFlags & 0X241L) != 0L) {
                if (segment != null) {
                    elevationLow = segment.getElevationLow();
                }
            }

            if ((dirtyFlags & 0X301L) != 0L) {
                if (segment != null) {
                    segmentName = segment.getName();
                }
            }

            if ((dirtyFlags & 0X221L) != 0L) {
                if (segment != null) {
                    elevationHigh = segment.getElevationHigh();
                }
            }

            if ((dirtyFlags & 0X205L) != 0L) {
                if (segment != null) {
                    distance = segment.getDistance();
                }
            }

            if ((dirtyFlags & 0X211L) != 0L) {
                if (segment != null) {
                    gradeMax = segment.getGradeMax();
                }
            }
        }

        // Each view write uses the same mask as the matching read above, so a label is written
        // only in the passes where its value was read.
        if ((dirtyFlags & 0X221L) != 0L) {
            // Formatting of the float into text is handled by the DataBindingAdapters method, not
            // here.
            DataBindingAdapters.setBikEvoSegmentElevationHigh(this.lblSegmentDataElevationHigh,
                    elevationHigh);
        }

        if ((dirtyFlags & 0X241L) != 0L) {
            DataBindingAdapters.setBikEvoSegmentElevationLow(this.lblSegmentDataElevationLow,
                    elevationLow);
        }

        if ((dirtyFlags & 0X281L) != 0L) {
            DataBindingAdapters.setBikEvoSegmentElevationGainTotal(this.lblSegmentDataGainTotal,
                    elevationGainTotal);
        }

        if ((dirtyFlags & 0X209L) != 0L) {
            DataBindingAdapters.setBikEvoSegmentGradeAvg(this.lblSegmentDataGradeAvg, gradeAvg);
        }

        if ((dirtyFlags & 0X211L) != 0L) {
            DataBindingAdapters.setBikEvoSegmentGradeMax(this.lblSegmentDataGradeMax, gradeMax);
        }

        if ((dirtyFlags & 0X205L) != 0L) {
            DataBindingAdapters.setBikEvoSegmentLength(this.lblSegmentDataLength, distance);
        }

        // Mask 0x301 covers field 67, the segment reference and invalidate; a null name goes to
        // the adapter as null.
        if ((dirtyFlags & 0X301L) != 0L) {
            TextViewBindingAdapter.setText(this.lblSegmentTitle, segmentName);
        }

        if ((dirtyFlags & 0X202L) != 0L) {
            // progressLoading has no public field, so this pass is the only code here that updates
            // it.
            this.progressLoading.setVisibility(progressLoadingVisibility);
        }
    }

    @NonNull
    public static ActivitySegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent
                                                               bindingComponent) {
        // DataBindingUtil inflates the layout and looks up the binding for its root, attaching it
        // to root when attachToRoot is true.
        return (ActivitySegmentDetailBinding) DataBindingUtil.<ActivitySegmentDetailBinding>inflate
                (inflater, com.bikevo.R.layout.activity_segment_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySegmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySegmentDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and binds through bind.
        return bind(inflater.inflate(com.bikevo.R.layout.activity_segment_detail, (ViewGroup) null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivitySegmentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySegmentDetailBinding bind(@NonNull View view, @Nullable
            DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, including none, raises a
        // RuntimeException that names the tag found.
        if (!"layout/activity_segment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitySegmentDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts in the constructor; for example, slot 9 is read as
        // the grid ConstraintLayout.
        sViewsWithIds.put(R.id.layout_grid_data, 9);
        sViewsWithIds.put(R.id.guide_v_33, 10);
        sViewsWithIds.put(R.id.guide_v_66, 11);
        sViewsWithIds.put(R.id.layout_appbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.guide_icon_start, 14);
        sViewsWithIds.put(R.id.guide_icon_end, 15);
        sViewsWithIds.put(com.bikevo.R.id.menu_back, 16);
        sViewsWithIds.put(R.id.toolbar_title, 17);
        sViewsWithIds.put(R.id.lbl_segment_data_length_hint, 18);
        sViewsWithIds.put(R.id.lbl_segment_data_grade_avg_hint, 19);
        sViewsWithIds.put(R.id.lbl_segment_data_grade_max_hint, 20);
        sViewsWithIds.put(R.id.lbl_segment_data_elevation_high_hint, 21);
        sViewsWithIds.put(R.id.lbl_segment_data_elevation_low_hint, 22);
        sViewsWithIds.put(R.id.lbl_segment_data_gain_total_hint, 23);
        sViewsWithIds.put(R.id.scroll_points, 24);
        sViewsWithIds.put(R.id.guide_v_icon_md, 25);
        sViewsWithIds.put(R.id.lbl_segment_a, 26);
        sViewsWithIds.put(R.id.lbl_segment_a_type, 27);
        sViewsWithIds.put(R.id.lbl_segment_a_address, 28);
        sViewsWithIds.put(R.id.lbl_segment_b, 29);
        sViewsWithIds.put(R.id.lbl_segment_b_type, 30);
        sViewsWithIds.put(R.id.lbl_segment_b_address, 31);
        sViewsWithIds.put(com.bikevo.R.id.fab_action_open_directions, 32);
    }
}

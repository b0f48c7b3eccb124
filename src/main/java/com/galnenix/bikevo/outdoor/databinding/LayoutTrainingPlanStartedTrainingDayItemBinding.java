/*
 * Holds typed references to every child view of one started-training day row, so callers can reach
 * its score, circle, image and text widgets without repeated ID lookups. Both inflate overloads
 * create the row from R.layout.layout_training_plan_started_training_day_item and pass its root to
 * bind, which can also be called on a row inflated elsewhere. bind looks up nineteen children by
 * ID in a fixed order and calls the private constructor only when all of them are found, so every
 * public field of a returned instance is set. The first child that is missing stops the chain and
 * throws an exception naming that child's resource.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Instances are immutable after construction: all fields are final, and the only way to get one is
 * through bind or the inflate overloads that call it.
 */
public final class LayoutTrainingPlanStartedTrainingDayItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layoutTrainingPlanScoreCl;
    @NonNull
    public final MaterialTextView layoutTrainingPlanScoreMtv;
    @NonNull
    public final ConstraintLayout layoutTrainingPlanStartedCircleContainerCl;
    @NonNull
    public final MaterialTextView layoutTrainingPlanStartedCircleItemMetabolicTv;
    @NonNull
    public final MaterialTextView layoutTrainingPlanStartedCircleItemPowerTv;
    @NonNull
    public final ConstraintLayout layoutTrainingPlanStartedCircleMetabolicCl;
    @NonNull
    public final ShapeableImageView layoutTrainingPlanStartedCircleMetabolicContainer;
    @NonNull
    public final ShapeableImageView layoutTrainingPlanStartedCirclePowerContainer;
    @NonNull
    public final ConstraintLayout layoutTrainingPlanStartedCirclePowerCv;
    @NonNull
    public final ShapeableImageView layoutTrainingPlanStartedTrainingArrowIv;
    @NonNull
    public final ShapeableImageView layoutTrainingPlanStartedTrainingCheckIv;
    @NonNull
    public final ConstraintLayout layoutTrainingPlanStartedTrainingCl;
    @NonNull
    public final MaterialTextView layoutTrainingPlanStartedTrainingDayTv;
    @NonNull
    public final ShapeableImageView layoutTrainingPlanStartedTrainingIv;
    @NonNull
    public final MaterialTextView layoutTrainingPlanStartedTrainingTitleTv;
    @NonNull
    public final MaterialTextView layoutTrainingPlanStartedTrainingTv;
    @NonNull
    public final View layoutTrainingPlanStartedTrainingView;
    @NonNull
    public final ConstraintLayout layoutTrainingPlanStartedTrainingWeekDatCr;
    @NonNull
    public final MaterialTextView layoutTrainingPlanStartedTrainingWeekDayTv;
    /**
     * The view given to bind, cast to ConstraintLayout; it is not one of the nineteen child fields
     * and is reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Satisfies ViewBinding by returning the root passed to bind, which is the view a caller
     * attaches or hands on; the children are reached through the public fields instead.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller; it stores the references without checking them and
     * relies on bind having found each one. bind passes its locals in exactly this parameter
     * order, and many neighbouring parameters share a type, so reordering either side would still
     * compile but would put a view in the wrong field.
     */
    private LayoutTrainingPlanStartedTrainingDayItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutTrainingPlanScoreCl, @NonNull MaterialTextView layoutTrainingPlanScoreMtv, @NonNull ConstraintLayout layoutTrainingPlanStartedCircleContainerCl, @NonNull MaterialTextView layoutTrainingPlanStartedCircleItemMetabolicTv, @NonNull MaterialTextView layoutTrainingPlanStartedCircleItemPowerTv, @NonNull ConstraintLayout layoutTrainingPlanStartedCircleMetabolicCl, @NonNull ShapeableImageView layoutTrainingPlanStartedCircleMetabolicContainer, @NonNull ShapeableImageView layoutTrainingPlanStartedCirclePowerContainer, @NonNull ConstraintLayout layoutTrainingPlanStartedCirclePowerCv, @NonNull ShapeableImageView layoutTrainingPlanStartedTrainingArrowIv, @NonNull ShapeableImageView layoutTrainingPlanStartedTrainingCheckIv, @NonNull ConstraintLayout layoutTrainingPlanStartedTrainingCl, @NonNull MaterialTextView layoutTrainingPlanStartedTrainingDayTv, @NonNull ShapeableImageView layoutTrainingPlanStartedTrainingIv, @NonNull MaterialTextView layoutTrainingPlanStartedTrainingTitleTv, @NonNull MaterialTextView layoutTrainingPlanStartedTrainingTv, @NonNull View layoutTrainingPlanStartedTrainingView, @NonNull ConstraintLayout layoutTrainingPlanStartedTrainingWeekDatCr, @NonNull MaterialTextView layoutTrainingPlanStartedTrainingWeekDayTv) {
        this.rootView = rootView;
        this.layoutTrainingPlanScoreCl = layoutTrainingPlanScoreCl;
        this.layoutTrainingPlanScoreMtv = layoutTrainingPlanScoreMtv;
        this.layoutTrainingPlanStartedCircleContainerCl = layoutTrainingPlanStartedCircleContainerCl;
        this.layoutTrainingPlanStartedCircleItemMetabolicTv = layoutTrainingPlanStartedCircleItemMetabolicTv;
        this.layoutTrainingPlanStartedCircleItemPowerTv = layoutTrainingPlanStartedCircleItemPowerTv;
        this.layoutTrainingPlanStartedCircleMetabolicCl = layoutTrainingPlanStartedCircleMetabolicCl;
        this.layoutTrainingPlanStartedCircleMetabolicContainer = layoutTrainingPlanStartedCircleMetabolicContainer;
        this.layoutTrainingPlanStartedCirclePowerContainer = layoutTrainingPlanStartedCirclePowerContainer;
        this.layoutTrainingPlanStartedCirclePowerCv = layoutTrainingPlanStartedCirclePowerCv;
        this.layoutTrainingPlanStartedTrainingArrowIv = layoutTrainingPlanStartedTrainingArrowIv;
        this.layoutTrainingPlanStartedTrainingCheckIv = layoutTrainingPlanStartedTrainingCheckIv;
        this.layoutTrainingPlanStartedTrainingCl = layoutTrainingPlanStartedTrainingCl;
        this.layoutTrainingPlanStartedTrainingDayTv = layoutTrainingPlanStartedTrainingDayTv;
        this.layoutTrainingPlanStartedTrainingIv = layoutTrainingPlanStartedTrainingIv;
        this.layoutTrainingPlanStartedTrainingTitleTv = layoutTrainingPlanStartedTrainingTitleTv;
        this.layoutTrainingPlanStartedTrainingTv = layoutTrainingPlanStartedTrainingTv;
        this.layoutTrainingPlanStartedTrainingView = layoutTrainingPlanStartedTrainingView;
        this.layoutTrainingPlanStartedTrainingWeekDatCr = layoutTrainingPlanStartedTrainingWeekDatCr;
        this.layoutTrainingPlanStartedTrainingWeekDayTv = layoutTrainingPlanStartedTrainingWeekDayTv;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
     * until something adds it to a container; equivalent to calling the three-argument overload
     * with null and false.
     */
    @NonNull
    public static LayoutTrainingPlanStartedTrainingDayItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the root's LayoutParams are built for that
     * container. Attaching is done separately with addView when attachToParent is true, which
     * therefore needs a non-null viewGroup. In both cases the newly inflated root is bound and
     * returned.
     */
    @NonNull
    public static LayoutTrainingPlanStartedTrainingDayItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_training_plan_started_training_day_item, viewGroup, false);
        if (attachToParent) {
            // Adding the root here rather than through the inflater keeps the returned binding's
            // root equal to the inflated row, not the parent.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the nineteen children in field order and keeps the ID being tried in i, so the
     * exception at the end can name the one that was not found. Example: if the score layout and
     * score text are present but the circle container is missing, i holds
     * R.id.layoutTrainingPlanStartedCircleContainerCl, no later IDs are tried, and the message
     * ends in that resource's name. The view itself is cast to ConstraintLayout only after every
     * lookup succeeds, so a root of another type passes all lookups and then fails with
     * ClassCastException.
     */
    @NonNull
    public static LayoutTrainingPlanStartedTrainingDayItemBinding bind(@NonNull View view) {
        // Declared before the chain because it is assigned inside a combined condition further
        // down, not on a line of its own.
        View trainingView;
        // Each lookup searches the descendants of view, and each result is cast to the type its
        // field expects, so a view found under one of these IDs but of a different class fails
        // with ClassCastException instead of yielding null.
        int i = R.id.layoutTrainingPlanScoreCl;
        ConstraintLayout scoreCl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (scoreCl != null) {
            i = R.id.layoutTrainingPlanScoreMtv;
            MaterialTextView scoreMtv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (scoreMtv != null) {
                i = R.id.layoutTrainingPlanStartedCircleContainerCl;
                ConstraintLayout circleContainerCl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (circleContainerCl != null) {
                    i = R.id.layoutTrainingPlanStartedCircleItemMetabolicTv;
                    MaterialTextView circleItemMetabolicTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                    if (circleItemMetabolicTv != null) {
                        i = R.id.layoutTrainingPlanStartedCircleItemPowerTv;
                        MaterialTextView circleItemPowerTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                        if (circleItemPowerTv != null) {
                            i = R.id.layoutTrainingPlanStartedCircleMetabolicCl;
                            ConstraintLayout circleMetabolicCl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (circleMetabolicCl != null) {
                                i = R.id.layoutTrainingPlanStartedCircleMetabolicContainer;
                                ShapeableImageView circleMetabolicContainer = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                if (circleMetabolicContainer != null) {
                                    i = R.id.layoutTrainingPlanStartedCirclePowerContainer;
                                    ShapeableImageView circlePowerContainer = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                    if (circlePowerContainer != null) {
                                        i = R.id.layoutTrainingPlanStartedCirclePowerCv;
                                        ConstraintLayout circlePowerCv = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (circlePowerCv != null) {
                                            i = R.id.layoutTrainingPlanStartedTrainingArrowIv;
                                            ShapeableImageView trainingArrowIv = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                            if (trainingArrowIv != null) {
                                                i = R.id.layoutTrainingPlanStartedTrainingCheckIv;
                                                ShapeableImageView trainingCheckIv = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                                if (trainingCheckIv != null) {
                                                    i = R.id.layoutTrainingPlanStartedTrainingCl;
                                                    ConstraintLayout trainingCl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (trainingCl != null) {
                                                        i = R.id.layoutTrainingPlanStartedTrainingDayTv;
                                                        MaterialTextView trainingDayTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                        if (trainingDayTv != null) {
                                                            i = R.id.layoutTrainingPlanStartedTrainingIv;
                                                            ShapeableImageView trainingIv = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                                            if (trainingIv != null) {
                                                                i = R.id.layoutTrainingPlanStartedTrainingTitleTv;
                                                                MaterialTextView trainingTitleTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                                if (trainingTitleTv != null) {
                                                                    i = R.id.layoutTrainingPlanStartedTrainingTv;
                                                                    MaterialTextView trainingTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                                    // Two checks in one condition: because &&
                                                                    // short-circuits, the assignment to i and the lookup
                                                                    // of trainingView run only once trainingTv is found,
                                                                    // so when trainingTv is missing i still names
                                                                    // trainingTv. This child is kept as a plain View, so
                                                                    // any widget class with that ID is accepted without
                                                                    // a cast.
                                                                    if (trainingTv != null && (trainingView = ViewBindings.findChildViewById(view, (i = R.id.layoutTrainingPlanStartedTrainingView))) != null) {
                                                                        i = R.id.layoutTrainingPlanStartedTrainingWeekDatCr;
                                                                        ConstraintLayout trainingWeekDatCr = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (trainingWeekDatCr != null) {
                                                                            i = R.id.layoutTrainingPlanStartedTrainingWeekDayTv;
                                                                            MaterialTextView trainingWeekDayTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (trainingWeekDayTv != null) {
                                                                                // Reached only when all nineteen lookups returned
                                                                                // non-null; the arguments follow the constructor's
                                                                                // parameter order exactly.
                                                                                return new LayoutTrainingPlanStartedTrainingDayItemBinding((ConstraintLayout) view, scoreCl, scoreMtv, circleContainerCl, circleItemMetabolicTv, circleItemPowerTv, circleMetabolicCl, circleMetabolicContainer, circlePowerContainer, circlePowerCv, trainingArrowIv, trainingCheckIv, trainingCl, trainingDayTv, trainingIv, trainingTitleTv, trainingTv, trainingView, trainingWeekDatCr, trainingWeekDayTv);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check in the chain; getResourceName turns the integer ID in i
        // into its package:type/entry name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

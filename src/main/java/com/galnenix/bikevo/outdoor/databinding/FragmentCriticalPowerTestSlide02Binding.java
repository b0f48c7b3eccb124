/*
 * Wraps an inflated fragment_critical_power_test_slide_02 layout and exposes its 21 child views as
 * public final fields, so callers can reach them without doing their own lookups. Either inflate
 * overload builds the view tree from the layout resource, adds it to a parent if asked, and hands
 * the root to bind. bind finds each required view by id under that root in a fixed order. Only
 * when all of them are found does it call the private constructor, which stores them. The first
 * missing view ends the lookup with a NullPointerException naming its resource id, and getRoot
 * returns the same root view that bind received.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view binding for the layout resource fragment_critical_power_test_slide_02.xml.
 * This class provides direct access to the views within the layout.
 */
public final class FragmentCriticalPowerTestSlide02Binding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
     * layout's top element must be one, and callers reach it only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * The fields from here on are set once in the constructor and never reassigned, and bind
     * builds an instance only after checking each one is non-null, so code holding a binding can
     * use them without null checks.
     */
    public final ConstraintLayout fragmentCriticalPowerTest02CadenceCl;
    public final ShapeableImageView fragmentCriticalPowerTest02CadenceIv;
    public final MaterialTextView fragmentCriticalPowerTest02CadenceTv;
    public final ShapeableImageView fragmentCriticalPowerTest02FlagIv;
    public final MaterialTextView fragmentCriticalPowerTest02FlagTv;
    public final MaterialTextView fragmentCriticalPowerTest02HeaderKmTv;
    public final MaterialTextView fragmentCriticalPowerTest02HeaderTv;
    public final ConstraintLayout fragmentCriticalPowerTest02HeartCl;
    public final ShapeableImageView fragmentCriticalPowerTest02HeartIv;
    public final MaterialTextView fragmentCriticalPowerTest02HeartTv;
    public final ConstraintLayout fragmentCriticalPowerTest02PowerCl;
    public final ShapeableImageView fragmentCriticalPowerTest02PowerIv;
    public final MaterialTextView fragmentCriticalPowerTest02PowerTv;
    public final MaterialCardView fragmentCriticalPowerTest02SensorsDataCv;
    public final ConstraintLayout fragmentCriticalPowerTest02SpeedCl;
    public final ShapeableImageView fragmentCriticalPowerTest02SpeedIv;
    public final MaterialTextView fragmentCriticalPowerTest02SpeedTv;
    public final MaterialTextView fragmentCriticalPowerTest02SpepTv;
    public final MaterialCardView fragmentCriticalPowerTest02StepCv;
    public final MaterialTextView fragmentCriticalPowerTest02TitleTv;
    /**
     * Flow is a ConstraintLayout helper that arranges the views it references; it is looked up by
     * id like the others and held here so callers can adjust it.
     */
    public final Flow freeTrainingSlide02ImageFooterFlow;

    /**
     * Private so that instances come only from bind, which has already checked that each argument
     * is non-null; many neighbouring parameters share a type, so a swapped argument in bind's
     * return statement would still compile and bind the wrong view.
     */
    private FragmentCriticalPowerTestSlide02Binding(
            @NonNull ConstraintLayout rootView,
            ConstraintLayout fragmentCriticalPowerTest02CadenceCl,
            ShapeableImageView fragmentCriticalPowerTest02CadenceIv,
            MaterialTextView fragmentCriticalPowerTest02CadenceTv,
            ShapeableImageView fragmentCriticalPowerTest02FlagIv,
            MaterialTextView fragmentCriticalPowerTest02FlagTv,
            MaterialTextView fragmentCriticalPowerTest02HeaderKmTv,
            MaterialTextView fragmentCriticalPowerTest02HeaderTv,
            ConstraintLayout fragmentCriticalPowerTest02HeartCl,
            ShapeableImageView fragmentCriticalPowerTest02HeartIv,
            MaterialTextView fragmentCriticalPowerTest02HeartTv,
            ConstraintLayout fragmentCriticalPowerTest02PowerCl,
            ShapeableImageView fragmentCriticalPowerTest02PowerIv,
            MaterialTextView fragmentCriticalPowerTest02PowerTv,
            MaterialCardView fragmentCriticalPowerTest02SensorsDataCv,
            ConstraintLayout fragmentCriticalPowerTest02SpeedCl,
            ShapeableImageView fragmentCriticalPowerTest02SpeedIv,
            MaterialTextView fragmentCriticalPowerTest02SpeedTv,
            MaterialTextView fragmentCriticalPowerTest02SpepTv,
            MaterialCardView fragmentCriticalPowerTest02StepCv,
            MaterialTextView fragmentCriticalPowerTest02TitleTv,
            Flow freeTrainingSlide02ImageFooterFlow) {
        // Plain assignments with no checks; all validation happens in bind before this runs.
        this.rootView = rootView;
        this.fragmentCriticalPowerTest02CadenceCl = fragmentCriticalPowerTest02CadenceCl;
        this.fragmentCriticalPowerTest02CadenceIv = fragmentCriticalPowerTest02CadenceIv;
        this.fragmentCriticalPowerTest02CadenceTv = fragmentCriticalPowerTest02CadenceTv;
        this.fragmentCriticalPowerTest02FlagIv = fragmentCriticalPowerTest02FlagIv;
        this.fragmentCriticalPowerTest02FlagTv = fragmentCriticalPowerTest02FlagTv;
        this.fragmentCriticalPowerTest02HeaderKmTv = fragmentCriticalPowerTest02HeaderKmTv;
        this.fragmentCriticalPowerTest02HeaderTv = fragmentCriticalPowerTest02HeaderTv;
        this.fragmentCriticalPowerTest02HeartCl = fragmentCriticalPowerTest02HeartCl;
        this.fragmentCriticalPowerTest02HeartIv = fragmentCriticalPowerTest02HeartIv;
        this.fragmentCriticalPowerTest02HeartTv = fragmentCriticalPowerTest02HeartTv;
        this.fragmentCriticalPowerTest02PowerCl = fragmentCriticalPowerTest02PowerCl;
        this.fragmentCriticalPowerTest02PowerIv = fragmentCriticalPowerTest02PowerIv;
        this.fragmentCriticalPowerTest02PowerTv = fragmentCriticalPowerTest02PowerTv;
        this.fragmentCriticalPowerTest02SensorsDataCv = fragmentCriticalPowerTest02SensorsDataCv;
        this.fragmentCriticalPowerTest02SpeedCl = fragmentCriticalPowerTest02SpeedCl;
        this.fragmentCriticalPowerTest02SpeedIv = fragmentCriticalPowerTest02SpeedIv;
        this.fragmentCriticalPowerTest02SpeedTv = fragmentCriticalPowerTest02SpeedTv;
        this.fragmentCriticalPowerTest02SpepTv = fragmentCriticalPowerTest02SpepTv;
        this.fragmentCriticalPowerTest02StepCv = fragmentCriticalPowerTest02StepCv;
        this.fragmentCriticalPowerTest02TitleTv = fragmentCriticalPowerTest02TitleTv;
        this.freeTrainingSlide02ImageFooterFlow = freeTrainingSlide02ImageFooterFlow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root itself, not a new lookup, so adding or removing this view shows
        // or hides the whole bound layout.
        return rootView;
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide02Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for when there is no parent: it passes a null parent and false, so the
        // root gets no LayoutParams from a parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, because
        // LayoutInflater then returns the layout's own root rather than parent, and bind must
        // receive that root; a non-null parent still supplies LayoutParams for it.
        View root = inflater.inflate(R.layout.fragment_critical_power_test_slide_02, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, adding the root as the last child of
            // parent.
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide02Binding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its ID.
        int id;
        // The labelled block lets each failed lookup jump past the return to the shared error code
        // below with a single break, instead of repeating the throw for each of the 21 views.
        missingId: {
            // id is written before every lookup so that, after a break, it still holds the id that
            // failed; for example, if this lookup succeeds and the next returns null, id equals
            // R.id.fragmentCriticalPowerTest02CadenceIv when the message is built.
            id = R.id.fragmentCriticalPowerTest02CadenceCl;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id; its generic result is cast to the declared type on assignment, so an element of
            // another class with this id throws ClassCastException here instead of reaching the
            // null check.
            ConstraintLayout fragmentCriticalPowerTest02CadenceCl = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first null, so when several views are missing only the earliest
            // in this order is reported.
            if (fragmentCriticalPowerTest02CadenceCl == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02CadenceIv;
            ShapeableImageView fragmentCriticalPowerTest02CadenceIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02CadenceIv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02CadenceTv;
            MaterialTextView fragmentCriticalPowerTest02CadenceTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02CadenceTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02FlagIv;
            ShapeableImageView fragmentCriticalPowerTest02FlagIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02FlagIv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02FlagTv;
            MaterialTextView fragmentCriticalPowerTest02FlagTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02FlagTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02HeaderKmTv;
            MaterialTextView fragmentCriticalPowerTest02HeaderKmTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02HeaderKmTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02HeaderTv;
            MaterialTextView fragmentCriticalPowerTest02HeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02HeaderTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02HeartCl;
            ConstraintLayout fragmentCriticalPowerTest02HeartCl = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02HeartCl == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02HeartIv;
            ShapeableImageView fragmentCriticalPowerTest02HeartIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02HeartIv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02HeartTv;
            MaterialTextView fragmentCriticalPowerTest02HeartTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02HeartTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02PowerCl;
            ConstraintLayout fragmentCriticalPowerTest02PowerCl = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02PowerCl == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02PowerIv;
            ShapeableImageView fragmentCriticalPowerTest02PowerIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02PowerIv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02PowerTv;
            MaterialTextView fragmentCriticalPowerTest02PowerTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02PowerTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02SensorsDataCv;
            MaterialCardView fragmentCriticalPowerTest02SensorsDataCv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02SensorsDataCv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02SpeedCl;
            ConstraintLayout fragmentCriticalPowerTest02SpeedCl = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02SpeedCl == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02SpeedIv;
            ShapeableImageView fragmentCriticalPowerTest02SpeedIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02SpeedIv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02SpeedTv;
            MaterialTextView fragmentCriticalPowerTest02SpeedTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02SpeedTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02SpepTv;
            MaterialTextView fragmentCriticalPowerTest02SpepTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02SpepTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02StepCv;
            MaterialCardView fragmentCriticalPowerTest02StepCv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02StepCv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest02TitleTv;
            MaterialTextView fragmentCriticalPowerTest02TitleTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest02TitleTv == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 21 views were found.
            id = R.id.freeTrainingSlide02ImageFooterFlow;
            Flow freeTrainingSlide02ImageFooterFlow = ViewBindings.findChildViewById(rootView, id);
            if (freeTrainingSlide02ImageFooterFlow == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout's top element is not a
            // ConstraintLayout; the arguments follow the constructor's parameter order exactly.
            return new FragmentCriticalPowerTestSlide02Binding((ConstraintLayout) rootView,
                    fragmentCriticalPowerTest02CadenceCl, fragmentCriticalPowerTest02CadenceIv,
                    fragmentCriticalPowerTest02CadenceTv, fragmentCriticalPowerTest02FlagIv,
                    fragmentCriticalPowerTest02FlagTv, fragmentCriticalPowerTest02HeaderKmTv,
                    fragmentCriticalPowerTest02HeaderTv, fragmentCriticalPowerTest02HeartCl,
                    fragmentCriticalPowerTest02HeartIv, fragmentCriticalPowerTest02HeartTv,
                    fragmentCriticalPowerTest02PowerCl, fragmentCriticalPowerTest02PowerIv,
                    fragmentCriticalPowerTest02PowerTv, fragmentCriticalPowerTest02SensorsDataCv,
                    fragmentCriticalPowerTest02SpeedCl, fragmentCriticalPowerTest02SpeedIv,
                    fragmentCriticalPowerTest02SpeedTv, fragmentCriticalPowerTest02SpepTv,
                    fragmentCriticalPowerTest02StepCv, fragmentCriticalPowerTest02TitleTv,
                    freeTrainingSlide02ImageFooterFlow);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // of the form package:id/entry, so the message ends in, for example,
        // id/fragmentCriticalPowerTest02CadenceIv rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null makes a layout that lacks a required view fail
        // as soon as it is bound, rather than later when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds typed references for the fragment_user_profiling_welcome layout. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up seventeen child views by ID under a ConstraintLayout root and passes them, with the
 * root, to the private constructor. A built instance therefore holds only non-null views found
 * under its root, and its final fields never change. Callers either inflate through this class or
 * call bind on a root they inflated themselves, and bind throws if any required child is absent.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view binding implementation for {@link com.galnenix.bikevo.outdoor.R.layout#fragment_user_profiling_welcome}
 */
public final class FragmentUserProfilingWelcomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot; bind casts the root to
     * ConstraintLayout, so a layout whose root is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is a descendant of rootView that bind found under the ID of the same
     * name; bind returns only after every lookup succeeded, so none of them is null in a built
     * instance.
     */
    @NonNull
    public final MaterialTextView userProfilingWelcomeDescriptionTv;

    @NonNull
    public final ShapeableImageView userProfilingWelcomeHeaderIv;

    @NonNull
    public final MaterialTextView userProfilingWelcomeQuestionsTv;

    @NonNull
    public final MaterialButton userProfilingWelcomeStartBtn;

    @NonNull
    public final MaterialTextView userProfilingWelcomeTitleTv;

    /**
     * The three ConstraintLayout fields are containers found by ID, but the text and plain View
     * fields are looked up from rootView as well, not from inside these containers, so moving a
     * child from one container to another in the layout does not change how it is bound.
     */
    @NonNull
    public final ConstraintLayout userProfilingWelcomeTrainingCl;

    @NonNull
    public final MaterialTextView userProfilingWelcomeTrainingDescriptionTv;

    /**
     * Typed only as View, so callers get no widget-specific methods through this field, and any
     * view class in the layout satisfies the lookup for this ID.
     */
    @NonNull
    public final View userProfilingWelcomeTrainingLiveView;

    @NonNull
    public final MaterialTextView userProfilingWelcomeTrainingTitleTv;

    @NonNull
    public final ConstraintLayout userProfilingWelcomeYourGoalCl;

    @NonNull
    public final MaterialTextView userProfilingWelcomeYourGoalDescriptionTv;

    @NonNull
    public final MaterialTextView userProfilingWelcomeYourGoalTitleTv;

    @NonNull
    public final View userProfilingWelcomeYourGoalView;

    @NonNull
    public final ConstraintLayout userProfilingWelcomeYourProfileCl;

    @NonNull
    public final MaterialTextView userProfilingWelcomeYourProfileDescriptionTv;

    @NonNull
    public final View userProfilingWelcomeYourProfileLiveView;

    @NonNull
    public final MaterialTextView userProfilingWelcomeYourProfileTitleTv;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor itself stores the references without checking them.
     */
    private FragmentUserProfilingWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView userProfilingWelcomeDescriptionTv,
            @NonNull ShapeableImageView userProfilingWelcomeHeaderIv,
            @NonNull MaterialTextView userProfilingWelcomeQuestionsTv,
            @NonNull MaterialButton userProfilingWelcomeStartBtn,
            @NonNull MaterialTextView userProfilingWelcomeTitleTv,
            @NonNull ConstraintLayout userProfilingWelcomeTrainingCl,
            @NonNull MaterialTextView userProfilingWelcomeTrainingDescriptionTv,
            @NonNull View userProfilingWelcomeTrainingLiveView,
            @NonNull MaterialTextView userProfilingWelcomeTrainingTitleTv,
            @NonNull ConstraintLayout userProfilingWelcomeYourGoalCl,
            @NonNull MaterialTextView userProfilingWelcomeYourGoalDescriptionTv,
            @NonNull MaterialTextView userProfilingWelcomeYourGoalTitleTv,
            @NonNull View userProfilingWelcomeYourGoalView,
            @NonNull ConstraintLayout userProfilingWelcomeYourProfileCl,
            @NonNull MaterialTextView userProfilingWelcomeYourProfileDescriptionTv,
            @NonNull View userProfilingWelcomeYourProfileLiveView,
            @NonNull MaterialTextView userProfilingWelcomeYourProfileTitleTv) {
        this.rootView = rootView;
        this.userProfilingWelcomeDescriptionTv = userProfilingWelcomeDescriptionTv;
        this.userProfilingWelcomeHeaderIv = userProfilingWelcomeHeaderIv;
        this.userProfilingWelcomeQuestionsTv = userProfilingWelcomeQuestionsTv;
        this.userProfilingWelcomeStartBtn = userProfilingWelcomeStartBtn;
        this.userProfilingWelcomeTitleTv = userProfilingWelcomeTitleTv;
        this.userProfilingWelcomeTrainingCl = userProfilingWelcomeTrainingCl;
        this.userProfilingWelcomeTrainingDescriptionTv = userProfilingWelcomeTrainingDescriptionTv;
        this.userProfilingWelcomeTrainingLiveView = userProfilingWelcomeTrainingLiveView;
        this.userProfilingWelcomeTrainingTitleTv = userProfilingWelcomeTrainingTitleTv;
        this.userProfilingWelcomeYourGoalCl = userProfilingWelcomeYourGoalCl;
        this.userProfilingWelcomeYourGoalDescriptionTv = userProfilingWelcomeYourGoalDescriptionTv;
        this.userProfilingWelcomeYourGoalTitleTv = userProfilingWelcomeYourGoalTitleTv;
        this.userProfilingWelcomeYourGoalView = userProfilingWelcomeYourGoalView;
        this.userProfilingWelcomeYourProfileCl = userProfilingWelcomeYourProfileCl;
        this.userProfilingWelcomeYourProfileDescriptionTv = userProfilingWelcomeYourProfileDescriptionTv;
        this.userProfilingWelcomeYourProfileLiveView = userProfilingWelcomeYourProfileLiveView;
        this.userProfilingWelcomeYourProfileTitleTv = userProfilingWelcomeYourProfileTitleTv;
    }

    /**
     * Returns the root passed to bind; for instances made by inflate this is the layout's own root
     * view, never the parent it was added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentUserProfilingWelcomeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is still passed to the inflater so it can build layout params suited to that
     * container, but attachToRoot is always false; when LayoutInflater attaches, it returns the
     * parent instead of the inflated view, and bind needs the layout root itself.
     */
    @NonNull
    public static FragmentUserProfilingWelcomeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_profiling_welcome, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is missing, the exception is thrown while
        // the root is already in the parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, provided it is a ConstraintLayout that contains
     * every required ID.
     */
    @NonNull
    public static FragmentUserProfilingWelcomeBinding bind(@NonNull View rootView) {
        // id always holds the most recently requested ID, so when a lookup breaks out of the
        // labelled block it identifies the view that was not found.
        int id;
        // Lookups run in field order and stop at the first null. For example, if the first four
        // views exist but userProfilingWelcomeTitleTv does not, control leaves the block with id
        // equal to R.id.userProfilingWelcomeTitleTv, and no later ID is checked.
        missingId: {
            id = R.id.userProfilingWelcomeDescriptionTv;
            // findChildViewById searches the descendants of rootView, and its generic result is
            // cast to the local's declared type; a view with the right ID but another class
            // therefore fails with ClassCastException, not with the missing-view error below.
            MaterialTextView userProfilingWelcomeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeDescriptionTv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeHeaderIv;
            ShapeableImageView userProfilingWelcomeHeaderIv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeHeaderIv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeQuestionsTv;
            MaterialTextView userProfilingWelcomeQuestionsTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeQuestionsTv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeStartBtn;
            MaterialButton userProfilingWelcomeStartBtn = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeStartBtn == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeTitleTv;
            MaterialTextView userProfilingWelcomeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeTitleTv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeTrainingCl;
            ConstraintLayout userProfilingWelcomeTrainingCl = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeTrainingCl == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeTrainingDescriptionTv;
            MaterialTextView userProfilingWelcomeTrainingDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeTrainingDescriptionTv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeTrainingLiveView;
            View userProfilingWelcomeTrainingLiveView = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeTrainingLiveView == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeTrainingTitleTv;
            MaterialTextView userProfilingWelcomeTrainingTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeTrainingTitleTv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeYourGoalCl;
            ConstraintLayout userProfilingWelcomeYourGoalCl = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeYourGoalCl == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeYourGoalDescriptionTv;
            MaterialTextView userProfilingWelcomeYourGoalDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeYourGoalDescriptionTv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeYourGoalTitleTv;
            MaterialTextView userProfilingWelcomeYourGoalTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeYourGoalTitleTv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeYourGoalView;
            View userProfilingWelcomeYourGoalView = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeYourGoalView == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeYourProfileCl;
            ConstraintLayout userProfilingWelcomeYourProfileCl = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeYourProfileCl == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeYourProfileDescriptionTv;
            MaterialTextView userProfilingWelcomeYourProfileDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeYourProfileDescriptionTv == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeYourProfileLiveView;
            View userProfilingWelcomeYourProfileLiveView = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeYourProfileLiveView == null) {
                break missingId;
            }

            id = R.id.userProfilingWelcomeYourProfileTitleTv;
            MaterialTextView userProfilingWelcomeYourProfileTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (userProfilingWelcomeYourProfileTitleTv == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The argument order must match the
            // constructor's parameter order, since many parameters share the type MaterialTextView
            // and a swapped pair would still compile.
            return new FragmentUserProfilingWelcomeBinding((ConstraintLayout) rootView,
                    userProfilingWelcomeDescriptionTv, userProfilingWelcomeHeaderIv, userProfilingWelcomeQuestionsTv,
                    userProfilingWelcomeStartBtn, userProfilingWelcomeTitleTv, userProfilingWelcomeTrainingCl,
                    userProfilingWelcomeTrainingDescriptionTv, userProfilingWelcomeTrainingLiveView,
                    userProfilingWelcomeTrainingTitleTv, userProfilingWelcomeYourGoalCl,
                    userProfilingWelcomeYourGoalDescriptionTv, userProfilingWelcomeYourGoalTitleTv,
                    userProfilingWelcomeYourGoalView, userProfilingWelcomeYourProfileCl,
                    userProfilingWelcomeYourProfileDescriptionTv, userProfilingWelcomeYourProfileLiveView,
                    userProfilingWelcomeYourProfileTitleTv);
        }
        // getResourceName turns the failing ID into a name of the form package:type/entry, so the
        // message names the layout element instead of a bare integer.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception, so it reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}

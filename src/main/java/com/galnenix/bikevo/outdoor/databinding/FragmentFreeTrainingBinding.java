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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view binding for the layout resource fragment_free_training.xml.
 * This class provides direct access to the views within the layout.
 * <br>
 * <br>
 * This class is annotated with {@link NonNull} where it is known that the value is not null. In
 * parts where it cannot be known a {@link Nullable} annotation has been used.
 */
public final class FragmentFreeTrainingBinding implements ViewBinding {

    /**
     * The parent view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each of these views is final and non-null after construction, since bind throws before
     * building an instance with any of them missing.
     */
    public final Flow freeTrainingFooterFlow;
    public final MaterialButton freeTrainingPlayStopBtn;
    public final MaterialButton freeTrainingStartTrainingBtn;
    public final TabLayout freeTrainingTL;
    public final ViewPager2 freeTrainingVP;

    /**
     * Private, so bind is the only way in, and bind checks every argument for null. The two
     * MaterialButton parameters sit next to each other, so swapping them would compile and
     * silently mix up the play/stop and start buttons.
     */
    private FragmentFreeTrainingBinding(
            @NonNull ConstraintLayout rootView,
            Flow freeTrainingFooterFlow,
            MaterialButton freeTrainingPlayStopBtn,
            MaterialButton freeTrainingStartTrainingBtn,
            TabLayout freeTrainingTL,
            ViewPager2 freeTrainingVP
    ) {
        this.rootView = rootView;
        this.freeTrainingFooterFlow = freeTrainingFooterFlow;
        this.freeTrainingPlayStopBtn = freeTrainingPlayStopBtn;
        this.freeTrainingStartTrainingBtn = freeTrainingStartTrainingBtn;
        this.freeTrainingTL = freeTrainingTL;
        this.freeTrainingVP = freeTrainingVP;
    }

    /**
     * This method returns the parent view of this binding.
     * @return The parent view of this binding.
     * <br>
     * <br>
     * This method does not return {@code null}.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding representation for the given inflater. This does not attach it
     * to a parent view.
     * @param inflater The inflater to use to inflate the representation.
     * <br>
     * <br>
     * This method does not accept {@code null} as parameter.
     */
    @NonNull
    public static FragmentFreeTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding representation for the given inflater, and optionally attaches it to a
     * parent.
     * @param inflater The inflater to use to inflate the representation.
     * <br>
     * <br>
     * This method does not accept {@code null} as parameter.
     * @param parent The parent to which the binding representation should be optionally attached.
     * This value can be {@code null}.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent view. If {@code false},
     * {@code parent} is only used to create the correct subclass of LayoutParams for the
     * root view in the XML.
     */
    @NonNull
    public static FragmentFreeTrainingBinding inflate(
          @NonNull  LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the call returns the inflated root, not the parent.
        // Attaching is done below by hand, only after inflation.
        View root = inflater.inflate(R.layout.fragment_free_training, parent, false);
        // If attachToParent is true while parent is null, addView throws NullPointerException even
        // though parent is marked nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view to its components using the predefined layout structure.
     *
     * @param rootView The root view that contains the layout components to be bound.
     * @return A FragmentFreeTrainingBinding object with the corresponding components.
     */
    @NonNull
    public static FragmentFreeTrainingBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its ID.
        int id;
        // The block is exited at the first null lookup, leaving id set to that view's resource id
        // for the error message. Lookups follow field order, so the footer Flow is reported first
        // when several views are absent.
        missingId: {
            id = R.id.freeTrainingFooterFlow;
            Flow freeTrainingFooterFlow = ViewBindings.findChildViewById(rootView, id);
            if (freeTrainingFooterFlow == null) {
                break missingId;
            }

            id = R.id.freeTrainingPlayStopBtn;
            MaterialButton freeTrainingPlayStopBtn = ViewBindings.findChildViewById(rootView, id);
            if (freeTrainingPlayStopBtn == null) {
                break missingId;
            }

            id = R.id.freeTrainingStartTrainingBtn;
            MaterialButton freeTrainingStartTrainingBtn = ViewBindings.findChildViewById(rootView, id);
            if (freeTrainingStartTrainingBtn == null) {
                break missingId;
            }

            id = R.id.freeTrainingTL;
            TabLayout freeTrainingTL = ViewBindings.findChildViewById(rootView, id);
            if (freeTrainingTL == null) {
                break missingId;
            }

            id = R.id.freeTrainingVP;
            // A view with this id that is not a ViewPager2 fails here with ClassCastException
            // rather than being treated as missing.
            ViewPager2 freeTrainingVP = ViewBindings.findChildViewById(rootView, id);
            if (freeTrainingVP == null) {
                break missingId;
            }

            // Reached only when all five views were found. rootView must itself be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new FragmentFreeTrainingBinding((ConstraintLayout) rootView,
                    freeTrainingFooterFlow, freeTrainingPlayStopBtn, freeTrainingStartTrainingBtn,
                    freeTrainingTL, freeTrainingVP);
        }
        // Turns the integer id into its package:id/entry name so the thrown message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

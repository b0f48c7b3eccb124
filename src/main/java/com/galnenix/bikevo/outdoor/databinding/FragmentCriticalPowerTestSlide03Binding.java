/*
 * Binds the fragment_critical_power_test_slide_03 layout to three typed view fields: a header
 * MaterialTextView, a BikevoButtonUnderlined and a RecyclerView. Either inflate overload inflates
 * the layout, adds it to a parent if asked, and passes the root to bind. bind looks the three
 * views up in that order and constructs the binding only if every one of them exists; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

/**
 * A view binding for the layout resource fragment_critical_power_test_slide_03.xml.
 * This class provides direct access to the views within the layout.
 */
public final class FragmentCriticalPowerTestSlide03Binding implements ViewBinding {

    /**
     * Must be a ConstraintLayout, because bind casts the root to this type when it builds the
     * binding.
     */
    private final ConstraintLayout rootView;
    public final MaterialTextView fragmentCriticalPowerTest03HeaderTv;
    public final BikevoButtonUnderlined fragmentCriticalPowerTest03HelpLinkBtn;
    public final RecyclerView fragmentCriticalPowerTest03Rv;

    private FragmentCriticalPowerTestSlide03Binding(
            @NonNull ConstraintLayout rootView,
            MaterialTextView fragmentCriticalPowerTest03HeaderTv,
            BikevoButtonUnderlined fragmentCriticalPowerTest03HelpLinkBtn,
            RecyclerView fragmentCriticalPowerTest03Rv) {
        this.rootView = rootView;
        this.fragmentCriticalPowerTest03HeaderTv = fragmentCriticalPowerTest03HeaderTv;
        this.fragmentCriticalPowerTest03HelpLinkBtn = fragmentCriticalPowerTest03HelpLinkBtn;
        this.fragmentCriticalPowerTest03Rv = fragmentCriticalPowerTest03Rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide03Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide03Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so root is the layout's own root rather
        // than parent; a non-null parent here only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_critical_power_test_slide_03, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide03Binding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its ID.
        int id;
        missingId: {
            // Each lookup records its id first, so a break leaves id naming the view that was not
            // found; if the header is found but the button is not, id is
            // R.id.fragmentCriticalPowerTest03HelpLinkBtn.
            id = R.id.fragmentCriticalPowerTest03HeaderTv;
            MaterialTextView fragmentCriticalPowerTest03HeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest03HeaderTv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest03HelpLinkBtn;
            BikevoButtonUnderlined fragmentCriticalPowerTest03HelpLinkBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest03HelpLinkBtn == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest03Rv;
            RecyclerView fragmentCriticalPowerTest03Rv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest03Rv == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; otherwise
            // ClassCastException is thrown.
            return new FragmentCriticalPowerTestSlide03Binding((ConstraintLayout) rootView,
                    fragmentCriticalPowerTest03HeaderTv, fragmentCriticalPowerTest03HelpLinkBtn,
                    fragmentCriticalPowerTest03Rv);
        }
        // Reached only through a break; the resource name makes the exception message readable
        // instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_critical_power_test_slide_04 layout to a description text, a RecyclerView and
 * a title text, each held in a public final field. inflate builds the view tree and hands its root
 * to bind. bind checks the three ids in the order description, RecyclerView, title. It creates the
 * binding through the private constructor only when none is missing; otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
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

/**
 * A view binding for the layout resource fragment_critical_power_test_slide_04.xml.
 * This class provides direct access to the views within the layout.
 */
public final class FragmentCriticalPowerTestSlide04Binding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final MaterialTextView fragmentCriticalPowerTest04DescriptionTv;
    public final RecyclerView fragmentCriticalPowerTest04Rv;
    public final MaterialTextView fragmentCriticalPowerTest04TitleTv;

    /**
     * Private, because the only caller is bind after it has confirmed each argument is non-null;
     * two parameters share the MaterialTextView type, so description and title must not be
     * swapped.
     */
    private FragmentCriticalPowerTestSlide04Binding(
            @NonNull ConstraintLayout rootView,
            MaterialTextView fragmentCriticalPowerTest04DescriptionTv,
            RecyclerView fragmentCriticalPowerTest04Rv,
            MaterialTextView fragmentCriticalPowerTest04TitleTv) {
        this.rootView = rootView;
        this.fragmentCriticalPowerTest04DescriptionTv = fragmentCriticalPowerTest04DescriptionTv;
        this.fragmentCriticalPowerTest04Rv = fragmentCriticalPowerTest04Rv;
        this.fragmentCriticalPowerTest04TitleTv = fragmentCriticalPowerTest04TitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide04Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a root with no parent and no LayoutParams taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide04Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout root itself; attaching, if
        // requested, happens just below.
        View root = inflater.inflate(R.layout.fragment_critical_power_test_slide_04, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so if a view is missing the exception is thrown with
        // the root already in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCriticalPowerTestSlide04Binding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its ID.
        int id;
        missingId: {
            id = R.id.fragmentCriticalPowerTest04DescriptionTv;
            MaterialTextView fragmentCriticalPowerTest04DescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest04DescriptionTv == null) {
                break missingId;
            }

            // If the description lookup succeeded, a null here leaves id as
            // R.id.fragmentCriticalPowerTest04Rv, and the title is never looked up.
            id = R.id.fragmentCriticalPowerTest04Rv;
            RecyclerView fragmentCriticalPowerTest04Rv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest04Rv == null) {
                break missingId;
            }

            id = R.id.fragmentCriticalPowerTest04TitleTv;
            MaterialTextView fragmentCriticalPowerTest04TitleTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCriticalPowerTest04TitleTv == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; otherwise
            // ClassCastException is thrown.
            return new FragmentCriticalPowerTestSlide04Binding((ConstraintLayout) rootView,
                    fragmentCriticalPowerTest04DescriptionTv, fragmentCriticalPowerTest04Rv,
                    fragmentCriticalPowerTest04TitleTv);
        }
        // Reached only through a break, with id still holding the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

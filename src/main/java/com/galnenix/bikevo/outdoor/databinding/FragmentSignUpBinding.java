/*
 * Binds the sign-up screen: a RecyclerView, a footer container, and two included layouts, a
 * progress indicator and a control-button row. The two included layouts are exposed as their own
 * binding objects rather than as raw views. bind finds the view carrying each include's id and
 * passes it straight to that layout's binding class before moving on, so later outer lookups run
 * only after the nested bind returns.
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

import com.galnenix.bikevo.outdoor.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding for the progress indicator, built by bind from the view found under
   * R.id.progress.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  @NonNull
  public final ConstraintLayout signUpFooterControlsCL;

  @NonNull
  public final LayoutControlButtonsBinding signUpFooterControlsLayout;

  @NonNull
  public final RecyclerView signUpRV;

  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutIndeterminateCircleProgressBinding progress,
      @NonNull ConstraintLayout signUpFooterControlsCL,
      @NonNull LayoutControlButtonsBinding signUpFooterControlsLayout,
      @NonNull RecyclerView signUpRV) {
    this.rootView = rootView;
    this.progress = progress;
    this.signUpFooterControlsCL = signUpFooterControlsCL;
    this.signUpFooterControlsLayout = signUpFooterControlsLayout;
    this.signUpRV = signUpRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress;
      // Fetched as a plain View because only the nested binding's bind needs it; the typed
      // children are reached through that binding.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // The footer container and the controls layout are each searched from rootView, so their
      // nesting relative to each other does not affect lookup.
      id = R.id.signUpFooterControlsCL;
      ConstraintLayout signUpFooterControlsCL = ViewBindings.findChildViewById(rootView, id);
      if (signUpFooterControlsCL == null) {
        break missingId;
      }

      id = R.id.signUpFooterControlsLayout;
      View signUpFooterControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpFooterControlsLayout == null) {
        break missingId;
      }
      LayoutControlButtonsBinding binding_signUpFooterControlsLayout = LayoutControlButtonsBinding.bind(signUpFooterControlsLayout);

      id = R.id.signUpRV;
      RecyclerView signUpRV = ViewBindings.findChildViewById(rootView, id);
      if (signUpRV == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw views, so callers reach included children through
      // fields of progress and signUpFooterControlsLayout.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, binding_progress,
          signUpFooterControlsCL, binding_signUpFooterControlsLayout, signUpRV);
    }
    // Example: if R.id.signUpRV is absent, the three earlier lookups pass and the message ends
    // with package:id/signUpRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

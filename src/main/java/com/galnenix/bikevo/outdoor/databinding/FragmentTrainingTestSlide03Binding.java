/*
 * Gives typed access to the three required views of the fragment_training_test_slide_03 layout: a
 * header text, a BikevoButtonUnderlined and a RecyclerView. inflate creates the view tree and
 * passes its root to bind. bind finds each child by id and builds the holder only when all three
 * exist; otherwise it throws with the resource name of the missing view.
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

public final class FragmentTrainingTestSlide03Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fragmentTrainingTest03HeaderTv;

  @NonNull
  public final BikevoButtonUnderlined fragmentTrainingTest03HelpLinkBtn;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is assigned here, so any
   * must come from the layout or from the caller.
   */
  @NonNull
  public final RecyclerView fragmentTrainingTest03Rv;

  private FragmentTrainingTestSlide03Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fragmentTrainingTest03HeaderTv,
      @NonNull BikevoButtonUnderlined fragmentTrainingTest03HelpLinkBtn,
      @NonNull RecyclerView fragmentTrainingTest03Rv) {
    this.rootView = rootView;
    this.fragmentTrainingTest03HeaderTv = fragmentTrainingTest03HeaderTv;
    this.fragmentTrainingTest03HelpLinkBtn = fragmentTrainingTest03HelpLinkBtn;
    this.fragmentTrainingTest03Rv = fragmentTrainingTest03Rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTestSlide03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingTestSlide03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment, if requested, is done by the
    // addView below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_training_test_slide_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTestSlide03Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order header, help link button, RecyclerView, so if both the header and
      // the RecyclerView are absent, the message names the header.
      id = R.id.fragmentTrainingTest03HeaderTv;
      MaterialTextView fragmentTrainingTest03HeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest03HeaderTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest03HelpLinkBtn;
      BikevoButtonUnderlined fragmentTrainingTest03HelpLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest03HelpLinkBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest03Rv;
      RecyclerView fragmentTrainingTest03Rv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest03Rv == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException if the top element of the layout is not
      // a ConstraintLayout.
      return new FragmentTrainingTestSlide03Binding((ConstraintLayout) rootView,
          fragmentTrainingTest03HeaderTv, fragmentTrainingTest03HelpLinkBtn,
          fragmentTrainingTest03Rv);
    }
    // Only reached via a break, when id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

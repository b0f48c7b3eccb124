/*
 * Wraps the completed-training header layout, holding two text views and a RecyclerView as final
 * fields. inflate creates the view tree and bind resolves the three children by id, in declaration
 * order. A missing child ends bind with a NullPointerException naming it, and success builds an
 * immutable binding around the ConstraintLayout root.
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

public final class LayoutTrainingCompletedHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedHeaderDatesTv;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedHeaderTitleTv;

  @NonNull
  public final RecyclerView layoutTrainingCompletedRv;

  private LayoutTrainingCompletedHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutTrainingCompletedHeaderDatesTv,
      @NonNull MaterialTextView layoutTrainingCompletedHeaderTitleTv,
      @NonNull RecyclerView layoutTrainingCompletedRv) {
    this.rootView = rootView;
    this.layoutTrainingCompletedHeaderDatesTv = layoutTrainingCompletedHeaderDatesTv;
    this.layoutTrainingCompletedHeaderTitleTv = layoutTrainingCompletedHeaderTitleTv;
    this.layoutTrainingCompletedRv = layoutTrainingCompletedRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingCompletedHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller attaches the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingCompletedHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only sizes the layout params, and
    // the explicit addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_training_completed_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingCompletedHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if the dates and title text views are found but the RecyclerView is not, id
    // ends as R.id.layoutTrainingCompletedRv and that name appears in the exception.
    missingId: {
      id = R.id.layoutTrainingCompletedHeaderDatesTv;
      MaterialTextView layoutTrainingCompletedHeaderDatesTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedHeaderDatesTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedHeaderTitleTv;
      MaterialTextView layoutTrainingCompletedHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedHeaderTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedRv;
      RecyclerView layoutTrainingCompletedRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedRv == null) {
        break missingId;
      }

      // All three views are non-null here, since each null result broke out earlier; the cast
      // fails if the root is not a ConstraintLayout.
      return new LayoutTrainingCompletedHeaderItemBinding((ConstraintLayout) rootView,
          layoutTrainingCompletedHeaderDatesTv, layoutTrainingCompletedHeaderTitleTv,
          layoutTrainingCompletedRv);
    }
    // Looks up the resource name for the id that failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

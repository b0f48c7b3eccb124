/*
 * Wraps the detail value layout and holds its title text view and value text view as final fields.
 * Both inflate overloads pass the created root to bind. bind finds the two text views by id in a
 * fixed order and throws a NullPointerException naming the first one missing. Otherwise it calls
 * the private constructor with the cast root and both views.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingCompletedDetailValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedDetailTitleTv;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedDetailValueTv;

  private LayoutTrainingCompletedDetailValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutTrainingCompletedDetailTitleTv,
      @NonNull MaterialTextView layoutTrainingCompletedDetailValueTv) {
    this.rootView = rootView;
    this.layoutTrainingCompletedDetailTitleTv = layoutTrainingCompletedDetailTitleTv;
    this.layoutTrainingCompletedDetailValueTv = layoutTrainingCompletedDetailValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingCompletedDetailValueItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingCompletedDetailValueItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching happens through addView below,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_training_completed_detail_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingCompletedDetailValueItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The title is looked up before the value, so if both are absent the message names only the
    // title id.
    missingId: {
      id = R.id.layoutTrainingCompletedDetailTitleTv;
      MaterialTextView layoutTrainingCompletedDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedDetailValueTv;
      MaterialTextView layoutTrainingCompletedDetailValueTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedDetailValueTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so the constructor never receives a null
      // view; the cast requires a ConstraintLayout root.
      return new LayoutTrainingCompletedDetailValueItemBinding((ConstraintLayout) rootView,
          layoutTrainingCompletedDetailTitleTv, layoutTrainingCompletedDetailValueTv);
    }
    // The resource name of the last assigned id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

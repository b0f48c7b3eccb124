/*
 * Wraps the training message card layout and exposes its single text view as a final field.
 * inflate creates the view tree and hands its root to bind. bind finds the text view by id and
 * returns a binding whose root is cast to MaterialCardView, or throws a NullPointerException
 * naming the missing id.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingMessageItemBinding implements ViewBinding {
  /**
   * Typed as a card view; bind casts whatever root it receives to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView criticalTrainingMessageTv;

  private LayoutTrainingMessageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView criticalTrainingMessageTv) {
    this.rootView = rootView;
    this.criticalTrainingMessageTv = criticalTrainingMessageTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_training_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, a break always names R.id.criticalTrainingMessageTv.
    missingId: {
      id = R.id.criticalTrainingMessageTv;
      MaterialTextView criticalTrainingMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTrainingMessageTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a MaterialCardView.
      return new LayoutTrainingMessageItemBinding((MaterialCardView) rootView,
          criticalTrainingMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

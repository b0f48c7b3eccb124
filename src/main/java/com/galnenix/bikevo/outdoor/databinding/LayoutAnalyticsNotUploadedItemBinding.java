/*
 * Binds the not-uploaded training row layout, whose ConstraintLayout root contains a card, an
 * inner ConstraintLayout and three text views for date, mode and title. inflate builds the tree
 * and calls bind, which checks five ids in turn; the first absent one stops it with a
 * NullPointerException naming that id. The private constructor runs only when all five are found,
 * so every field of a built binding refers to a real view.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsNotUploadedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by id, separate from rootView, which is the layout's top view.
   */
  @NonNull
  public final ConstraintLayout layoutAnalyticsPastTrainingCl;

  /**
   * A card found by id beneath the root. Because rootView here is a ConstraintLayout, the card is
   * a descendant and not the root.
   */
  @NonNull
  public final MaterialCardView layoutAnalyticsPastTrainingCv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingDateTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingModeTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingTitleTv;

  /**
   * Private, so bind, after its null checks, is the only way to build an instance.
   */
  private LayoutAnalyticsNotUploadedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAnalyticsPastTrainingCl,
      @NonNull MaterialCardView layoutAnalyticsPastTrainingCv,
      @NonNull MaterialTextView layoutAnalyticsPastTrainingDateTv,
      @NonNull MaterialTextView layoutAnalyticsPastTrainingModeTv,
      @NonNull MaterialTextView layoutAnalyticsPastTrainingTitleTv) {
    this.rootView = rootView;
    this.layoutAnalyticsPastTrainingCl = layoutAnalyticsPastTrainingCl;
    this.layoutAnalyticsPastTrainingCv = layoutAnalyticsPastTrainingCv;
    this.layoutAnalyticsPastTrainingDateTv = layoutAnalyticsPastTrainingDateTv;
    this.layoutAnalyticsPastTrainingModeTv = layoutAnalyticsPastTrainingModeTv;
    this.layoutAnalyticsPastTrainingTitleTv = layoutAnalyticsPastTrainingTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsNotUploadedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, with parent used only for layout params. It is added to parent
   * only on request, and that requires parent to be non-null.
   */
  @NonNull
  public static LayoutAnalyticsNotUploadedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_analytics_not_uploaded_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsNotUploadedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the missing view.
    int id;
    // Checks run in the order container, card, date, mode, title, so a layout lacking both mode
    // and title reports only the mode id.
    missingId: {
      id = R.id.layoutAnalyticsPastTrainingCl;
      ConstraintLayout layoutAnalyticsPastTrainingCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingCl == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingCv;
      MaterialCardView layoutAnalyticsPastTrainingCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingCv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingDateTv;
      MaterialTextView layoutAnalyticsPastTrainingDateTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingDateTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingModeTv;
      MaterialTextView layoutAnalyticsPastTrainingModeTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingModeTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingTitleTv;
      MaterialTextView layoutAnalyticsPastTrainingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingTitleTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top view has
      // another type.
      return new LayoutAnalyticsNotUploadedItemBinding((ConstraintLayout) rootView,
          layoutAnalyticsPastTrainingCl, layoutAnalyticsPastTrainingCv,
          layoutAnalyticsPastTrainingDateTv, layoutAnalyticsPastTrainingModeTv,
          layoutAnalyticsPastTrainingTitleTv);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

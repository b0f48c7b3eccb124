/*
 * Wraps the inflated layout of a past-training list item and gives typed access to its views: a
 * card, six text views for title, date, mode and the performance label, value and maximum, and a
 * nested RecyclerView for sensors. Callers either call inflate, which builds the view tree and
 * passes its root to bind, or call bind on a view they already have. bind resolves the eight
 * children by id in a fixed order. It constructs the holder only when all of them are found, so
 * every public field is non-null once an instance exists. If any child is missing, bind throws a
 * NullPointerException that names the id.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

/**
 * Instances are immutable view holders, and the constructor is private, so the static bind method
 * is the only way to create one.
 */
public final class LayoutAnalyticsPastTrainingTrainingDetailItemBinding implements ViewBinding {
  /**
   * Root of the item, exposed only through getRoot; bind casts whatever view it receives to
   * LinearLayout, so a root of any other type fails with a ClassCastException before this field is
   * set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView layoutAnalyticsPastTrainingCv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingTitleTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingDateTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingModeTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingPerformanceTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingPerformanceValueTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingPerformanceMaxTv;

  /**
   * Only located here; bind sets no adapter or layout manager on this nested list, so the caller
   * must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView layoutAnalyticsPastTrainingSensorsRv;

  /**
   * Does no checking of its own and relies on bind to pass only views it has already found to be
   * non-null.
   */
  private LayoutAnalyticsPastTrainingTrainingDetailItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView layoutAnalyticsPastTrainingCv, @NonNull MaterialTextView layoutAnalyticsPastTrainingTitleTv, @NonNull MaterialTextView layoutAnalyticsPastTrainingDateTv, @NonNull MaterialTextView layoutAnalyticsPastTrainingModeTv, @NonNull MaterialTextView layoutAnalyticsPastTrainingPerformanceTv, @NonNull MaterialTextView layoutAnalyticsPastTrainingPerformanceValueTv, @NonNull MaterialTextView layoutAnalyticsPastTrainingPerformanceMaxTv, @NonNull RecyclerView layoutAnalyticsPastTrainingSensorsRv) {
    this.rootView = rootView;
    this.layoutAnalyticsPastTrainingCv = layoutAnalyticsPastTrainingCv;
    this.layoutAnalyticsPastTrainingTitleTv = layoutAnalyticsPastTrainingTitleTv;
    this.layoutAnalyticsPastTrainingDateTv = layoutAnalyticsPastTrainingDateTv;
    this.layoutAnalyticsPastTrainingModeTv = layoutAnalyticsPastTrainingModeTv;
    this.layoutAnalyticsPastTrainingPerformanceTv = layoutAnalyticsPastTrainingPerformanceTv;
    this.layoutAnalyticsPastTrainingPerformanceValueTv = layoutAnalyticsPastTrainingPerformanceValueTv;
    this.layoutAnalyticsPastTrainingPerformanceMaxTv = layoutAnalyticsPastTrainingPerformanceMaxTv;
    this.layoutAnalyticsPastTrainingSensorsRv = layoutAnalyticsPastTrainingSensorsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingTrainingDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingTrainingDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so it is used only to build
    // layout params for the root; adding the view to the parent is done separately below.
    View root = inflater.inflate(R.layout.layout_analytics_past_training_training_detail_item, parent, false);
    // With attachToParent true, parent must be non-null, because a null parent here means calling
    // addView on null, which throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingTrainingDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the id that was just
    // searched for, and the code after the block uses that value for the error; reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.layoutAnalyticsPastTrainingCv;
      // findChildViewById searches the views under rootView rather than rootView itself, so every
      // required id must belong to a descendant.
      MaterialCardView layoutAnalyticsPastTrainingCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingCv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingTitleTv;
      MaterialTextView layoutAnalyticsPastTrainingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingTitleTv == null) {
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

      id = R.id.layoutAnalyticsPastTrainingPerformanceTv;
      MaterialTextView layoutAnalyticsPastTrainingPerformanceTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingPerformanceTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingPerformanceValueTv;
      MaterialTextView layoutAnalyticsPastTrainingPerformanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingPerformanceValueTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingPerformanceMaxTv;
      MaterialTextView layoutAnalyticsPastTrainingPerformanceMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingPerformanceMaxTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingSensorsRv;
      RecyclerView layoutAnalyticsPastTrainingSensorsRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingSensorsRv == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws a
      // ClassCastException at this point.
      return new LayoutAnalyticsPastTrainingTrainingDetailItemBinding((LinearLayout) rootView, layoutAnalyticsPastTrainingCv, layoutAnalyticsPastTrainingTitleTv, layoutAnalyticsPastTrainingDateTv, layoutAnalyticsPastTrainingModeTv, layoutAnalyticsPastTrainingPerformanceTv, layoutAnalyticsPastTrainingPerformanceValueTv, layoutAnalyticsPastTrainingPerformanceMaxTv, layoutAnalyticsPastTrainingSensorsRv);
    }
    // Example: if the card and title are found but the date view is absent, the block breaks with
    // id equal to R.id.layoutAnalyticsPastTrainingDateTv, and getResourceName turns it into its
    // resource name for the message; only the first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

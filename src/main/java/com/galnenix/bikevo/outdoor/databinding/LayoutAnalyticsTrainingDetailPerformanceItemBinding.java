/*
 * Binds a performance item of the training detail screen: a title, a value, a maximum and a
 * description, all text views under a LinearLayout root. inflate builds the layout and hands its
 * root to bind. bind finds the four views in order and only then constructs the holder, so callers
 * never get a partly bound instance. Two of its field and id names carry the past-training prefix
 * and are the same ids that the past-training item binding also looks up.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsTrainingDetailPerformanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these four fields is assigned once in the private constructor and is non-null because
   * bind checks every lookup before constructing.
   */
  @NonNull
  public final MaterialTextView layoutAnalyticsTrainingDetailPerformanceTitleTv;

  /**
   * The same id is also looked up by the past-training item binding, but each bind searches only
   * under its own root, so the shared id does not cause a clash between the two layouts.
   */
  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingPerformanceValueTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingPerformanceMaxTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsTrainingDetailPerformanceDescriptionTv;

  /**
   * Takes the views in the same order in which bind looks them up, and does no validation itself.
   */
  private LayoutAnalyticsTrainingDetailPerformanceItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView layoutAnalyticsTrainingDetailPerformanceTitleTv, @NonNull MaterialTextView layoutAnalyticsPastTrainingPerformanceValueTv, @NonNull MaterialTextView layoutAnalyticsPastTrainingPerformanceMaxTv, @NonNull MaterialTextView layoutAnalyticsTrainingDetailPerformanceDescriptionTv) {
    this.rootView = rootView;
    this.layoutAnalyticsTrainingDetailPerformanceTitleTv = layoutAnalyticsTrainingDetailPerformanceTitleTv;
    this.layoutAnalyticsPastTrainingPerformanceValueTv = layoutAnalyticsPastTrainingPerformanceValueTv;
    this.layoutAnalyticsPastTrainingPerformanceMaxTv = layoutAnalyticsPastTrainingPerformanceMaxTv;
    this.layoutAnalyticsTrainingDetailPerformanceDescriptionTv = layoutAnalyticsTrainingDetailPerformanceDescriptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailPerformanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets default layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailPerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_analytics_training_detail_performance_item, parent, false);
    // Attaching happens only on request, and a request with a null parent throws when addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailPerformanceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both the value and the description views are
    // missing, the break happens at the value lookup, so only the value view is named.
    missingId: {
      id = R.id.layoutAnalyticsTrainingDetailPerformanceTitleTv;
      MaterialTextView layoutAnalyticsTrainingDetailPerformanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailPerformanceTitleTv == null) {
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

      id = R.id.layoutAnalyticsTrainingDetailPerformanceDescriptionTv;
      MaterialTextView layoutAnalyticsTrainingDetailPerformanceDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailPerformanceDescriptionTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws a ClassCastException for any other type.
      return new LayoutAnalyticsTrainingDetailPerformanceItemBinding((LinearLayout) rootView, layoutAnalyticsTrainingDetailPerformanceTitleTv, layoutAnalyticsPastTrainingPerformanceValueTv, layoutAnalyticsPastTrainingPerformanceMaxTv, layoutAnalyticsTrainingDetailPerformanceDescriptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here aborts the whole bind, so the caller gets an exception instead of a holder with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

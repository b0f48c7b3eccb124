/*
 * Binds a small item that pairs a ShapeableImageView with a name text under a LinearLayout root.
 * inflate inflates the layout and passes its root to bind. bind finds the image first and then the
 * name, and returns a holder only when both exist. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsTrainingDetailQualityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind locates this view but sets no image or shape on it; any content comes from the layout or
   * from the caller.
   */
  @NonNull
  public final ShapeableImageView layoutAnalyticsTrainingDetailIv;

  @NonNull
  public final MaterialTextView layoutAnalyticsTrainingDetailNameTv;

  private LayoutAnalyticsTrainingDetailQualityItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView layoutAnalyticsTrainingDetailIv, @NonNull MaterialTextView layoutAnalyticsTrainingDetailNameTv) {
    this.rootView = rootView;
    this.layoutAnalyticsTrainingDetailIv = layoutAnalyticsTrainingDetailIv;
    this.layoutAnalyticsTrainingDetailNameTv = layoutAnalyticsTrainingDetailNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, when given, only supplies layout params;
    // attaching to it happens below.
    View root = inflater.inflate(R.layout.layout_analytics_training_detail_quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailQualityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the image is checked first, a layout that lacks both views reports only
      // R.id.layoutAnalyticsTrainingDetailIv.
      id = R.id.layoutAnalyticsTrainingDetailIv;
      ShapeableImageView layoutAnalyticsTrainingDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailIv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsTrainingDetailNameTv;
      MaterialTextView layoutAnalyticsTrainingDetailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailNameTv == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutAnalyticsTrainingDetailQualityItemBinding((LinearLayout) rootView, layoutAnalyticsTrainingDetailIv, layoutAnalyticsTrainingDetailNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failing int id into its resource name so the exception message identifies the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

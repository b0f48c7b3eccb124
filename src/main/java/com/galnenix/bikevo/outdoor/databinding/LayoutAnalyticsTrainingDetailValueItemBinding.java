/*
 * Binds a title-and-value pair of text views under a LinearLayout root, as used for one labelled
 * value in the training detail screen. inflate creates the view tree and passes it to bind. bind
 * resolves the title and then the value, builds the immutable holder when both are present, and
 * otherwise throws a NullPointerException that names the missing id.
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

public final class LayoutAnalyticsTrainingDetailValueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView layoutAnalyticsTrainingDetailTitleTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsTrainingDetailValueTv;

  /**
   * Assigns the two text views and the root exactly once; since bind checks each view first, all
   * fields are non-null.
   */
  private LayoutAnalyticsTrainingDetailValueItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView layoutAnalyticsTrainingDetailTitleTv, @NonNull MaterialTextView layoutAnalyticsTrainingDetailValueTv) {
    this.rootView = rootView;
    this.layoutAnalyticsTrainingDetailTitleTv = layoutAnalyticsTrainingDetailTitleTv;
    this.layoutAnalyticsTrainingDetailValueTv = layoutAnalyticsTrainingDetailValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout params
    // without being added; the explicit addView below does the attaching only if it was asked for.
    View root = inflater.inflate(R.layout.layout_analytics_training_detail_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailValueItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it pointing at the view that was
      // not found; for example, a missing value view yields
      // R.id.layoutAnalyticsTrainingDetailValueTv.
      id = R.id.layoutAnalyticsTrainingDetailTitleTv;
      MaterialTextView layoutAnalyticsTrainingDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsTrainingDetailValueTv;
      MaterialTextView layoutAnalyticsTrainingDetailValueTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailValueTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new LayoutAnalyticsTrainingDetailValueItemBinding((LinearLayout) rootView, layoutAnalyticsTrainingDetailTitleTv, layoutAnalyticsTrainingDetailValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is resolved through the root's Resources, so the message shows the name
    // instead of the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

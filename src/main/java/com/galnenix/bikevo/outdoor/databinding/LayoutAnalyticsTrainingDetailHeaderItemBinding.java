/*
 * Holds the views of a training-detail header item: a title text, a dates text and a nested
 * RecyclerView, all under a LinearLayout root. inflate produces the view tree and delegates to
 * bind. bind checks the three children in the order title, dates, list and builds the holder only
 * if all of them exist. getRoot returns the root already typed as LinearLayout.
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
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsTrainingDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView layoutAnalyticsTrainingDetailHeaderTitleTv;

  @NonNull
  public final MaterialTextView layoutAnalyticsTrainingDetailHeaderDatesTv;

  /**
   * This nested list is only located here; nothing in this class gives it an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView fragmentAnalyticsRv;

  /**
   * Stores the views without checking them; bind is the only caller and passes only non-null
   * views.
   */
  private LayoutAnalyticsTrainingDetailHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView layoutAnalyticsTrainingDetailHeaderTitleTv, @NonNull MaterialTextView layoutAnalyticsTrainingDetailHeaderDatesTv, @NonNull RecyclerView fragmentAnalyticsRv) {
    this.rootView = rootView;
    this.layoutAnalyticsTrainingDetailHeaderTitleTv = layoutAnalyticsTrainingDetailHeaderTitleTv;
    this.layoutAnalyticsTrainingDetailHeaderDatesTv = layoutAnalyticsTrainingDetailHeaderDatesTv;
    this.fragmentAnalyticsRv = fragmentAnalyticsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params come from the parent, while
    // the addView below decides whether the view is actually attached.
    View root = inflater.inflate(R.layout.layout_analytics_training_detail_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first lookup that returns null; for example, a layout lacking only
    // fragmentAnalyticsRv passes both text checks and fails with id set to
    // R.id.fragmentAnalyticsRv.
    missingId: {
      id = R.id.layoutAnalyticsTrainingDetailHeaderTitleTv;
      MaterialTextView layoutAnalyticsTrainingDetailHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailHeaderTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsTrainingDetailHeaderDatesTv;
      MaterialTextView layoutAnalyticsTrainingDetailHeaderDatesTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailHeaderDatesTv == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsRv;
      RecyclerView fragmentAnalyticsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsRv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast to LinearLayout throws if the root
      // is of another type.
      return new LayoutAnalyticsTrainingDetailHeaderItemBinding((LinearLayout) rootView, layoutAnalyticsTrainingDetailHeaderTitleTv, layoutAnalyticsTrainingDetailHeaderDatesTv, fragmentAnalyticsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name from getResourceName instead of the raw int id, so it can
    // be read directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

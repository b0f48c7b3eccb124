/*
 * Wraps a layout whose ConstraintLayout root holds a single MaterialTextView. The inflate methods
 * create the tree from the layout resource and hand its root to bind. Bind finds the text view by
 * id and throws if it is absent, so a binding that exists always carries both views.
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

public final class LayoutProfileEngineDetailDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutProfileEngineDetailDataItemTv;

  /**
   * Private so that the only way to build an instance is through bind, after its lookup has
   * succeeded.
   */
  private LayoutProfileEngineDetailDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutProfileEngineDetailDataItemTv) {
    this.rootView = rootView;
    this.layoutProfileEngineDetailDataItemTv = layoutProfileEngineDetailDataItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEngineDetailDataItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEngineDetailDataItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so that the returned view is the item root rather than
    // the parent. The parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_engine_detail_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEngineDetailDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that, on a break, the exception below can report the
      // view that was missing.
      id = R.id.layoutProfileEngineDetailDataItemTv;
      MaterialTextView layoutProfileEngineDetailDataItemTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineDetailDataItemTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, not
      // with the missing-view error.
      return new LayoutProfileEngineDetailDataItemBinding((ConstraintLayout) rootView,
          layoutProfileEngineDetailDataItemTv);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

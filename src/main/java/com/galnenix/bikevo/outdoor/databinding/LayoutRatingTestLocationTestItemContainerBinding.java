/*
 * Binds a layout that wraps a single RecyclerView in a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up the list by ID and throws naming that ID if it is absent.
 * The list gets no adapter or layout manager here; setting them is left to whoever holds the
 * binding.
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

import com.galnenix.bikevo.outdoor.R;

public final class LayoutRatingTestLocationTestItemContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after bind; the only child view this binding exposes.
   */
  @NonNull
  public final RecyclerView ratingTestLocationTestItemRv;

  private LayoutRatingTestLocationTestItemContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ratingTestLocationTestItemRv) {
    this.rootView = rootView;
    this.ratingTestLocationTestItemRv = ratingTestLocationTestItemRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestLocationTestItemContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestLocationTestItemContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root; when attachToParent is true it
    // is added to parent below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rating_test_location_test_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestLocationTestItemContainerBinding bind(@NonNull View rootView) {
    // Looks only below rootView, so the RecyclerView must be a descendant of the root.
    int id = R.id.ratingTestLocationTestItemRv;
    RecyclerView ratingTestLocationTestItemRv = ViewBindings.findChildViewById(rootView, id);
    if (ratingTestLocationTestItemRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutRatingTestLocationTestItemContainerBinding((ConstraintLayout) rootView,
        ratingTestLocationTestItemRv);
  }
}

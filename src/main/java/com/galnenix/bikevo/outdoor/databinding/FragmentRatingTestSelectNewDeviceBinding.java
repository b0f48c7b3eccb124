/*
 * Inflates the fragment_rating_test_select_new_device layout, or wraps an already inflated copy,
 * and returns one object holding typed references to its root and six child views. Both inflate
 * overloads end in bind. bind looks each view up by id and is the only caller of the private
 * constructor, so every instance has all seven references set. When a lookup finds nothing, bind
 * throws a NullPointerException naming that id instead of returning a partly filled object. The
 * fields are final and are never reassigned after construction.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentRatingTestSelectNewDeviceBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot. bind fills it by casting the incoming
   * view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appBarTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ShapeableImageView closeImageView;

  @NonNull
  public final ConstraintLayout ratingTestSelectDeviceAppbarLayout;

  @NonNull
  public final RecyclerView ratingTestSelectNewDeviceRv;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRatingTestSelectNewDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appBarTitle, @NonNull AppBarLayout appbarLayout,
      @NonNull ShapeableImageView closeImageView,
      @NonNull ConstraintLayout ratingTestSelectDeviceAppbarLayout,
      @NonNull RecyclerView ratingTestSelectNewDeviceRv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.appbarLayout = appbarLayout;
    this.closeImageView = closeImageView;
    this.ratingTestSelectDeviceAppbarLayout = ratingTestSelectDeviceAppbarLayout;
    this.ratingTestSelectNewDeviceRv = ratingTestSelectNewDeviceRv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object on every call: the view that inflate built or that was passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingTestSelectNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly to add the
   * new root.
   */
  @NonNull
  public static FragmentRatingTestSelectNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and uses parent only to
    // build its layout params. Attaching happens in the next step, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rating_test_select_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingTestSelectNewDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // Lookups after the first missing view are never tried.
    missingId: {
      id = R.id.appBarTitle;
      MaterialTextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ShapeableImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.ratingTestSelectDeviceAppbarLayout;
      ConstraintLayout ratingTestSelectDeviceAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestSelectDeviceAppbarLayout == null) {
        break missingId;
      }

      id = R.id.ratingTestSelectNewDeviceRv;
      RecyclerView ratingTestSelectNewDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestSelectNewDeviceRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other view type makes bind
      // throw a ClassCastException, even after all six lookups succeed.
      return new FragmentRatingTestSelectNewDeviceBinding((ConstraintLayout) rootView, appBarTitle,
          appbarLayout, closeImageView, ratingTestSelectDeviceAppbarLayout,
          ratingTestSelectNewDeviceRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

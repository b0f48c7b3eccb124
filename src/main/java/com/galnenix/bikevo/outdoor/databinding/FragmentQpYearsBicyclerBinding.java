/*
 * Wraps the years-cycling layout, a ConstraintLayout root holding a single RecyclerView, and
 * exposes that list through a final field. inflate creates the view tree and passes its root to
 * bind. bind can also wrap a root that is already inflated. The lookup is done once in bind, and
 * bind throws if the list is absent.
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

public final class FragmentQpYearsBicyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentQPYearsBicyclerRv;

  private FragmentQpYearsBicyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentQPYearsBicyclerRv) {
    this.rootView = rootView;
    this.fragmentQPYearsBicyclerRv = fragmentQPYearsBicyclerRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQpYearsBicyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQpYearsBicyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, if requested.
    View root = inflater.inflate(R.layout.fragment_qp_years_bicycler, parent, false);
    if (attachToParent) {
      // addView runs on parent directly, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQpYearsBicyclerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // With a single required view, any failure here reports fragmentQPYearsBicyclerRv.
    missingId: {
      id = R.id.fragmentQPYearsBicyclerRv;
      RecyclerView fragmentQPYearsBicyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQPYearsBicyclerRv == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentQpYearsBicyclerBinding((ConstraintLayout) rootView,
          fragmentQPYearsBicyclerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

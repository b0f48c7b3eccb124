/*
 * Holds typed references to the root ConstraintLayout and the single RecyclerView of the
 * physical-activity frequency screen. Both inflate overloads end in bind, which looks the list up
 * by id and builds the binding through the private constructor, so every instance has both views
 * set.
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

public final class FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView upHowManyTimesDoYouDoPhysicalActivityRv;

  private FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView upHowManyTimesDoYouDoPhysicalActivityRv) {
    this.rootView = rootView;
    this.upHowManyTimesDoYouDoPhysicalActivityRv = upHowManyTimesDoYouDoPhysicalActivityRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent still supplies layout
    // params when it is not attached; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lwp_how_many_times_do_you_do_physical_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so when the search fails the exception names exactly the
    // missing view.
    missingId: {
      id = R.id.upHowManyTimesDoYouDoPhysicalActivityRv;
      RecyclerView upHowManyTimesDoYouDoPhysicalActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (upHowManyTimesDoYouDoPhysicalActivityRv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding((ConstraintLayout) rootView, upHowManyTimesDoYouDoPhysicalActivityRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

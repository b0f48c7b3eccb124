/*
 * Inflates fragment_set_next_season_how_do_you_live, or wraps an existing copy, and returns an
 * object holding the root, a chip and a list view. Both inflate overloads lead to bind. bind looks
 * up the chip and then the list, stops at the first missing one and throws a NullPointerException
 * naming it. Only bind calls the private constructor, so a returned object has both views set.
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

import com.google.android.material.chip.Chip;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentSetNextSeasonHowDoYouLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip upHowDoYouLiveNoResponseChip;

  @NonNull
  public final RecyclerView upHowDoYouLiveRv;

  private FragmentSetNextSeasonHowDoYouLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip upHowDoYouLiveNoResponseChip, @NonNull RecyclerView upHowDoYouLiveRv) {
    this.rootView = rootView;
    this.upHowDoYouLiveNoResponseChip = upHowDoYouLiveNoResponseChip;
    this.upHowDoYouLiveRv = upHowDoYouLiveRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonHowDoYouLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonHowDoYouLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, and a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_set_next_season_how_do_you_live, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonHowDoYouLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.upHowDoYouLiveNoResponseChip;
      Chip upHowDoYouLiveNoResponseChip = ViewBindings.findChildViewById(rootView, id);
      if (upHowDoYouLiveNoResponseChip == null) {
        break missingId;
      }

      id = R.id.upHowDoYouLiveRv;
      RecyclerView upHowDoYouLiveRv = ViewBindings.findChildViewById(rootView, id);
      if (upHowDoYouLiveRv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new FragmentSetNextSeasonHowDoYouLiveBinding((ConstraintLayout) rootView,
          upHowDoYouLiveNoResponseChip, upHowDoYouLiveRv);
    }
    // Reached only by a break. id still holds the lookup that failed, so a missing chip is
    // reported even if the list is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

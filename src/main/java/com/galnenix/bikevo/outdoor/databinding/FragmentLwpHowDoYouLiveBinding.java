/*
 * Binds the fragment_lwp_how_do_you_live layout, which holds a Chip and a RecyclerView. Both
 * inflate overloads lead to bind, which finds the two views in order, throws naming the first
 * absent id, and otherwise builds an instance whose fields are all non-null.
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

public final class FragmentLwpHowDoYouLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chip found under the NoResponseChip id; final and set once by the constructor.
   */
  @NonNull
  public final Chip upHowDoYouLiveNoResponseChip;

  @NonNull
  public final RecyclerView upHowDoYouLiveRv;

  private FragmentLwpHowDoYouLiveBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLwpHowDoYouLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLwpHowDoYouLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; attaching happens by hand, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_lwp_how_do_you_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLwpHowDoYouLiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // The Chip is checked first, so when both views are absent the message names
      // upHowDoYouLiveNoResponseChip.
      id = R.id.upHowDoYouLiveNoResponseChip;
      Chip upHowDoYouLiveNoResponseChip = ViewBindings.findChildViewById(rootView, id);
      if (upHowDoYouLiveNoResponseChip == null) {
        break missingId;
      }

      id = R.id.upHowDoYouLiveRv;
      // If a view of another class sits under this id, assigning it to RecyclerView throws
      // ClassCastException.
      RecyclerView upHowDoYouLiveRv = ViewBindings.findChildViewById(rootView, id);
      if (upHowDoYouLiveRv == null) {
        break missingId;
      }

      return new FragmentLwpHowDoYouLiveBinding((ConstraintLayout) rootView,
          upHowDoYouLiveNoResponseChip, upHowDoYouLiveRv);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the your-habits layout, a no-response chip and a RecyclerView, to typed fields. The
 * inflate overloads build the view tree and pass its root to bind, which is also usable on a root
 * that already exists. bind checks the chip, then the list, and throws on the first miss, so a
 * returned binding has both views non-null.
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

public final class FragmentSetNextSeasonYourHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip lwpYourHabitsNoResponseChip;

  @NonNull
  public final RecyclerView lwpYourHabitsRv;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private FragmentSetNextSeasonYourHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip lwpYourHabitsNoResponseChip, @NonNull RecyclerView lwpYourHabitsRv) {
    this.rootView = rootView;
    this.lwpYourHabitsNoResponseChip = lwpYourHabitsNoResponseChip;
    this.lwpYourHabitsRv = lwpYourHabitsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonYourHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonYourHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root for bind. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_set_next_season_your_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonYourHabitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The chip is checked first: with both views missing, the message names the chip's ID.
      id = R.id.lwpYourHabitsNoResponseChip;
      Chip lwpYourHabitsNoResponseChip = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsNoResponseChip == null) {
        break missingId;
      }

      id = R.id.lwpYourHabitsRv;
      RecyclerView lwpYourHabitsRv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root.
      return new FragmentSetNextSeasonYourHabitsBinding((ConstraintLayout) rootView,
          lwpYourHabitsNoResponseChip, lwpYourHabitsRv);
    }
    // id is the ID of the failed lookup, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

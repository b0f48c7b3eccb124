/*
 * Binds the your-physical-activity layout, a no-sport chip and a RecyclerView, to typed fields.
 * Both inflate overloads route the inflated root into bind, which can also wrap an existing root.
 * bind finds the chip and then the list, throwing at the first one that is missing. Only a fully
 * resolved set of views reaches the private constructor.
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

public final class FragmentSetNextSeasonYourPhysicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip upYourPhysicalActivityNoSportChip;

  @NonNull
  public final RecyclerView upYourPhysicalActivityRv;

  /**
   * Private, so the two view fields are only ever set from bind after both lookups succeed.
   */
  private FragmentSetNextSeasonYourPhysicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip upYourPhysicalActivityNoSportChip,
      @NonNull RecyclerView upYourPhysicalActivityRv) {
    this.rootView = rootView;
    this.upYourPhysicalActivityNoSportChip = upYourPhysicalActivityNoSportChip;
    this.upYourPhysicalActivityRv = upYourPhysicalActivityRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonYourPhysicalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonYourPhysicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false hands the layout root itself to bind. A true attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_set_next_season_your_physical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonYourPhysicalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: if the chip and the list are both absent, only the chip's
      // ID is reported.
      id = R.id.upYourPhysicalActivityNoSportChip;
      Chip upYourPhysicalActivityNoSportChip = ViewBindings.findChildViewById(rootView, id);
      if (upYourPhysicalActivityNoSportChip == null) {
        break missingId;
      }

      id = R.id.upYourPhysicalActivityRv;
      RecyclerView upYourPhysicalActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (upYourPhysicalActivityRv == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, or the cast throws.
      return new FragmentSetNextSeasonYourPhysicalBinding((ConstraintLayout) rootView,
          upYourPhysicalActivityNoSportChip, upYourPhysicalActivityRv);
    }
    // Turns the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

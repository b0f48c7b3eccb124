/*
 * Binds the where-do-you-train layout, a chip and a RecyclerView, to typed fields, either by
 * inflating the layout or by wrapping a root view that already exists. Both inflate overloads end
 * in bind. bind checks the chip first and the list second and throws on the first one it cannot
 * find, so a returned binding always has both views.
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

public final class FragmentSetNextSeasonWhereDoYouTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip whereDoYouTrainNoResponseChip;

  @NonNull
  public final RecyclerView whereDoYouTrainRv;

  /**
   * Private so every instance comes from bind with both views already checked.
   */
  private FragmentSetNextSeasonWhereDoYouTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip whereDoYouTrainNoResponseChip, @NonNull RecyclerView whereDoYouTrainRv) {
    this.rootView = rootView;
    this.whereDoYouTrainNoResponseChip = whereDoYouTrainNoResponseChip;
    this.whereDoYouTrainRv = whereDoYouTrainRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonWhereDoYouTrainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonWhereDoYouTrainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the value handed to bind. parent may be null only when
    // attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_set_next_season_where_do_you_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonWhereDoYouTrainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked before the RecyclerView: with both missing, the exception reports the chip's ID.
      id = R.id.whereDoYouTrainNoResponseChip;
      Chip whereDoYouTrainNoResponseChip = ViewBindings.findChildViewById(rootView, id);
      if (whereDoYouTrainNoResponseChip == null) {
        break missingId;
      }

      id = R.id.whereDoYouTrainRv;
      RecyclerView whereDoYouTrainRv = ViewBindings.findChildViewById(rootView, id);
      if (whereDoYouTrainRv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the root passed in is another view type.
      return new FragmentSetNextSeasonWhereDoYouTrainBinding((ConstraintLayout) rootView,
          whereDoYouTrainNoResponseChip, whereDoYouTrainRv);
    }
    // Uses the ID left by the failed step to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the races item layout to a check box, a card view and a title text view, giving calling
 * code typed access without its own lookups. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and returns the result of bind. bind resolves the three children
 * by ID in field order. It throws, naming the first absent one, and never returns a partial
 * binding.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonRacesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the check box found under the root at bind time. The reference is final, so it points
   * into this binding's own tree for the binding's whole life.
   */
  @NonNull
  public final MaterialCheckBox layoutSetSeasonRacesCheckBox;

  @NonNull
  public final MaterialCardView layoutSetSeasonRacesCv;

  @NonNull
  public final MaterialTextView layoutSetSeasonRacesTitleTv;

  private LayoutSetSeasonRacesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox layoutSetSeasonRacesCheckBox,
      @NonNull MaterialCardView layoutSetSeasonRacesCv,
      @NonNull MaterialTextView layoutSetSeasonRacesTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonRacesCheckBox = layoutSetSeasonRacesCheckBox;
    this.layoutSetSeasonRacesCv = layoutSetSeasonRacesCv;
    this.layoutSetSeasonRacesTitleTv = layoutSetSeasonRacesTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonRacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonRacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_season_races_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonRacesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is checked first, so when the layout lacks all its children the error names
      // the check box ID.
      id = R.id.layoutSetSeasonRacesCheckBox;
      MaterialCheckBox layoutSetSeasonRacesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRacesCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonRacesCv;
      MaterialCardView layoutSetSeasonRacesCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRacesCv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonRacesTitleTv;
      MaterialTextView layoutSetSeasonRacesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRacesTitleTv == null) {
        break missingId;
      }

      return new LayoutSetSeasonRacesItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonRacesCheckBox, layoutSetSeasonRacesCv, layoutSetSeasonRacesTitleTv);
    }
    // Reached only through a break, when id still holds the value set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

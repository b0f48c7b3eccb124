/*
 * Binds the typology item layout by holding typed references to its ConstraintLayout root and
 * seven children: two auto-complete text views, three text-input containers, one
 * TextInputEditTextWithSuffix and a title text view. The inflate overloads build the view tree and
 * hand it to bind. bind resolves each id in turn and either constructs the binding with every
 * reference set or throws, naming the first id it could not find. Nothing is cached between calls,
 * so each call to bind looks the views up again.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.textinputedittext.TextInputEditTextWithSuffix;

public final class LayoutSetSeasonGoalRaceTipologyItemBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView layoutSetSeasonGoalRaceTypologyCategoryACTv;

  @NonNull
  public final TextInputLayout layoutSetSeasonGoalRaceTypologyCategoryTil;

  @NonNull
  public final TextInputEditTextWithSuffix layoutSetSeasonGoalRaceTypologyDistanceEt;

  @NonNull
  public final TextInputLayout layoutSetSeasonGoalRaceTypologyDistanceTil;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalRaceTypologyTitleTv;

  @NonNull
  public final MaterialAutoCompleteTextView layoutSetSeasonGoalRaceTypologyTypeOfEventACTv;

  @NonNull
  public final TextInputLayout layoutSetSeasonGoalRaceTypologyTypeOfEventTil;

  /**
   * Reached only from bind once all seven views have been found, so every public field is non-null
   * for the binding's lifetime.
   */
  private LayoutSetSeasonGoalRaceTipologyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView layoutSetSeasonGoalRaceTypologyCategoryACTv,
      @NonNull TextInputLayout layoutSetSeasonGoalRaceTypologyCategoryTil,
      @NonNull TextInputEditTextWithSuffix layoutSetSeasonGoalRaceTypologyDistanceEt,
      @NonNull TextInputLayout layoutSetSeasonGoalRaceTypologyDistanceTil,
      @NonNull MaterialTextView layoutSetSeasonGoalRaceTypologyTitleTv,
      @NonNull MaterialAutoCompleteTextView layoutSetSeasonGoalRaceTypologyTypeOfEventACTv,
      @NonNull TextInputLayout layoutSetSeasonGoalRaceTypologyTypeOfEventTil) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalRaceTypologyCategoryACTv = layoutSetSeasonGoalRaceTypologyCategoryACTv;
    this.layoutSetSeasonGoalRaceTypologyCategoryTil = layoutSetSeasonGoalRaceTypologyCategoryTil;
    this.layoutSetSeasonGoalRaceTypologyDistanceEt = layoutSetSeasonGoalRaceTypologyDistanceEt;
    this.layoutSetSeasonGoalRaceTypologyDistanceTil = layoutSetSeasonGoalRaceTypologyDistanceTil;
    this.layoutSetSeasonGoalRaceTypologyTitleTv = layoutSetSeasonGoalRaceTypologyTitleTv;
    this.layoutSetSeasonGoalRaceTypologyTypeOfEventACTv = layoutSetSeasonGoalRaceTypologyTypeOfEventACTv;
    this.layoutSetSeasonGoalRaceTypologyTypeOfEventTil = layoutSetSeasonGoalRaceTypologyTypeOfEventTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalRaceTipologyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes are not resolved and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalRaceTipologyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is done by hand
    // below so bind always receives the root itself.
    View root = inflater.inflate(R.layout.layout_set_season_goal_race_tipology_item, parent, false);
    // A true attachToParent with a null parent throws from addView before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalRaceTipologyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the throw, and id then holds the
    // lookup that failed. If the category text view and the distance edit text were both missing,
    // only the category id is reported, because it is looked up first.
    missingId: {
      id = R.id.layoutSetSeasonGoalRaceTypologyCategoryACTv;
      MaterialAutoCompleteTextView layoutSetSeasonGoalRaceTypologyCategoryACTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceTypologyCategoryACTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceTypologyCategoryTil;
      TextInputLayout layoutSetSeasonGoalRaceTypologyCategoryTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceTypologyCategoryTil == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceTypologyDistanceEt;
      // The match must really be a TextInputEditTextWithSuffix; a view with this id but a
      // different class fails here with ClassCastException rather than as a missing view.
      TextInputEditTextWithSuffix layoutSetSeasonGoalRaceTypologyDistanceEt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceTypologyDistanceEt == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceTypologyDistanceTil;
      TextInputLayout layoutSetSeasonGoalRaceTypologyDistanceTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceTypologyDistanceTil == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceTypologyTitleTv;
      MaterialTextView layoutSetSeasonGoalRaceTypologyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceTypologyTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceTypologyTypeOfEventACTv;
      MaterialAutoCompleteTextView layoutSetSeasonGoalRaceTypologyTypeOfEventACTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceTypologyTypeOfEventACTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceTypologyTypeOfEventTil;
      TextInputLayout layoutSetSeasonGoalRaceTypologyTypeOfEventTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceTypologyTypeOfEventTil == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout; otherwise this throws
      // ClassCastException after every lookup has passed.
      return new LayoutSetSeasonGoalRaceTipologyItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonGoalRaceTypologyCategoryACTv, layoutSetSeasonGoalRaceTypologyCategoryTil,
          layoutSetSeasonGoalRaceTypologyDistanceEt, layoutSetSeasonGoalRaceTypologyDistanceTil,
          layoutSetSeasonGoalRaceTypologyTitleTv, layoutSetSeasonGoalRaceTypologyTypeOfEventACTv,
          layoutSetSeasonGoalRaceTypologyTypeOfEventTil);
    }
    // Converts the failing numeric id into its resource name, so the exception text points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

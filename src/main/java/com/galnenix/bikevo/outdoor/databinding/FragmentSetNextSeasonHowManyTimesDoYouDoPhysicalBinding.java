/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one required
 * RecyclerView. inflate builds the view tree and passes it to bind. bind can also be called on an
 * existing tree; it looks the list up by id and fails with the missing id's resource name when the
 * list is absent.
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

public final class FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView upHowManyTimesDoYouDoPhysicalActivityRv;

  private FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding(
      @NonNull ConstraintLayout rootView,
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
  public static FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters for the root. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_next_season_how_many_times_do_you_do_physical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.upHowManyTimesDoYouDoPhysicalActivityRv;
      RecyclerView upHowManyTimesDoYouDoPhysicalActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (upHowManyTimesDoYouDoPhysicalActivityRv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new FragmentSetNextSeasonHowManyTimesDoYouDoPhysicalBinding((ConstraintLayout) rootView, upHowManyTimesDoYouDoPhysicalActivityRv);
    }
    // Turns the numeric id into a name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

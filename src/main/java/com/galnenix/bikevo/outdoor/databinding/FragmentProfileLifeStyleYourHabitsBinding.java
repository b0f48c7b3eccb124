/*
 * Binds the inflated tree of a profile layout to typed fields for its app bar, description text,
 * chip item, list and save button. Either inflate overload builds the tree from the layout
 * resource and passes its root to bind. bind looks up the five IDs in a fixed order and wraps the
 * app bar, chip item and save button in their own binding classes. It returns an instance only if
 * every child exists; otherwise it throws a NullPointerException naming the first missing ID.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentProfileLifeStyleYourHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileAppBarBinding yourHabitsAppBar;

  @NonNull
  public final MaterialTextView yourHabitsDescription;

  /**
   * Held as the chip item's binding, so its inner views are reached through that object.
   */
  @NonNull
  public final LayoutProfileChipItemBinding yourHabitsNoCommentChipLayout;

  @NonNull
  public final RecyclerView yourHabitsRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding yourHabitsSaveBtn;

  /**
   * Private constructor; instances are made only by bind once all five children are found.
   */
  private FragmentProfileLifeStyleYourHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding yourHabitsAppBar,
      @NonNull MaterialTextView yourHabitsDescription,
      @NonNull LayoutProfileChipItemBinding yourHabitsNoCommentChipLayout,
      @NonNull RecyclerView yourHabitsRv,
      @NonNull LayoutProfileSaveButtonBinding yourHabitsSaveBtn) {
    this.rootView = rootView;
    this.yourHabitsAppBar = yourHabitsAppBar;
    this.yourHabitsDescription = yourHabitsDescription;
    this.yourHabitsNoCommentChipLayout = yourHabitsNoCommentChipLayout;
    this.yourHabitsRv = yourHabitsRv;
    this.yourHabitsSaveBtn = yourHabitsSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLifeStyleYourHabitsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLifeStyleYourHabitsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_life_style_your_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLifeStyleYourHabitsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first absent view.
    int id;
    missingId: {
      id = R.id.yourHabitsAppBar;
      View yourHabitsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (yourHabitsAppBar == null) {
        break missingId;
      }
      LayoutProfileAppBarBinding binding_yourHabitsAppBar = LayoutProfileAppBarBinding.bind(yourHabitsAppBar);

      id = R.id.yourHabitsDescription;
      MaterialTextView yourHabitsDescription = ViewBindings.findChildViewById(rootView, id);
      if (yourHabitsDescription == null) {
        break missingId;
      }

      // The chip item is checked between the description and the list, so this order decides which
      // ID is reported when more than one is absent.
      id = R.id.yourHabitsNoCommentChipLayout;
      View yourHabitsNoCommentChipLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourHabitsNoCommentChipLayout == null) {
        break missingId;
      }
      LayoutProfileChipItemBinding binding_yourHabitsNoCommentChipLayout = LayoutProfileChipItemBinding.bind(yourHabitsNoCommentChipLayout);

      id = R.id.yourHabitsRv;
      RecyclerView yourHabitsRv = ViewBindings.findChildViewById(rootView, id);
      if (yourHabitsRv == null) {
        break missingId;
      }

      id = R.id.yourHabitsSaveBtn;
      View yourHabitsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (yourHabitsSaveBtn == null) {
        break missingId;
      }
      LayoutProfileSaveButtonBinding binding_yourHabitsSaveBtn = LayoutProfileSaveButtonBinding.bind(yourHabitsSaveBtn);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentProfileLifeStyleYourHabitsBinding((ConstraintLayout) rootView,
          binding_yourHabitsAppBar, yourHabitsDescription, binding_yourHabitsNoCommentChipLayout,
          yourHabitsRv, binding_yourHabitsSaveBtn);
    }
    // For example, "com.galnenix.bikevo.outdoor:id/yourHabitsRv" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

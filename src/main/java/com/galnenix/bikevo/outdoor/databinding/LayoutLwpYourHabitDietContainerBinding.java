/*
 * Binds the layout_lwp_your_habit_diet_container layout, which holds a ChipGroup and a title text
 * view under a ConstraintLayout root. The inflate variants build the tree and call bind, which
 * looks up the chip group first, then the title, and throws on the first missing id.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutLwpYourHabitDietContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding adds no chips; the group holds only what the layout or the caller puts in it.
   */
  @NonNull
  public final ChipGroup lwpYourHabitsDietChipsGroup;

  @NonNull
  public final MaterialTextView lwpYourHabitsDietTitleTv;

  private LayoutLwpYourHabitDietContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup lwpYourHabitsDietChipsGroup,
      @NonNull MaterialTextView lwpYourHabitsDietTitleTv) {
    this.rootView = rootView;
    this.lwpYourHabitsDietChipsGroup = lwpYourHabitsDietChipsGroup;
    this.lwpYourHabitsDietTitleTv = lwpYourHabitsDietTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLwpYourHabitDietContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding with no parent layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLwpYourHabitDietContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lwp_your_habit_diet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLwpYourHabitDietContainerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    missingId: {
      // Checked before the title, so if both are missing the message names
      // lwpYourHabitsDietChipsGroup.
      id = R.id.lwpYourHabitsDietChipsGroup;
      ChipGroup lwpYourHabitsDietChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsDietChipsGroup == null) {
        break missingId;
      }

      id = R.id.lwpYourHabitsDietTitleTv;
      MaterialTextView lwpYourHabitsDietTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsDietTitleTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutLwpYourHabitDietContainerBinding((ConstraintLayout) rootView,
          lwpYourHabitsDietChipsGroup, lwpYourHabitsDietTitleTv);
    }
    // id is the one lookup that broke out; its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

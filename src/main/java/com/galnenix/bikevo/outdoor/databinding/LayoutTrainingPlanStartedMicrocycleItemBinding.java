/*
 * Inflates or binds a layout whose root is a ConstraintLayout and keeps typed references to three
 * text views and a RecyclerView inside it. Both inflate overloads end in bind, which looks up the
 * four views by id in a fixed order and throws on the first one absent. Instances are built only
 * by bind, so every field is non-null.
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

public final class LayoutTrainingPlanStartedMicrocycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedMicrocycleDescriptionDatesTv;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedMicrocycleDescriptionDaysTv;

  /**
   * Only the reference is exposed; nothing here sets an adapter or layout manager, so the caller
   * supplies both before the list can show rows.
   */
  @NonNull
  public final RecyclerView layoutTrainingPlanStartedMicrocycleRv;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedMicrocycleTitleTv;

  /**
   * Private, so instances exist only after bind has checked all four views.
   */
  private LayoutTrainingPlanStartedMicrocycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutTrainingPlanStartedMicrocycleDescriptionDatesTv,
      @NonNull MaterialTextView layoutTrainingPlanStartedMicrocycleDescriptionDaysTv,
      @NonNull RecyclerView layoutTrainingPlanStartedMicrocycleRv,
      @NonNull MaterialTextView layoutTrainingPlanStartedMicrocycleTitleTv) {
    this.rootView = rootView;
    this.layoutTrainingPlanStartedMicrocycleDescriptionDatesTv = layoutTrainingPlanStartedMicrocycleDescriptionDatesTv;
    this.layoutTrainingPlanStartedMicrocycleDescriptionDaysTv = layoutTrainingPlanStartedMicrocycleDescriptionDaysTv;
    this.layoutTrainingPlanStartedMicrocycleRv = layoutTrainingPlanStartedMicrocycleRv;
    this.layoutTrainingPlanStartedMicrocycleTitleTv = layoutTrainingPlanStartedMicrocycleTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanStartedMicrocycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanStartedMicrocycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by hand below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_training_plan_started_microcycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanStartedMicrocycleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes straight to the
    // error, with id holding the last id tried.
    missingId: {
      id = R.id.layoutTrainingPlanStartedMicrocycleDescriptionDatesTv;
      MaterialTextView layoutTrainingPlanStartedMicrocycleDescriptionDatesTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedMicrocycleDescriptionDatesTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedMicrocycleDescriptionDaysTv;
      MaterialTextView layoutTrainingPlanStartedMicrocycleDescriptionDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedMicrocycleDescriptionDaysTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedMicrocycleRv;
      // If the two description views are found but the RecyclerView is not, id holds the
      // RecyclerView's id when the break happens, and the title lookup is skipped.
      RecyclerView layoutTrainingPlanStartedMicrocycleRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedMicrocycleRv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedMicrocycleTitleTv;
      MaterialTextView layoutTrainingPlanStartedMicrocycleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedMicrocycleTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new LayoutTrainingPlanStartedMicrocycleItemBinding((ConstraintLayout) rootView,
          layoutTrainingPlanStartedMicrocycleDescriptionDatesTv,
          layoutTrainingPlanStartedMicrocycleDescriptionDaysTv,
          layoutTrainingPlanStartedMicrocycleRv, layoutTrainingPlanStartedMicrocycleTitleTv);
    }
    // The resource name gives a readable message such as the package-qualified id of the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

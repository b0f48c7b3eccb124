/*
 * Inflates or binds a layout whose root is a ConstraintLayout and keeps typed references to two
 * MaterialTextViews and a SwitchMaterial inside it. Both inflate overloads end in bind, which
 * looks up the three views by id in a fixed order and throws on the first one missing. Only bind
 * constructs instances, so all fields are non-null. Listening to the switch or setting its state
 * is left to the caller.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPlanStartedSessionTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedSessionTitleTv;

  /**
   * The switch is exposed as-is; this class attaches no listener and sets no checked state.
   */
  @NonNull
  public final SwitchMaterial layoutTrainingPlanStartedSessionTypeSwitch;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedSessionTypeTv;

  /**
   * Private, so every instance has passed bind's three null checks.
   */
  private LayoutTrainingPlanStartedSessionTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutTrainingPlanStartedSessionTitleTv,
      @NonNull SwitchMaterial layoutTrainingPlanStartedSessionTypeSwitch,
      @NonNull MaterialTextView layoutTrainingPlanStartedSessionTypeTv) {
    this.rootView = rootView;
    this.layoutTrainingPlanStartedSessionTitleTv = layoutTrainingPlanStartedSessionTitleTv;
    this.layoutTrainingPlanStartedSessionTypeSwitch = layoutTrainingPlanStartedSessionTypeSwitch;
    this.layoutTrainingPlanStartedSessionTypeTv = layoutTrainingPlanStartedSessionTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanStartedSessionTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanStartedSessionTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_training_plan_started_session_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanStartedSessionTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here to the throw, with id left at the view that was not found.
    missingId: {
      id = R.id.layoutTrainingPlanStartedSessionTitleTv;
      MaterialTextView layoutTrainingPlanStartedSessionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedSessionTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedSessionTypeSwitch;
      // If the title view is found but the switch is not, the break happens with id equal to the
      // switch's id, and the type text lookup never runs.
      SwitchMaterial layoutTrainingPlanStartedSessionTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedSessionTypeSwitch == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedSessionTypeTv;
      MaterialTextView layoutTrainingPlanStartedSessionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedSessionTypeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new LayoutTrainingPlanStartedSessionTypeItemBinding((ConstraintLayout) rootView,
          layoutTrainingPlanStartedSessionTitleTv, layoutTrainingPlanStartedSessionTypeSwitch,
          layoutTrainingPlanStartedSessionTypeTv);
    }
    // The numeric id is turned back into its resource name so the exception message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

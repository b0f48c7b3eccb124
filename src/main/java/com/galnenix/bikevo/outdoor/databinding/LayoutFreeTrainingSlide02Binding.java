/*
 * Binds a ConstraintLayout-rooted layout whose five required MaterialTextView children are the
 * cadence, flag, heart, power and speed texts. inflate builds the tree and passes it to bind. bind
 * looks up the five ids one after another in that order and builds the binding only when all five
 * are present. The first missing id stops the lookups and becomes the subject of a
 * NullPointerException.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_free_training_slide_02: the four ride values and the step flag.
 */
public final class LayoutFreeTrainingSlide02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView freeTrainingSlide02CadenceTv;

  @NonNull
  public final MaterialTextView freeTrainingSlide02FlagTv;

  @NonNull
  public final MaterialTextView freeTrainingSlide02HeartTv;

  @NonNull
  public final MaterialTextView freeTrainingSlide02PowerTv;

  @NonNull
  public final MaterialTextView freeTrainingSlide02SpeedTv;

  /**
   * The parameter order matches the order of the lookups in bind and of the call there, and each
   * argument is stored in the field of the same name.
   */
  private LayoutFreeTrainingSlide02Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView freeTrainingSlide02CadenceTv,
      @NonNull MaterialTextView freeTrainingSlide02FlagTv,
      @NonNull MaterialTextView freeTrainingSlide02HeartTv,
      @NonNull MaterialTextView freeTrainingSlide02PowerTv,
      @NonNull MaterialTextView freeTrainingSlide02SpeedTv) {
    this.rootView = rootView;
    this.freeTrainingSlide02CadenceTv = freeTrainingSlide02CadenceTv;
    this.freeTrainingSlide02FlagTv = freeTrainingSlide02FlagTv;
    this.freeTrainingSlide02HeartTv = freeTrainingSlide02HeartTv;
    this.freeTrainingSlide02PowerTv = freeTrainingSlide02PowerTv;
    this.freeTrainingSlide02SpeedTv = freeTrainingSlide02SpeedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeTrainingSlide02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeTrainingSlide02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_free_training_slide_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeTrainingSlide02Binding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. It is reassigned before each of the five searches
    // and read only after a break.
    int id;
    missingId: {
      id = R.id.freeTrainingSlide02CadenceTv;
      MaterialTextView freeTrainingSlide02CadenceTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingSlide02CadenceTv == null) {
        break missingId;
      }

      // Worked case: if the cadence text is found but the flag text is not, id equals
      // R.id.freeTrainingSlide02FlagTv at the break. Heart, power and speed are then never
      // searched, and the message names the flag id.
      id = R.id.freeTrainingSlide02FlagTv;
      MaterialTextView freeTrainingSlide02FlagTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingSlide02FlagTv == null) {
        break missingId;
      }

      id = R.id.freeTrainingSlide02HeartTv;
      MaterialTextView freeTrainingSlide02HeartTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingSlide02HeartTv == null) {
        break missingId;
      }

      id = R.id.freeTrainingSlide02PowerTv;
      MaterialTextView freeTrainingSlide02PowerTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingSlide02PowerTv == null) {
        break missingId;
      }

      id = R.id.freeTrainingSlide02SpeedTv;
      MaterialTextView freeTrainingSlide02SpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingSlide02SpeedTv == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The root cast comes
      // last, so a wrong root type is reported only for a tree that has every child.
      return new LayoutFreeTrainingSlide02Binding((ConstraintLayout) rootView, freeTrainingSlide02CadenceTv, freeTrainingSlide02FlagTv, freeTrainingSlide02HeartTv, freeTrainingSlide02PowerTv, freeTrainingSlide02SpeedTv);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

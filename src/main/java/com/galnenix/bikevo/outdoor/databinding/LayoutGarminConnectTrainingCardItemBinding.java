/*
 * Binds the layout_garmin_connect_training_card_item layout. It exposes seventeen child views:
 * indoor and outdoor icon/value pairs with their row containers, date and id texts, a divider, and
 * two type blocks, each with a container, image and title. inflate creates the tree and passes its
 * root to bind, which resolves every view by id in declaration order. bind then either returns a
 * fully populated instance or throws, naming the first missing id. All fields are final and
 * non-null, so code that fills the card can read them directly; the ConstraintLayout root is
 * reached through getRoot.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectTrainingCardItemBinding implements ViewBinding {
  /**
   * The lookups in bind search beneath this root, so the fields refer to views inside it rather
   * than to the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each icon and value is bound separately from the ConstraintLayout row that encloses it, so
   * both the row and its contents can be reached directly.
   */
  @NonNull
  public final AppCompatImageView garminConnectTimeIndoorIc;

  @NonNull
  public final MaterialTextView garminConnectTimeIndoorValue;

  @NonNull
  public final AppCompatImageView garminConnectTimeOutdoorIc;

  @NonNull
  public final MaterialTextView garminConnectTimeOutdoorValue;

  @NonNull
  public final MaterialTextView garminConnectTrainingDetailDate;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View garminConnectTrainingDetailDivider;

  @NonNull
  public final MaterialTextView garminConnectTrainingDetailId;

  /**
   * Resolved from the snake_case id garmin_connect_training_time_indoor, unlike most ids here;
   * searching the layout XML for this camelCase field name will not find it.
   */
  @NonNull
  public final ConstraintLayout garminConnectTrainingTimeIndoor;

  /**
   * Also bound from a snake_case id, garmin_connect_training_time_outdoor.
   */
  @NonNull
  public final ConstraintLayout garminConnectTrainingTimeOutdoor;

  /**
   * Encloses the two type blocks; each block below has its own container, image and title, all
   * bound independently of this one.
   */
  @NonNull
  public final ConstraintLayout garminConnectTrainingTypeContainer;

  @NonNull
  public final ConstraintLayout garminConnectTrainingTypeForceContainer;

  @NonNull
  public final ShapeableImageView garminConnectTrainingTypeForceSiv;

  @NonNull
  public final MaterialTextView garminConnectTrainingTypeForceTitleTv;

  @NonNull
  public final ConstraintLayout garminConnectTrainingTypeMetabolicContainer;

  @NonNull
  public final ShapeableImageView garminConnectTrainingTypeMetabolicSiv;

  @NonNull
  public final MaterialTextView garminConnectTrainingTypeMetabolicTitleTv;

  /**
   * Bound from R.id.garminConnectWorkoutTimeContainter; the spelling must match the layout id
   * exactly for bind to find it.
   */
  @NonNull
  public final ConstraintLayout garminConnectWorkoutTimeContainter;

  /**
   * Private, so instances come only from bind, which checks every argument before calling it; the
   * parameter order matches both the field order and the call in bind.
   */
  private LayoutGarminConnectTrainingCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView garminConnectTimeIndoorIc,
      @NonNull MaterialTextView garminConnectTimeIndoorValue,
      @NonNull AppCompatImageView garminConnectTimeOutdoorIc,
      @NonNull MaterialTextView garminConnectTimeOutdoorValue,
      @NonNull MaterialTextView garminConnectTrainingDetailDate,
      @NonNull View garminConnectTrainingDetailDivider,
      @NonNull MaterialTextView garminConnectTrainingDetailId,
      @NonNull ConstraintLayout garminConnectTrainingTimeIndoor,
      @NonNull ConstraintLayout garminConnectTrainingTimeOutdoor,
      @NonNull ConstraintLayout garminConnectTrainingTypeContainer,
      @NonNull ConstraintLayout garminConnectTrainingTypeForceContainer,
      @NonNull ShapeableImageView garminConnectTrainingTypeForceSiv,
      @NonNull MaterialTextView garminConnectTrainingTypeForceTitleTv,
      @NonNull ConstraintLayout garminConnectTrainingTypeMetabolicContainer,
      @NonNull ShapeableImageView garminConnectTrainingTypeMetabolicSiv,
      @NonNull MaterialTextView garminConnectTrainingTypeMetabolicTitleTv,
      @NonNull ConstraintLayout garminConnectWorkoutTimeContainter) {
    this.rootView = rootView;
    this.garminConnectTimeIndoorIc = garminConnectTimeIndoorIc;
    this.garminConnectTimeIndoorValue = garminConnectTimeIndoorValue;
    this.garminConnectTimeOutdoorIc = garminConnectTimeOutdoorIc;
    this.garminConnectTimeOutdoorValue = garminConnectTimeOutdoorValue;
    this.garminConnectTrainingDetailDate = garminConnectTrainingDetailDate;
    this.garminConnectTrainingDetailDivider = garminConnectTrainingDetailDivider;
    this.garminConnectTrainingDetailId = garminConnectTrainingDetailId;
    this.garminConnectTrainingTimeIndoor = garminConnectTrainingTimeIndoor;
    this.garminConnectTrainingTimeOutdoor = garminConnectTrainingTimeOutdoor;
    this.garminConnectTrainingTypeContainer = garminConnectTrainingTypeContainer;
    this.garminConnectTrainingTypeForceContainer = garminConnectTrainingTypeForceContainer;
    this.garminConnectTrainingTypeForceSiv = garminConnectTrainingTypeForceSiv;
    this.garminConnectTrainingTypeForceTitleTv = garminConnectTrainingTypeForceTitleTv;
    this.garminConnectTrainingTypeMetabolicContainer = garminConnectTrainingTypeMetabolicContainer;
    this.garminConnectTrainingTypeMetabolicSiv = garminConnectTrainingTypeMetabolicSiv;
    this.garminConnectTrainingTypeMetabolicTitleTv = garminConnectTrainingTypeMetabolicTitleTv;
    this.garminConnectWorkoutTimeContainter = garminConnectWorkoutTimeContainter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectTrainingCardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectTrainingCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and attached by hand, so the returned root is
    // the card itself. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_garmin_connect_training_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectTrainingCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With seventeen lookups, the first missing one decides the error. If the divider is absent,
    // the block exits after five successful lookups with id equal to
    // R.id.garminConnectTrainingDetailDivider, and the eleven lookups after it are skipped.
    missingId: {
      id = R.id.garminConnectTimeIndoorIc;
      AppCompatImageView garminConnectTimeIndoorIc = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTimeIndoorIc == null) {
        break missingId;
      }

      id = R.id.garminConnectTimeIndoorValue;
      MaterialTextView garminConnectTimeIndoorValue = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTimeIndoorValue == null) {
        break missingId;
      }

      id = R.id.garminConnectTimeOutdoorIc;
      AppCompatImageView garminConnectTimeOutdoorIc = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTimeOutdoorIc == null) {
        break missingId;
      }

      id = R.id.garminConnectTimeOutdoorValue;
      MaterialTextView garminConnectTimeOutdoorValue = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTimeOutdoorValue == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingDetailDate;
      MaterialTextView garminConnectTrainingDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingDetailDate == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingDetailDivider;
      // Any view class satisfies this View variable. For the typed variables, a view of another
      // class under the same id raises ClassCastException at the assignment rather than a
      // missing-view error.
      View garminConnectTrainingDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingDetailDivider == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingDetailId;
      MaterialTextView garminConnectTrainingDetailId = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingDetailId == null) {
        break missingId;
      }

      // The R field name here is snake_case and so differs from the camelCase binding field it
      // fills.
      id = R.id.garmin_connect_training_time_indoor;
      ConstraintLayout garminConnectTrainingTimeIndoor = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTimeIndoor == null) {
        break missingId;
      }

      id = R.id.garmin_connect_training_time_outdoor;
      ConstraintLayout garminConnectTrainingTimeOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTimeOutdoor == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingTypeContainer;
      ConstraintLayout garminConnectTrainingTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTypeContainer == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingTypeForceContainer;
      ConstraintLayout garminConnectTrainingTypeForceContainer = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTypeForceContainer == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingTypeForceSiv;
      ShapeableImageView garminConnectTrainingTypeForceSiv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTypeForceSiv == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingTypeForceTitleTv;
      MaterialTextView garminConnectTrainingTypeForceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTypeForceTitleTv == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingTypeMetabolicContainer;
      ConstraintLayout garminConnectTrainingTypeMetabolicContainer = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTypeMetabolicContainer == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingTypeMetabolicSiv;
      ShapeableImageView garminConnectTrainingTypeMetabolicSiv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTypeMetabolicSiv == null) {
        break missingId;
      }

      id = R.id.garminConnectTrainingTypeMetabolicTitleTv;
      MaterialTextView garminConnectTrainingTypeMetabolicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectTrainingTypeMetabolicTitleTv == null) {
        break missingId;
      }

      id = R.id.garminConnectWorkoutTimeContainter;
      ConstraintLayout garminConnectWorkoutTimeContainter = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutTimeContainter == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. Six are ConstraintLayout and six are
      // MaterialTextView, so swapping two of the same type would still compile but bind the wrong
      // views.
      return new LayoutGarminConnectTrainingCardItemBinding((ConstraintLayout) rootView,
          garminConnectTimeIndoorIc, garminConnectTimeIndoorValue, garminConnectTimeOutdoorIc,
          garminConnectTimeOutdoorValue, garminConnectTrainingDetailDate,
          garminConnectTrainingDetailDivider, garminConnectTrainingDetailId,
          garminConnectTrainingTimeIndoor, garminConnectTrainingTimeOutdoor,
          garminConnectTrainingTypeContainer, garminConnectTrainingTypeForceContainer,
          garminConnectTrainingTypeForceSiv, garminConnectTrainingTypeForceTitleTv,
          garminConnectTrainingTypeMetabolicContainer, garminConnectTrainingTypeMetabolicSiv,
          garminConnectTrainingTypeMetabolicTitleTv, garminConnectWorkoutTimeContainter);
    }
    // Turns the numeric id into its resource name for the message. The exception is a
    // NullPointerException, so a caller catching only other exception types will not catch a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_training_test_slide_02 layout, so callers
 * reach them without their own id lookups. A caller either inflates the layout through inflate,
 * which hands the new root to bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and constructs the holder only once all
 * twenty-one are found. The first absent view ends the search with a NullPointerException naming
 * its resource. After that the object only hands out the root and the final view fields it was
 * built with.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the inflated root
 * through getRoot; every other member is either static or a final view reference fixed at
 * construction.
 */
public final class FragmentTrainingTestSlide02Binding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and returned by getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cadence, heart, power and speed each appear as a ConstraintLayout container plus a
   * ShapeableImageView and a MaterialTextView. All of them are resolved by id under the same root
   * rather than under their container, so a view moved between containers still binds.
   */
  @NonNull
  public final ConstraintLayout fragmentTrainingTest02CadenceCl;

  @NonNull
  public final ShapeableImageView fragmentTrainingTest02CadenceIv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02CadenceTv;

  @NonNull
  public final ShapeableImageView fragmentTrainingTest02FlagIv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02FlagTv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02HeaderKmTv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02HeaderTv;

  @NonNull
  public final ConstraintLayout fragmentTrainingTest02HeartCl;

  @NonNull
  public final ShapeableImageView fragmentTrainingTest02HeartIv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02HeartTv;

  @NonNull
  public final ConstraintLayout fragmentTrainingTest02PowerCl;

  @NonNull
  public final ShapeableImageView fragmentTrainingTest02PowerIv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02PowerTv;

  /**
   * Both MaterialCardView fields, like every field here, are marked NonNull because bind refuses
   * to build the object when either one is absent from the layout.
   */
  @NonNull
  public final MaterialCardView fragmentTrainingTest02SensorsDataCv;

  @NonNull
  public final ConstraintLayout fragmentTrainingTest02SpeedCl;

  @NonNull
  public final ShapeableImageView fragmentTrainingTest02SpeedIv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02SpeedTv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02SpepTv;

  @NonNull
  public final MaterialCardView fragmentTrainingTest02StepCv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest02TitleTv;

  /**
   * A ConstraintLayout Flow helper; it is found by id like any other view, so its id must exist in
   * the layout even though Flow positions other views rather than drawing content.
   */
  @NonNull
  public final Flow freeTrainingSlide02ImageFooterFlow;

  /**
   * Private so that instances come only from bind, which guarantees that each argument is a
   * non-null view found under rootView. The parameter order must match the call in bind exactly,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentTrainingTestSlide02Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentTrainingTest02CadenceCl,
      @NonNull ShapeableImageView fragmentTrainingTest02CadenceIv,
      @NonNull MaterialTextView fragmentTrainingTest02CadenceTv,
      @NonNull ShapeableImageView fragmentTrainingTest02FlagIv,
      @NonNull MaterialTextView fragmentTrainingTest02FlagTv,
      @NonNull MaterialTextView fragmentTrainingTest02HeaderKmTv,
      @NonNull MaterialTextView fragmentTrainingTest02HeaderTv,
      @NonNull ConstraintLayout fragmentTrainingTest02HeartCl,
      @NonNull ShapeableImageView fragmentTrainingTest02HeartIv,
      @NonNull MaterialTextView fragmentTrainingTest02HeartTv,
      @NonNull ConstraintLayout fragmentTrainingTest02PowerCl,
      @NonNull ShapeableImageView fragmentTrainingTest02PowerIv,
      @NonNull MaterialTextView fragmentTrainingTest02PowerTv,
      @NonNull MaterialCardView fragmentTrainingTest02SensorsDataCv,
      @NonNull ConstraintLayout fragmentTrainingTest02SpeedCl,
      @NonNull ShapeableImageView fragmentTrainingTest02SpeedIv,
      @NonNull MaterialTextView fragmentTrainingTest02SpeedTv,
      @NonNull MaterialTextView fragmentTrainingTest02SpepTv,
      @NonNull MaterialCardView fragmentTrainingTest02StepCv,
      @NonNull MaterialTextView fragmentTrainingTest02TitleTv,
      @NonNull Flow freeTrainingSlide02ImageFooterFlow) {
    this.rootView = rootView;
    this.fragmentTrainingTest02CadenceCl = fragmentTrainingTest02CadenceCl;
    this.fragmentTrainingTest02CadenceIv = fragmentTrainingTest02CadenceIv;
    this.fragmentTrainingTest02CadenceTv = fragmentTrainingTest02CadenceTv;
    this.fragmentTrainingTest02FlagIv = fragmentTrainingTest02FlagIv;
    this.fragmentTrainingTest02FlagTv = fragmentTrainingTest02FlagTv;
    this.fragmentTrainingTest02HeaderKmTv = fragmentTrainingTest02HeaderKmTv;
    this.fragmentTrainingTest02HeaderTv = fragmentTrainingTest02HeaderTv;
    this.fragmentTrainingTest02HeartCl = fragmentTrainingTest02HeartCl;
    this.fragmentTrainingTest02HeartIv = fragmentTrainingTest02HeartIv;
    this.fragmentTrainingTest02HeartTv = fragmentTrainingTest02HeartTv;
    this.fragmentTrainingTest02PowerCl = fragmentTrainingTest02PowerCl;
    this.fragmentTrainingTest02PowerIv = fragmentTrainingTest02PowerIv;
    this.fragmentTrainingTest02PowerTv = fragmentTrainingTest02PowerTv;
    this.fragmentTrainingTest02SensorsDataCv = fragmentTrainingTest02SensorsDataCv;
    this.fragmentTrainingTest02SpeedCl = fragmentTrainingTest02SpeedCl;
    this.fragmentTrainingTest02SpeedIv = fragmentTrainingTest02SpeedIv;
    this.fragmentTrainingTest02SpeedTv = fragmentTrainingTest02SpeedTv;
    this.fragmentTrainingTest02SpepTv = fragmentTrainingTest02SpepTv;
    this.fragmentTrainingTest02StepCv = fragmentTrainingTest02StepCv;
    this.fragmentTrainingTest02TitleTv = fragmentTrainingTest02TitleTv;
    this.freeTrainingSlide02ImageFooterFlow = freeTrainingSlide02ImageFooterFlow;
  }

  /**
   * Returns the same root instance on every call: the field set at construction, which is the view
   * the layout was inflated into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach, so the root gets no
   * layout parameters from a parent and must be added to a hierarchy by the caller.
   */
  @NonNull
  public static FragmentTrainingTestSlide02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentTrainingTestSlide02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false to the inflater lets the parent supply layout parameters for
    // the root, while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_training_test_slide_02, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root is already in the
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the same root that was just inflated, whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means from this layout; the search covers all descendants of
   * rootView, so it finds views nested inside the cards and the containers.
   */
  @NonNull
  public static FragmentTrainingTestSlide02Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, when a break fires, id still holds exactly
      // the id that was not found; moving the assignment after the lookup would report the
      // previous view instead.
      id = R.id.fragmentTrainingTest02CadenceCl;
      ConstraintLayout fragmentTrainingTest02CadenceCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02CadenceCl == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02CadenceIv;
      ShapeableImageView fragmentTrainingTest02CadenceIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02CadenceIv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02CadenceTv;
      MaterialTextView fragmentTrainingTest02CadenceTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02CadenceTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02FlagIv;
      ShapeableImageView fragmentTrainingTest02FlagIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02FlagIv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02FlagTv;
      MaterialTextView fragmentTrainingTest02FlagTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02FlagTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02HeaderKmTv;
      MaterialTextView fragmentTrainingTest02HeaderKmTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02HeaderKmTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02HeaderTv;
      MaterialTextView fragmentTrainingTest02HeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02HeaderTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02HeartCl;
      ConstraintLayout fragmentTrainingTest02HeartCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02HeartCl == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02HeartIv;
      ShapeableImageView fragmentTrainingTest02HeartIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02HeartIv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02HeartTv;
      MaterialTextView fragmentTrainingTest02HeartTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02HeartTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02PowerCl;
      ConstraintLayout fragmentTrainingTest02PowerCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02PowerCl == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02PowerIv;
      ShapeableImageView fragmentTrainingTest02PowerIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02PowerIv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02PowerTv;
      MaterialTextView fragmentTrainingTest02PowerTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02PowerTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02SensorsDataCv;
      MaterialCardView fragmentTrainingTest02SensorsDataCv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02SensorsDataCv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02SpeedCl;
      ConstraintLayout fragmentTrainingTest02SpeedCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02SpeedCl == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02SpeedIv;
      ShapeableImageView fragmentTrainingTest02SpeedIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02SpeedIv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02SpeedTv;
      MaterialTextView fragmentTrainingTest02SpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02SpeedTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02SpepTv;
      MaterialTextView fragmentTrainingTest02SpepTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02SpepTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02StepCv;
      MaterialCardView fragmentTrainingTest02StepCv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02StepCv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest02TitleTv;
      MaterialTextView fragmentTrainingTest02TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest02TitleTv == null) {
        break missingId;
      }

      // The Flow is the last required view; getting past this check means all twenty-one lookups
      // succeeded.
      id = R.id.freeTrainingSlide02ImageFooterFlow;
      Flow freeTrainingSlide02ImageFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingSlide02ImageFooterFlow == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a ConstraintLayout; a root of another
      // type throws ClassCastException here even though every child was found.
      return new FragmentTrainingTestSlide02Binding((ConstraintLayout) rootView,
          fragmentTrainingTest02CadenceCl, fragmentTrainingTest02CadenceIv,
          fragmentTrainingTest02CadenceTv, fragmentTrainingTest02FlagIv,
          fragmentTrainingTest02FlagTv, fragmentTrainingTest02HeaderKmTv,
          fragmentTrainingTest02HeaderTv, fragmentTrainingTest02HeartCl,
          fragmentTrainingTest02HeartIv, fragmentTrainingTest02HeartTv,
          fragmentTrainingTest02PowerCl, fragmentTrainingTest02PowerIv,
          fragmentTrainingTest02PowerTv, fragmentTrainingTest02SensorsDataCv,
          fragmentTrainingTest02SpeedCl, fragmentTrainingTest02SpeedIv,
          fragmentTrainingTest02SpeedTv, fragmentTrainingTest02SpepTv,
          fragmentTrainingTest02StepCv, fragmentTrainingTest02TitleTv,
          freeTrainingSlide02ImageFooterFlow);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the message; for example, a missing cadence text view is
    // reported by its fragmentTrainingTest02CadenceTv entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than a checked exception, so callers need no try block,
    // and the failure surfaces at bind time instead of at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

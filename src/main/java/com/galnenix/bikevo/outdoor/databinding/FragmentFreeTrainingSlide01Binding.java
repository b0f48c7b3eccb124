/*
 * Turns the fragment_free_training_slide_01 layout into an object whose final fields point
 * straight at its child views, so callers never look them up by id themselves. Both inflate
 * overloads lead to bind, and a caller that already has the inflated root can call bind directly.
 * bind looks up every required child by id in a fixed order and stops at the first one that is
 * absent, naming that id in the exception it throws. An instance exists only when all fourteen
 * children were found, so every public field is non-null after construction.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentFreeTrainingSlide01Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's root tag must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cadence, hard-rate, power and speed groups each pair a ShapeableImageView with a
   * MaterialTextView, and three of them also have a ConstraintLayout; all are final and set once
   * by the constructor.
   */
  @NonNull
  public final ConstraintLayout fragmentFreeTrainingSlide01CadenceCl;

  @NonNull
  public final ShapeableImageView fragmentFreeTrainingSlide01CadenceIv;

  @NonNull
  public final MaterialTextView fragmentFreeTrainingSlide01CadenceTv;

  /**
   * ConstraintLayout found under the DataCl id; it is checked in the same way as the four metric
   * groups around it.
   */
  @NonNull
  public final ConstraintLayout fragmentFreeTrainingSlide01DataCl;

  @NonNull
  public final ShapeableImageView fragmentFreeTrainingSlide01HardRateIv;

  @NonNull
  public final MaterialTextView fragmentFreeTrainingSlide01HardRateTv;

  @NonNull
  public final ConstraintLayout fragmentFreeTrainingSlide01PowerCl;

  @NonNull
  public final ShapeableImageView fragmentFreeTrainingSlide01PowerIv;

  @NonNull
  public final MaterialTextView fragmentFreeTrainingSlide01PowerTv;

  @NonNull
  public final ConstraintLayout fragmentFreeTrainingSlide01SpeedCl;

  @NonNull
  public final ShapeableImageView fragmentFreeTrainingSlide01SpeedIv;

  @NonNull
  public final MaterialTextView fragmentFreeTrainingSlide01SpeedTv;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; both Flows are found
   * and null-checked like any other child.
   */
  @NonNull
  public final Flow freeTrainingDataFooterFlow;

  @NonNull
  public final Flow freeTrainingFooterFlow;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * argument.
   */
  private FragmentFreeTrainingSlide01Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentFreeTrainingSlide01CadenceCl,
      @NonNull ShapeableImageView fragmentFreeTrainingSlide01CadenceIv,
      @NonNull MaterialTextView fragmentFreeTrainingSlide01CadenceTv,
      @NonNull ConstraintLayout fragmentFreeTrainingSlide01DataCl,
      @NonNull ShapeableImageView fragmentFreeTrainingSlide01HardRateIv,
      @NonNull MaterialTextView fragmentFreeTrainingSlide01HardRateTv,
      @NonNull ConstraintLayout fragmentFreeTrainingSlide01PowerCl,
      @NonNull ShapeableImageView fragmentFreeTrainingSlide01PowerIv,
      @NonNull MaterialTextView fragmentFreeTrainingSlide01PowerTv,
      @NonNull ConstraintLayout fragmentFreeTrainingSlide01SpeedCl,
      @NonNull ShapeableImageView fragmentFreeTrainingSlide01SpeedIv,
      @NonNull MaterialTextView fragmentFreeTrainingSlide01SpeedTv,
      @NonNull Flow freeTrainingDataFooterFlow, @NonNull Flow freeTrainingFooterFlow) {
    this.rootView = rootView;
    this.fragmentFreeTrainingSlide01CadenceCl = fragmentFreeTrainingSlide01CadenceCl;
    this.fragmentFreeTrainingSlide01CadenceIv = fragmentFreeTrainingSlide01CadenceIv;
    this.fragmentFreeTrainingSlide01CadenceTv = fragmentFreeTrainingSlide01CadenceTv;
    this.fragmentFreeTrainingSlide01DataCl = fragmentFreeTrainingSlide01DataCl;
    this.fragmentFreeTrainingSlide01HardRateIv = fragmentFreeTrainingSlide01HardRateIv;
    this.fragmentFreeTrainingSlide01HardRateTv = fragmentFreeTrainingSlide01HardRateTv;
    this.fragmentFreeTrainingSlide01PowerCl = fragmentFreeTrainingSlide01PowerCl;
    this.fragmentFreeTrainingSlide01PowerIv = fragmentFreeTrainingSlide01PowerIv;
    this.fragmentFreeTrainingSlide01PowerTv = fragmentFreeTrainingSlide01PowerTv;
    this.fragmentFreeTrainingSlide01SpeedCl = fragmentFreeTrainingSlide01SpeedCl;
    this.fragmentFreeTrainingSlide01SpeedIv = fragmentFreeTrainingSlide01SpeedIv;
    this.fragmentFreeTrainingSlide01SpeedTv = fragmentFreeTrainingSlide01SpeedTv;
    this.freeTrainingDataFooterFlow = freeTrainingDataFooterFlow;
    this.freeTrainingFooterFlow = freeTrainingFooterFlow;
  }

  /**
   * Meets the ViewBinding contract by returning the same ConstraintLayout that bind received, not
   * a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's layout_ attributes have no
   * parent to resolve against and nothing is attached.
   */
  @NonNull
  public static FragmentFreeTrainingSlide01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeTrainingSlide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching happens by hand below; with true it would
    // return parent rather than the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_free_training_slide_01, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that want attaching must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeTrainingSlide01Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the failing id; for
      // example, if the PowerIv view is absent, the first seven lookups succeed and the message
      // names fragmentFreeTrainingSlide01PowerIv.
      id = R.id.fragmentFreeTrainingSlide01CadenceCl;
      // findChildViewById searches rootView's descendants and its generic result takes this
      // local's type, so a view of another class under this id throws ClassCastException here
      // rather than returning null.
      ConstraintLayout fragmentFreeTrainingSlide01CadenceCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01CadenceCl == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01CadenceIv;
      ShapeableImageView fragmentFreeTrainingSlide01CadenceIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01CadenceIv == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01CadenceTv;
      MaterialTextView fragmentFreeTrainingSlide01CadenceTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01CadenceTv == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01DataCl;
      ConstraintLayout fragmentFreeTrainingSlide01DataCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01DataCl == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01HardRateIv;
      ShapeableImageView fragmentFreeTrainingSlide01HardRateIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01HardRateIv == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01HardRateTv;
      MaterialTextView fragmentFreeTrainingSlide01HardRateTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01HardRateTv == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01PowerCl;
      ConstraintLayout fragmentFreeTrainingSlide01PowerCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01PowerCl == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01PowerIv;
      ShapeableImageView fragmentFreeTrainingSlide01PowerIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01PowerIv == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01PowerTv;
      MaterialTextView fragmentFreeTrainingSlide01PowerTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01PowerTv == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01SpeedCl;
      ConstraintLayout fragmentFreeTrainingSlide01SpeedCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01SpeedCl == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01SpeedIv;
      ShapeableImageView fragmentFreeTrainingSlide01SpeedIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01SpeedIv == null) {
        break missingId;
      }

      id = R.id.fragmentFreeTrainingSlide01SpeedTv;
      MaterialTextView fragmentFreeTrainingSlide01SpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFreeTrainingSlide01SpeedTv == null) {
        break missingId;
      }

      id = R.id.freeTrainingDataFooterFlow;
      Flow freeTrainingDataFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingDataFooterFlow == null) {
        break missingId;
      }

      id = R.id.freeTrainingFooterFlow;
      Flow freeTrainingFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingFooterFlow == null) {
        break missingId;
      }

      // The cast of rootView happens only after all fourteen lookups pass, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new FragmentFreeTrainingSlide01Binding((ConstraintLayout) rootView,
          fragmentFreeTrainingSlide01CadenceCl, fragmentFreeTrainingSlide01CadenceIv,
          fragmentFreeTrainingSlide01CadenceTv, fragmentFreeTrainingSlide01DataCl,
          fragmentFreeTrainingSlide01HardRateIv, fragmentFreeTrainingSlide01HardRateTv,
          fragmentFreeTrainingSlide01PowerCl, fragmentFreeTrainingSlide01PowerIv,
          fragmentFreeTrainingSlide01PowerTv, fragmentFreeTrainingSlide01SpeedCl,
          fragmentFreeTrainingSlide01SpeedIv, fragmentFreeTrainingSlide01SpeedTv,
          freeTrainingDataFooterFlow, freeTrainingFooterFlow);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the profile engine bottom value layout, which has an FTP group and a max
 * power group. Each group has a container, an inner layout, a title text view, a value text view
 * and a unit text view, and a Flow helper sits alongside them. Both inflate methods build the tree
 * from the layout resource and pass its root to bind. Bind can also take a view inflated
 * elsewhere. It looks up each child by id in a fixed order and stops at the first one that is
 * absent. The finished binding holds only final references, so callers read the fields and getRoot
 * without repeating any lookups.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and is reached only from bind, after each view has been found.
 */
public final class LayoutProfileEngineBottomValueGraphItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout, which narrows the plain View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Flow helper, which lays out the views it references; it is found by id like
   * the other children.
   */
  @NonNull
  public final Flow freeTrainingFooterFlow;

  @NonNull
  public final ConstraintLayout layoutProfileEngineFTPContainerCl;

  @NonNull
  public final ConstraintLayout layoutProfileEngineFTPInternalCl;

  @NonNull
  public final MaterialTextView layoutProfileEngineFTPTitleTv;

  @NonNull
  public final MaterialTextView layoutProfileEngineFTPValueTv;

  @NonNull
  public final ConstraintLayout layoutProfileEngineMaxPowerContainerCl;

  @NonNull
  public final ConstraintLayout layoutProfileEngineMaxPowerInternalCl;

  @NonNull
  public final MaterialTextView layoutProfileEngineMaxPowerTitleTv;

  @NonNull
  public final MaterialTextView layoutProfileEngineMaxPowerUnitOfMeasureTv;

  @NonNull
  public final MaterialTextView layoutProfileEngineMaxPowerValueTv;

  @NonNull
  public final MaterialTextView layoutProfileFTPUnitOfMeasureTv;

  /**
   * Private so that instances come only from bind, where every argument has already been
   * null-checked.
   */
  private LayoutProfileEngineBottomValueGraphItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow freeTrainingFooterFlow,
      @NonNull ConstraintLayout layoutProfileEngineFTPContainerCl,
      @NonNull ConstraintLayout layoutProfileEngineFTPInternalCl,
      @NonNull MaterialTextView layoutProfileEngineFTPTitleTv,
      @NonNull MaterialTextView layoutProfileEngineFTPValueTv,
      @NonNull ConstraintLayout layoutProfileEngineMaxPowerContainerCl,
      @NonNull ConstraintLayout layoutProfileEngineMaxPowerInternalCl,
      @NonNull MaterialTextView layoutProfileEngineMaxPowerTitleTv,
      @NonNull MaterialTextView layoutProfileEngineMaxPowerUnitOfMeasureTv,
      @NonNull MaterialTextView layoutProfileEngineMaxPowerValueTv,
      @NonNull MaterialTextView layoutProfileFTPUnitOfMeasureTv) {
    this.rootView = rootView;
    this.freeTrainingFooterFlow = freeTrainingFooterFlow;
    this.layoutProfileEngineFTPContainerCl = layoutProfileEngineFTPContainerCl;
    this.layoutProfileEngineFTPInternalCl = layoutProfileEngineFTPInternalCl;
    this.layoutProfileEngineFTPTitleTv = layoutProfileEngineFTPTitleTv;
    this.layoutProfileEngineFTPValueTv = layoutProfileEngineFTPValueTv;
    this.layoutProfileEngineMaxPowerContainerCl = layoutProfileEngineMaxPowerContainerCl;
    this.layoutProfileEngineMaxPowerInternalCl = layoutProfileEngineMaxPowerInternalCl;
    this.layoutProfileEngineMaxPowerTitleTv = layoutProfileEngineMaxPowerTitleTv;
    this.layoutProfileEngineMaxPowerUnitOfMeasureTv = layoutProfileEngineMaxPowerUnitOfMeasureTv;
    this.layoutProfileEngineMaxPowerValueTv = layoutProfileEngineMaxPowerValueTv;
    this.layoutProfileFTPUnitOfMeasureTv = layoutProfileFTPUnitOfMeasureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutProfileEngineBottomValueGraphItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEngineBottomValueGraphItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built from it. Attaching is done separately
    // below so that inflate returns the layout's own root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.layout_profile_engine_bottom_value_graph_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEngineBottomValueGraphItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // exception below.
    missingId: {
      // Lookups run in field order and stop at the first view that is absent. For example, if the
      // FTP value text view is missing, the first four lookups succeed, id stays at
      // R.id.layoutProfileEngineFTPValueTv, and the message names that resource.
      id = R.id.freeTrainingFooterFlow;
      Flow freeTrainingFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingFooterFlow == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineFTPContainerCl;
      ConstraintLayout layoutProfileEngineFTPContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineFTPContainerCl == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineFTPInternalCl;
      ConstraintLayout layoutProfileEngineFTPInternalCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineFTPInternalCl == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineFTPTitleTv;
      MaterialTextView layoutProfileEngineFTPTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineFTPTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineFTPValueTv;
      MaterialTextView layoutProfileEngineFTPValueTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineFTPValueTv == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineMaxPowerContainerCl;
      ConstraintLayout layoutProfileEngineMaxPowerContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineMaxPowerContainerCl == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineMaxPowerInternalCl;
      ConstraintLayout layoutProfileEngineMaxPowerInternalCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineMaxPowerInternalCl == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineMaxPowerTitleTv;
      MaterialTextView layoutProfileEngineMaxPowerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineMaxPowerTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineMaxPowerUnitOfMeasureTv;
      MaterialTextView layoutProfileEngineMaxPowerUnitOfMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineMaxPowerUnitOfMeasureTv == null) {
        break missingId;
      }

      id = R.id.layoutProfileEngineMaxPowerValueTv;
      MaterialTextView layoutProfileEngineMaxPowerValueTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineMaxPowerValueTv == null) {
        break missingId;
      }

      id = R.id.layoutProfileFTPUnitOfMeasureTv;
      MaterialTextView layoutProfileFTPUnitOfMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileFTPUnitOfMeasureTv == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, so a layout whose root is not a
      // ConstraintLayout fails at this line with a ClassCastException.
      return new LayoutProfileEngineBottomValueGraphItemBinding((ConstraintLayout) rootView,
          freeTrainingFooterFlow, layoutProfileEngineFTPContainerCl,
          layoutProfileEngineFTPInternalCl, layoutProfileEngineFTPTitleTv,
          layoutProfileEngineFTPValueTv, layoutProfileEngineMaxPowerContainerCl,
          layoutProfileEngineMaxPowerInternalCl, layoutProfileEngineMaxPowerTitleTv,
          layoutProfileEngineMaxPowerUnitOfMeasureTv, layoutProfileEngineMaxPowerValueTv,
          layoutProfileFTPUnitOfMeasureTv);
    }
    // Turns the numeric id left by the failed step into its resource name, so the error message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

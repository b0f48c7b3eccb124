/*
 * Wraps one inflated row layout and gives callers typed, non-null references to its nineteen child
 * views plus the ConstraintLayout root. Both inflate overloads inflate the layout resource without
 * attaching it, optionally add it to a parent, then pass the root to bind. bind looks up every
 * child by ID and feeds them all to the private constructor. Because bind is the only code that
 * calls that constructor, a binding either holds every view or is never created; a missing view
 * ends in a NullPointerException that names its ID. Instances keep no state beyond these final
 * references.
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

/**
 * Implementing ViewBinding lets code that only knows the interface reach this row through
 * getRoot() without knowing the concrete class.
 */
public final class LayoutGarminConnectAssociatedSessionItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which narrows the return type to ConstraintLayout
   * so callers get the root typed without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child references are public final fields, not getters: callers read them directly, and they
   * never change after construction, so one binding stays tied to one inflated view tree for its
   * whole life.
   */
  @NonNull
  public final MaterialTextView garminConnectAssociatedSessionDateTv;

  @NonNull
  public final MaterialTextView garminConnectAssociatedSessionDetailDateTv;

  @NonNull
  public final MaterialTextView garminConnectAssociatedSessionDetailTv;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and callers get only
   * View-level calls such as visibility without a cast.
   */
  @NonNull
  public final View garminConnectAssociatedSessionDivider;

  @NonNull
  public final ConstraintLayout garminConnectAssociatedSessionTimeContainer;

  @NonNull
  public final ConstraintLayout garminConnectAssociatedSessionTimeIndoorCl;

  /**
   * Declared as AppCompatImageView while the type icons further down are ShapeableImageView; the
   * declared class decides which view classes bind will accept under each ID.
   */
  @NonNull
  public final AppCompatImageView garminConnectAssociatedSessionTimeIndoorIv;

  @NonNull
  public final MaterialTextView garminConnectAssociatedSessionTimeIndoorValueTv;

  @NonNull
  public final ConstraintLayout garminConnectAssociatedSessionTimeOutdoorCl;

  @NonNull
  public final AppCompatImageView garminConnectAssociatedSessionTimeOutdoorIv;

  @NonNull
  public final MaterialTextView garminConnectAssociatedSessionTimeOutdoorValueTv;

  @NonNull
  public final MaterialTextView garminConnectAssociatedSessionTitleTv;

  @NonNull
  public final ConstraintLayout garminConnectAssociatedSessionTypeContainer;

  @NonNull
  public final ConstraintLayout garminConnectAssociatedSessionTypeForceContainer;

  /**
   * ShapeableImageView exposes the Material shape appearance API, so callers can change corner
   * shape on this icon without a cast.
   */
  @NonNull
  public final ShapeableImageView garminConnectAssociatedSessionTypeForceIv;

  @NonNull
  public final MaterialTextView garminConnectAssociatedSessionTypeForceTitleTv;

  @NonNull
  public final ConstraintLayout garminConnectAssociatedSessionTypeMetabolicContainer;

  @NonNull
  public final ShapeableImageView garminConnectAssociatedSessionTypeMetabolicIv;

  @NonNull
  public final MaterialTextView garminConnectAssociatedSessionTypeMetabolicTitleTv;

  /**
   * Private, so bind is the sole creator. It only stores references and checks nothing itself,
   * relying on bind having already rejected every null.
   */
  private LayoutGarminConnectAssociatedSessionItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView garminConnectAssociatedSessionDateTv,
      @NonNull MaterialTextView garminConnectAssociatedSessionDetailDateTv,
      @NonNull MaterialTextView garminConnectAssociatedSessionDetailTv, @NonNull View garminConnectAssociatedSessionDivider,
      @NonNull ConstraintLayout garminConnectAssociatedSessionTimeContainer,
      @NonNull ConstraintLayout garminConnectAssociatedSessionTimeIndoorCl,
      @NonNull AppCompatImageView garminConnectAssociatedSessionTimeIndoorIv,
      @NonNull MaterialTextView garminConnectAssociatedSessionTimeIndoorValueTv,
      @NonNull ConstraintLayout garminConnectAssociatedSessionTimeOutdoorCl,
      @NonNull AppCompatImageView garminConnectAssociatedSessionTimeOutdoorIv,
      @NonNull MaterialTextView garminConnectAssociatedSessionTimeOutdoorValueTv,
      @NonNull MaterialTextView garminConnectAssociatedSessionTitleTv,
      @NonNull ConstraintLayout garminConnectAssociatedSessionTypeContainer,
      @NonNull ConstraintLayout garminConnectAssociatedSessionTypeForceContainer,
      @NonNull ShapeableImageView garminConnectAssociatedSessionTypeForceIv,
      @NonNull MaterialTextView garminConnectAssociatedSessionTypeForceTitleTv,
      @NonNull ConstraintLayout garminConnectAssociatedSessionTypeMetabolicContainer,
      @NonNull ShapeableImageView garminConnectAssociatedSessionTypeMetabolicIv,
      @NonNull MaterialTextView garminConnectAssociatedSessionTypeMetabolicTitleTv) {
    this.rootView = rootView;
    this.garminConnectAssociatedSessionDateTv = garminConnectAssociatedSessionDateTv;
    this.garminConnectAssociatedSessionDetailDateTv = garminConnectAssociatedSessionDetailDateTv;
    this.garminConnectAssociatedSessionDetailTv = garminConnectAssociatedSessionDetailTv;
    this.garminConnectAssociatedSessionDivider = garminConnectAssociatedSessionDivider;
    this.garminConnectAssociatedSessionTimeContainer = garminConnectAssociatedSessionTimeContainer;
    this.garminConnectAssociatedSessionTimeIndoorCl = garminConnectAssociatedSessionTimeIndoorCl;
    this.garminConnectAssociatedSessionTimeIndoorIv = garminConnectAssociatedSessionTimeIndoorIv;
    this.garminConnectAssociatedSessionTimeIndoorValueTv = garminConnectAssociatedSessionTimeIndoorValueTv;
    this.garminConnectAssociatedSessionTimeOutdoorCl = garminConnectAssociatedSessionTimeOutdoorCl;
    this.garminConnectAssociatedSessionTimeOutdoorIv = garminConnectAssociatedSessionTimeOutdoorIv;
    this.garminConnectAssociatedSessionTimeOutdoorValueTv = garminConnectAssociatedSessionTimeOutdoorValueTv;
    this.garminConnectAssociatedSessionTitleTv = garminConnectAssociatedSessionTitleTv;
    this.garminConnectAssociatedSessionTypeContainer = garminConnectAssociatedSessionTypeContainer;
    this.garminConnectAssociatedSessionTypeForceContainer = garminConnectAssociatedSessionTypeForceContainer;
    this.garminConnectAssociatedSessionTypeForceIv = garminConnectAssociatedSessionTypeForceIv;
    this.garminConnectAssociatedSessionTypeForceTitleTv = garminConnectAssociatedSessionTypeForceTitleTv;
    this.garminConnectAssociatedSessionTypeMetabolicContainer = garminConnectAssociatedSessionTypeMetabolicContainer;
    this.garminConnectAssociatedSessionTypeMetabolicIv = garminConnectAssociatedSessionTypeMetabolicIv;
    this.garminConnectAssociatedSessionTypeMetabolicTitleTv = garminConnectAssociatedSessionTypeMetabolicTitleTv;
  }

  /**
   * Returns the same view object that was passed to bind, typed as ConstraintLayout through a
   * covariant override of ViewBinding.getRoot().
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectAssociatedSessionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the layout params of the root element
    // against a parent, and nothing is attached; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectAssociatedSessionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated layout root rather than
    // parent; parent is still passed so the root gets layout params generated for that parent's
    // type.
    View root = inflater.inflate(R.layout.layout_garmin_connect_associated_session_item, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if bind throws for a missing view, the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all nineteen IDs. rootView itself must be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException even when
   * every child is found.
   */
  @NonNull
  public static LayoutGarminConnectAssociatedSessionItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out to the error below.
    int id;
    // Labeled block: each break missingId skips the return and lands after the block with id still
    // holding the ID that failed. The label and the String declared below share a name without
    // clashing, because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.garminConnectAssociatedSessionDateTv;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of a different class under this ID throws ClassCastException here instead of taking
      // the null path.
      MaterialTextView garminConnectAssociatedSessionDateTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionDateTv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionDetailDateTv;
      MaterialTextView garminConnectAssociatedSessionDetailDateTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionDetailDateTv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionDetailTv;
      MaterialTextView garminConnectAssociatedSessionDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionDetailTv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionDivider;
      // Any view class passes this lookup, since the local is typed as plain View; only absence of
      // the ID fails.
      View garminConnectAssociatedSessionDivider = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionDivider == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTimeContainer;
      // Container lookups must find a ConstraintLayout exactly, or a subclass of it; a different
      // ViewGroup under this ID fails the cast on assignment.
      ConstraintLayout garminConnectAssociatedSessionTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTimeContainer == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTimeIndoorCl;
      ConstraintLayout garminConnectAssociatedSessionTimeIndoorCl = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTimeIndoorCl == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTimeIndoorIv;
      AppCompatImageView garminConnectAssociatedSessionTimeIndoorIv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTimeIndoorIv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTimeIndoorValueTv;
      MaterialTextView garminConnectAssociatedSessionTimeIndoorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTimeIndoorValueTv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTimeOutdoorCl;
      ConstraintLayout garminConnectAssociatedSessionTimeOutdoorCl = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTimeOutdoorCl == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTimeOutdoorIv;
      AppCompatImageView garminConnectAssociatedSessionTimeOutdoorIv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTimeOutdoorIv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTimeOutdoorValueTv;
      MaterialTextView garminConnectAssociatedSessionTimeOutdoorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTimeOutdoorValueTv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTitleTv;
      MaterialTextView garminConnectAssociatedSessionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTitleTv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTypeContainer;
      ConstraintLayout garminConnectAssociatedSessionTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTypeContainer == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTypeForceContainer;
      ConstraintLayout garminConnectAssociatedSessionTypeForceContainer = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTypeForceContainer == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTypeForceIv;
      // Must be a ShapeableImageView. An AppCompatImageView under this ID, as accepted for the
      // time icons above, would fail the cast here.
      ShapeableImageView garminConnectAssociatedSessionTypeForceIv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTypeForceIv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTypeForceTitleTv;
      MaterialTextView garminConnectAssociatedSessionTypeForceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTypeForceTitleTv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTypeMetabolicContainer;
      ConstraintLayout garminConnectAssociatedSessionTypeMetabolicContainer = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTypeMetabolicContainer == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTypeMetabolicIv;
      ShapeableImageView garminConnectAssociatedSessionTypeMetabolicIv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTypeMetabolicIv == null) {
        break missingId;
      }

      id = R.id.garminConnectAssociatedSessionTypeMetabolicTitleTv;
      MaterialTextView garminConnectAssociatedSessionTypeMetabolicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociatedSessionTypeMetabolicTitleTv == null) {
        break missingId;
      }

      // Reached only once all nineteen lookups succeed. The argument order must match the
      // constructor's parameter order exactly: several neighbours share a type, so swapping two
      // MaterialTextViews would still compile but bind the wrong views.
      return new LayoutGarminConnectAssociatedSessionItemBinding((ConstraintLayout) rootView,
          garminConnectAssociatedSessionDateTv, garminConnectAssociatedSessionDetailDateTv,
          garminConnectAssociatedSessionDetailTv, garminConnectAssociatedSessionDivider,
          garminConnectAssociatedSessionTimeContainer, garminConnectAssociatedSessionTimeIndoorCl,
          garminConnectAssociatedSessionTimeIndoorIv, garminConnectAssociatedSessionTimeIndoorValueTv,
          garminConnectAssociatedSessionTimeOutdoorCl, garminConnectAssociatedSessionTimeOutdoorIv,
          garminConnectAssociatedSessionTimeOutdoorValueTv, garminConnectAssociatedSessionTitleTv,
          garminConnectAssociatedSessionTypeContainer, garminConnectAssociatedSessionTypeForceContainer,
          garminConnectAssociatedSessionTypeForceIv, garminConnectAssociatedSessionTypeForceTitleTv,
          garminConnectAssociatedSessionTypeMetabolicContainer, garminConnectAssociatedSessionTypeMetabolicIv,
          garminConnectAssociatedSessionTypeMetabolicTitleTv);
    }
    // Example: if every lookup before the title succeeds and the title view is absent, id equals
    // R.id.garminConnectAssociatedSessionTitleTv, and getResourceName returns the full
    // package:id/garminConnectAssociatedSessionTitleTv form. An ID unknown to these resources
    // would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException carrying the resource name,
    // rather than as a null field dereferenced later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

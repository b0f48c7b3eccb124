/*
 * Connects the first critical power test slide layout to typed references for 36 child views.
 * These are two action buttons with their Flow, four sensor card groups, a messages list, step and
 * time-remaining text, and an image and text pair for connecting sensors. inflate builds the tree
 * from R.layout.fragment_critical_power_test_slide_01 and passes it to bind. bind looks each id up
 * in a fixed order and either builds an instance holding all of them or throws naming the first id
 * not found. Every reference is final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentCriticalPowerTestSlide01Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout criticalTestActionsCl;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references instead of drawing
   * content of its own; which views it references is set in the layout, not in this class.
   */
  @NonNull
  public final Flow criticalTestActionsFlow;

  /**
   * Both action buttons are MaterialButton references; bind looks them up one after the other, so
   * a missing play/pause button is reported before a missing skip button.
   */
  @NonNull
  public final MaterialButton criticalTestActionsPlayPauseBtn;

  @NonNull
  public final MaterialButton criticalTestActionsSkipBtn;

  /**
   * The first sensor group is the largest: besides card, data layout, data text, icon and unit
   * text it adds a Guideline and a message text view that the other three groups lack.
   */
  @NonNull
  public final MaterialCardView criticalTestFirstSensorDataCardView;

  /**
   * Each sensor group nests a data layout inside its card; both are held directly, so either level
   * is reachable without another lookup.
   */
  @NonNull
  public final ConstraintLayout criticalTestFirstSensorDataLayout;

  @NonNull
  public final MaterialTextView criticalTestFirstSensorDataTv;

  /**
   * A Guideline is an invisible ConstraintLayout anchor that other views constrain to; only the
   * first sensor group holds one.
   */
  @NonNull
  public final Guideline criticalTestFirstSensorGuideline;

  @NonNull
  public final ShapeableImageView criticalTestFirstSensorIv;

  /**
   * Message text exists only in the first sensor group; code that treats the four groups alike
   * must skip this field for the others.
   */
  @NonNull
  public final MaterialTextView criticalTestFirstSensorMessageTv;

  @NonNull
  public final MaterialTextView criticalTestFirstSensorUnitTv;

  /**
   * The fourth group, like the second and third below, holds five references: card, data layout,
   * data text, icon and unit text.
   */
  @NonNull
  public final MaterialCardView criticalTestFourthSensorCardView;

  @NonNull
  public final ConstraintLayout criticalTestFourthSensorDataLayout;

  @NonNull
  public final MaterialTextView criticalTestFourthSensorDataTv;

  @NonNull
  public final ShapeableImageView criticalTestFourthSensorIv;

  @NonNull
  public final MaterialTextView criticalTestFourthSensorUnitTv;

  /**
   * Despite the Layout suffix this is a MaterialCardView, and bind looks it up with that type.
   */
  @NonNull
  public final MaterialCardView criticalTestMandatorySensorDisconnectedLayout;

  /**
   * A RecyclerView shows no items until an adapter is set on it, which this binding does not do.
   */
  @NonNull
  public final RecyclerView criticalTestMessagesRv;

  @NonNull
  public final ConstraintLayout criticalTestOtherSensorsCl;

  /**
   * A second Flow, held separately from criticalTestActionsFlow; each arranges only the views its
   * own layout declaration references.
   */
  @NonNull
  public final Flow criticalTestOtherSensorsFlow;

  @NonNull
  public final MaterialCardView criticalTestSecondSensorCardView;

  @NonNull
  public final ConstraintLayout criticalTestSecondSensorDataLayout;

  @NonNull
  public final MaterialTextView criticalTestSecondSensorDataTv;

  @NonNull
  public final ShapeableImageView criticalTestSecondSensorIv;

  @NonNull
  public final MaterialTextView criticalTestSecondSensorUnitTv;

  @NonNull
  public final MaterialTextView criticalTestStaticTv;

  @NonNull
  public final ConstraintLayout criticalTestStepInfoCl;

  @NonNull
  public final MaterialTextView criticalTestStepTv;

  @NonNull
  public final MaterialCardView criticalTestThirdSensorCardView;

  @NonNull
  public final ConstraintLayout criticalTestThirdSensorDataLayout;

  @NonNull
  public final MaterialTextView criticalTestThirdSensorDataTv;

  @NonNull
  public final ShapeableImageView criticalTestThirdSensorIv;

  @NonNull
  public final MaterialTextView criticalTestThirdSensorUnitTv;

  /**
   * Text views such as this one are plain MaterialTextView references; this class sets no text, so
   * any displayed value comes from whoever holds the binding.
   */
  @NonNull
  public final MaterialTextView criticalTestTimeRemainingTv;

  /**
   * The toastConnectSensors image and text are ordinary child views found in this layout like the
   * others, not an Android Toast, and exist for as long as this tree does.
   */
  @NonNull
  public final ShapeableImageView toastConnectSensorsIv;

  @NonNull
  public final MaterialTextView toastConnectSensorsTv;

  private FragmentCriticalPowerTestSlide01Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout criticalTestActionsCl, @NonNull Flow criticalTestActionsFlow,
      @NonNull MaterialButton criticalTestActionsPlayPauseBtn,
      @NonNull MaterialButton criticalTestActionsSkipBtn,
      @NonNull MaterialCardView criticalTestFirstSensorDataCardView,
      @NonNull ConstraintLayout criticalTestFirstSensorDataLayout,
      @NonNull MaterialTextView criticalTestFirstSensorDataTv,
      @NonNull Guideline criticalTestFirstSensorGuideline,
      @NonNull ShapeableImageView criticalTestFirstSensorIv,
      @NonNull MaterialTextView criticalTestFirstSensorMessageTv,
      @NonNull MaterialTextView criticalTestFirstSensorUnitTv,
      @NonNull MaterialCardView criticalTestFourthSensorCardView,
      @NonNull ConstraintLayout criticalTestFourthSensorDataLayout,
      @NonNull MaterialTextView criticalTestFourthSensorDataTv,
      @NonNull ShapeableImageView criticalTestFourthSensorIv,
      @NonNull MaterialTextView criticalTestFourthSensorUnitTv,
      @NonNull MaterialCardView criticalTestMandatorySensorDisconnectedLayout,
      @NonNull RecyclerView criticalTestMessagesRv,
      @NonNull ConstraintLayout criticalTestOtherSensorsCl, @NonNull Flow criticalTestOtherSensorsFlow,
      @NonNull MaterialCardView criticalTestSecondSensorCardView,
      @NonNull ConstraintLayout criticalTestSecondSensorDataLayout,
      @NonNull MaterialTextView criticalTestSecondSensorDataTv,
      @NonNull ShapeableImageView criticalTestSecondSensorIv,
      @NonNull MaterialTextView criticalTestSecondSensorUnitTv,
      @NonNull MaterialTextView criticalTestStaticTv,
      @NonNull ConstraintLayout criticalTestStepInfoCl, @NonNull MaterialTextView criticalTestStepTv,
      @NonNull MaterialCardView criticalTestThirdSensorCardView,
      @NonNull ConstraintLayout criticalTestThirdSensorDataLayout,
      @NonNull MaterialTextView criticalTestThirdSensorDataTv,
      @NonNull ShapeableImageView criticalTestThirdSensorIv,
      @NonNull MaterialTextView criticalTestThirdSensorUnitTv,
      @NonNull MaterialTextView criticalTestTimeRemainingTv,
      @NonNull ShapeableImageView toastConnectSensorsIv,
      @NonNull MaterialTextView toastConnectSensorsTv) {
    this.rootView = rootView;
    this.criticalTestActionsCl = criticalTestActionsCl;
    this.criticalTestActionsFlow = criticalTestActionsFlow;
    this.criticalTestActionsPlayPauseBtn = criticalTestActionsPlayPauseBtn;
    this.criticalTestActionsSkipBtn = criticalTestActionsSkipBtn;
    this.criticalTestFirstSensorDataCardView = criticalTestFirstSensorDataCardView;
    this.criticalTestFirstSensorDataLayout = criticalTestFirstSensorDataLayout;
    this.criticalTestFirstSensorDataTv = criticalTestFirstSensorDataTv;
    this.criticalTestFirstSensorGuideline = criticalTestFirstSensorGuideline;
    this.criticalTestFirstSensorIv = criticalTestFirstSensorIv;
    this.criticalTestFirstSensorMessageTv = criticalTestFirstSensorMessageTv;
    this.criticalTestFirstSensorUnitTv = criticalTestFirstSensorUnitTv;
    this.criticalTestFourthSensorCardView = criticalTestFourthSensorCardView;
    this.criticalTestFourthSensorDataLayout = criticalTestFourthSensorDataLayout;
    this.criticalTestFourthSensorDataTv = criticalTestFourthSensorDataTv;
    this.criticalTestFourthSensorIv = criticalTestFourthSensorIv;
    this.criticalTestFourthSensorUnitTv = criticalTestFourthSensorUnitTv;
    this.criticalTestMandatorySensorDisconnectedLayout = criticalTestMandatorySensorDisconnectedLayout;
    this.criticalTestMessagesRv = criticalTestMessagesRv;
    this.criticalTestOtherSensorsCl = criticalTestOtherSensorsCl;
    this.criticalTestOtherSensorsFlow = criticalTestOtherSensorsFlow;
    this.criticalTestSecondSensorCardView = criticalTestSecondSensorCardView;
    this.criticalTestSecondSensorDataLayout = criticalTestSecondSensorDataLayout;
    this.criticalTestSecondSensorDataTv = criticalTestSecondSensorDataTv;
    this.criticalTestSecondSensorIv = criticalTestSecondSensorIv;
    this.criticalTestSecondSensorUnitTv = criticalTestSecondSensorUnitTv;
    this.criticalTestStaticTv = criticalTestStaticTv;
    this.criticalTestStepInfoCl = criticalTestStepInfoCl;
    this.criticalTestStepTv = criticalTestStepTv;
    this.criticalTestThirdSensorCardView = criticalTestThirdSensorCardView;
    this.criticalTestThirdSensorDataLayout = criticalTestThirdSensorDataLayout;
    this.criticalTestThirdSensorDataTv = criticalTestThirdSensorDataTv;
    this.criticalTestThirdSensorIv = criticalTestThirdSensorIv;
    this.criticalTestThirdSensorUnitTv = criticalTestThirdSensorUnitTv;
    this.criticalTestTimeRemainingTv = criticalTestTimeRemainingTv;
    this.toastConnectSensorsIv = toastConnectSensorsIv;
    this.toastConnectSensorsTv = toastConnectSensorsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override: ViewBinding declares View, but returning ConstraintLayout spares callers
    // a cast.
    return rootView;
  }

  @NonNull
  public static FragmentCriticalPowerTestSlide01Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // own layout_ attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriticalPowerTestSlide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root rather than the
    // parent; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_critical_power_test_slide_01, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriticalPowerTestSlide01Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the throw; the label and the String missingId
    // below share a name without clash, as Java keeps labels in their own namespace.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest absent id
      // is reported: with criticalTestActionsFlow and criticalTestStepTv both missing, id holds
      // R.id.criticalTestActionsFlow when control reaches the throw.
      id = R.id.criticalTestActionsCl;
      // findChildViewById returns null when no view has the id; a view of another type under the
      // id is not null, and the generic assignment throws ClassCastException instead.
      ConstraintLayout criticalTestActionsCl = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestActionsCl == null) {
        break missingId;
      }

      id = R.id.criticalTestActionsFlow;
      Flow criticalTestActionsFlow = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestActionsFlow == null) {
        break missingId;
      }

      id = R.id.criticalTestActionsPlayPauseBtn;
      MaterialButton criticalTestActionsPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestActionsPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.criticalTestActionsSkipBtn;
      MaterialButton criticalTestActionsSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestActionsSkipBtn == null) {
        break missingId;
      }

      // Sensor groups are checked in the order first, fourth, second, third, with other views
      // between them, so a layout missing pieces of several groups reports the first group's id
      // first.
      id = R.id.criticalTestFirstSensorDataCardView;
      MaterialCardView criticalTestFirstSensorDataCardView = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFirstSensorDataCardView == null) {
        break missingId;
      }

      id = R.id.criticalTestFirstSensorDataLayout;
      ConstraintLayout criticalTestFirstSensorDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFirstSensorDataLayout == null) {
        break missingId;
      }

      id = R.id.criticalTestFirstSensorDataTv;
      MaterialTextView criticalTestFirstSensorDataTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFirstSensorDataTv == null) {
        break missingId;
      }

      // A Guideline must be present at this id even though it draws nothing; leaving it out of the
      // layout fails the whole bind.
      id = R.id.criticalTestFirstSensorGuideline;
      Guideline criticalTestFirstSensorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFirstSensorGuideline == null) {
        break missingId;
      }

      id = R.id.criticalTestFirstSensorIv;
      ShapeableImageView criticalTestFirstSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFirstSensorIv == null) {
        break missingId;
      }

      id = R.id.criticalTestFirstSensorMessageTv;
      MaterialTextView criticalTestFirstSensorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFirstSensorMessageTv == null) {
        break missingId;
      }

      id = R.id.criticalTestFirstSensorUnitTv;
      MaterialTextView criticalTestFirstSensorUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFirstSensorUnitTv == null) {
        break missingId;
      }

      id = R.id.criticalTestFourthSensorCardView;
      MaterialCardView criticalTestFourthSensorCardView = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFourthSensorCardView == null) {
        break missingId;
      }

      id = R.id.criticalTestFourthSensorDataLayout;
      ConstraintLayout criticalTestFourthSensorDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFourthSensorDataLayout == null) {
        break missingId;
      }

      id = R.id.criticalTestFourthSensorDataTv;
      MaterialTextView criticalTestFourthSensorDataTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFourthSensorDataTv == null) {
        break missingId;
      }

      id = R.id.criticalTestFourthSensorIv;
      ShapeableImageView criticalTestFourthSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFourthSensorIv == null) {
        break missingId;
      }

      id = R.id.criticalTestFourthSensorUnitTv;
      MaterialTextView criticalTestFourthSensorUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFourthSensorUnitTv == null) {
        break missingId;
      }

      // Looked up as a MaterialCardView; a layout that puts another view type at this id fails
      // with ClassCastException rather than the missing-view message.
      id = R.id.criticalTestMandatorySensorDisconnectedLayout;
      MaterialCardView criticalTestMandatorySensorDisconnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestMandatorySensorDisconnectedLayout == null) {
        break missingId;
      }

      id = R.id.criticalTestMessagesRv;
      RecyclerView criticalTestMessagesRv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestMessagesRv == null) {
        break missingId;
      }

      id = R.id.criticalTestOtherSensorsCl;
      ConstraintLayout criticalTestOtherSensorsCl = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestOtherSensorsCl == null) {
        break missingId;
      }

      // Both Flow helpers are required views: a layout without this one fails bind just as a
      // missing button would.
      id = R.id.criticalTestOtherSensorsFlow;
      Flow criticalTestOtherSensorsFlow = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestOtherSensorsFlow == null) {
        break missingId;
      }

      id = R.id.criticalTestSecondSensorCardView;
      MaterialCardView criticalTestSecondSensorCardView = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestSecondSensorCardView == null) {
        break missingId;
      }

      id = R.id.criticalTestSecondSensorDataLayout;
      ConstraintLayout criticalTestSecondSensorDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestSecondSensorDataLayout == null) {
        break missingId;
      }

      id = R.id.criticalTestSecondSensorDataTv;
      MaterialTextView criticalTestSecondSensorDataTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestSecondSensorDataTv == null) {
        break missingId;
      }

      id = R.id.criticalTestSecondSensorIv;
      ShapeableImageView criticalTestSecondSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestSecondSensorIv == null) {
        break missingId;
      }

      id = R.id.criticalTestSecondSensorUnitTv;
      MaterialTextView criticalTestSecondSensorUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestSecondSensorUnitTv == null) {
        break missingId;
      }

      id = R.id.criticalTestStaticTv;
      MaterialTextView criticalTestStaticTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestStaticTv == null) {
        break missingId;
      }

      id = R.id.criticalTestStepInfoCl;
      ConstraintLayout criticalTestStepInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestStepInfoCl == null) {
        break missingId;
      }

      id = R.id.criticalTestStepTv;
      MaterialTextView criticalTestStepTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestStepTv == null) {
        break missingId;
      }

      // Third sensor group, checked last of the four; its five lookups mirror the second group's
      // above.
      id = R.id.criticalTestThirdSensorCardView;
      MaterialCardView criticalTestThirdSensorCardView = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestThirdSensorCardView == null) {
        break missingId;
      }

      id = R.id.criticalTestThirdSensorDataLayout;
      ConstraintLayout criticalTestThirdSensorDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestThirdSensorDataLayout == null) {
        break missingId;
      }

      id = R.id.criticalTestThirdSensorDataTv;
      MaterialTextView criticalTestThirdSensorDataTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestThirdSensorDataTv == null) {
        break missingId;
      }

      id = R.id.criticalTestThirdSensorIv;
      ShapeableImageView criticalTestThirdSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestThirdSensorIv == null) {
        break missingId;
      }

      id = R.id.criticalTestThirdSensorUnitTv;
      MaterialTextView criticalTestThirdSensorUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestThirdSensorUnitTv == null) {
        break missingId;
      }

      id = R.id.criticalTestTimeRemainingTv;
      MaterialTextView criticalTestTimeRemainingTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestTimeRemainingTv == null) {
        break missingId;
      }

      // The last two lookups; nothing after them is optional, so any layout variant must declare
      // all 36 ids.
      id = R.id.toastConnectSensorsIv;
      ShapeableImageView toastConnectSensorsIv = ViewBindings.findChildViewById(rootView, id);
      if (toastConnectSensorsIv == null) {
        break missingId;
      }

      id = R.id.toastConnectSensorsTv;
      MaterialTextView toastConnectSensorsTv = ViewBindings.findChildViewById(rootView, id);
      if (toastConnectSensorsTv == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed; arguments are positional and must follow the
      // constructor's parameter order exactly.
      return new FragmentCriticalPowerTestSlide01Binding((ConstraintLayout) rootView,
          criticalTestActionsCl, criticalTestActionsFlow, criticalTestActionsPlayPauseBtn,
          criticalTestActionsSkipBtn, criticalTestFirstSensorDataCardView,
          criticalTestFirstSensorDataLayout, criticalTestFirstSensorDataTv,
          criticalTestFirstSensorGuideline, criticalTestFirstSensorIv,
          criticalTestFirstSensorMessageTv, criticalTestFirstSensorUnitTv,
          criticalTestFourthSensorCardView, criticalTestFourthSensorDataLayout,
          criticalTestFourthSensorDataTv, criticalTestFourthSensorIv, criticalTestFourthSensorUnitTv,
          criticalTestMandatorySensorDisconnectedLayout, criticalTestMessagesRv,
          criticalTestOtherSensorsCl, criticalTestOtherSensorsFlow, criticalTestSecondSensorCardView,
          criticalTestSecondSensorDataLayout, criticalTestSecondSensorDataTv,
          criticalTestSecondSensorIv, criticalTestSecondSensorUnitTv, criticalTestStaticTv,
          criticalTestStepInfoCl, criticalTestStepTv, criticalTestThirdSensorCardView,
          criticalTestThirdSensorDataLayout, criticalTestThirdSensorDataTv,
          criticalTestThirdSensorIv, criticalTestThirdSensorUnitTv, criticalTestTimeRemainingTv,
          toastConnectSensorsIv, toastConnectSensorsTv);
    }
    // id still holds the failed lookup's id; getResourceName renders it as package:type/entry, so
    // the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

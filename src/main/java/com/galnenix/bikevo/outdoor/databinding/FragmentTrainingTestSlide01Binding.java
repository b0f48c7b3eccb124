/*
 * Holds typed references to the views of the fragment_training_test_slide_01 layout, so screen
 * code can use fields instead of repeated id lookups. Control enters through one of the two
 * inflate overloads, which inflate the layout and pass its root to bind, or through bind directly
 * for a hierarchy that already exists. bind looks up each required id under the root in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. When every id is found, it passes all the views to the private constructor. The messages
 * bottom sheet is stored as its own LayoutBottomSheetTraininigBinding rather than as a bare view.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Instances can only come from bind, because the constructor is private. Every view field is final
 * and set once, so a binding always points at the hierarchy it was built from and must be rebuilt
 * if the layout is inflated again. No listeners, adapters or text are set in this class; all
 * behaviour is attached by whoever holds the binding.
 */
public final class FragmentTrainingTestSlide01Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot. getRoot narrows the
   * ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout Flow helper, like trainingTestActionsFlow and criticalTestOtherSensorsFlow:
   * it arranges the views it references and shows no content of its own.
   */
  @NonNull
  public final Flow criticalTestActionsFlow;

  /**
   * The second, third and fourth sensor slots each have five fields with a shared prefix: a card,
   * a ConstraintLayout around the reading, a data text, an icon and a unit text. Each of these is
   * looked up separately in bind.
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

  @NonNull
  public final ConstraintLayout criticalTestOtherSensorsCl;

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
   * The first sensor slot uses a different prefix and nests its value in an extra
   * ConstraintLayout, fragmentTrainingFirstSensorValueCl. It therefore does not follow the
   * five-field pattern of slots two to four.
   */
  @NonNull
  public final ConstraintLayout fragmentTrainingFirstRowCl;

  @NonNull
  public final ConstraintLayout fragmentTrainingFirstSensorCl;

  @NonNull
  public final ShapeableImageView fragmentTrainingFirstSensorIv;

  @NonNull
  public final MaterialTextView fragmentTrainingFirstSensorUnitTv;

  @NonNull
  public final ConstraintLayout fragmentTrainingFirstSensorValueCl;

  @NonNull
  public final MaterialTextView fragmentTrainingFirstSensorValueTv;

  @NonNull
  public final MaterialCardView fragmentTrainingTestCountDownCv;

  @NonNull
  public final ShapeableImageView fragmentTrainingTestCronoIv;

  @NonNull
  public final MaterialTextView fragmentTrainingTestCronoTv;

  @NonNull
  public final MaterialCardView fragmentTrainingTestFirstSensorCardView;

  @NonNull
  public final ConstraintLayout fragmentTrainingTestHeaderCl;

  @NonNull
  public final MaterialTextView fragmentTrainingTestHeaderStepStaticTv;

  @NonNull
  public final MaterialTextView fragmentTrainingTestHeaderStepTv;

  /**
   * Typed as MaterialCardView despite its Layout suffix. bind assigns the lookup result to this
   * type, so the view with this id must be a MaterialCardView or a subclass, or binding fails with
   * a ClassCastException.
   */
  @NonNull
  public final MaterialCardView fragmentTrainingTestMandatorySensorDisconnectedLayout;

  /**
   * Only the RecyclerView reference is held here. No adapter or layout manager is set, so the list
   * shows no items until the caller attaches them.
   */
  @NonNull
  public final RecyclerView fragmentTrainingTestRv;

  /**
   * Despite the toast prefix, these are ordinary views inside this hierarchy, found by bind like
   * every other field.
   */
  @NonNull
  public final ShapeableImageView toastConnectSensorsIv;

  @NonNull
  public final MaterialTextView toastConnectSensorsTv;

  @NonNull
  public final MaterialButton trainingTestActionsErgBtn;

  @NonNull
  public final Flow trainingTestActionsFlow;

  @NonNull
  public final ConstraintLayout trainingTestActionsLayout;

  /**
   * The minus and plus buttons and their container are stored as plain views; no click handling is
   * attached here.
   */
  @NonNull
  public final MaterialButton trainingTestErgCommandMinusBtn;

  @NonNull
  public final MaterialButton trainingTestErgCommandPlusBtn;

  @NonNull
  public final ConstraintLayout trainingTestErgCommandsLayout;

  /**
   * Holds the nested binding object that bind creates from the bottom sheet view, not the view
   * itself.
   */
  @NonNull
  public final LayoutBottomSheetTraininigBinding trainingTestMessagesBottomSheet;

  @NonNull
  public final MaterialButton trainingTestPlayStopBtn;

  private FragmentTrainingTestSlide01Binding(@NonNull CoordinatorLayout rootView,
      @NonNull Flow criticalTestActionsFlow,
      @NonNull MaterialCardView criticalTestFourthSensorCardView,
      @NonNull ConstraintLayout criticalTestFourthSensorDataLayout,
      @NonNull MaterialTextView criticalTestFourthSensorDataTv,
      @NonNull ShapeableImageView criticalTestFourthSensorIv,
      @NonNull MaterialTextView criticalTestFourthSensorUnitTv,
      @NonNull ConstraintLayout criticalTestOtherSensorsCl,
      @NonNull Flow criticalTestOtherSensorsFlow,
      @NonNull MaterialCardView criticalTestSecondSensorCardView,
      @NonNull ConstraintLayout criticalTestSecondSensorDataLayout,
      @NonNull MaterialTextView criticalTestSecondSensorDataTv,
      @NonNull ShapeableImageView criticalTestSecondSensorIv,
      @NonNull MaterialTextView criticalTestSecondSensorUnitTv,
      @NonNull MaterialCardView criticalTestThirdSensorCardView,
      @NonNull ConstraintLayout criticalTestThirdSensorDataLayout,
      @NonNull MaterialTextView criticalTestThirdSensorDataTv,
      @NonNull ShapeableImageView criticalTestThirdSensorIv,
      @NonNull MaterialTextView criticalTestThirdSensorUnitTv,
      @NonNull ConstraintLayout fragmentTrainingFirstRowCl,
      @NonNull ConstraintLayout fragmentTrainingFirstSensorCl,
      @NonNull ShapeableImageView fragmentTrainingFirstSensorIv,
      @NonNull MaterialTextView fragmentTrainingFirstSensorUnitTv,
      @NonNull ConstraintLayout fragmentTrainingFirstSensorValueCl,
      @NonNull MaterialTextView fragmentTrainingFirstSensorValueTv,
      @NonNull MaterialCardView fragmentTrainingTestCountDownCv,
      @NonNull ShapeableImageView fragmentTrainingTestCronoIv,
      @NonNull MaterialTextView fragmentTrainingTestCronoTv,
      @NonNull MaterialCardView fragmentTrainingTestFirstSensorCardView,
      @NonNull ConstraintLayout fragmentTrainingTestHeaderCl,
      @NonNull MaterialTextView fragmentTrainingTestHeaderStepStaticTv,
      @NonNull MaterialTextView fragmentTrainingTestHeaderStepTv,
      @NonNull MaterialCardView fragmentTrainingTestMandatorySensorDisconnectedLayout,
      @NonNull RecyclerView fragmentTrainingTestRv,
      @NonNull ShapeableImageView toastConnectSensorsIv,
      @NonNull MaterialTextView toastConnectSensorsTv,
      @NonNull MaterialButton trainingTestActionsErgBtn, @NonNull Flow trainingTestActionsFlow,
      @NonNull ConstraintLayout trainingTestActionsLayout,
      @NonNull MaterialButton trainingTestErgCommandMinusBtn,
      @NonNull MaterialButton trainingTestErgCommandPlusBtn,
      @NonNull ConstraintLayout trainingTestErgCommandsLayout,
      @NonNull LayoutBottomSheetTraininigBinding trainingTestMessagesBottomSheet,
      @NonNull MaterialButton trainingTestPlayStopBtn) {
    this.rootView = rootView;
    this.criticalTestActionsFlow = criticalTestActionsFlow;
    this.criticalTestFourthSensorCardView = criticalTestFourthSensorCardView;
    this.criticalTestFourthSensorDataLayout = criticalTestFourthSensorDataLayout;
    this.criticalTestFourthSensorDataTv = criticalTestFourthSensorDataTv;
    this.criticalTestFourthSensorIv = criticalTestFourthSensorIv;
    this.criticalTestFourthSensorUnitTv = criticalTestFourthSensorUnitTv;
    this.criticalTestOtherSensorsCl = criticalTestOtherSensorsCl;
    this.criticalTestOtherSensorsFlow = criticalTestOtherSensorsFlow;
    this.criticalTestSecondSensorCardView = criticalTestSecondSensorCardView;
    this.criticalTestSecondSensorDataLayout = criticalTestSecondSensorDataLayout;
    this.criticalTestSecondSensorDataTv = criticalTestSecondSensorDataTv;
    this.criticalTestSecondSensorIv = criticalTestSecondSensorIv;
    this.criticalTestSecondSensorUnitTv = criticalTestSecondSensorUnitTv;
    this.criticalTestThirdSensorCardView = criticalTestThirdSensorCardView;
    this.criticalTestThirdSensorDataLayout = criticalTestThirdSensorDataLayout;
    this.criticalTestThirdSensorDataTv = criticalTestThirdSensorDataTv;
    this.criticalTestThirdSensorIv = criticalTestThirdSensorIv;
    this.criticalTestThirdSensorUnitTv = criticalTestThirdSensorUnitTv;
    this.fragmentTrainingFirstRowCl = fragmentTrainingFirstRowCl;
    this.fragmentTrainingFirstSensorCl = fragmentTrainingFirstSensorCl;
    this.fragmentTrainingFirstSensorIv = fragmentTrainingFirstSensorIv;
    this.fragmentTrainingFirstSensorUnitTv = fragmentTrainingFirstSensorUnitTv;
    this.fragmentTrainingFirstSensorValueCl = fragmentTrainingFirstSensorValueCl;
    this.fragmentTrainingFirstSensorValueTv = fragmentTrainingFirstSensorValueTv;
    this.fragmentTrainingTestCountDownCv = fragmentTrainingTestCountDownCv;
    this.fragmentTrainingTestCronoIv = fragmentTrainingTestCronoIv;
    this.fragmentTrainingTestCronoTv = fragmentTrainingTestCronoTv;
    this.fragmentTrainingTestFirstSensorCardView = fragmentTrainingTestFirstSensorCardView;
    this.fragmentTrainingTestHeaderCl = fragmentTrainingTestHeaderCl;
    this.fragmentTrainingTestHeaderStepStaticTv = fragmentTrainingTestHeaderStepStaticTv;
    this.fragmentTrainingTestHeaderStepTv = fragmentTrainingTestHeaderStepTv;
    this.fragmentTrainingTestMandatorySensorDisconnectedLayout = fragmentTrainingTestMandatorySensorDisconnectedLayout;
    this.fragmentTrainingTestRv = fragmentTrainingTestRv;
    this.toastConnectSensorsIv = toastConnectSensorsIv;
    this.toastConnectSensorsTv = toastConnectSensorsTv;
    this.trainingTestActionsErgBtn = trainingTestActionsErgBtn;
    this.trainingTestActionsFlow = trainingTestActionsFlow;
    this.trainingTestActionsLayout = trainingTestActionsLayout;
    this.trainingTestErgCommandMinusBtn = trainingTestErgCommandMinusBtn;
    this.trainingTestErgCommandPlusBtn = trainingTestErgCommandPlusBtn;
    this.trainingTestErgCommandsLayout = trainingTestErgCommandsLayout;
    this.trainingTestMessagesBottomSheet = trainingTestMessagesBottomSheet;
    this.trainingTestPlayStopBtn = trainingTestPlayStopBtn;
  }

  /**
   * Returns the same root object that bind received, cast to CoordinatorLayout when the binding
   * was built.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters from the XML are not
   * resolved against any container. Use the three-argument form when the view will live inside a
   * known parent.
   */
  @NonNull
  public static FragmentTrainingTestSlide01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach path calls
   * parent.addView directly. For example, inflate(inflater, null, true) throws a
   * NullPointerException at that call.
   */
  @NonNull
  public static FragmentTrainingTestSlide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Passing parent
    // still lets LayoutInflater build layout parameters suited to parent's type, so the root keeps
    // the sizes declared in the XML.
    View root = inflater.inflate(R.layout.fragment_training_test_slide_01, parent, false);
    // When attaching, root is added at the end of parent's children before bind runs. Trace for
    // inflate(inflater, container, true): inflater.inflate(layout, container, false) returns root,
    // then container.addView(root), then bind(root) returns the binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given the inflated root itself, never the parent, so the lookups and the
    // CoordinatorLayout cast apply to the layout's own top view.
    return bind(root);
  }

  /**
   * Accepts any view that is a CoordinatorLayout and contains every id listed below, whether it
   * came from inflate or was inflated elsewhere. Views with these ids that sit outside rootView
   * are not seen.
   */
  @NonNull
  public static FragmentTrainingTestSlide01Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure code after the block can still read
    // the id that was being looked up when the block was left.
    int id;
    // break missingId jumps past the return to the error code below. Each lookup sets id first, so
    // after a break id holds exactly the resource that was not found. Lookups run in a fixed order
    // and the first absent id ends the search, so only one missing id is reported even when
    // several are absent.
    missingId: {
      id = R.id.criticalTestActionsFlow;
      // findChildViewById is generic and returns the type of the variable it is assigned to. A
      // view whose class does not match fails with a ClassCastException at this assignment rather
      // than with the missing-view error below.
      Flow criticalTestActionsFlow = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. The same check repeats for
      // every field that follows.
      if (criticalTestActionsFlow == null) {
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

      id = R.id.criticalTestOtherSensorsCl;
      ConstraintLayout criticalTestOtherSensorsCl = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestOtherSensorsCl == null) {
        break missingId;
      }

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

      // Worked case: if the layout lacks this view, the ten lookups above succeed and id is set to
      // R.id.criticalTestSecondSensorDataTv. The lookup then returns null, and the break skips
      // every later lookup and the constructor. The thrown message ends with this id's resource
      // name.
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

      // From here the first-sensor, countdown and header views follow. Their place in this chain
      // only decides which id is named when more than one is missing.
      id = R.id.fragmentTrainingFirstRowCl;
      ConstraintLayout fragmentTrainingFirstRowCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingFirstRowCl == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingFirstSensorCl;
      ConstraintLayout fragmentTrainingFirstSensorCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingFirstSensorCl == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingFirstSensorIv;
      ShapeableImageView fragmentTrainingFirstSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingFirstSensorIv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingFirstSensorUnitTv;
      MaterialTextView fragmentTrainingFirstSensorUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingFirstSensorUnitTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingFirstSensorValueCl;
      ConstraintLayout fragmentTrainingFirstSensorValueCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingFirstSensorValueCl == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingFirstSensorValueTv;
      MaterialTextView fragmentTrainingFirstSensorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingFirstSensorValueTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestCountDownCv;
      MaterialCardView fragmentTrainingTestCountDownCv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestCountDownCv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestCronoIv;
      ShapeableImageView fragmentTrainingTestCronoIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestCronoIv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestCronoTv;
      MaterialTextView fragmentTrainingTestCronoTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestCronoTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestFirstSensorCardView;
      MaterialCardView fragmentTrainingTestFirstSensorCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestFirstSensorCardView == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestHeaderCl;
      ConstraintLayout fragmentTrainingTestHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestHeaderCl == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestHeaderStepStaticTv;
      MaterialTextView fragmentTrainingTestHeaderStepStaticTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestHeaderStepStaticTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestHeaderStepTv;
      MaterialTextView fragmentTrainingTestHeaderStepTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestHeaderStepTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestMandatorySensorDisconnectedLayout;
      MaterialCardView fragmentTrainingTestMandatorySensorDisconnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestMandatorySensorDisconnectedLayout == null) {
        break missingId;
      }

      // The RecyclerView is found like any other child. Its items are not inflated at this point,
      // so its contents play no part in this check.
      id = R.id.fragmentTrainingTestRv;
      RecyclerView fragmentTrainingTestRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestRv == null) {
        break missingId;
      }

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

      // The action and Erg views are checked after the RecyclerView, so a layout missing both a
      // list and a button reports the list first.
      id = R.id.trainingTestActionsErgBtn;
      MaterialButton trainingTestActionsErgBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestActionsErgBtn == null) {
        break missingId;
      }

      id = R.id.trainingTestActionsFlow;
      Flow trainingTestActionsFlow = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestActionsFlow == null) {
        break missingId;
      }

      id = R.id.trainingTestActionsLayout;
      ConstraintLayout trainingTestActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestActionsLayout == null) {
        break missingId;
      }

      id = R.id.trainingTestErgCommandMinusBtn;
      MaterialButton trainingTestErgCommandMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestErgCommandMinusBtn == null) {
        break missingId;
      }

      id = R.id.trainingTestErgCommandPlusBtn;
      MaterialButton trainingTestErgCommandPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestErgCommandPlusBtn == null) {
        break missingId;
      }

      id = R.id.trainingTestErgCommandsLayout;
      ConstraintLayout trainingTestErgCommandsLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestErgCommandsLayout == null) {
        break missingId;
      }

      // The bottom sheet is fetched as a plain View because only its nested binding is stored.
      // Lookups of its own children are left to LayoutBottomSheetTraininigBinding.bind, not done
      // by this method.
      id = R.id.trainingTestMessagesBottomSheet;
      View trainingTestMessagesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestMessagesBottomSheet == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before trainingTestPlayStopBtn
      // is checked. If that last button is missing, the nested object is created and then dropped
      // when the block is left.
      LayoutBottomSheetTraininigBinding binding_trainingTestMessagesBottomSheet = LayoutBottomSheetTraininigBinding.bind(trainingTestMessagesBottomSheet);

      // Last lookup. Reaching the return below means every listed id was found with a non-null
      // view.
      id = R.id.trainingTestPlayStopBtn;
      MaterialButton trainingTestPlayStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestPlayStopBtn == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, and it runs after all lookups. A root that
      // is not a CoordinatorLayout fails here with a ClassCastException even though every child
      // was found.
      return new FragmentTrainingTestSlide01Binding((CoordinatorLayout) rootView,
          criticalTestActionsFlow, criticalTestFourthSensorCardView,
          criticalTestFourthSensorDataLayout, criticalTestFourthSensorDataTv,
          criticalTestFourthSensorIv, criticalTestFourthSensorUnitTv, criticalTestOtherSensorsCl,
          criticalTestOtherSensorsFlow, criticalTestSecondSensorCardView,
          criticalTestSecondSensorDataLayout, criticalTestSecondSensorDataTv,
          criticalTestSecondSensorIv, criticalTestSecondSensorUnitTv,
          criticalTestThirdSensorCardView, criticalTestThirdSensorDataLayout,
          criticalTestThirdSensorDataTv, criticalTestThirdSensorIv, criticalTestThirdSensorUnitTv,
          fragmentTrainingFirstRowCl, fragmentTrainingFirstSensorCl, fragmentTrainingFirstSensorIv,
          fragmentTrainingFirstSensorUnitTv, fragmentTrainingFirstSensorValueCl,
          fragmentTrainingFirstSensorValueTv, fragmentTrainingTestCountDownCv,
          fragmentTrainingTestCronoIv, fragmentTrainingTestCronoTv,
          fragmentTrainingTestFirstSensorCardView, fragmentTrainingTestHeaderCl,
          fragmentTrainingTestHeaderStepStaticTv, fragmentTrainingTestHeaderStepTv,
          fragmentTrainingTestMandatorySensorDisconnectedLayout, fragmentTrainingTestRv,
          toastConnectSensorsIv, toastConnectSensorsTv, trainingTestActionsErgBtn,
          trainingTestActionsFlow, trainingTestActionsLayout, trainingTestErgCommandMinusBtn,
          trainingTestErgCommandPlusBtn, trainingTestErgCommandsLayout,
          binding_trainingTestMessagesBottomSheet, trainingTestPlayStopBtn);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException ends the call, so callers are not forced to catch it, and
    // no partial binding is ever returned when a view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

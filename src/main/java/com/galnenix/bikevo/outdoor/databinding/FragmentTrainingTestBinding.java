/*
 * Binds the fragment_training_test layout: a tab row, a pager, toolbar parts, a close button and
 * an embedded progress layout. The embedded layout is held as its own binding object rather than
 * as a view. Both inflate overloads end in bind, which checks the ids in a fixed order and builds
 * the instance only when all are present. If any id is absent, bind throws a NullPointerException
 * naming the first one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingTestBinding implements ViewBinding {
  /**
   * Set once in the constructor; the ConstraintLayout cast in bind fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the embedded layout, not a view. Its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  @NonNull
  public final AppBarLayout trainingTestAppBarLayout;

  @NonNull
  public final MaterialButton trainingTestCloseBtn;

  @NonNull
  public final TabLayout trainingTestTL;

  @NonNull
  public final MaterialToolbar trainingTestToolbar;

  @NonNull
  public final MaterialTextView trainingTestToolbarTv;

  @NonNull
  public final ViewPager2 trainingTestVP;

  /**
   * Only bind constructs instances, passing values it has already checked for null.
   */
  private FragmentTrainingTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutIndeterminateCircleProgressBinding progress,
      @NonNull AppBarLayout trainingTestAppBarLayout,
      @NonNull MaterialButton trainingTestCloseBtn, @NonNull TabLayout trainingTestTL,
      @NonNull MaterialToolbar trainingTestToolbar, @NonNull MaterialTextView trainingTestToolbarTv,
      @NonNull ViewPager2 trainingTestVP) {
    this.rootView = rootView;
    this.progress = progress;
    this.trainingTestAppBarLayout = trainingTestAppBarLayout;
    this.trainingTestCloseBtn = trainingTestCloseBtn;
    this.trainingTestTL = trainingTestTL;
    this.trainingTestToolbar = trainingTestToolbar;
    this.trainingTestToolbarTv = trainingTestToolbarTv;
    this.trainingTestVP = trainingTestVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTestBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    // A break with id still set sends control past the return to the error path after the block.
    missingId: {
      // The embedded layout is checked first, so if it is absent it is reported ahead of any later
      // view.
      id = R.id.progress;
      // Looked up as a plain View because the next step builds the nested binding from it.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is built at once, before the six remaining lookups. Anything it throws
      // therefore surfaces before later ids are checked.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      id = R.id.trainingTestAppBarLayout;
      // The typed assignment casts the generic result, so a wrong class here gives a
      // ClassCastException, not the missing-view message.
      AppBarLayout trainingTestAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestAppBarLayout == null) {
        break missingId;
      }

      id = R.id.trainingTestCloseBtn;
      MaterialButton trainingTestCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestCloseBtn == null) {
        break missingId;
      }

      id = R.id.trainingTestTL;
      TabLayout trainingTestTL = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestTL == null) {
        break missingId;
      }

      id = R.id.trainingTestToolbar;
      MaterialToolbar trainingTestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestToolbar == null) {
        break missingId;
      }

      id = R.id.trainingTestToolbarTv;
      MaterialTextView trainingTestToolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestToolbarTv == null) {
        break missingId;
      }

      id = R.id.trainingTestVP;
      ViewPager2 trainingTestVP = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestVP == null) {
        break missingId;
      }

      // Reached only after the embedded layout and all six other views have resolved.
      return new FragmentTrainingTestBinding((ConstraintLayout) rootView, binding_progress,
          trainingTestAppBarLayout, trainingTestCloseBtn, trainingTestTL, trainingTestToolbar,
          trainingTestToolbarTv, trainingTestVP);
    }
    // Maps the id that caused the break to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, it returns either a complete binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

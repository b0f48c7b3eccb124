/*
 * Binds the fragment_training_test_data_confirm layout. It holds an app bar, a toolbar, a title, a
 * list and two buttons under a ConstraintLayout root. Both inflate overloads create the tree and
 * pass it to bind. bind resolves six ids in turn and throws a NullPointerException naming the
 * first absent one. A returned instance is immutable, and every field in it is non-null.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingTestDataConfirmBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its ConstraintLayout type comes from the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout trainingTestDataAppBarLayout;

  @NonNull
  public final MaterialButton trainingTestDataArrowBtn;

  @NonNull
  public final MaterialButton trainingTestDataConfirmBtn;

  @NonNull
  public final RecyclerView trainingTestDataRv;

  @NonNull
  public final MaterialTextView trainingTestDataTitle;

  @NonNull
  public final MaterialToolbar trainingTestDataToolbar;

  /**
   * Private, so every instance comes from bind with all six views already checked.
   */
  private FragmentTrainingTestDataConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout trainingTestDataAppBarLayout,
      @NonNull MaterialButton trainingTestDataArrowBtn,
      @NonNull MaterialButton trainingTestDataConfirmBtn, @NonNull RecyclerView trainingTestDataRv,
      @NonNull MaterialTextView trainingTestDataTitle,
      @NonNull MaterialToolbar trainingTestDataToolbar) {
    this.rootView = rootView;
    this.trainingTestDataAppBarLayout = trainingTestDataAppBarLayout;
    this.trainingTestDataArrowBtn = trainingTestDataArrowBtn;
    this.trainingTestDataConfirmBtn = trainingTestDataConfirmBtn;
    this.trainingTestDataRv = trainingTestDataRv;
    this.trainingTestDataTitle = trainingTestDataTitle;
    this.trainingTestDataToolbar = trainingTestDataToolbar;
  }

  /**
   * Returns the stored root, typed so callers need no cast when placing it as a content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTestDataConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingTestDataConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is left to the addView below. With
    // attachToParent true, that addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_test_data_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths converge here, so tree checks are the same whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTestDataConfirmBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    // A failed lookup exits this block early with id still holding the absent view's id.
    missingId: {
      // Worked example: if only the list is absent, the app bar and both buttons are found first.
      // The block then exits with id set to R.id.trainingTestDataRv, and the title and toolbar are
      // never looked up.
      id = R.id.trainingTestDataAppBarLayout;
      // Assignment casts the generic lookup result, so a view of an incompatible class fails here
      // with a ClassCastException.
      AppBarLayout trainingTestDataAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestDataAppBarLayout == null) {
        break missingId;
      }

      id = R.id.trainingTestDataArrowBtn;
      MaterialButton trainingTestDataArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestDataArrowBtn == null) {
        break missingId;
      }

      id = R.id.trainingTestDataConfirmBtn;
      MaterialButton trainingTestDataConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestDataConfirmBtn == null) {
        break missingId;
      }

      id = R.id.trainingTestDataRv;
      RecyclerView trainingTestDataRv = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestDataRv == null) {
        break missingId;
      }

      id = R.id.trainingTestDataTitle;
      MaterialTextView trainingTestDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestDataTitle == null) {
        break missingId;
      }

      id = R.id.trainingTestDataToolbar;
      MaterialToolbar trainingTestDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainingTestDataToolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root cast is the final check.
      return new FragmentTrainingTestDataConfirmBinding((ConstraintLayout) rootView,
          trainingTestDataAppBarLayout, trainingTestDataArrowBtn, trainingTestDataConfirmBtn,
          trainingTestDataRv, trainingTestDataTitle, trainingTestDataToolbar);
    }
    // Converts the kept id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate overloads never return null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

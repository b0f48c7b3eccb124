/*
 * Binds the fragment_training_sensors_link layout. It keeps final references to an app bar,
 * toolbar, title, list and three buttons under a ConstraintLayout root. Both inflate overloads
 * first build the view tree and then pass it to bind. bind checks the seven ids in turn and either
 * builds the object or throws a NullPointerException naming the first absent id.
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

public final class FragmentTrainingSensorsLinkBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type is enforced by the cast at the end of bind, after the
   * child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout trainingBicycleDataAppBarLayout;

  @NonNull
  public final MaterialButton trainingBicycleDataArrowBtn;

  @NonNull
  public final MaterialButton trainingBicycleDataConfirmBtn;

  @NonNull
  public final RecyclerView trainingBicycleDataRv;

  @NonNull
  public final MaterialTextView trainingBicycleDataTitle;

  @NonNull
  public final MaterialToolbar trainingBicycleDataToolbar;

  @NonNull
  public final MaterialButton trainingBicycleDataWikiBtn;

  /**
   * Private, so bind is the only route to an instance and every view it receives has already been
   * checked for null.
   */
  private FragmentTrainingSensorsLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout trainingBicycleDataAppBarLayout,
      @NonNull MaterialButton trainingBicycleDataArrowBtn,
      @NonNull MaterialButton trainingBicycleDataConfirmBtn,
      @NonNull RecyclerView trainingBicycleDataRv,
      @NonNull MaterialTextView trainingBicycleDataTitle,
      @NonNull MaterialToolbar trainingBicycleDataToolbar,
      @NonNull MaterialButton trainingBicycleDataWikiBtn) {
    this.rootView = rootView;
    this.trainingBicycleDataAppBarLayout = trainingBicycleDataAppBarLayout;
    this.trainingBicycleDataArrowBtn = trainingBicycleDataArrowBtn;
    this.trainingBicycleDataConfirmBtn = trainingBicycleDataConfirmBtn;
    this.trainingBicycleDataRv = trainingBicycleDataRv;
    this.trainingBicycleDataTitle = trainingBicycleDataTitle;
    this.trainingBicycleDataToolbar = trainingBicycleDataToolbar;
    this.trainingBicycleDataWikiBtn = trainingBicycleDataWikiBtn;
  }

  /**
   * Hands back the stored root with its ConstraintLayout type, for use as the fragment's content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingSensorsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is standalone and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingSensorsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the root's layout params. A
    // true attachToParent with a null parent would fail at the addView below.
    View root = inflater.inflate(R.layout.fragment_training_sensors_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the same checks here as for a tree built elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingSensorsLinkBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    // Any null lookup jumps to the end of this block with its id kept, so the error path always
    // knows which view is absent.
    missingId: {
      // Worked example: if only the wiki button is absent, the six earlier lookups succeed. id
      // then still holds R.id.trainingBicycleDataWikiBtn when the block exits, and the message
      // names that view.
      id = R.id.trainingBicycleDataAppBarLayout;
      // The generic result is cast on assignment, so a view with this id but another class fails
      // here with a ClassCastException.
      AppBarLayout trainingBicycleDataAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingBicycleDataAppBarLayout == null) {
        break missingId;
      }

      id = R.id.trainingBicycleDataArrowBtn;
      MaterialButton trainingBicycleDataArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingBicycleDataArrowBtn == null) {
        break missingId;
      }

      id = R.id.trainingBicycleDataConfirmBtn;
      MaterialButton trainingBicycleDataConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingBicycleDataConfirmBtn == null) {
        break missingId;
      }

      id = R.id.trainingBicycleDataRv;
      RecyclerView trainingBicycleDataRv = ViewBindings.findChildViewById(rootView, id);
      if (trainingBicycleDataRv == null) {
        break missingId;
      }

      id = R.id.trainingBicycleDataTitle;
      MaterialTextView trainingBicycleDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingBicycleDataTitle == null) {
        break missingId;
      }

      id = R.id.trainingBicycleDataToolbar;
      MaterialToolbar trainingBicycleDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainingBicycleDataToolbar == null) {
        break missingId;
      }

      id = R.id.trainingBicycleDataWikiBtn;
      MaterialButton trainingBicycleDataWikiBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingBicycleDataWikiBtn == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the root cast is the last check.
      return new FragmentTrainingSensorsLinkBinding((ConstraintLayout) rootView,
          trainingBicycleDataAppBarLayout, trainingBicycleDataArrowBtn,
          trainingBicycleDataConfirmBtn, trainingBicycleDataRv, trainingBicycleDataTitle,
          trainingBicycleDataToolbar, trainingBicycleDataWikiBtn);
    }
    // Resolves the remembered id to its package:type/entry name so the exception tells which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null return, so no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

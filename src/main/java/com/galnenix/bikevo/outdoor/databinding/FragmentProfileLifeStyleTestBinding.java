/*
 * Gives typed access to a profile layout's app bar, list and save button once the layout is
 * inflated. The inflate overloads create the tree and hand the root to bind. bind finds the three
 * children by ID in order, wrapping the app bar and save button in their own bindings. An instance
 * is returned only when all three exist; otherwise bind throws a NullPointerException naming the
 * first absent ID.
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

import com.galnenix.bikevo.outdoor.R;

public final class FragmentProfileLifeStyleTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileAppBarBinding layoutProfileLifeStyleTestAppBar;

  @NonNull
  public final RecyclerView layoutProfileLifeStyleTestRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding layoutProfileLifeStyleTestSaveBtn;

  /**
   * Private; every instance comes from bind, so each stored view has passed its null check.
   */
  private FragmentProfileLifeStyleTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding layoutProfileLifeStyleTestAppBar,
      @NonNull RecyclerView layoutProfileLifeStyleTestRv,
      @NonNull LayoutProfileSaveButtonBinding layoutProfileLifeStyleTestSaveBtn) {
    this.rootView = rootView;
    this.layoutProfileLifeStyleTestAppBar = layoutProfileLifeStyleTestAppBar;
    this.layoutProfileLifeStyleTestRv = layoutProfileLifeStyleTestRv;
    this.layoutProfileLifeStyleTestSaveBtn = layoutProfileLifeStyleTestSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLifeStyleTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLifeStyleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root below; a true attachToParent with a null parent makes
    // addView throw before bind runs.
    View root = inflater.inflate(R.layout.fragment_profile_life_style_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLifeStyleTestBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first absent view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at any break it names the view just searched for.
      id = R.id.layoutProfileLifeStyleTestAppBar;
      View layoutProfileLifeStyleTestAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileLifeStyleTestAppBar == null) {
        break missingId;
      }
      LayoutProfileAppBarBinding binding_layoutProfileLifeStyleTestAppBar = LayoutProfileAppBarBinding.bind(layoutProfileLifeStyleTestAppBar);

      id = R.id.layoutProfileLifeStyleTestRv;
      RecyclerView layoutProfileLifeStyleTestRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileLifeStyleTestRv == null) {
        break missingId;
      }

      id = R.id.layoutProfileLifeStyleTestSaveBtn;
      View layoutProfileLifeStyleTestSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileLifeStyleTestSaveBtn == null) {
        break missingId;
      }
      // Only the save button's binding is kept, not the raw view found for it.
      LayoutProfileSaveButtonBinding binding_layoutProfileLifeStyleTestSaveBtn = LayoutProfileSaveButtonBinding.bind(layoutProfileLifeStyleTestSaveBtn);

      // Casting to ConstraintLayout throws ClassCastException if the layout's root has another
      // type.
      return new FragmentProfileLifeStyleTestBinding((ConstraintLayout) rootView,
          binding_layoutProfileLifeStyleTestAppBar, layoutProfileLifeStyleTestRv,
          binding_layoutProfileLifeStyleTestSaveBtn);
    }
    // The name reads like "com.galnenix.bikevo.outdoor:id/layoutProfileLifeStyleTestSaveBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

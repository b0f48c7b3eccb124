/*
 * Binds the fragment_garmin_connect layout, which holds a RecyclerView and two included layouts;
 * each included layout is exposed as its own nested binding object rather than as a raw view. Both
 * inflate overloads lead to bind. bind finds each child in order and passes each included root to
 * that layout's own bind. The first missing id ends the lookup with an exception that names it.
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

public final class FragmentGarminConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar layout; its own fields give access to the views inside
   * it.
   */
  @NonNull
  public final LayoutGarminConnectAppBarBinding garminConnectLayoutAppBar;

  @NonNull
  public final RecyclerView garminConnectListItemRv;

  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentGarminConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGarminConnectAppBarBinding garminConnectLayoutAppBar,
      @NonNull RecyclerView garminConnectListItemRv,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.garminConnectLayoutAppBar = garminConnectLayoutAppBar;
    this.garminConnectListItemRv = garminConnectListItemRv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarminConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarminConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the return value is the layout root; when asked,
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_garmin_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarminConnectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.garminConnectLayoutAppBar;
      View garminConnectLayoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectLayoutAppBar == null) {
        break missingId;
      }
      // The view found here is the root of the included layout; the nested bind does its own
      // lookups and can throw its own missing-view exception, which names an id inside the include
      // rather than one from this layout.
      LayoutGarminConnectAppBarBinding binding_garminConnectLayoutAppBar = LayoutGarminConnectAppBarBinding.bind(garminConnectLayoutAppBar);

      id = R.id.garminConnectListItemRv;
      RecyclerView garminConnectListItemRv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectListItemRv == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Same delegation as the app bar: the progress include becomes a
      // LayoutIndeterminateCircleProgressBinding, which checks its own children.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      return new FragmentGarminConnectBinding((ConstraintLayout) rootView,
          binding_garminConnectLayoutAppBar, garminConnectListItemRv, binding_progress);
    }
    // Reached only through a break, with id holding whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_profile_cyclist_list_profile layout, which holds an included app bar, exposed
 * as a nested LayoutProfileAppBarBinding, and a RecyclerView under a ConstraintLayout root. bind
 * looks up the include first, turns it into its own binding, and then looks up the RecyclerView.
 * It builds this binding only when both views exist.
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

public final class FragmentProfileCyclistListProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileAppBarBinding profileCyclistProfileAppBar;

  @NonNull
  public final RecyclerView profileCyclistProfileRv;

  private FragmentProfileCyclistListProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding profileCyclistProfileAppBar,
      @NonNull RecyclerView profileCyclistProfileRv) {
    this.rootView = rootView;
    this.profileCyclistProfileAppBar = profileCyclistProfileAppBar;
    this.profileCyclistProfileRv = profileCyclistProfileRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCyclistListProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCyclistListProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the optional parent supply layout parameters. A true attachToParent
    // then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_profile_cyclist_list_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCyclistListProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.profileCyclistProfileAppBar;
      View profileCyclistProfileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileCyclistProfileAppBar == null) {
        break missingId;
      }
      // Bound before the RecyclerView lookup, so the nested bind runs even when
      // profileCyclistProfileRv turns out to be missing and bind then throws.
      LayoutProfileAppBarBinding binding_profileCyclistProfileAppBar = LayoutProfileAppBarBinding.bind(profileCyclistProfileAppBar);

      id = R.id.profileCyclistProfileRv;
      RecyclerView profileCyclistProfileRv = ViewBindings.findChildViewById(rootView, id);
      if (profileCyclistProfileRv == null) {
        break missingId;
      }

      return new FragmentProfileCyclistListProfileBinding((ConstraintLayout) rootView,
          binding_profileCyclistProfileAppBar, profileCyclistProfileRv);
    }
    // If the include is missing, id is profileCyclistProfileAppBar and the RecyclerView is never
    // searched. If only the list is missing, id is profileCyclistProfileRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

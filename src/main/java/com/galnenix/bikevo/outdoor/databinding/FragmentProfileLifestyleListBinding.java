/*
 * Gives typed access to the views of the fragment_profile_lifestyle_list layout: an included app
 * bar, held as its own nested binding, and a RecyclerView. Both inflate overloads end in bind.
 * bind looks up each required child by id and either builds the binding or throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentProfileLifestyleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileAppBarBinding profileLifeStyleAppBar;

  @NonNull
  public final RecyclerView profileLifeStyleRv;

  private FragmentProfileLifestyleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding profileLifeStyleAppBar,
      @NonNull RecyclerView profileLifeStyleRv) {
    this.rootView = rootView;
    this.profileLifeStyleAppBar = profileLifeStyleAppBar;
    this.profileLifeStyleRv = profileLifeStyleRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLifestyleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLifestyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_profile_lifestyle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLifestyleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profileLifeStyleAppBar;
      View profileLifeStyleAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileLifeStyleAppBar == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind, so the app bar is wrapped
      // before the list is looked up.
      LayoutProfileAppBarBinding binding_profileLifeStyleAppBar = LayoutProfileAppBarBinding.bind(profileLifeStyleAppBar);

      id = R.id.profileLifeStyleRv;
      RecyclerView profileLifeStyleRv = ViewBindings.findChildViewById(rootView, id);
      if (profileLifeStyleRv == null) {
        break missingId;
      }

      return new FragmentProfileLifestyleListBinding((ConstraintLayout) rootView,
          binding_profileLifeStyleAppBar, profileLifeStyleRv);
    }
    // id still holds the failing lookup. If the app bar is found but the list is not, the message
    // names profileLifeStyleRv in getResourceName's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the your-tools profile screen, whose layout holds an included app bar, a RecyclerView and
 * an included save button, each under an id prefixed with the screen name. Both inflate overloads
 * end in bind. bind resolves the three ids in order, wraps the two includes in their own binding
 * classes and throws NullPointerException for the first id not found.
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

public final class FragmentProfileCyclistYourToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included app bar, built from the view under
   * R.id.fragmentProfileCyclistYourToolsAppBar; note this id differs from the profileAppBar id
   * used by the other profile bindings.
   */
  @NonNull
  public final LayoutProfileAppBarBinding fragmentProfileCyclistYourToolsAppBar;

  @NonNull
  public final RecyclerView fragmentProfileCyclistYourToolsRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding fragmentProfileCyclistYourToolsSaveBtn;

  /**
   * Private: instances come only from bind, after all three children were found.
   */
  private FragmentProfileCyclistYourToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding fragmentProfileCyclistYourToolsAppBar,
      @NonNull RecyclerView fragmentProfileCyclistYourToolsRv,
      @NonNull LayoutProfileSaveButtonBinding fragmentProfileCyclistYourToolsSaveBtn) {
    this.rootView = rootView;
    this.fragmentProfileCyclistYourToolsAppBar = fragmentProfileCyclistYourToolsAppBar;
    this.fragmentProfileCyclistYourToolsRv = fragmentProfileCyclistYourToolsRv;
    this.fragmentProfileCyclistYourToolsSaveBtn = fragmentProfileCyclistYourToolsSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCyclistYourToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCyclistYourToolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind needs; parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile_cyclist_your_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCyclistYourToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing child.
    missingId: {
      id = R.id.fragmentProfileCyclistYourToolsAppBar;
      View fragmentProfileCyclistYourToolsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileCyclistYourToolsAppBar == null) {
        break missingId;
      }
      LayoutProfileAppBarBinding binding_fragmentProfileCyclistYourToolsAppBar = LayoutProfileAppBarBinding.bind(fragmentProfileCyclistYourToolsAppBar);

      id = R.id.fragmentProfileCyclistYourToolsRv;
      RecyclerView fragmentProfileCyclistYourToolsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileCyclistYourToolsRv == null) {
        break missingId;
      }

      id = R.id.fragmentProfileCyclistYourToolsSaveBtn;
      // Looked up last; if it is absent, the app bar binding already built above is dropped and
      // the error names this id.
      View fragmentProfileCyclistYourToolsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileCyclistYourToolsSaveBtn == null) {
        break missingId;
      }
      LayoutProfileSaveButtonBinding binding_fragmentProfileCyclistYourToolsSaveBtn = LayoutProfileSaveButtonBinding.bind(fragmentProfileCyclistYourToolsSaveBtn);

      // Assumes the root element is a ConstraintLayout; otherwise the cast throws
      // ClassCastException after all lookups passed.
      return new FragmentProfileCyclistYourToolsBinding((ConstraintLayout) rootView,
          binding_fragmentProfileCyclistYourToolsAppBar, fragmentProfileCyclistYourToolsRv,
          binding_fragmentProfileCyclistYourToolsSaveBtn);
    }
    // For example, a missing RecyclerView gives a message ending in
    // :id/fragmentProfileCyclistYourToolsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

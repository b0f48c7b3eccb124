/*
 * Binds activity_training to a holder with its CoordinatorLayout root, the fragment container and
 * a nested binding for the included wiki bottom sheet. bind looks up the container first and the
 * sheet's root second, then binds the sheet's views through that layout's own binding class. The
 * first view found missing ends in a NullPointerException naming its ID.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnenix.bikevo.outdoor.R;

/**
 * Binding for activity_training: the container of the training navigation graph and the
 * included wiki bottom sheet.
 */
public final class ActivityTrainingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView trainingFragmentContainerView;

  /**
   * A nested binding rather than a view; the sheet's child views are accessed through it.
   */
  @NonNull
  public final LayoutBottomSheetProfilingWikiBinding trainingFragmentWikiBottomSheet;

  private ActivityTrainingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView trainingFragmentContainerView,
      @NonNull LayoutBottomSheetProfilingWikiBinding trainingFragmentWikiBottomSheet) {
    this.rootView = rootView;
    this.trainingFragmentContainerView = trainingFragmentContainerView;
    this.trainingFragmentWikiBottomSheet = trainingFragmentWikiBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it names the first missing view. If the
    // container exists but the sheet does not, the message names trainingFragmentWikiBottomSheet.
    int id;
    missingId: {
      id = R.id.trainingFragmentContainerView;
      FragmentContainerView trainingFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (trainingFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.trainingFragmentWikiBottomSheet;
      View trainingFragmentWikiBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (trainingFragmentWikiBottomSheet == null) {
        break missingId;
      }
      // This call may itself throw if a view inside the sheet layout is missing.
      LayoutBottomSheetProfilingWikiBinding binding_trainingFragmentWikiBottomSheet = LayoutBottomSheetProfilingWikiBinding.bind(trainingFragmentWikiBottomSheet);

      // The cast assumes a CoordinatorLayout root; any other root throws ClassCastException.
      return new ActivityTrainingBinding((CoordinatorLayout) rootView, trainingFragmentContainerView, binding_trainingFragmentWikiBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

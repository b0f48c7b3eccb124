/*
 * Binds the standard-training layout: a ConstraintLayout root holding one RecyclerView,
 * lwpStandardTrainingRV. inflate creates the view tree and hands it to bind, which resolves the
 * list by id and calls the private constructor, so callers reach the list without their own
 * lookups.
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

public final class FragmentLwpStandardTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lwpStandardTrainingRV;

  private FragmentLwpStandardTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lwpStandardTrainingRV) {
    this.rootView = rootView;
    this.lwpStandardTrainingRV = lwpStandardTrainingRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLwpStandardTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLwpStandardTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached afterwards if asked, and a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_lwp_standard_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLwpStandardTrainingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lwpStandardTrainingRV;
      RecyclerView lwpStandardTrainingRV = ViewBindings.findChildViewById(rootView, id);
      // A missing list leaves the labelled block, and the resource name of the last id tried goes
      // into the NullPointerException message.
      if (lwpStandardTrainingRV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type fails here.
      return new FragmentLwpStandardTrainingBinding((ConstraintLayout) rootView, lwpStandardTrainingRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

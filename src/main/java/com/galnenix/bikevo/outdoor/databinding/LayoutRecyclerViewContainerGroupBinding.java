/*
 * Binds a layout whose only named child is a RecyclerView under a ConstraintLayout root. inflate
 * creates the view tree, optionally attaches it, and hands the root to bind. bind returns the
 * holder or throws, naming the missing id.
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

public final class LayoutRecyclerViewContainerGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chipsGroupRV;

  private LayoutRecyclerViewContainerGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chipsGroupRV) {
    this.rootView = rootView;
    this.chipsGroupRV = chipsGroupRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewContainerGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewContainerGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_view_container_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewContainerGroupBinding bind(@NonNull View rootView) {
    // With a single required view there is nothing to break out of, so the missing case is handled
    // inline instead of with a labeled block.
    int id = R.id.chipsGroupRV;
    RecyclerView chipsGroupRV = ViewBindings.findChildViewById(rootView, id);
    if (chipsGroupRV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a ConstraintLayout root, or it throws ClassCastException.
    return new LayoutRecyclerViewContainerGroupBinding((ConstraintLayout) rootView, chipsGroupRV);
  }
}

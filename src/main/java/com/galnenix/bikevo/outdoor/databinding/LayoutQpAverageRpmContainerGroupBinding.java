/*
 * Binds the layout_qp_average_rpm_container_group layout, which holds one RecyclerView in a
 * ConstraintLayout root. An instance comes from inflate, which inflates the layout and then calls
 * bind, or from bind alone on a view already inflated. bind either finds the RecyclerView or
 * throws, so chipsGroupRV is never null on a built instance.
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

public final class LayoutQpAverageRpmContainerGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is bound here, and this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView chipsGroupRV;

  private LayoutQpAverageRpmContainerGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutQpAverageRpmContainerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQpAverageRpmContainerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it. The addView call below does the attaching and throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.layout_qp_average_rpm_container_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQpAverageRpmContainerGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      RecyclerView chipsGroupRV = ViewBindings.findChildViewById(rootView, R.id.chipsGroupRV);
      if (chipsGroupRV == null) {
        id = R.id.chipsGroupRV;
        break missingId;
      }
      // The cast throws ClassCastException when the root is some other view type.
      return new LayoutQpAverageRpmContainerGroupBinding((ConstraintLayout) rootView, chipsGroupRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

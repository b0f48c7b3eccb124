/*
 * Binds the layout_lwp_how_many_times_do_you_do_physical_activity_container layout, a
 * ConstraintLayout root with one RecyclerView. The inflate variants build the tree and delegate to
 * bind, which requires chipsGroupRV and otherwise throws with that id in the message.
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

public final class LayoutLwpHowManyTimesDoYouDoPhysicalActivityContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only bound child; this binding sets no adapter or layout manager on it, so the caller has
   * to supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView chipsGroupRV;

  private LayoutLwpHowManyTimesDoYouDoPhysicalActivityContainerBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView chipsGroupRV) {
    this.rootView = rootView;
    this.chipsGroupRV = chipsGroupRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLwpHowManyTimesDoYouDoPhysicalActivityContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root with no parent; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLwpHowManyTimesDoYouDoPhysicalActivityContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_lwp_how_many_times_do_you_do_physical_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLwpHowManyTimesDoYouDoPhysicalActivityContainerBinding bind(
      @NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.chipsGroupRV;
      RecyclerView chipsGroupRV = ViewBindings.findChildViewById(rootView, id);
      if (chipsGroupRV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown even though the lookup succeeded.
      return new LayoutLwpHowManyTimesDoYouDoPhysicalActivityContainerBinding((ConstraintLayout) rootView, chipsGroupRV);
    }
    // id can only be chipsGroupRV at this point, since that is the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

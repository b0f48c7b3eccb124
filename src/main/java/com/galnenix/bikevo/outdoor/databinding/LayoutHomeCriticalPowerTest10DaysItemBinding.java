/*
 * Exposes a title and a description MaterialTextView, both held under a ConstraintLayout root, as
 * typed fields. Either inflate overload creates the layout and passes it to bind. bind confirms
 * that both text views exist before it constructs the instance, and throws with the first missing
 * id otherwise. Callers fill in the two texts through the fields and place getRoot in their
 * container.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutHomeCriticalPowerTest10DaysItemBinding implements ViewBinding {
  /**
   * Set only by the constructor from bind's cast, so the root of this layout has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView homeCriticalPowerText10DaysDescription;

  @NonNull
  public final MaterialTextView homeCriticalPowerText10DaysTitle;

  private LayoutHomeCriticalPowerTest10DaysItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView homeCriticalPowerText10DaysDescription,
      @NonNull MaterialTextView homeCriticalPowerText10DaysTitle) {
    this.rootView = rootView;
    this.homeCriticalPowerText10DaysDescription = homeCriticalPowerText10DaysDescription;
    this.homeCriticalPowerText10DaysTitle = homeCriticalPowerText10DaysTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCriticalPowerTest10DaysItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is attached and the root gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCriticalPowerTest10DaysItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the inflater returns this item's root, not the parent, and
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.layout_home_critical_power_test_10_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCriticalPowerTest10DaysItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.homeCriticalPowerText10DaysDescription;
      // The description is checked before the title. If both are absent, the exception names the
      // description id.
      MaterialTextView homeCriticalPowerText10DaysDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeCriticalPowerText10DaysDescription == null) {
        break missingId;
      }

      id = R.id.homeCriticalPowerText10DaysTitle;
      MaterialTextView homeCriticalPowerText10DaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCriticalPowerText10DaysTitle == null) {
        break missingId;
      }

      // Only reachable when both lookups succeed, so the two public fields are always non-null.
      return new LayoutHomeCriticalPowerTest10DaysItemBinding((ConstraintLayout) rootView,
          homeCriticalPowerText10DaysDescription, homeCriticalPowerText10DaysTitle);
    }
    // Runs after a break; id is the id of the lookup that just returned null, and the message
    // gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

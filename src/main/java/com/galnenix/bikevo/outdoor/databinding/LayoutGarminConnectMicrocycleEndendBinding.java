/*
 * Binds a five-view layout, a button, an image and three text views, to typed final fields under a
 * ConstraintLayout root. Both inflate overloads inflate the layout resource unattached, add it to
 * a parent only when asked, and pass the root to bind. bind resolves each child by ID in a fixed
 * order, then builds the binding through the private constructor. If any child is missing, it
 * throws a NullPointerException with the resource name of the first ID not found.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectMicrocycleEndendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is assigned once in the constructor from a non-null lookup, so callers may use it
   * without null checks for the binding's whole life.
   */
  @NonNull
  public final MaterialButton layoutGarminConnectMicrocycleEndedButton;

  @NonNull
  public final MaterialTextView layoutGarminConnectMicrocycleEndedDateTv;

  @NonNull
  public final MaterialTextView layoutGarminConnectMicrocycleEndedDescriptionTv;

  @NonNull
  public final AppCompatImageView layoutGarminConnectMicrocycleEndedIv;

  @NonNull
  public final MaterialTextView layoutGarminConnectMicrocycleEndedTitleTv;

  /**
   * Private and called only from bind. Three parameters share the MaterialTextView type, so the
   * date, description and title arguments must stay in this exact order, or the views would be
   * bound to the wrong fields without any compile error.
   */
  private LayoutGarminConnectMicrocycleEndendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutGarminConnectMicrocycleEndedButton,
      @NonNull MaterialTextView layoutGarminConnectMicrocycleEndedDateTv,
      @NonNull MaterialTextView layoutGarminConnectMicrocycleEndedDescriptionTv,
      @NonNull AppCompatImageView layoutGarminConnectMicrocycleEndedIv,
      @NonNull MaterialTextView layoutGarminConnectMicrocycleEndedTitleTv) {
    this.rootView = rootView;
    this.layoutGarminConnectMicrocycleEndedButton = layoutGarminConnectMicrocycleEndedButton;
    this.layoutGarminConnectMicrocycleEndedDateTv = layoutGarminConnectMicrocycleEndedDateTv;
    this.layoutGarminConnectMicrocycleEndedDescriptionTv = layoutGarminConnectMicrocycleEndedDescriptionTv;
    this.layoutGarminConnectMicrocycleEndedIv = layoutGarminConnectMicrocycleEndedIv;
    this.layoutGarminConnectMicrocycleEndedTitleTv = layoutGarminConnectMicrocycleEndedTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectMicrocycleEndendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectMicrocycleEndendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which bind needs; passing
    // parent still lets the root get layout params suited to that parent.
    View root = inflater.inflate(R.layout.layout_garmin_connect_microcycle_endend, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view failure leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectMicrocycleEndendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out to the error below.
    int id;
    // A break jumps past the return with id set to the ID that failed. The String named like the
    // label below is legal, because labels and local variables use separate namespaces.
    missingId: {
      id = R.id.layoutGarminConnectMicrocycleEndedButton;
      // The generic result is cast to the declared class on assignment, so a view of the wrong
      // class under this ID throws ClassCastException here rather than reaching the missing-ID
      // message.
      MaterialButton layoutGarminConnectMicrocycleEndedButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectMicrocycleEndedButton == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectMicrocycleEndedDateTv;
      MaterialTextView layoutGarminConnectMicrocycleEndedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectMicrocycleEndedDateTv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectMicrocycleEndedDescriptionTv;
      MaterialTextView layoutGarminConnectMicrocycleEndedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectMicrocycleEndedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectMicrocycleEndedIv;
      AppCompatImageView layoutGarminConnectMicrocycleEndedIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectMicrocycleEndedIv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectMicrocycleEndedTitleTv;
      MaterialTextView layoutGarminConnectMicrocycleEndedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectMicrocycleEndedTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast additionally requires rootView itself
      // to be a ConstraintLayout.
      return new LayoutGarminConnectMicrocycleEndendBinding((ConstraintLayout) rootView,
          layoutGarminConnectMicrocycleEndedButton, layoutGarminConnectMicrocycleEndedDateTv,
          layoutGarminConnectMicrocycleEndedDescriptionTv, layoutGarminConnectMicrocycleEndedIv,
          layoutGarminConnectMicrocycleEndedTitleTv);
    }
    // Example: if the button, date and description are found but the image is missing, id is
    // R.id.layoutGarminConnectMicrocycleEndedIv, and the message ends with its full
    // package:id/name form. An ID absent from these resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a sport row: a checkbox, a title text and a card inside a ConstraintLayout
 * root. The inflate overloads build the tree and pass it to bind, which checks the three children
 * in a fixed order. bind either builds the binding or throws with the name of the first missing
 * ID. The public fields are final and set once in the private constructor, so the only way to get
 * an instance is through bind.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutLwpYourPhysicalActivitySportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox lwpYourPhysicalActivitySportCb;

  @NonNull
  public final MaterialTextView lwpYourPhysicalActivitySportTitleTv;

  @NonNull
  public final MaterialCardView qpSensorsContentCv;

  private LayoutLwpYourPhysicalActivitySportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox lwpYourPhysicalActivitySportCb,
      @NonNull MaterialTextView lwpYourPhysicalActivitySportTitleTv,
      @NonNull MaterialCardView qpSensorsContentCv) {
    this.rootView = rootView;
    this.lwpYourPhysicalActivitySportCb = lwpYourPhysicalActivitySportCb;
    this.lwpYourPhysicalActivitySportTitleTv = lwpYourPhysicalActivitySportTitleTv;
    this.qpSensorsContentCv = qpSensorsContentCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLwpYourPhysicalActivitySportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLwpYourPhysicalActivitySportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the layout root the return value; the optional parent only
    // shapes its layout params, and the explicit addView then attaches it when asked, which fails
    // if the parent is null.
    View root = inflater.inflate(R.layout.layout_lwp_your_physical_activity_sport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLwpYourPhysicalActivitySportItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkbox, title, card; if both the checkbox and the card were missing, the break
    // happens at the checkbox, so only its ID appears in the message.
    missingId: {
      id = R.id.lwpYourPhysicalActivitySportCb;
      MaterialCheckBox lwpYourPhysicalActivitySportCb = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourPhysicalActivitySportCb == null) {
        break missingId;
      }

      id = R.id.lwpYourPhysicalActivitySportTitleTv;
      MaterialTextView lwpYourPhysicalActivitySportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourPhysicalActivitySportTitleTv == null) {
        break missingId;
      }

      id = R.id.qpSensorsContentCv;
      MaterialCardView qpSensorsContentCv = ViewBindings.findChildViewById(rootView, id);
      if (qpSensorsContentCv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null; the root cast
      // requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutLwpYourPhysicalActivitySportItemBinding((ConstraintLayout) rootView, lwpYourPhysicalActivitySportCb, lwpYourPhysicalActivitySportTitleTv, qpSensorsContentCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

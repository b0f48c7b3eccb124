/*
 * Binds a layout that holds a Flow helper and two buttons to typed final fields. inflate inflates
 * the layout unattached, adds it to a parent if asked, and calls bind, which resolves all three
 * children by ID. bind then either builds the binding or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectDissociateButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. Typed as Flow, so
   * bind rejects, by a failing cast, any other view class under this ID.
   */
  @NonNull
  public final Flow garminConnectAssociateGroup;

  @NonNull
  public final MaterialButton garminConnectDissociateBtn;

  @NonNull
  public final MaterialButton garminConnectNextBtn;

  /**
   * Two adjacent MaterialButton parameters: swapping them in the call from bind would compile and
   * silently exchange the two buttons.
   */
  private LayoutGarminConnectDissociateButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow garminConnectAssociateGroup, @NonNull MaterialButton garminConnectDissociateBtn,
      @NonNull MaterialButton garminConnectNextBtn) {
    this.rootView = rootView;
    this.garminConnectAssociateGroup = garminConnectAssociateGroup;
    this.garminConnectDissociateBtn = garminConnectDissociateBtn;
    this.garminConnectNextBtn = garminConnectNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectDissociateButtonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectDissociateButtonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on attachToRoot being false; parent
    // is used here only for layout params.
    View root = inflater.inflate(R.layout.layout_garmin_connect_dissociate_button_item, parent, false);
    // attachToParent true with a null parent fails inside this method, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectDissociateButtonItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.garminConnectAssociateGroup;
      // The lookup result is cast to Flow on assignment; an ID bound to another view class throws
      // ClassCastException instead of taking the null path.
      Flow garminConnectAssociateGroup = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociateGroup == null) {
        break missingId;
      }

      id = R.id.garminConnectDissociateBtn;
      MaterialButton garminConnectDissociateBtn = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectDissociateBtn == null) {
        break missingId;
      }

      id = R.id.garminConnectNextBtn;
      MaterialButton garminConnectNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectNextBtn == null) {
        break missingId;
      }

      // The root cast requires rootView to be a ConstraintLayout, even when all three children
      // resolve.
      return new LayoutGarminConnectDissociateButtonItemBinding((ConstraintLayout) rootView,
          garminConnectAssociateGroup, garminConnectDissociateBtn, garminConnectNextBtn);
    }
    // id holds the first ID that was not found; for example, a missing next button gives the full
    // resource name of R.id.garminConnectNextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

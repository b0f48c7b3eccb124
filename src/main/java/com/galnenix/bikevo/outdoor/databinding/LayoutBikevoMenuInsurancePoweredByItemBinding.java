/*
 * Binds a view tree rooted at a ConstraintLayout with two required MaterialTextView children, a
 * description text and a second text. Either inflate overload inflates the layout resource,
 * optionally adds the root to a parent, and delegates to bind. bind resolves both children by id
 * and returns the binding or throws.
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

/**
 * Holds the two texts of layout_bikevo_menu_insurance_powered_by_item.
 */
public final class LayoutBikevoMenuInsurancePoweredByItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutBikevoMenuInsurancePoweredByDescriptionTv;

  @NonNull
  public final MaterialTextView layoutBikevoMenuInsurancePoweredByTv;

  private LayoutBikevoMenuInsurancePoweredByItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutBikevoMenuInsurancePoweredByDescriptionTv,
      @NonNull MaterialTextView layoutBikevoMenuInsurancePoweredByTv) {
    this.rootView = rootView;
    this.layoutBikevoMenuInsurancePoweredByDescriptionTv = layoutBikevoMenuInsurancePoweredByDescriptionTv;
    this.layoutBikevoMenuInsurancePoweredByTv = layoutBikevoMenuInsurancePoweredByTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikevoMenuInsurancePoweredByItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikevoMenuInsurancePoweredByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here for layout parameters only. attachToRoot is false so that
    // attaching happens explicitly below, and the same root then goes to bind.
    View root = inflater.inflate(R.layout.layout_bikevo_menu_insurance_powered_by_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and both ids must sit among its descendants. The lookup
   * searches below rootView and does not match rootView itself.
   */
  @NonNull
  public static LayoutBikevoMenuInsurancePoweredByItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBikevoMenuInsurancePoweredByDescriptionTv;
      MaterialTextView layoutBikevoMenuInsurancePoweredByDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuInsurancePoweredByDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutBikevoMenuInsurancePoweredByTv;
      MaterialTextView layoutBikevoMenuInsurancePoweredByTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuInsurancePoweredByTv == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new LayoutBikevoMenuInsurancePoweredByItemBinding((ConstraintLayout) rootView, layoutBikevoMenuInsurancePoweredByDescriptionTv, layoutBikevoMenuInsurancePoweredByTv);
    }
    // getResourceName turns the numeric id into its full package:type/name string, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

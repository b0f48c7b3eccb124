/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes its one required MaterialTextView
 * as a final field. Both inflate overloads end in bind. bind looks the text view up by id, casts
 * the root, and either returns a new binding or throws a NullPointerException naming the missing
 * id.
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
 * Holds the title of layout_bikevo_menu_insurance_header_item.
 */
public final class LayoutBikevoMenuInsuranceHeaderItemBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutBikevoMenuInsuranceHeaderTv;

  private LayoutBikevoMenuInsuranceHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutBikevoMenuInsuranceHeaderTv) {
    this.rootView = rootView;
    this.layoutBikevoMenuInsuranceHeaderTv = layoutBikevoMenuInsuranceHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikevoMenuInsuranceHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikevoMenuInsuranceHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout parameters for the root, and
    // the attachment itself is left to the next step.
    View root = inflater.inflate(R.layout.layout_bikevo_menu_insurance_header_item, parent, false);
    // A true flag with a null parent would call addView on null, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikevoMenuInsuranceHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBikevoMenuInsuranceHeaderTv;
      MaterialTextView layoutBikevoMenuInsuranceHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuInsuranceHeaderTv == null) {
        break missingId;
      }

      return new LayoutBikevoMenuInsuranceHeaderItemBinding((ConstraintLayout) rootView, layoutBikevoMenuInsuranceHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

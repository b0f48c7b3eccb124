/*
 * Binds a view tree rooted at a MaterialCardView that holds two required MaterialTextView
 * children, a description and a title. inflate builds the tree from the layout resource and hands
 * it to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * both are found. A failed lookup leaves that view's id in a shared local, and the method ends in
 * a NullPointerException carrying its resource name.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Holds the title and call-to-action texts of layout_bikevo_menu_insurance_item, whose root card is clickable.
 */
public final class LayoutBikevoMenuInsuranceItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView layoutBikevoMenuInsuranceDescription;

  @NonNull
  public final MaterialTextView layoutBikevoMenuInsuranceTitle;

  private LayoutBikevoMenuInsuranceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView layoutBikevoMenuInsuranceDescription,
      @NonNull MaterialTextView layoutBikevoMenuInsuranceTitle) {
    this.rootView = rootView;
    this.layoutBikevoMenuInsuranceDescription = layoutBikevoMenuInsuranceDescription;
    this.layoutBikevoMenuInsuranceTitle = layoutBikevoMenuInsuranceTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikevoMenuInsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikevoMenuInsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bikevo_menu_insurance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikevoMenuInsuranceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup break out past the return, so on failure only the
    // throw below is reached. Because id is reassigned before each lookup, after a break it always
    // names the view that was not found.
    missingId: {
      id = R.id.layoutBikevoMenuInsuranceDescription;
      MaterialTextView layoutBikevoMenuInsuranceDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuInsuranceDescription == null) {
        break missingId;
      }

      // The title is looked up only after the description was found, so if both are missing the
      // message names only the description id.
      id = R.id.layoutBikevoMenuInsuranceTitle;
      MaterialTextView layoutBikevoMenuInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuInsuranceTitle == null) {
        break missingId;
      }

      return new LayoutBikevoMenuInsuranceItemBinding((MaterialCardView) rootView, layoutBikevoMenuInsuranceDescription, layoutBikevoMenuInsuranceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

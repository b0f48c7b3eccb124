/*
 * Inflates or wraps the layout_profile_physical_data_container_item layout and keeps typed
 * references to its ConstraintLayout root and five children: an AppCompatImageView, a
 * MaterialTextView, a RecyclerView, a plain View and a second ConstraintLayout. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and alone calls the private
 * constructor, so a built instance never holds a null view.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfilePhysicalDataContainerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView profilePhisycalDataContainerIconIv;

  @NonNull
  public final MaterialTextView profilePhisycalDataContainerTitleTv;

  /**
   * bind only fetches this list; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView profilePhisycalDataContainterRv;

  /**
   * Declared as a plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View yourToolsInnerClickableTopBar;

  /**
   * A separate ConstraintLayout below the root, not the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout yourToolsInnerContentLayout;

  /**
   * Private so bind, which null-checks all five lookups first, is the only caller.
   */
  private LayoutProfilePhysicalDataContainerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView profilePhisycalDataContainerIconIv,
      @NonNull MaterialTextView profilePhisycalDataContainerTitleTv,
      @NonNull RecyclerView profilePhisycalDataContainterRv,
      @NonNull View yourToolsInnerClickableTopBar,
      @NonNull ConstraintLayout yourToolsInnerContentLayout) {
    this.rootView = rootView;
    this.profilePhisycalDataContainerIconIv = profilePhisycalDataContainerIconIv;
    this.profilePhisycalDataContainerTitleTv = profilePhisycalDataContainerTitleTv;
    this.profilePhisycalDataContainterRv = profilePhisycalDataContainterRv;
    this.yourToolsInnerClickableTopBar = yourToolsInnerClickableTopBar;
    this.yourToolsInnerContentLayout = yourToolsInnerContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePhysicalDataContainerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePhysicalDataContainerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root, not the parent, while parent still
    // supplies layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_profile_physical_data_container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePhysicalDataContainerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The icon is checked first, so if it and the list are both missing, the icon's id is the
      // one reported.
      id = R.id.profilePhisycalDataContainerIconIv;
      AppCompatImageView profilePhisycalDataContainerIconIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhisycalDataContainerIconIv == null) {
        break missingId;
      }

      id = R.id.profilePhisycalDataContainerTitleTv;
      MaterialTextView profilePhisycalDataContainerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhisycalDataContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.profilePhisycalDataContainterRv;
      RecyclerView profilePhisycalDataContainterRv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhisycalDataContainterRv == null) {
        break missingId;
      }

      id = R.id.yourToolsInnerClickableTopBar;
      View yourToolsInnerClickableTopBar = ViewBindings.findChildViewById(rootView, id);
      if (yourToolsInnerClickableTopBar == null) {
        break missingId;
      }

      id = R.id.yourToolsInnerContentLayout;
      ConstraintLayout yourToolsInnerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourToolsInnerContentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LayoutProfilePhysicalDataContainerItemBinding((ConstraintLayout) rootView,
          profilePhisycalDataContainerIconIv, profilePhisycalDataContainerTitleTv,
          profilePhisycalDataContainterRv, yourToolsInnerClickableTopBar,
          yourToolsInnerContentLayout);
    }
    // id holds the first failed lookup, so a missing list gives a message ending in
    // "<package>:id/profilePhisycalDataContainterRv", spelled as the id is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

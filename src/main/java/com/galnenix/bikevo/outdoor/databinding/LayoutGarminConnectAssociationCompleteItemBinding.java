/*
 * Binds the four child views of a small layout, a button, an image and two text views, to typed
 * final fields. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and then call bind. bind looks up each child by ID and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first missing ID.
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

public final class LayoutGarminConnectAssociationCompleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: callers attach listeners and set text on these directly, and the references
   * never change after bind.
   */
  @NonNull
  public final MaterialButton layoutGarminConnectAssociationCompleteBtn;

  @NonNull
  public final MaterialTextView layoutGarminConnectAssociationCompleteDescriptionTv;

  @NonNull
  public final AppCompatImageView layoutGarminConnectAssociationCompleteIv;

  @NonNull
  public final MaterialTextView layoutGarminConnectAssociationCompleteTitleTv;

  /**
   * Reached only from bind, after all four lookups succeed, so no argument is null; the order of
   * the two MaterialTextView parameters must match the call in bind.
   */
  private LayoutGarminConnectAssociationCompleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutGarminConnectAssociationCompleteBtn,
      @NonNull MaterialTextView layoutGarminConnectAssociationCompleteDescriptionTv,
      @NonNull AppCompatImageView layoutGarminConnectAssociationCompleteIv,
      @NonNull MaterialTextView layoutGarminConnectAssociationCompleteTitleTv) {
    this.rootView = rootView;
    this.layoutGarminConnectAssociationCompleteBtn = layoutGarminConnectAssociationCompleteBtn;
    this.layoutGarminConnectAssociationCompleteDescriptionTv = layoutGarminConnectAssociationCompleteDescriptionTv;
    this.layoutGarminConnectAssociationCompleteIv = layoutGarminConnectAssociationCompleteIv;
    this.layoutGarminConnectAssociationCompleteTitleTv = layoutGarminConnectAssociationCompleteTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectAssociationCompleteItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectAssociationCompleteItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent; parent is
    // passed only so layout params are generated for it.
    View root = inflater.inflate(R.layout.layout_garmin_connect_association_complete_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectAssociationCompleteItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out to the error below.
    int id;
    // Any break leaves id on the ID that was not found; the local String below reuses the label's
    // name legally, because labels have their own namespace.
    missingId: {
      id = R.id.layoutGarminConnectAssociationCompleteBtn;
      // The generic lookup result is cast to MaterialButton on assignment, so a view of another
      // class under this ID throws ClassCastException rather than taking the null path.
      MaterialButton layoutGarminConnectAssociationCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAssociationCompleteBtn == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectAssociationCompleteDescriptionTv;
      MaterialTextView layoutGarminConnectAssociationCompleteDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAssociationCompleteDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectAssociationCompleteIv;
      AppCompatImageView layoutGarminConnectAssociationCompleteIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAssociationCompleteIv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectAssociationCompleteTitleTv;
      MaterialTextView layoutGarminConnectAssociationCompleteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAssociationCompleteTitleTv == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws even though all four
      // children were found.
      return new LayoutGarminConnectAssociationCompleteItemBinding((ConstraintLayout) rootView,
          layoutGarminConnectAssociationCompleteBtn, layoutGarminConnectAssociationCompleteDescriptionTv,
          layoutGarminConnectAssociationCompleteIv, layoutGarminConnectAssociationCompleteTitleTv);
    }
    // Example: with the button present but the description missing, id is
    // R.id.layoutGarminConnectAssociationCompleteDescriptionTv, and the message ends with that
    // resource's full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

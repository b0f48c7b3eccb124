/*
 * Holds typed references to the five views of the layout_garmin_connect_no_associate_item layout,
 * so callers reach them without repeated id lookups. Both inflate overloads build the view tree
 * and hand its root to bind, the single place where the references are found and checked. bind
 * either fills every field or throws, so a constructed instance never carries a missing view. The
 * root must be a ConstraintLayout, because bind casts it before calling the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

public final class LayoutGarminConnectNoAssociateItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, so adding it to a hierarchy brings
   * every child field along with it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and bind passes only non-null
   * values, so callers can use the fields without null checks.
   */
  @NonNull
  public final BikevoButtonUnderlined layoutGarminConnectAssociateHereBtn;

  @NonNull
  public final MaterialButton layoutGarminConnectAssociateNextBtn;

  @NonNull
  public final MaterialTextView layoutGarminConnectNoAssociateChangeIdeaTv;

  @NonNull
  public final MaterialTextView layoutGarminConnectNoAssociateDescriptionTv;

  @NonNull
  public final MaterialTextView layoutGarminConnectNoAssociateTitleTv;

  private LayoutGarminConnectNoAssociateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BikevoButtonUnderlined layoutGarminConnectAssociateHereBtn,
      @NonNull MaterialButton layoutGarminConnectAssociateNextBtn,
      @NonNull MaterialTextView layoutGarminConnectNoAssociateChangeIdeaTv,
      @NonNull MaterialTextView layoutGarminConnectNoAssociateDescriptionTv,
      @NonNull MaterialTextView layoutGarminConnectNoAssociateTitleTv) {
    this.rootView = rootView;
    this.layoutGarminConnectAssociateHereBtn = layoutGarminConnectAssociateHereBtn;
    this.layoutGarminConnectAssociateNextBtn = layoutGarminConnectAssociateNextBtn;
    this.layoutGarminConnectNoAssociateChangeIdeaTv = layoutGarminConnectNoAssociateChangeIdeaTv;
    this.layoutGarminConnectNoAssociateDescriptionTv = layoutGarminConnectNoAssociateDescriptionTv;
    this.layoutGarminConnectNoAssociateTitleTv = layoutGarminConnectNoAssociateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectNoAssociateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectNoAssociateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and the inflated root, not parent, is what bind receives. parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_garmin_connect_no_associate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectNoAssociateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on break id still names the view that was not
    // found. For example, if both buttons are found but layoutGarminConnectNoAssociateChangeIdeaTv
    // is not, the block exits at that check with id equal to
    // R.id.layoutGarminConnectNoAssociateChangeIdeaTv, and the two later lookups never run.
    missingId: {
      id = R.id.layoutGarminConnectAssociateHereBtn;
      BikevoButtonUnderlined layoutGarminConnectAssociateHereBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAssociateHereBtn == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectAssociateNextBtn;
      MaterialButton layoutGarminConnectAssociateNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAssociateNextBtn == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectNoAssociateChangeIdeaTv;
      MaterialTextView layoutGarminConnectNoAssociateChangeIdeaTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectNoAssociateChangeIdeaTv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectNoAssociateDescriptionTv;
      MaterialTextView layoutGarminConnectNoAssociateDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectNoAssociateDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectNoAssociateTitleTv;
      MaterialTextView layoutGarminConnectNoAssociateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectNoAssociateTitleTv == null) {
        break missingId;
      }

      return new LayoutGarminConnectNoAssociateItemBinding((ConstraintLayout) rootView,
          layoutGarminConnectAssociateHereBtn, layoutGarminConnectAssociateNextBtn,
          layoutGarminConnectNoAssociateChangeIdeaTv, layoutGarminConnectNoAssociateDescriptionTv,
          layoutGarminConnectNoAssociateTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // with id/ and the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the three child views of one inflated form-field layout: a title
 * text, an input field and the text-input layout around it. Both inflate overloads build the view
 * tree from the same layout resource and pass its root to bind. bind looks up each child by ID and
 * calls the private constructor only after every lookup succeeds, so a binding is either complete
 * or never created.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutQpYourToolsInnerContentFieldItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns exactly the view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText qpYourToolsContentFieldDataEt;

  @NonNull
  public final TextInputLayout qpYourToolsContentFieldDataIl;

  @NonNull
  public final MaterialTextView qpYourToolsContentFieldTitleTv;

  private LayoutQpYourToolsInnerContentFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText qpYourToolsContentFieldDataEt,
      @NonNull TextInputLayout qpYourToolsContentFieldDataIl,
      @NonNull MaterialTextView qpYourToolsContentFieldTitleTv) {
    this.rootView = rootView;
    this.qpYourToolsContentFieldDataEt = qpYourToolsContentFieldDataEt;
    this.qpYourToolsContentFieldDataIl = qpYourToolsContentFieldDataIl;
    this.qpYourToolsContentFieldTitleTv = qpYourToolsContentFieldTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQpYourToolsInnerContentFieldItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQpYourToolsInnerContentFieldItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would then return parent instead of
    // the layout root that bind needs. The root is added by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_qp_your_tools_inner_content_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQpYourToolsInnerContentFieldItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.qp_your_tools_content_field_data_et;
      TextInputEditText qpYourToolsContentFieldDataEt = ViewBindings.findChildViewById(rootView, id);
      if (qpYourToolsContentFieldDataEt == null) {
        break missingId;
      }

      id = R.id.qp_your_tools_content_field_data_il;
      TextInputLayout qpYourToolsContentFieldDataIl = ViewBindings.findChildViewById(rootView, id);
      if (qpYourToolsContentFieldDataIl == null) {
        break missingId;
      }

      id = R.id.qp_your_tools_content_field_title_tv;
      MaterialTextView qpYourToolsContentFieldTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qpYourToolsContentFieldTitleTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutQpYourToolsInnerContentFieldItemBinding((ConstraintLayout) rootView,
          qpYourToolsContentFieldDataEt, qpYourToolsContentFieldDataIl,
          qpYourToolsContentFieldTitleTv);
    }
    // id still holds the ID that failed, so the message names it in package:id/entry form, for
    // example ending in id/qp_your_tools_content_field_title_tv when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

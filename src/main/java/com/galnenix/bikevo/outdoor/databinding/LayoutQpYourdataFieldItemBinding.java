/*
 * Binds a form-field item whose input is a TextInputEditTextWithSuffix, together with its
 * text-input layout and a title text. Each of the three public fields is final and filled once by
 * bind, which every inflate path reaches. bind checks the children in a fixed order, edit text,
 * then input layout, then title, and throws on the first one it cannot find.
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

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.textinputedittext.TextInputEditTextWithSuffix;

public final class LayoutQpYourdataFieldItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it unchanged as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the project's own edit-text type, so the view with this ID must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextInputEditTextWithSuffix qpYourDataContentFieldDataEt;

  @NonNull
  public final TextInputLayout qpYourDataContentFieldDataIl;

  @NonNull
  public final MaterialTextView qpYourDataContentFieldTitleTv;

  private LayoutQpYourdataFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextWithSuffix qpYourDataContentFieldDataEt,
      @NonNull TextInputLayout qpYourDataContentFieldDataIl,
      @NonNull MaterialTextView qpYourDataContentFieldTitleTv) {
    this.rootView = rootView;
    this.qpYourDataContentFieldDataEt = qpYourDataContentFieldDataEt;
    this.qpYourDataContentFieldDataIl = qpYourDataContentFieldDataIl;
    this.qpYourDataContentFieldTitleTv = qpYourDataContentFieldTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQpYourdataFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQpYourdataFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout's own root; when
    // attachToParent is true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_qp_yourdata_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQpYourdataFieldItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any missing child breaks out of this block with id set to that child, skipping the
    // constructor call.
    missingId: {
      id = R.id.qp_your_data_content_field_data_et;
      TextInputEditTextWithSuffix qpYourDataContentFieldDataEt = ViewBindings.findChildViewById(rootView, id);
      if (qpYourDataContentFieldDataEt == null) {
        break missingId;
      }

      id = R.id.qp_your_data_content_field_data_il;
      TextInputLayout qpYourDataContentFieldDataIl = ViewBindings.findChildViewById(rootView, id);
      if (qpYourDataContentFieldDataIl == null) {
        break missingId;
      }

      id = R.id.qp_your_data_content_field_title_tv;
      MaterialTextView qpYourDataContentFieldTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qpYourDataContentFieldTitleTv == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new LayoutQpYourdataFieldItemBinding((ConstraintLayout) rootView,
          qpYourDataContentFieldDataEt, qpYourDataContentFieldDataIl, qpYourDataContentFieldTitleTv);
    }
    // Resolves the numeric ID to its resource name so the exception text says which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout with two MaterialButtons and two MaterialTextViews to typed fields under a
 * ConstraintLayout root. inflate builds dialog_quality_profiling_add_tool and passes the root to
 * bind, which resolves the four children in a fixed order and builds the binding only if all of
 * them are present.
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

public final class DialogQualityProfilingAddToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton qualityProfilingDialogBicycleButton;

  @NonNull
  public final MaterialButton qualityProfilingDialogHometrainerButton;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView textView2;

  private DialogQualityProfilingAddToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton qualityProfilingDialogBicycleButton,
      @NonNull MaterialButton qualityProfilingDialogHometrainerButton,
      @NonNull MaterialTextView textView, @NonNull MaterialTextView textView2) {
    this.rootView = rootView;
    this.qualityProfilingDialogBicycleButton = qualityProfilingDialogBicycleButton;
    this.qualityProfilingDialogHometrainerButton = qualityProfilingDialogHometrainerButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQualityProfilingAddToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualityProfilingAddToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only lends layout parameters. Attachment happens in
    // the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_quality_profiling_add_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualityProfilingAddToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bicycle button, hometrainer button, textView, textView2. The first one that
    // returns null breaks out with id still holding its id, so only that first missing view is
    // reported.
    missingId: {
      id = R.id.quality_profiling_dialog_bicycle_button;
      MaterialButton qualityProfilingDialogBicycleButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingDialogBicycleButton == null) {
        break missingId;
      }

      id = R.id.quality_profiling_dialog_hometrainer_button;
      MaterialButton qualityProfilingDialogHometrainerButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingDialogHometrainerButton == null) {
        break missingId;
      }

      id = R.id.textView;
      // findChildViewById searches only the descendants of rootView, so an id placed on the root
      // itself would not be found.
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Casting only after every lookup passes means a wrong root type surfaces as a
      // ClassCastException here.
      return new DialogQualityProfilingAddToolBinding((ConstraintLayout) rootView,
          qualityProfilingDialogBicycleButton, qualityProfilingDialogHometrainerButton, textView,
          textView2);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

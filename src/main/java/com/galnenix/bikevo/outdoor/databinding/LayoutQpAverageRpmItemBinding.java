/*
 * Binds the layout_qp_average_rpm_item layout: a MaterialTextView, a TextInputLayout and a
 * TextInputEditText under a ConstraintLayout root. inflate creates the view tree and passes it to
 * bind, which looks up the three children in order and builds the instance only when all of them
 * exist. Callers then reach each view through its public final field and the root through getRoot.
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

public final class LayoutQpAverageRpmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its TextInputLayout are held in separate fields, so each can be reached
   * directly without searching the layout again.
   */
  @NonNull
  public final TextInputEditText qpAverageRPMEt;

  @NonNull
  public final TextInputLayout qpAverageRPMTil;

  @NonNull
  public final MaterialTextView qpAverageRPMTv;

  private LayoutQpAverageRpmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText qpAverageRPMEt, @NonNull TextInputLayout qpAverageRPMTil,
      @NonNull MaterialTextView qpAverageRPMTv) {
    this.rootView = rootView;
    this.qpAverageRPMEt = qpAverageRPMEt;
    this.qpAverageRPMTil = qpAverageRPMTil;
    this.qpAverageRPMTv = qpAverageRPMTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQpAverageRpmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQpAverageRpmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in addView. addView throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_qp_average_rpm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQpAverageRpmItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The order is edit text, input layout, then text view. If the edit text is present and the
    // input layout is absent, the second check breaks and names qpAverageRPMTil.
    missingId: {
      TextInputEditText qpAverageRPMEt = ViewBindings.findChildViewById(rootView, R.id.qpAverageRPMEt);
      if (qpAverageRPMEt == null) {
        id = R.id.qpAverageRPMEt;
        break missingId;
      }
      TextInputLayout qpAverageRPMTil = ViewBindings.findChildViewById(rootView, R.id.qpAverageRPMTil);
      if (qpAverageRPMTil == null) {
        id = R.id.qpAverageRPMTil;
        break missingId;
      }
      MaterialTextView qpAverageRPMTv = ViewBindings.findChildViewById(rootView, R.id.qpAverageRPMTv);
      if (qpAverageRPMTv == null) {
        id = R.id.qpAverageRPMTv;
        break missingId;
      }
      return new LayoutQpAverageRpmItemBinding((ConstraintLayout) rootView, qpAverageRPMEt,
          qpAverageRPMTil, qpAverageRPMTv);
    }
    // This is reached only after a break, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

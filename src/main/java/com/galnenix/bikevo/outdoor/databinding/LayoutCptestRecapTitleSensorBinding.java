/*
 * Connects the single required MaterialTextView of a ConstraintLayout-rooted layout to code as a
 * public final field. inflate creates the view tree and bind resolves the text view by id. A
 * successful bind returns an instance holding the root and the view; a failed one throws before
 * any instance exists.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_cptest_recap_title_sensor: the title over one effort's sensor values.
 */
public final class LayoutCptestRecapTitleSensorBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, whose return type is narrowed from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cptestRecapTitleSensorTv;

  private LayoutCptestRecapTitleSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cptestRecapTitleSensorTv) {
    this.rootView = rootView;
    this.cptestRecapTitleSensorTv = cptestRecapTitleSensorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCptestRecapTitleSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCptestRecapTitleSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView after inflation rather than by the inflater, so bind
    // receives the inflated root itself in either case.
    View root = inflater.inflate(R.layout.layout_cptest_recap_title_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCptestRecapTitleSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cptestRecapTitleSensorTv;
      MaterialTextView cptestRecapTitleSensorTv = ViewBindings.findChildViewById(rootView, id);
      if (cptestRecapTitleSensorTv == null) {
        break missingId;
      }

      return new LayoutCptestRecapTitleSensorBinding((ConstraintLayout) rootView, cptestRecapTitleSensorTv);
    }
    // This line is reached only by the break above, and at that point id still holds the sensor
    // title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a row with a SwitchMaterial and a MaterialTextView to its right, inside a ConstraintLayout
 * root. The inflate methods create the row and hand its root to bind. Bind looks up the switch and
 * then the text view, and stops with an exception at the first one that is absent. Callers reach
 * both widgets through final fields and do no further lookups.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileEngineSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial layoutProfileEngineSwitch;

  @NonNull
  public final MaterialTextView layoutProfileEngineSwitchRightTv;

  /**
   * Private so that a binding exists only after bind has found both widgets.
   */
  private LayoutProfileEngineSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial layoutProfileEngineSwitch,
      @NonNull MaterialTextView layoutProfileEngineSwitchRightTv) {
    this.rootView = rootView;
    this.layoutProfileEngineSwitch = layoutProfileEngineSwitch;
    this.layoutProfileEngineSwitchRightTv = layoutProfileEngineSwitchRightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEngineSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEngineSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so that bind receives the row root and not the parent.
    // The parent still provides layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_profile_engine_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEngineSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is looked up before the text view, so if both are missing, the error names the
      // switch.
      id = R.id.layoutProfileEngineSwitch;
      SwitchMaterial layoutProfileEngineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineSwitch == null) {
        break missingId;
      }

      // Id is updated before this lookup, so a failure reports the text view's resource name
      // rather than the switch's.
      id = R.id.layoutProfileEngineSwitchRightTv;
      MaterialTextView layoutProfileEngineSwitchRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineSwitchRightTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException at this cast.
      return new LayoutProfileEngineSwitchItemBinding((ConstraintLayout) rootView,
          layoutProfileEngineSwitch, layoutProfileEngineSwitchRightTv);
    }
    // Resolves whichever id caused the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

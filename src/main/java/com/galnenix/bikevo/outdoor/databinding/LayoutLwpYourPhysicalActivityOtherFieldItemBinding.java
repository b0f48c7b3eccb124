/*
 * Binds a layout whose ConstraintLayout root holds a single text input field. inflate creates the
 * tree and forwards it to bind, which looks up that one child by ID. bind either wraps the child
 * with the root or throws a NullPointerException naming the missing ID, so a returned binding
 * always has a non-null field.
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
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutLwpYourPhysicalActivityOtherFieldItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText lwpYourPhysicalActivityOtherFieldEt;

  private LayoutLwpYourPhysicalActivityOtherFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText lwpYourPhysicalActivityOtherFieldEt) {
    this.rootView = rootView;
    this.lwpYourPhysicalActivityOtherFieldEt = lwpYourPhysicalActivityOtherFieldEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLwpYourPhysicalActivityOtherFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLwpYourPhysicalActivityOtherFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent
    // while still returning the root itself; addView below does the attaching, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_lwp_your_physical_activity_other_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLwpYourPhysicalActivityOtherFieldItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lwpYourPhysicalActivityOtherFieldEt;
      TextInputEditText lwpYourPhysicalActivityOtherFieldEt = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourPhysicalActivityOtherFieldEt == null) {
        break missingId;
      }

      return new LayoutLwpYourPhysicalActivityOtherFieldItemBinding((ConstraintLayout) rootView, lwpYourPhysicalActivityOtherFieldEt);
    }
    // Only reached by breaking out of the labeled block; getResourceName turns the numeric id into
    // its package:type/entry form so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

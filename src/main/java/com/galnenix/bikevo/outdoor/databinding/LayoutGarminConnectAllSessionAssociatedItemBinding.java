/*
 * Binds a LinearLayout-rooted layout holding three required MaterialTextView children (title, date
 * and description) and one required MaterialButton. Both inflate overloads inflate the layout
 * resource and hand the root to bind. bind resolves the four children by id in the order title,
 * date, description, button. It builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

/**
 * Instances are made only by bind, since the constructor is private, so every public field is
 * non-null once a binding exists.
 */
public final class LayoutGarminConnectAllSessionAssociatedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView layoutGarminConnectAllSessionAssociatedTitleTv;

  @NonNull
  public final MaterialTextView layoutGarminConnectAllSessionAssociatedDateTv;

  @NonNull
  public final MaterialTextView layoutGarminConnectAllSessionAssociatedDescriptionTv;

  @NonNull
  public final MaterialButton layoutGarminConnectAllSessionAssociatedBtn;

  private LayoutGarminConnectAllSessionAssociatedItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView layoutGarminConnectAllSessionAssociatedTitleTv, @NonNull MaterialTextView layoutGarminConnectAllSessionAssociatedDateTv, @NonNull MaterialTextView layoutGarminConnectAllSessionAssociatedDescriptionTv, @NonNull MaterialButton layoutGarminConnectAllSessionAssociatedBtn) {
    this.rootView = rootView;
    this.layoutGarminConnectAllSessionAssociatedTitleTv = layoutGarminConnectAllSessionAssociatedTitleTv;
    this.layoutGarminConnectAllSessionAssociatedDateTv = layoutGarminConnectAllSessionAssociatedDateTv;
    this.layoutGarminConnectAllSessionAssociatedDescriptionTv = layoutGarminConnectAllSessionAssociatedDescriptionTv;
    this.layoutGarminConnectAllSessionAssociatedBtn = layoutGarminConnectAllSessionAssociatedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectAllSessionAssociatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectAllSessionAssociatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the LinearLayout root itself and bind can cast it.
    // Attaching, when requested, is done by the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_garmin_connect_all_session_associated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectAllSessionAssociatedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutGarminConnectAllSessionAssociatedTitleTv;
      MaterialTextView layoutGarminConnectAllSessionAssociatedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAllSessionAssociatedTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectAllSessionAssociatedDateTv;
      MaterialTextView layoutGarminConnectAllSessionAssociatedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAllSessionAssociatedDateTv == null) {
        break missingId;
      }

      // If title and date are found but the description is not, id is the description's id at the
      // break and the button is never looked up.
      id = R.id.layoutGarminConnectAllSessionAssociatedDescriptionTv;
      MaterialTextView layoutGarminConnectAllSessionAssociatedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAllSessionAssociatedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutGarminConnectAllSessionAssociatedBtn;
      // The lookup is typed by this assignment, so a view with this id that is not a
      // MaterialButton fails here with ClassCastException.
      MaterialButton layoutGarminConnectAllSessionAssociatedBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarminConnectAllSessionAssociatedBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all four lookups, so a root of another type fails with
      // ClassCastException only at this point.
      return new LayoutGarminConnectAllSessionAssociatedItemBinding((LinearLayout) rootView, layoutGarminConnectAllSessionAssociatedTitleTv, layoutGarminConnectAllSessionAssociatedDateTv, layoutGarminConnectAllSessionAssociatedDescriptionTv, layoutGarminConnectAllSessionAssociatedBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

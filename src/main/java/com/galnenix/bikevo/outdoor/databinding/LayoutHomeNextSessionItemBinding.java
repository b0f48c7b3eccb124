/*
 * Binds R.layout.layout_home_next_session_item, a ConstraintLayout root that contains a card, an
 * inner ConstraintLayout, a button and two text views. Both inflate overloads end in bind, which
 * resolves the five children one after another and only then calls the private constructor. The
 * binding has the same lifetime as the views it holds: it stores no state besides the final
 * references, and each inflate makes a new tree. Unlike the card-rooted layouts, the root here is
 * a ConstraintLayout, so getRoot returns that type.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutHomeNextSessionItemBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout; it is a separate object from layoutHomeNextSessionInternalCl even
   * though both share the type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutHomeNextSessionBtn;

  @NonNull
  public final MaterialCardView layoutHomeNextSessionCv;

  @NonNull
  public final MaterialTextView layoutHomeNextSessionDescriptionTv;

  /**
   * A nested ConstraintLayout found by ID inside the root, so changing it affects only its own
   * constraints, not the outer layout.
   */
  @NonNull
  public final ConstraintLayout layoutHomeNextSessionInternalCl;

  @NonNull
  public final MaterialTextView layoutHomeNextSessionTitleTv;

  private LayoutHomeNextSessionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutHomeNextSessionBtn,
      @NonNull MaterialCardView layoutHomeNextSessionCv,
      @NonNull MaterialTextView layoutHomeNextSessionDescriptionTv,
      @NonNull ConstraintLayout layoutHomeNextSessionInternalCl,
      @NonNull MaterialTextView layoutHomeNextSessionTitleTv) {
    this.rootView = rootView;
    this.layoutHomeNextSessionBtn = layoutHomeNextSessionBtn;
    this.layoutHomeNextSessionCv = layoutHomeNextSessionCv;
    this.layoutHomeNextSessionDescriptionTv = layoutHomeNextSessionDescriptionTv;
    this.layoutHomeNextSessionInternalCl = layoutHomeNextSessionInternalCl;
    this.layoutHomeNextSessionTitleTv = layoutHomeNextSessionTitleTv;
  }

  /**
   * Covariant return, so callers get the ConstraintLayout directly, for example to add
   * constraints, without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no container, the root's layout params are left for the caller to supply when adding it.
   */
  @NonNull
  public static LayoutHomeNextSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNextSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because attaching in inflate would return the parent; the
    // new root is added by hand below so that bind receives it.
    View root = inflater.inflate(R.layout.layout_home_next_session_item, parent, false);
    // The caller must supply a non-null parent when passing true, or addView has nothing to be
    // called on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the listed order (button, card, description, inner layout, title), and the
   * first null stops the scan, so a layout without both the card and the title reports the card.
   */
  @NonNull
  public static LayoutHomeNextSessionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.layoutHomeNextSessionBtn;
      MaterialButton layoutHomeNextSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNextSessionBtn == null) {
        break missingId;
      }

      id = R.id.layoutHomeNextSessionCv;
      MaterialCardView layoutHomeNextSessionCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNextSessionCv == null) {
        break missingId;
      }

      id = R.id.layoutHomeNextSessionDescriptionTv;
      MaterialTextView layoutHomeNextSessionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNextSessionDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeNextSessionInternalCl;
      ConstraintLayout layoutHomeNextSessionInternalCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNextSessionInternalCl == null) {
        break missingId;
      }

      id = R.id.layoutHomeNextSessionTitleTv;
      MaterialTextView layoutHomeNextSessionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNextSessionTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException after all five lookups have already succeeded.
      return new LayoutHomeNextSessionItemBinding((ConstraintLayout) rootView,
          layoutHomeNextSessionBtn, layoutHomeNextSessionCv, layoutHomeNextSessionDescriptionTv,
          layoutHomeNextSessionInternalCl, layoutHomeNextSessionTitleTv);
    }
    // Looks up the resource name of the failing ID so that the message shows a readable
    // package:type/entry name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

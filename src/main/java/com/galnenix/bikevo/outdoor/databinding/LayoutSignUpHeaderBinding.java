/*
 * Wraps the sign-up header layout: a ConstraintLayout root and three text views that callers use
 * through public final fields. Both inflate overloads build R.layout.layout_sign_up_header and
 * pass its root to bind. bind finds each text view by id and is the only caller of the private
 * constructor, so a binding exists only when all three views were found.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSignUpHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView signUpHeaderMainTitleTv;

  @NonNull
  public final MaterialTextView signUpHeaderSubtitleTv;

  @NonNull
  public final MaterialTextView signUpHeaderTitleTv;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private LayoutSignUpHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView signUpHeaderMainTitleTv,
      @NonNull MaterialTextView signUpHeaderSubtitleTv,
      @NonNull MaterialTextView signUpHeaderTitleTv) {
    this.rootView = rootView;
    this.signUpHeaderMainTitleTv = signUpHeaderMainTitleTv;
    this.signUpHeaderSubtitleTv = signUpHeaderSubtitleTv;
    this.signUpHeaderTitleTv = signUpHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so root is always the
    // layout's own root view and can go straight to bind; parent still supplies layout params. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sign_up_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first missing view in
    // this order.
    missingId: {
      id = R.id.signUpHeaderMainTitleTv;
      MaterialTextView signUpHeaderMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpHeaderMainTitleTv == null) {
        break missingId;
      }

      id = R.id.signUpHeaderSubtitleTv;
      MaterialTextView signUpHeaderSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpHeaderSubtitleTv == null) {
        break missingId;
      }

      id = R.id.signUpHeaderTitleTv;
      MaterialTextView signUpHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpHeaderTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutSignUpHeaderBinding((ConstraintLayout) rootView,
          signUpHeaderMainTitleTv, signUpHeaderSubtitleTv, signUpHeaderTitleTv);
    }
    // Example: if the subtitle view is absent, the first lookup succeeds and the second returns
    // null, so the message ends with a name of the form <package>:id/signUpHeaderSubtitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_locked_content layout: two MaterialButtons, an image and two text views, each
 * held in a final field. The inflate overloads lead to bind, which checks the five children in
 * order and stops at the first one that is missing. Because the constructor is private and called
 * only after every lookup succeeds, a caller holding an instance can use any field without a null
 * check.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentLockedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two separate buttons, BackBtn and Btn, are found under different ids; mixing up the ids would
   * wire the wrong listener to the wrong button.
   */
  @NonNull
  public final MaterialButton activityLockedContentBackBtn;

  @NonNull
  public final MaterialButton activityLockedContentBtn;

  @NonNull
  public final ShapeableImageView activityLockedContentIV;

  @NonNull
  public final MaterialTextView activityLockedContentSubtitleTV;

  @NonNull
  public final MaterialTextView activityLockedContentTitleTV;

  /**
   * Private; bind passes in only views it has already found and type-checked.
   */
  private FragmentLockedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activityLockedContentBackBtn,
      @NonNull MaterialButton activityLockedContentBtn,
      @NonNull ShapeableImageView activityLockedContentIV,
      @NonNull MaterialTextView activityLockedContentSubtitleTV,
      @NonNull MaterialTextView activityLockedContentTitleTV) {
    this.rootView = rootView;
    this.activityLockedContentBackBtn = activityLockedContentBackBtn;
    this.activityLockedContentBtn = activityLockedContentBtn;
    this.activityLockedContentIV = activityLockedContentIV;
    this.activityLockedContentSubtitleTV = activityLockedContentSubtitleTV;
    this.activityLockedContentTitleTV = activityLockedContentTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is handed to bind.
    View root = inflater.inflate(R.layout.fragment_locked_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockedContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // Each id is assigned before its lookup; for example, with only the title text view absent,
      // four lookups succeed and the exception names activityLockedContentTitleTV.
      id = R.id.activityLockedContentBackBtn;
      // A view of a different class under this id causes a ClassCastException at this assignment
      // rather than a missing-view error.
      MaterialButton activityLockedContentBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityLockedContentBackBtn == null) {
        break missingId;
      }

      id = R.id.activityLockedContentBtn;
      MaterialButton activityLockedContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityLockedContentBtn == null) {
        break missingId;
      }

      id = R.id.activityLockedContentIV;
      ShapeableImageView activityLockedContentIV = ViewBindings.findChildViewById(rootView, id);
      if (activityLockedContentIV == null) {
        break missingId;
      }

      id = R.id.activityLockedContentSubtitleTV;
      MaterialTextView activityLockedContentSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (activityLockedContentSubtitleTV == null) {
        break missingId;
      }

      id = R.id.activityLockedContentTitleTV;
      MaterialTextView activityLockedContentTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (activityLockedContentTitleTV == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of the wrong type is reported only
      // after all child lookups have passed.
      return new FragmentLockedContentBinding((ConstraintLayout) rootView,
          activityLockedContentBackBtn, activityLockedContentBtn, activityLockedContentIV,
          activityLockedContentSubtitleTV, activityLockedContentTitleTV);
    }
    // Only reached through a break; id still holds the failing lookup's id when it is turned into
    // a readable name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

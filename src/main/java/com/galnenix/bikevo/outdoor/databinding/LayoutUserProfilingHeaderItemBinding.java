/*
 * Wraps the user-profiling header layout, holding its description title, header tag and header
 * title text views as final fields, with the ConstraintLayout root behind getRoot. The inflate
 * overloads create the view and delegate to bind. bind looks up the three text views by id and
 * constructs the binding only when none is missing.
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

/**
 * A view wrapper which holds the static view references.
 * */
public final class LayoutUserProfilingHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView lwpYourDescriptionTitleTv;

  @NonNull
  public final MaterialTextView lwpYourHeaderTagTv;

  @NonNull
  public final MaterialTextView lwpYourHeaderTitleTv;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private LayoutUserProfilingHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView lwpYourDescriptionTitleTv,
      @NonNull MaterialTextView lwpYourHeaderTagTv, @NonNull MaterialTextView lwpYourHeaderTitleTv) {
    this.rootView = rootView;
    this.lwpYourDescriptionTitleTv = lwpYourDescriptionTitleTv;
    this.lwpYourHeaderTagTv = lwpYourHeaderTagTv;
    this.lwpYourHeaderTitleTv = lwpYourHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfilingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserProfilingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the header root itself; parent, when
    // given, only shapes its layout parameters, and any attaching happens afterwards.
    View root = inflater.inflate(R.layout.layout_user_profiling_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserProfilingHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: description title, then tag, then header title; the first one
      // that comes back null decides which id is reported.
      id = R.id.lwpYourDescriptionTitleTv;
      MaterialTextView lwpYourDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.lwpYourHeaderTagTv;
      MaterialTextView lwpYourHeaderTagTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHeaderTagTv == null) {
        break missingId;
      }

      id = R.id.lwpYourHeaderTitleTv;
      MaterialTextView lwpYourHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHeaderTitleTv == null) {
        break missingId;
      }

      return new LayoutUserProfilingHeaderItemBinding((ConstraintLayout) rootView,
          lwpYourDescriptionTitleTv, lwpYourHeaderTagTv, lwpYourHeaderTitleTv);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the locked-content panel of the profile screen: an image, a title, a description and a
 * link text found under the root, with the root also exposed as profileMyEngineBlockedContent.
 * inflate produces the view tree and passes it to bind. bind resolves the four children in field
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find. Callers that inflate the layout elsewhere can call bind on its
 * root directly.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileBlockedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView profileBlockedContentDesc;

  @NonNull
  public final AppCompatImageView profileBlockedContentImage;

  @NonNull
  public final MaterialTextView profileBlockedContentLink;

  @NonNull
  public final MaterialTextView profileBlockedContentTitle;

  /**
   * The same object as rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout profileMyEngineBlockedContent;

  private LayoutProfileBlockedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView profileBlockedContentDesc,
      @NonNull AppCompatImageView profileBlockedContentImage,
      @NonNull MaterialTextView profileBlockedContentLink,
      @NonNull MaterialTextView profileBlockedContentTitle,
      @NonNull ConstraintLayout profileMyEngineBlockedContent) {
    this.rootView = rootView;
    this.profileBlockedContentDesc = profileBlockedContentDesc;
    this.profileBlockedContentImage = profileBlockedContentImage;
    this.profileBlockedContentLink = profileBlockedContentLink;
    this.profileBlockedContentTitle = profileBlockedContentTitle;
    this.profileMyEngineBlockedContent = profileMyEngineBlockedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBlockedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from its XML size
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBlockedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; addView below performs the attach and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_blocked_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBlockedContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order desc, image, link, title; if, say, the image is absent, id stays
      // R.id.profileBlockedContentImage and link and title are never searched.
      id = R.id.profileBlockedContentDesc;
      MaterialTextView profileBlockedContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (profileBlockedContentDesc == null) {
        break missingId;
      }

      id = R.id.profileBlockedContentImage;
      AppCompatImageView profileBlockedContentImage = ViewBindings.findChildViewById(rootView, id);
      if (profileBlockedContentImage == null) {
        break missingId;
      }

      id = R.id.profileBlockedContentLink;
      MaterialTextView profileBlockedContentLink = ViewBindings.findChildViewById(rootView, id);
      if (profileBlockedContentLink == null) {
        break missingId;
      }

      id = R.id.profileBlockedContentTitle;
      MaterialTextView profileBlockedContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileBlockedContentTitle == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, so it can never be reported missing; a root of
      // another type throws ClassCastException here.
      ConstraintLayout profileMyEngineBlockedContent = (ConstraintLayout) rootView;

      // rootView appears twice, once as the root and once as profileMyEngineBlockedContent.
      return new LayoutProfileBlockedContentBinding((ConstraintLayout) rootView,
          profileBlockedContentDesc, profileBlockedContentImage, profileBlockedContentLink,
          profileBlockedContentTitle, profileMyEngineBlockedContent);
    }
    // The message carries the full resource name, e.g.
    // com.galnenix.bikevo.outdoor:id/profileBlockedContentLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

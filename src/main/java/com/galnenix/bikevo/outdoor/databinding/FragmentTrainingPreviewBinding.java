/*
 * Wraps the fragment_training_preview layout in an object that holds typed references to its app
 * bar, toolbar and title, close image, two buttons and list. Both inflate overloads finish in
 * bind. bind resolves each child by id under the root and stops at the first id it cannot find,
 * throwing a NullPointerException that names it. A returned instance never changes, and every
 * reference in it is final and non-null, so callers can read the fields without null checks.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingPreviewBinding implements ViewBinding {
  /**
   * Holds the root given to bind. The ConstraintLayout cast happens only after all child lookups
   * succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentTrainingPreviewAppBarLayout;

  @NonNull
  public final ShapeableImageView fragmentTrainingPreviewCloseBtn;

  @NonNull
  public final MaterialButton fragmentTrainingPreviewDownloadBtn;

  @NonNull
  public final RecyclerView fragmentTrainingPreviewRv;

  @NonNull
  public final MaterialButton fragmentTrainingPreviewStartSessionBtn;

  @NonNull
  public final MaterialToolbar fragmentTrainingPreviewToolbar;

  @NonNull
  public final MaterialTextView fragmentTrainingPreviewToolbarTv;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so no argument can be
   * null.
   */
  private FragmentTrainingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentTrainingPreviewAppBarLayout,
      @NonNull ShapeableImageView fragmentTrainingPreviewCloseBtn,
      @NonNull MaterialButton fragmentTrainingPreviewDownloadBtn,
      @NonNull RecyclerView fragmentTrainingPreviewRv,
      @NonNull MaterialButton fragmentTrainingPreviewStartSessionBtn,
      @NonNull MaterialToolbar fragmentTrainingPreviewToolbar,
      @NonNull MaterialTextView fragmentTrainingPreviewToolbarTv) {
    this.rootView = rootView;
    this.fragmentTrainingPreviewAppBarLayout = fragmentTrainingPreviewAppBarLayout;
    this.fragmentTrainingPreviewCloseBtn = fragmentTrainingPreviewCloseBtn;
    this.fragmentTrainingPreviewDownloadBtn = fragmentTrainingPreviewDownloadBtn;
    this.fragmentTrainingPreviewRv = fragmentTrainingPreviewRv;
    this.fragmentTrainingPreviewStartSessionBtn = fragmentTrainingPreviewStartSessionBtn;
    this.fragmentTrainingPreviewToolbar = fragmentTrainingPreviewToolbar;
    this.fragmentTrainingPreviewToolbarTv = fragmentTrainingPreviewToolbarTv;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes produce no layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. The inflater is never
    // asked to attach, so attaching happens in the addView below, and attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same lookup in bind runs on it.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids, not only one built by inflate.
   */
  @NonNull
  public static FragmentTrainingPreviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error path. The block is otherwise left only through its return.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // For example, if both the close image and the list are missing, the message names
      // fragmentTrainingPreviewCloseBtn.
      id = R.id.fragmentTrainingPreviewAppBarLayout;
      // findChildViewById is generic, so the typed assignment inserts a cast. A view that has this
      // id but an incompatible class raises a ClassCastException here instead of the missing-view
      // error.
      AppBarLayout fragmentTrainingPreviewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPreviewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPreviewCloseBtn;
      ShapeableImageView fragmentTrainingPreviewCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPreviewCloseBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPreviewDownloadBtn;
      MaterialButton fragmentTrainingPreviewDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPreviewDownloadBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPreviewRv;
      RecyclerView fragmentTrainingPreviewRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPreviewRv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPreviewStartSessionBtn;
      MaterialButton fragmentTrainingPreviewStartSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPreviewStartSessionBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPreviewToolbar;
      MaterialToolbar fragmentTrainingPreviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPreviewToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPreviewToolbarTv;
      MaterialTextView fragmentTrainingPreviewToolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPreviewToolbarTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups have succeeded.
      return new FragmentTrainingPreviewBinding((ConstraintLayout) rootView,
          fragmentTrainingPreviewAppBarLayout, fragmentTrainingPreviewCloseBtn,
          fragmentTrainingPreviewDownloadBtn, fragmentTrainingPreviewRv,
          fragmentTrainingPreviewStartSessionBtn, fragmentTrainingPreviewToolbar,
          fragmentTrainingPreviewToolbarTv);
    }
    // Converts the numeric id left in id into its package:type/entry resource name for the
    // message. The local may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so it and both inflate overloads either yield a complete binding or
    // throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

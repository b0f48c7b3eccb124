/*
 * Wraps a ConstraintLayout-rooted layout and exposes its app bar, toolbar, back button, image and
 * two text views as final fields. inflate creates the view tree and passes it to bind. bind
 * resolves the six children by id in the order the fields are declared, and constructs the binding
 * only when every one is found. A missing child stops the lookups and produces a
 * NullPointerException that names that child's resource. No nested bindings are involved, so every
 * field is a direct view reference.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Each public field is set once in the constructor and is non-null for the life of the instance.
 */
public final class FragmentTrainingPlanRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentTrainingPlanRestAppBarLayout;

  @NonNull
  public final MaterialButton fragmentTrainingPlanRestBackBtn;

  @NonNull
  public final MaterialTextView fragmentTrainingPlanRestDescriptionMtv;

  @NonNull
  public final ShapeableImageView fragmentTrainingPlanRestIv;

  @NonNull
  public final MaterialTextView fragmentTrainingPlanRestTitleMtv;

  @NonNull
  public final MaterialToolbar fragmentTrainingPlanRestToolbar;

  /**
   * Private; instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private FragmentTrainingPlanRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentTrainingPlanRestAppBarLayout,
      @NonNull MaterialButton fragmentTrainingPlanRestBackBtn,
      @NonNull MaterialTextView fragmentTrainingPlanRestDescriptionMtv,
      @NonNull ShapeableImageView fragmentTrainingPlanRestIv,
      @NonNull MaterialTextView fragmentTrainingPlanRestTitleMtv,
      @NonNull MaterialToolbar fragmentTrainingPlanRestToolbar) {
    this.rootView = rootView;
    this.fragmentTrainingPlanRestAppBarLayout = fragmentTrainingPlanRestAppBarLayout;
    this.fragmentTrainingPlanRestBackBtn = fragmentTrainingPlanRestBackBtn;
    this.fragmentTrainingPlanRestDescriptionMtv = fragmentTrainingPlanRestDescriptionMtv;
    this.fragmentTrainingPlanRestIv = fragmentTrainingPlanRestIv;
    this.fragmentTrainingPlanRestTitleMtv = fragmentTrainingPlanRestTitleMtv;
    this.fragmentTrainingPlanRestToolbar = fragmentTrainingPlanRestToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_training_plan_rest, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanRestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets each null check jump straight to the shared error path without nested
    // ifs.
    missingId: {
      id = R.id.fragmentTrainingPlanRestAppBarLayout;
      // The generic return type is narrowed by a cast, so a view of the wrong class under this id
      // throws ClassCastException.
      AppBarLayout fragmentTrainingPlanRestAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanRestAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanRestBackBtn;
      MaterialButton fragmentTrainingPlanRestBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanRestBackBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanRestDescriptionMtv;
      MaterialTextView fragmentTrainingPlanRestDescriptionMtv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanRestDescriptionMtv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanRestIv;
      ShapeableImageView fragmentTrainingPlanRestIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanRestIv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanRestTitleMtv;
      MaterialTextView fragmentTrainingPlanRestTitleMtv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanRestTitleMtv == null) {
        break missingId;
      }

      // The toolbar is checked last, so it is reported only when all earlier views were found.
      id = R.id.fragmentTrainingPlanRestToolbar;
      MaterialToolbar fragmentTrainingPlanRestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanRestToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTrainingPlanRestBinding((ConstraintLayout) rootView,
          fragmentTrainingPlanRestAppBarLayout, fragmentTrainingPlanRestBackBtn,
          fragmentTrainingPlanRestDescriptionMtv, fragmentTrainingPlanRestIv,
          fragmentTrainingPlanRestTitleMtv, fragmentTrainingPlanRestToolbar);
    }
    // id still holds the value set just before the failing lookup, which turns the error into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

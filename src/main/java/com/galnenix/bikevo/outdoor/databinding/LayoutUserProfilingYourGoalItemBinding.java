/*
 * Wraps the user-profiling goal item, whose root is a MaterialCardView holding a ConstraintLayout
 * container, a description text, an image and a title text. The inflate overloads build the card
 * from its layout and pass it to bind. bind resolves the four children by id in declaration order
 * and constructs the binding only when all four are found, so every public field is non-null on
 * any instance.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view wrapper which holds the static view references.
 * */
public final class LayoutUserProfilingYourGoalItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card and callers can use card-specific
   * methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout lwpYourMainGoalContainerCl;

  @NonNull
  public final MaterialTextView lwpYourMainGoalDescriptionTv;

  @NonNull
  public final ShapeableImageView lwpYourMainGoalIw;

  @NonNull
  public final MaterialTextView lwpYourMainGoalTitleTv;

  private LayoutUserProfilingYourGoalItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout lwpYourMainGoalContainerCl,
      @NonNull MaterialTextView lwpYourMainGoalDescriptionTv,
      @NonNull ShapeableImageView lwpYourMainGoalIw,
      @NonNull MaterialTextView lwpYourMainGoalTitleTv) {
    this.rootView = rootView;
    this.lwpYourMainGoalContainerCl = lwpYourMainGoalContainerCl;
    this.lwpYourMainGoalDescriptionTv = lwpYourMainGoalDescriptionTv;
    this.lwpYourMainGoalIw = lwpYourMainGoalIw;
    this.lwpYourMainGoalTitleTv = lwpYourMainGoalTitleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfilingYourGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserProfilingYourGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.layout_user_profiling_your_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserProfilingYourGoalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is searched under the card root like the other children; if it is absent,
      // the binding stops before the description, image and title lookups run.
      id = R.id.lwpYourMainGoalContainerCl;
      ConstraintLayout lwpYourMainGoalContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourMainGoalContainerCl == null) {
        break missingId;
      }

      id = R.id.lwpYourMainGoalDescriptionTv;
      MaterialTextView lwpYourMainGoalDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourMainGoalDescriptionTv == null) {
        break missingId;
      }

      id = R.id.lwpYourMainGoalIw;
      ShapeableImageView lwpYourMainGoalIw = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourMainGoalIw == null) {
        break missingId;
      }

      id = R.id.lwpYourMainGoalTitleTv;
      MaterialTextView lwpYourMainGoalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourMainGoalTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a MaterialCardView; passing any other view
      // to bind fails here with a ClassCastException.
      return new LayoutUserProfilingYourGoalItemBinding((MaterialCardView) rootView,
          lwpYourMainGoalContainerCl, lwpYourMainGoalDescriptionTv, lwpYourMainGoalIw,
          lwpYourMainGoalTitleTv);
    }
    // Example: if only the image is missing, the container and description lookups succeed, id
    // ends as lwpYourMainGoalIw, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

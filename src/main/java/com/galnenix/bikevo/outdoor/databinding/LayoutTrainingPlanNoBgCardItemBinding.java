/*
 * Wraps the training plan card layout without background, exposing a card, an inner
 * ConstraintLayout, two text views and a button as final fields. Both inflate overloads pass the
 * created root to bind. bind looks up all five children by id in declaration order and throws a
 * NullPointerException naming the first one missing. When all are found, it builds an immutable
 * binding around the cast ConstraintLayout root.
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

public final class LayoutTrainingPlanNoBgCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card is a child found by id, not the root, which is a ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView layoutTPNoBgCard;

  @NonNull
  public final MaterialTextView layoutTPNoBgDescriptionTv;

  /**
   * A ConstraintLayout separate from the root, found by id inside the tree.
   */
  @NonNull
  public final ConstraintLayout layoutTPNoBgInternalCl;

  @NonNull
  public final MaterialButton layoutTPNoBgSessionBtn;

  @NonNull
  public final MaterialTextView layoutTPNoBgTitleTv;

  private LayoutTrainingPlanNoBgCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView layoutTPNoBgCard,
      @NonNull MaterialTextView layoutTPNoBgDescriptionTv,
      @NonNull ConstraintLayout layoutTPNoBgInternalCl,
      @NonNull MaterialButton layoutTPNoBgSessionBtn,
      @NonNull MaterialTextView layoutTPNoBgTitleTv) {
    this.rootView = rootView;
    this.layoutTPNoBgCard = layoutTPNoBgCard;
    this.layoutTPNoBgDescriptionTv = layoutTPNoBgDescriptionTv;
    this.layoutTPNoBgInternalCl = layoutTPNoBgInternalCl;
    this.layoutTPNoBgSessionBtn = layoutTPNoBgSessionBtn;
    this.layoutTPNoBgTitleTv = layoutTPNoBgTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNoBgCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanNoBgCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_training_plan_no_bg_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanNoBgCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is Card, Description, InternalCl, SessionBtn, TitleTv. For example, if the card is
    // missing, id is R.id.layoutTPNoBgCard at the break and no later lookups run, even if those
    // views are also absent.
    missingId: {
      id = R.id.layoutTPNoBgCard;
      MaterialCardView layoutTPNoBgCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTPNoBgCard == null) {
        break missingId;
      }

      id = R.id.layoutTPNoBgDescriptionTv;
      MaterialTextView layoutTPNoBgDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTPNoBgDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutTPNoBgInternalCl;
      ConstraintLayout layoutTPNoBgInternalCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTPNoBgInternalCl == null) {
        break missingId;
      }

      id = R.id.layoutTPNoBgSessionBtn;
      MaterialButton layoutTPNoBgSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTPNoBgSessionBtn == null) {
        break missingId;
      }

      id = R.id.layoutTPNoBgTitleTv;
      MaterialTextView layoutTPNoBgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTPNoBgTitleTv == null) {
        break missingId;
      }

      // All five views are non-null here; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new LayoutTrainingPlanNoBgCardItemBinding((ConstraintLayout) rootView,
          layoutTPNoBgCard, layoutTPNoBgDescriptionTv, layoutTPNoBgInternalCl,
          layoutTPNoBgSessionBtn, layoutTPNoBgTitleTv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

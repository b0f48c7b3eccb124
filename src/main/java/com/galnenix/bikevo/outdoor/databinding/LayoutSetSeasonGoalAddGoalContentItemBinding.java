/*
 * Binds the views of the layout_set_season_goal_add_goal_content_item layout to typed fields.
 * Either inflate overload inflates that layout and passes the new root to bind. bind looks up
 * eight child views by id in a fixed order, stops at the first one that is not found, and
 * otherwise builds the binding through the private constructor. A binding is only constructed
 * after every lookup succeeds, so each public field of a returned instance holds a view, and
 * getRoot returns the card view that was bound.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnenix.bikevo.outdoor.R;

/**
 * Instances come only from bind, since the constructor is private, so every field set comes from
 * one inflated hierarchy.
 */
public final class LayoutSetSeasonGoalAddGoalContentItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower MaterialCardView type, so callers can
   * use card methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class under this id.
   */
  @NonNull
  public final View layoutSetSeasonGoalAddGoalClickableTopBar;

  @NonNull
  public final LinearLayout layoutSetSeasonGoalAddGoalContainerLayout;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalAddGoalDeleteBtn;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalAddGoalEditBtn;

  @NonNull
  public final TextInputLayout layoutSetSeasonGoalAddGoalFieldDataTv;

  @NonNull
  public final RecyclerView layoutSetSeasonGoalAddGoalRv;

  /**
   * Declared as TextInputEditText, so a view of another class under this id fails with
   * ClassCastException at the assignment in bind rather than later.
   */
  @NonNull
  public final TextInputEditText layoutSetSeasonGoalAddGoalTitleEt;

  @NonNull
  public final ConstraintLayout yourToolsInnerContentLayout;

  private LayoutSetSeasonGoalAddGoalContentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull View layoutSetSeasonGoalAddGoalClickableTopBar,
      @NonNull LinearLayout layoutSetSeasonGoalAddGoalContainerLayout,
      @NonNull MaterialButton layoutSetSeasonGoalAddGoalDeleteBtn,
      @NonNull MaterialButton layoutSetSeasonGoalAddGoalEditBtn,
      @NonNull TextInputLayout layoutSetSeasonGoalAddGoalFieldDataTv,
      @NonNull RecyclerView layoutSetSeasonGoalAddGoalRv,
      @NonNull TextInputEditText layoutSetSeasonGoalAddGoalTitleEt,
      @NonNull ConstraintLayout yourToolsInnerContentLayout) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalAddGoalClickableTopBar = layoutSetSeasonGoalAddGoalClickableTopBar;
    this.layoutSetSeasonGoalAddGoalContainerLayout = layoutSetSeasonGoalAddGoalContainerLayout;
    this.layoutSetSeasonGoalAddGoalDeleteBtn = layoutSetSeasonGoalAddGoalDeleteBtn;
    this.layoutSetSeasonGoalAddGoalEditBtn = layoutSetSeasonGoalAddGoalEditBtn;
    this.layoutSetSeasonGoalAddGoalFieldDataTv = layoutSetSeasonGoalAddGoalFieldDataTv;
    this.layoutSetSeasonGoalAddGoalRv = layoutSetSeasonGoalAddGoalRv;
    this.layoutSetSeasonGoalAddGoalTitleEt = layoutSetSeasonGoalAddGoalTitleEt;
    this.yourToolsInnerContentLayout = yourToolsInnerContentLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalAddGoalContentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root that need a parent's LayoutParams are not
    // applied; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalAddGoalContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater would otherwise return the parent
    // instead of the new root, and bind would then search the wrong view; giving the parent still
    // lets the root get that parent's LayoutParams.
    View root = inflater.inflate(R.layout.layout_set_season_goal_add_goal_content_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalAddGoalContentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so the first missing id wins: if the edit button were absent,
      // id would hold R.id.layoutSetSeasonGoalAddGoalEditBtn at the break, and the four lookups
      // after it would never run.
      id = R.id.layoutSetSeasonGoalAddGoalClickableTopBar;
      View layoutSetSeasonGoalAddGoalClickableTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalAddGoalClickableTopBar == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalAddGoalContainerLayout;
      LinearLayout layoutSetSeasonGoalAddGoalContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalAddGoalContainerLayout == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalAddGoalDeleteBtn;
      MaterialButton layoutSetSeasonGoalAddGoalDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalAddGoalDeleteBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalAddGoalEditBtn;
      MaterialButton layoutSetSeasonGoalAddGoalEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalAddGoalEditBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalAddGoalFieldDataTv;
      TextInputLayout layoutSetSeasonGoalAddGoalFieldDataTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalAddGoalFieldDataTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalAddGoalRv;
      RecyclerView layoutSetSeasonGoalAddGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalAddGoalRv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalAddGoalTitleEt;
      TextInputEditText layoutSetSeasonGoalAddGoalTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalAddGoalTitleEt == null) {
        break missingId;
      }

      id = R.id.yourToolsInnerContentLayout;
      ConstraintLayout yourToolsInnerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourToolsInnerContentLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; any other root type throws
      // ClassCastException here, after all eight lookups have already succeeded.
      return new LayoutSetSeasonGoalAddGoalContentItemBinding((MaterialCardView) rootView,
          layoutSetSeasonGoalAddGoalClickableTopBar, layoutSetSeasonGoalAddGoalContainerLayout,
          layoutSetSeasonGoalAddGoalDeleteBtn, layoutSetSeasonGoalAddGoalEditBtn,
          layoutSetSeasonGoalAddGoalFieldDataTv, layoutSetSeasonGoalAddGoalRv,
          layoutSetSeasonGoalAddGoalTitleEt, yourToolsInnerContentLayout);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into the full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

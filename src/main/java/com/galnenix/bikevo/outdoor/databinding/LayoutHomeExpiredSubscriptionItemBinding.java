/*
 * Binds a card layout with a MaterialCardView root and six required children: a LinearLayout, four
 * MaterialTextViews and a MaterialButton. The inflate overloads create the card and call bind.
 * bind looks each child up by id, in field order, and constructs the instance only when all six
 * are found. So every public field is non-null, and the card can be filled in and its button wired
 * up straight after binding. The first child that is not found stops binding with a
 * NullPointerException naming its id.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutHomeExpiredSubscriptionItemBinding implements ViewBinding {
  /**
   * getRoot returns this card. bind casts the view it receives to MaterialCardView, so a layout
   * whose top element is of any other type fails with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A LinearLayout found by id among the card's descendants. Any views it holds other than those
   * bound here are not exposed by this class.
   */
  @NonNull
  public final LinearLayout expiredSubscriptionExpiredLinearLayout;

  @NonNull
  public final MaterialTextView expiredSubscriptionExpiredTv;

  @NonNull
  public final MaterialTextView expiredSubscriptionFirstLineTv;

  @NonNull
  public final MaterialButton expiredSubscriptionRenewBtn;

  @NonNull
  public final MaterialTextView expiredSubscriptionSecondLineTv;

  @NonNull
  public final MaterialTextView expiredSubscriptionTitleTv;

  private LayoutHomeExpiredSubscriptionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout expiredSubscriptionExpiredLinearLayout,
      @NonNull MaterialTextView expiredSubscriptionExpiredTv,
      @NonNull MaterialTextView expiredSubscriptionFirstLineTv,
      @NonNull MaterialButton expiredSubscriptionRenewBtn,
      @NonNull MaterialTextView expiredSubscriptionSecondLineTv,
      @NonNull MaterialTextView expiredSubscriptionTitleTv) {
    this.rootView = rootView;
    this.expiredSubscriptionExpiredLinearLayout = expiredSubscriptionExpiredLinearLayout;
    this.expiredSubscriptionExpiredTv = expiredSubscriptionExpiredTv;
    this.expiredSubscriptionFirstLineTv = expiredSubscriptionFirstLineTv;
    this.expiredSubscriptionRenewBtn = expiredSubscriptionRenewBtn;
    this.expiredSubscriptionSecondLineTv = expiredSubscriptionSecondLineTv;
    this.expiredSubscriptionTitleTv = expiredSubscriptionTitleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeExpiredSubscriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the card's layout attributes are not turned into layout params until a
    // container adds the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeExpiredSubscriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only to build layout params, and attachToRoot is false so
    // that root is the card itself, which bind needs. Attaching, when requested, is done by the
    // lines that follow.
    View root = inflater.inflate(R.layout.layout_home_expired_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeExpiredSubscriptionItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.expiredSubscriptionExpiredLinearLayout;
      // findChildViewById checks the descendants of rootView, not rootView itself, so a view
      // nested inside the LinearLayout is still found by its id.
      LinearLayout expiredSubscriptionExpiredLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubscriptionExpiredLinearLayout == null) {
        break missingId;
      }

      id = R.id.expiredSubscriptionExpiredTv;
      MaterialTextView expiredSubscriptionExpiredTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubscriptionExpiredTv == null) {
        break missingId;
      }

      id = R.id.expiredSubscriptionFirstLineTv;
      MaterialTextView expiredSubscriptionFirstLineTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubscriptionFirstLineTv == null) {
        break missingId;
      }

      id = R.id.expiredSubscriptionRenewBtn;
      // The button is the fourth lookup. If it and the title text view are both absent, the break
      // happens here, and the error names the button id.
      MaterialButton expiredSubscriptionRenewBtn = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubscriptionRenewBtn == null) {
        break missingId;
      }

      id = R.id.expiredSubscriptionSecondLineTv;
      MaterialTextView expiredSubscriptionSecondLineTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubscriptionSecondLineTv == null) {
        break missingId;
      }

      id = R.id.expiredSubscriptionTitleTv;
      MaterialTextView expiredSubscriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubscriptionTitleTv == null) {
        break missingId;
      }

      // All six lookups have returned non-null by this point, and the cast to MaterialCardView is
      // the only remaining way for bind to fail.
      return new LayoutHomeExpiredSubscriptionItemBinding((MaterialCardView) rootView,
          expiredSubscriptionExpiredLinearLayout, expiredSubscriptionExpiredTv,
          expiredSubscriptionFirstLineTv, expiredSubscriptionRenewBtn, expiredSubscriptionSecondLineTv,
          expiredSubscriptionTitleTv);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into a "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the view tree of R.layout.layout_home_expiring_subscription_item onto six typed fields: a
 * linear layout, a button, and four text views under a card root. Control flows from either
 * inflate overload into bind, which resolves each child by ID and then hands all of them to the
 * private constructor at once. A layout that lacks any of the six IDs makes bind throw before an
 * object exists, so code holding a binding can use every field without null checks. Nothing is
 * shared between instances, and each inflate call produces a fresh tree and a fresh binding.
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

public final class LayoutHomeExpiringSubscriptionItemBinding implements ViewBinding {
  /**
   * The card the layout inflates into; it stays private so the only way out is the covariant
   * getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout expiredSubscriptionExpiredLinearLayout;

  /**
   * Only the reference is stored here, and click listeners for the button must be attached by
   * whoever holds the binding.
   */
  @NonNull
  public final MaterialButton expiredSubscriptionRenewBtn;

  @NonNull
  public final MaterialTextView expiringSubscriptionExpiredTv;

  @NonNull
  public final MaterialTextView expiringSubscriptionFirstLineTv;

  @NonNull
  public final MaterialTextView expiringSubscriptionSecondLineTv;

  @NonNull
  public final MaterialTextView expiringSubscriptionTitleTv;

  private LayoutHomeExpiringSubscriptionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout expiredSubscriptionExpiredLinearLayout,
      @NonNull MaterialButton expiredSubscriptionRenewBtn,
      @NonNull MaterialTextView expiringSubscriptionExpiredTv,
      @NonNull MaterialTextView expiringSubscriptionFirstLineTv,
      @NonNull MaterialTextView expiringSubscriptionSecondLineTv,
      @NonNull MaterialTextView expiringSubscriptionTitleTv) {
    this.rootView = rootView;
    this.expiredSubscriptionExpiredLinearLayout = expiredSubscriptionExpiredLinearLayout;
    this.expiredSubscriptionRenewBtn = expiredSubscriptionRenewBtn;
    this.expiringSubscriptionExpiredTv = expiringSubscriptionExpiredTv;
    this.expiringSubscriptionFirstLineTv = expiringSubscriptionFirstLineTv;
    this.expiringSubscriptionSecondLineTv = expiringSubscriptionSecondLineTv;
    this.expiringSubscriptionTitleTv = expiringSubscriptionTitleTv;
  }

  /**
   * Returns the same card instance on every call, so listeners or params set on it persist across
   * calls.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a container: the card is built detached and keeps no layout
   * params from a parent.
   */
  @NonNull
  public static LayoutHomeExpiringSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeExpiringSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that LayoutInflater returns the card itself; with true it would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_home_expiring_subscription_item, parent, false);
    // When attachToParent is true, the parent must be non-null or addView fails; when it is false,
    // the parent only supplies layout params and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups follow the listed order, and the first absent one stops the scan, so a layout
   * missing both the button and the title reports only the button.
   */
  @NonNull
  public static LayoutHomeExpiringSubscriptionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.expiredSubscriptionExpiredLinearLayout;
      LinearLayout expiredSubscriptionExpiredLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubscriptionExpiredLinearLayout == null) {
        break missingId;
      }

      id = R.id.expiredSubscriptionRenewBtn;
      MaterialButton expiredSubscriptionRenewBtn = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubscriptionRenewBtn == null) {
        break missingId;
      }

      id = R.id.expiringSubscriptionExpiredTv;
      MaterialTextView expiringSubscriptionExpiredTv = ViewBindings.findChildViewById(rootView, id);
      if (expiringSubscriptionExpiredTv == null) {
        break missingId;
      }

      id = R.id.expiringSubscriptionFirstLineTv;
      MaterialTextView expiringSubscriptionFirstLineTv = ViewBindings.findChildViewById(rootView, id);
      if (expiringSubscriptionFirstLineTv == null) {
        break missingId;
      }

      id = R.id.expiringSubscriptionSecondLineTv;
      MaterialTextView expiringSubscriptionSecondLineTv = ViewBindings.findChildViewById(rootView, id);
      if (expiringSubscriptionSecondLineTv == null) {
        break missingId;
      }

      id = R.id.expiringSubscriptionTitleTv;
      MaterialTextView expiringSubscriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expiringSubscriptionTitleTv == null) {
        break missingId;
      }

      // The root cast is the last check: a tree whose children all resolve but whose root is not a
      // MaterialCardView fails here with ClassCastException.
      return new LayoutHomeExpiringSubscriptionItemBinding((MaterialCardView) rootView,
          expiredSubscriptionExpiredLinearLayout, expiredSubscriptionRenewBtn,
          expiringSubscriptionExpiredTv, expiringSubscriptionFirstLineTv,
          expiringSubscriptionSecondLineTv, expiringSubscriptionTitleTv);
    }
    // getResourceName turns the int into a readable package:type/entry string, which is appended
    // to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

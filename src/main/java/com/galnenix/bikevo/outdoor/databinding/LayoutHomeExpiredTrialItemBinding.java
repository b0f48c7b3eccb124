/*
 * Wraps the view tree of R.layout.layout_home_expired_trial_item in an object with one typed field
 * per required child. The inflate overloads build the tree and pass its root to bind, and bind can
 * also be called on a root that is already inflated. bind looks up five children by ID in a fixed
 * order and only calls the private constructor once all of them are found, so a binding never
 * holds a null view. The fields are final and set once, so callers can read and change the views
 * but cannot replace them.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutHomeExpiredTrialItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the handle a caller adds to a container or
   * passes to setContentView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout expiredTrialExpiredLinearLayout;

  @NonNull
  public final MaterialTextView expiredTrialExpiredTv;

  @NonNull
  public final MaterialTextView expiredTrialFirstLineTv;

  @NonNull
  public final MaterialTextView expiredTrialSecondLineTv;

  @NonNull
  public final MaterialTextView expiredTrialTitleTv;

  private LayoutHomeExpiredTrialItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout expiredTrialExpiredLinearLayout,
      @NonNull MaterialTextView expiredTrialExpiredTv,
      @NonNull MaterialTextView expiredTrialFirstLineTv,
      @NonNull MaterialTextView expiredTrialSecondLineTv,
      @NonNull MaterialTextView expiredTrialTitleTv) {
    this.rootView = rootView;
    this.expiredTrialExpiredLinearLayout = expiredTrialExpiredLinearLayout;
    this.expiredTrialExpiredTv = expiredTrialExpiredTv;
    this.expiredTrialFirstLineTv = expiredTrialFirstLineTv;
    this.expiredTrialSecondLineTv = expiredTrialSecondLineTv;
    this.expiredTrialTitleTv = expiredTrialTitleTv;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers can use card methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static LayoutHomeExpiredTrialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeExpiredTrialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built, and attach stays false because
    // LayoutInflater returns the parent, not the new root, when it attaches; adding the view by
    // hand keeps root pointing at the card.
    View root = inflater.inflate(R.layout.layout_home_expired_trial_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the listed order, so when several children are missing only the first is
   * reported; if both the linear layout and the title are absent, the message names the linear
   * layout.
   */
  @NonNull
  public static LayoutHomeExpiredTrialItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.expiredTrialExpiredLinearLayout;
      LinearLayout expiredTrialExpiredLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredTrialExpiredLinearLayout == null) {
        break missingId;
      }

      id = R.id.expiredTrialExpiredTv;
      MaterialTextView expiredTrialExpiredTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTrialExpiredTv == null) {
        break missingId;
      }

      id = R.id.expiredTrialFirstLineTv;
      MaterialTextView expiredTrialFirstLineTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTrialFirstLineTv == null) {
        break missingId;
      }

      id = R.id.expiredTrialSecondLineTv;
      MaterialTextView expiredTrialSecondLineTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTrialSecondLineTv == null) {
        break missingId;
      }

      id = R.id.expiredTrialTitleTv;
      MaterialTextView expiredTrialTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTrialTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root element is not a
      // MaterialCardView, even after every child was found.
      return new LayoutHomeExpiredTrialItemBinding((MaterialCardView) rootView,
          expiredTrialExpiredLinearLayout, expiredTrialExpiredTv, expiredTrialFirstLineTv,
          expiredTrialSecondLineTv, expiredTrialTitleTv);
    }
    // Converts the numeric ID into its package:type/entry name so the exception names the absent
    // child instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

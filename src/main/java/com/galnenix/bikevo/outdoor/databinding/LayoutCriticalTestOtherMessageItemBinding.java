/*
 * Wraps a card-rooted layout that holds one required MaterialTextView for a message. Views flow
 * from inflate to bind: the layout is inflated without attaching and optionally added to the
 * parent. bind then finds the text view under the card, casts the root to MaterialCardView, and
 * builds the binding. It throws a NullPointerException with the resource name when the text view
 * is absent.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_critical_test_other_message_item: the card of a later step's name.
 */
public final class LayoutCriticalTestOtherMessageItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView criticalTestOtherMessageTv;

  private LayoutCriticalTestOtherMessageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView criticalTestOtherMessageTv) {
    this.rootView = rootView;
    this.criticalTestOtherMessageTv = criticalTestOtherMessageTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCriticalTestOtherMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static LayoutCriticalTestOtherMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_critical_test_other_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any already inflated view, not only on one from inflate, and it neither inflates
   * nor attaches anything.
   */
  @NonNull
  public static LayoutCriticalTestOtherMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.criticalTestOtherMessageTv;
      MaterialTextView criticalTestOtherMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestOtherMessageTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a MaterialCardView.
      return new LayoutCriticalTestOtherMessageItemBinding((MaterialCardView) rootView, criticalTestOtherMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

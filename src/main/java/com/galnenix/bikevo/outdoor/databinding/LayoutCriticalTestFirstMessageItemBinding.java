/*
 * Binds a layout whose root is a MaterialCardView and whose single required child is a
 * MaterialTextView. bind is the one place where views are resolved, and inflate routes through it.
 * bind either returns a binding holding the card and the text view or throws a
 * NullPointerException naming the id it could not find.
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
 * Binding for layout_critical_test_first_message_item: the card of the current step's message.
 */
public final class LayoutCriticalTestFirstMessageItemBinding implements ViewBinding {
  /**
   * getRoot returns this card typed as MaterialCardView, so callers can use card methods without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView criticalTestFirstMessageTv;

  private LayoutCriticalTestFirstMessageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView criticalTestFirstMessageTv) {
    this.rootView = rootView;
    this.criticalTestFirstMessageTv = criticalTestFirstMessageTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCriticalTestFirstMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCriticalTestFirstMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself rather than the parent, which
    // is what bind expects to cast.
    View root = inflater.inflate(R.layout.layout_critical_test_first_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCriticalTestFirstMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.criticalTestFirstMessageTv;
      MaterialTextView criticalTestFirstMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFirstMessageTv == null) {
        break missingId;
      }

      return new LayoutCriticalTestFirstMessageItemBinding((MaterialCardView) rootView, criticalTestFirstMessageTv);
    }
    // The label and this String share the name missingId without conflict, because Java keeps
    // labels and local variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rating-test ready-to-start layout, a ConstraintLayout root holding one
 * LocaleFileWebView, and exposes that view through a final field. inflate creates the view tree
 * and passes its root to bind. bind can also wrap a root that was inflated by other means. The web
 * view is looked up once, and bind throws if it is absent, so the field is never null.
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

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.webviews.LocaleFileWebView;

public final class FragmentRatingTestReadyToStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocaleFileWebView ratingTestReadyToStartWv;

  private FragmentRatingTestReadyToStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocaleFileWebView ratingTestReadyToStartWv) {
    this.rootView = rootView;
    this.ratingTestReadyToStartWv = ratingTestReadyToStartWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingTestReadyToStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingTestReadyToStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params. Attaching is deferred to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_rating_test_ready_to_start, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingTestReadyToStartBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // There is only one required view, so a failure here always reports ratingTestReadyToStartWv.
    missingId: {
      id = R.id.ratingTestReadyToStartWv;
      // The lookup returns the view as LocaleFileWebView. If the view with this id is of another
      // type, this assignment throws ClassCastException.
      LocaleFileWebView ratingTestReadyToStartWv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestReadyToStartWv == null) {
        break missingId;
      }

      // If the supplied root is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentRatingTestReadyToStartBinding((ConstraintLayout) rootView,
          ratingTestReadyToStartWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

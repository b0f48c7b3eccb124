/*
 * Wraps a ConstraintLayout-rooted layout with a single required MaterialTextView. The one-argument
 * inflate passes a null parent and no attachment, while the three-argument form may add the root
 * to a parent. Both end in bind, which finds the text view or throws a NullPointerException with
 * the missing id's resource name.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_cptest_recap_title: one title row of the test recap.
 */
public final class LayoutCptestRecapTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cptestRecapTitleTv;

  private LayoutCptestRecapTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cptestRecapTitleTv) {
    this.rootView = rootView;
    this.cptestRecapTitleTv = cptestRecapTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's parent-dependent layout attributes are not turned into layout
   * parameters at inflation.
   */
  @NonNull
  public static LayoutCptestRecapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCptestRecapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cptest_recap_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCptestRecapTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cptestRecapTitleTv;
      MaterialTextView cptestRecapTitleTv = ViewBindings.findChildViewById(rootView, id);
      // A null lookup skips the constructor, so a binding with a null field is never created.
      if (cptestRecapTitleTv == null) {
        break missingId;
      }

      return new LayoutCptestRecapTitleBinding((ConstraintLayout) rootView, cptestRecapTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

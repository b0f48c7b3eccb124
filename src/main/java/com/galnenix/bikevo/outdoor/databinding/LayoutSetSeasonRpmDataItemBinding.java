/*
 * Binds the RPM data item layout to its two text views, one for a description and one for a value,
 * both under IDs prefixed fragmentProfile. The inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind requires both views and throws, naming the first one
 * missing.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonRpmDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fragmentProfileAverageRpmDescriptionTv;

  @NonNull
  public final MaterialTextView fragmentProfileAverageRpmValueTv;

  private LayoutSetSeasonRpmDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fragmentProfileAverageRpmDescriptionTv,
      @NonNull MaterialTextView fragmentProfileAverageRpmValueTv) {
    this.rootView = rootView;
    this.fragmentProfileAverageRpmDescriptionTv = fragmentProfileAverageRpmDescriptionTv;
    this.fragmentProfileAverageRpmValueTv = fragmentProfileAverageRpmValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonRpmDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonRpmDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if any, only shapes the root's layout parameters; attachToParent alone
    // decides whether the root is attached below.
    View root = inflater.inflate(R.layout.layout_set_season_rpm_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonRpmDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is resolved before the value, so a root lacking both is reported under the
      // description's ID.
      id = R.id.fragmentProfileAverageRpmDescriptionTv;
      MaterialTextView fragmentProfileAverageRpmDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileAverageRpmDescriptionTv == null) {
        break missingId;
      }

      id = R.id.fragmentProfileAverageRpmValueTv;
      MaterialTextView fragmentProfileAverageRpmValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileAverageRpmValueTv == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed, so a returned binding never holds a
      // null view even though the search can return null.
      return new LayoutSetSeasonRpmDataItemBinding((ConstraintLayout) rootView,
          fragmentProfileAverageRpmDescriptionTv, fragmentProfileAverageRpmValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

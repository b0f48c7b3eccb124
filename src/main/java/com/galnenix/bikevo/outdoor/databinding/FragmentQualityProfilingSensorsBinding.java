/*
 * Binds the sensors layout: a ConstraintLayout root that contains an included footer layout and a
 * RecyclerView. The footer is exposed as its own nested LayoutQpSensorsFooterItemBinding rather
 * than as a raw view, so callers reach footer children through includeFooter. inflate builds the
 * tree and delegates to bind. bind resolves the include and then the list, and throws on the first
 * one it cannot find.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnenix.bikevo.outdoor.R;

public final class FragmentQualityProfilingSensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutQpSensorsFooterItemBinding includeFooter;

  @NonNull
  public final RecyclerView qpSensorsRv;

  private FragmentQualityProfilingSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutQpSensorsFooterItemBinding includeFooter, @NonNull RecyclerView qpSensorsRv) {
    this.rootView = rootView;
    this.includeFooter = includeFooter;
    this.qpSensorsRv = qpSensorsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityProfilingSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityProfilingSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The root is attached manually below.
    View root = inflater.inflate(R.layout.fragment_quality_profiling_sensors, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityProfilingSensorsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.include_footer;
      // The include is fetched as a plain View and then handed to the nested binding, which
      // resolves the footer's own children.
      View includeFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeFooter == null) {
        break missingId;
      }
      // The footer binding is built before qp_sensors_rv is looked up, so that work is done even
      // when the list then turns out to be missing.
      LayoutQpSensorsFooterItemBinding binding_includeFooter = LayoutQpSensorsFooterItemBinding.bind(includeFooter);

      // If the footer is present but the list is not, id now holds qp_sensors_rv and the error
      // reports that name.
      id = R.id.qp_sensors_rv;
      RecyclerView qpSensorsRv = ViewBindings.findChildViewById(rootView, id);
      if (qpSensorsRv == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentQualityProfilingSensorsBinding((ConstraintLayout) rootView,
          binding_includeFooter, qpSensorsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

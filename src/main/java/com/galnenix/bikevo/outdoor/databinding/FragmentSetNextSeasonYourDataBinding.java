/*
 * Binds the your-data layout to a typed RecyclerView field, either by inflating the layout or by
 * wrapping an existing root. bind is the one place a binding is created: it looks the list up,
 * throws if it is absent and casts the root to ConstraintLayout.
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

public final class FragmentSetNextSeasonYourDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView qualityProfilingYdRv;

  private FragmentSetNextSeasonYourDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView qualityProfilingYdRv) {
    this.rootView = rootView;
    this.qualityProfilingYdRv = qualityProfilingYdRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonYourDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonYourDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root itself reaches bind. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_set_next_season_your_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonYourDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The layout ID uses underscores, while the field name is its camel-case form.
      id = R.id.quality_profiling_yd_rv;
      RecyclerView qualityProfilingYdRv = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingYdRv == null) {
        break missingId;
      }

      // Reached only with a non-null list. The cast throws if the root is not a ConstraintLayout.
      return new FragmentSetNextSeasonYourDataBinding((ConstraintLayout) rootView,
          qualityProfilingYdRv);
    }
    // Names the missing ID in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

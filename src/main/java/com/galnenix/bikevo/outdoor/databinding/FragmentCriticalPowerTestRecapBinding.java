/*
 * Connects the recap layout to typed view references: inflate builds the tree from
 * R.layout.fragment_critical_power_test_recap and passes it to bind, which finds the single
 * RecyclerView by id and wraps root and list in a new instance, or throws naming the missing id.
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

public final class FragmentCriticalPowerTestRecapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentCptestRecapRv;

  private FragmentCriticalPowerTestRecapBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentCptestRecapRv) {
    this.rootView = rootView;
    this.fragmentCptestRecapRv = fragmentCptestRecapRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCriticalPowerTestRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriticalPowerTestRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_critical_power_test_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriticalPowerTestRecapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragmentCptestRecapRv;
      RecyclerView fragmentCptestRecapRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCptestRecapRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentCriticalPowerTestRecapBinding((ConstraintLayout) rootView,
          fragmentCptestRecapRv);
    }
    // Reached only by break, with id still set to the failed lookup; getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the TabLayout and ViewPager2 of the critical power test layout. inflate
 * inflates fragment_critical_power_test and passes the root to bind. bind finds both views by id
 * and builds the binding only when both exist; otherwise it throws with the name of the missing
 * id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentCriticalPowerTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout criticalPowerTestTL;

  @NonNull
  public final ViewPager2 criticalPowerTestVP;

  private FragmentCriticalPowerTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout criticalPowerTestTL, @NonNull ViewPager2 criticalPowerTestVP) {
    this.rootView = rootView;
    this.criticalPowerTestTL = criticalPowerTestTL;
    this.criticalPowerTestVP = criticalPowerTestVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCriticalPowerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriticalPowerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root itself. The parent, if
    // any, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_critical_power_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriticalPowerTestBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is looked up first, so if both views are absent the error names
    // criticalPowerTestTL.
    missingId: {
      id = R.id.criticalPowerTestTL;
      TabLayout criticalPowerTestTL = ViewBindings.findChildViewById(rootView, id);
      if (criticalPowerTestTL == null) {
        break missingId;
      }

      id = R.id.criticalPowerTestVP;
      ViewPager2 criticalPowerTestVP = ViewBindings.findChildViewById(rootView, id);
      if (criticalPowerTestVP == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCriticalPowerTestBinding((ConstraintLayout) rootView, criticalPowerTestTL,
          criticalPowerTestVP);
    }
    // getResourceName gives the readable name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

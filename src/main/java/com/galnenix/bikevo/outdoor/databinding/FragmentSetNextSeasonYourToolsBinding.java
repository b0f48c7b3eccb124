/*
 * Binds the your-tools layout, a no-tools chip and a RecyclerView, to typed fields. inflate builds
 * the view tree and passes its root to bind, and bind can also wrap a root built elsewhere. bind
 * checks both views in order and throws at the first miss, so a returned binding always holds
 * both.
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

import com.google.android.material.chip.Chip;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentSetNextSeasonYourToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip upYourToolsNoToolsChipBtn;

  @NonNull
  public final RecyclerView upYourToolsRv;

  /**
   * Private, so instances exist only after bind's null checks.
   */
  private FragmentSetNextSeasonYourToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip upYourToolsNoToolsChipBtn, @NonNull RecyclerView upYourToolsRv) {
    this.rootView = rootView;
    this.upYourToolsNoToolsChipBtn = upYourToolsNoToolsChipBtn;
    this.upYourToolsRv = upYourToolsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonYourToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonYourToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the value passed to bind. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_set_next_season_your_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonYourToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The chip comes first, so with both views missing the exception names the chip.
      id = R.id.upYourToolsNoToolsChipBtn;
      Chip upYourToolsNoToolsChipBtn = ViewBindings.findChildViewById(rootView, id);
      if (upYourToolsNoToolsChipBtn == null) {
        break missingId;
      }

      id = R.id.upYourToolsRv;
      RecyclerView upYourToolsRv = ViewBindings.findChildViewById(rootView, id);
      if (upYourToolsRv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws if the layout root is another type.
      return new FragmentSetNextSeasonYourToolsBinding((ConstraintLayout) rootView,
          upYourToolsNoToolsChipBtn, upYourToolsRv);
    }
    // Reports the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a profile layout holding an app bar, a list and a save button to typed fields after
 * inflation. Both inflate overloads create the tree from the layout resource and pass its root to
 * bind. bind looks up the three IDs in order and wraps the app bar and save button in their own
 * binding types. It returns only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class FragmentProfileLifeStyleSensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileAppBarBinding layoutProfileLifeStyleSensorsAppBar;

  /**
   * The list is the only child stored as a plain view here; the other two are held as bindings of
   * included layouts.
   */
  @NonNull
  public final RecyclerView layoutProfileLifeStyleSensorsRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding layoutProfileLifeStyleSensorsSaveBtn;

  private FragmentProfileLifeStyleSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding layoutProfileLifeStyleSensorsAppBar,
      @NonNull RecyclerView layoutProfileLifeStyleSensorsRv,
      @NonNull LayoutProfileSaveButtonBinding layoutProfileLifeStyleSensorsSaveBtn) {
    this.rootView = rootView;
    this.layoutProfileLifeStyleSensorsAppBar = layoutProfileLifeStyleSensorsAppBar;
    this.layoutProfileLifeStyleSensorsRv = layoutProfileLifeStyleSensorsRv;
    this.layoutProfileLifeStyleSensorsSaveBtn = layoutProfileLifeStyleSensorsSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLifeStyleSensorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLifeStyleSensorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the block below does it with addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_life_style_sensors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLifeStyleSensorsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first absent view.
    int id;
    missingId: {
      // Lookups follow this order, so an absent app bar is reported even if the list is absent
      // too.
      id = R.id.layoutProfileLifeStyleSensorsAppBar;
      View layoutProfileLifeStyleSensorsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileLifeStyleSensorsAppBar == null) {
        break missingId;
      }
      LayoutProfileAppBarBinding binding_layoutProfileLifeStyleSensorsAppBar = LayoutProfileAppBarBinding.bind(layoutProfileLifeStyleSensorsAppBar);

      id = R.id.layoutProfileLifeStyleSensorsRv;
      RecyclerView layoutProfileLifeStyleSensorsRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileLifeStyleSensorsRv == null) {
        break missingId;
      }

      id = R.id.layoutProfileLifeStyleSensorsSaveBtn;
      View layoutProfileLifeStyleSensorsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileLifeStyleSensorsSaveBtn == null) {
        break missingId;
      }
      LayoutProfileSaveButtonBinding binding_layoutProfileLifeStyleSensorsSaveBtn = LayoutProfileSaveButtonBinding.bind(layoutProfileLifeStyleSensorsSaveBtn);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentProfileLifeStyleSensorsBinding((ConstraintLayout) rootView,
          binding_layoutProfileLifeStyleSensorsAppBar, layoutProfileLifeStyleSensorsRv,
          binding_layoutProfileLifeStyleSensorsSaveBtn);
    }
    // For example, "com.galnenix.bikevo.outdoor:id/layoutProfileLifeStyleSensorsRv" when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id set to the ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

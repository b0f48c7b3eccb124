/*
 * Gives typed access to a profile layout's app bar, description and title texts, list and save
 * button once the layout is inflated. The inflate overloads create the view tree and pass its root
 * to bind. bind tries five required IDs in a fixed order and wraps the app bar and save button in
 * their own binding classes. It either returns an instance built from all five lookups or throws a
 * NullPointerException naming the first ID it could not find.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentProfileLifeStyleHowManyTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileAppBarBinding profileLifeStyleAppBar;

  @NonNull
  public final MaterialTextView profileLifeStyleDescription;

  /**
   * Has the same type as profileLifeStyleDescription, so only the ID used at lookup tells the two
   * text views apart.
   */
  @NonNull
  public final MaterialTextView profileLifeStyleTitleTv;

  @NonNull
  public final RecyclerView profilePersonalDataRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding profilePersonalDataSaveBtn;

  /**
   * The two MaterialTextView parameters sit next to each other; swapping the arguments would still
   * compile but put each text view in the other's field.
   */
  private FragmentProfileLifeStyleHowManyTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding profileLifeStyleAppBar,
      @NonNull MaterialTextView profileLifeStyleDescription,
      @NonNull MaterialTextView profileLifeStyleTitleTv, @NonNull RecyclerView profilePersonalDataRv,
      @NonNull LayoutProfileSaveButtonBinding profilePersonalDataSaveBtn) {
    this.rootView = rootView;
    this.profileLifeStyleAppBar = profileLifeStyleAppBar;
    this.profileLifeStyleDescription = profileLifeStyleDescription;
    this.profileLifeStyleTitleTv = profileLifeStyleTitleTv;
    this.profilePersonalDataRv = profilePersonalDataRv;
    this.profilePersonalDataSaveBtn = profilePersonalDataSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLifeStyleHowManyTimesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLifeStyleHowManyTimesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the addView below does that, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_life_style_how_many_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLifeStyleHowManyTimesBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first absent view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID that failed.
      id = R.id.profileLifeStyleAppBar;
      View profileLifeStyleAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileLifeStyleAppBar == null) {
        break missingId;
      }
      LayoutProfileAppBarBinding binding_profileLifeStyleAppBar = LayoutProfileAppBarBinding.bind(profileLifeStyleAppBar);

      id = R.id.profileLifeStyleDescription;
      MaterialTextView profileLifeStyleDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileLifeStyleDescription == null) {
        break missingId;
      }

      id = R.id.profileLifeStyleTitleTv;
      MaterialTextView profileLifeStyleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profileLifeStyleTitleTv == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataRv;
      RecyclerView profilePersonalDataRv = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataRv == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataSaveBtn;
      View profilePersonalDataSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataSaveBtn == null) {
        break missingId;
      }
      LayoutProfileSaveButtonBinding binding_profilePersonalDataSaveBtn = LayoutProfileSaveButtonBinding.bind(profilePersonalDataSaveBtn);

      // Arguments follow the constructor order, description before title; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProfileLifeStyleHowManyTimesBinding((ConstraintLayout) rootView,
          binding_profileLifeStyleAppBar, profileLifeStyleDescription, profileLifeStyleTitleTv,
          profilePersonalDataRv, binding_profilePersonalDataSaveBtn);
    }
    // Produces a name such as "com.galnenix.bikevo.outdoor:id/profileLifeStyleTitleTv" for a
    // missing title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; if the title and the list are both absent, the
    // message names the title, which is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to each view the average-RPM profile layout requires, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads end in bind, and callers
 * with an already inflated root can call bind directly. bind looks up each required child in a
 * fixed order and wraps the two included sub-layouts in their own binding classes. If any child is
 * absent it throws before an instance exists, so a returned binding never carries a null field.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Instances cannot change after construction: every field is final and the only constructor is
 * private, so bind is the single way to obtain one.
 */
public final class FragmentProfileCyclistProfileAverageRpmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialTextView fragmentProfileAverageRpmDescriptionTv;

  @NonNull
  public final MaterialTextView fragmentProfileAverageRpmValueTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonRpmErrorMessageTv;

  /**
   * Not a view but the binding for the included app bar layout, built in bind from the view found
   * under R.id.profileAppBar; reach its children through this object.
   */
  @NonNull
  public final LayoutProfileAppBarBinding profileAppBar;

  @NonNull
  public final TextInputEditText profileAverageRpmExactDataEt;

  @NonNull
  public final TextInputLayout profileAverageRpmExactDataTil;

  @NonNull
  public final MaterialTextView profileAverageRpmExactDataTitle;

  @NonNull
  public final LinearLayout profileCyclistProfilecenterContainer;

  @NonNull
  public final MaterialTextView profileDescription;

  @NonNull
  public final LayoutProfileSaveButtonBinding profileSaveBtn;

  private FragmentProfileCyclistProfileAverageRpmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card1,
      @NonNull MaterialTextView fragmentProfileAverageRpmDescriptionTv,
      @NonNull MaterialTextView fragmentProfileAverageRpmValueTv,
      @NonNull MaterialTextView layoutSetSeasonRpmErrorMessageTv,
      @NonNull LayoutProfileAppBarBinding profileAppBar,
      @NonNull TextInputEditText profileAverageRpmExactDataEt,
      @NonNull TextInputLayout profileAverageRpmExactDataTil,
      @NonNull MaterialTextView profileAverageRpmExactDataTitle,
      @NonNull LinearLayout profileCyclistProfilecenterContainer,
      @NonNull MaterialTextView profileDescription,
      @NonNull LayoutProfileSaveButtonBinding profileSaveBtn) {
    this.rootView = rootView;
    this.card1 = card1;
    this.fragmentProfileAverageRpmDescriptionTv = fragmentProfileAverageRpmDescriptionTv;
    this.fragmentProfileAverageRpmValueTv = fragmentProfileAverageRpmValueTv;
    this.layoutSetSeasonRpmErrorMessageTv = layoutSetSeasonRpmErrorMessageTv;
    this.profileAppBar = profileAppBar;
    this.profileAverageRpmExactDataEt = profileAverageRpmExactDataEt;
    this.profileAverageRpmExactDataTil = profileAverageRpmExactDataTil;
    this.profileAverageRpmExactDataTitle = profileAverageRpmExactDataTitle;
    this.profileCyclistProfilecenterContainer = profileCyclistProfilecenterContainer;
    this.profileDescription = profileDescription;
    this.profileSaveBtn = profileSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCyclistProfileAverageRpmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentProfileCyclistProfileAverageRpmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested, so inflate returns the layout's
    // own root rather than parent and bind searches the right view; parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_profile_cyclist_profile_average_rpm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCyclistProfileAverageRpmBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when the block is left early it still names the child
    // that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing id
      // is reported even if several are absent.
      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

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

      id = R.id.layoutSetSeasonRpmErrorMessageTv;
      MaterialTextView layoutSetSeasonRpmErrorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRpmErrorMessageTv == null) {
        break missingId;
      }

      id = R.id.profileAppBar;
      View profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null.
      LayoutProfileAppBarBinding binding_profileAppBar = LayoutProfileAppBarBinding.bind(profileAppBar);

      id = R.id.profileAverageRpmExactDataEt;
      TextInputEditText profileAverageRpmExactDataEt = ViewBindings.findChildViewById(rootView, id);
      if (profileAverageRpmExactDataEt == null) {
        break missingId;
      }

      id = R.id.profileAverageRpmExactDataTil;
      TextInputLayout profileAverageRpmExactDataTil = ViewBindings.findChildViewById(rootView, id);
      if (profileAverageRpmExactDataTil == null) {
        break missingId;
      }

      id = R.id.profileAverageRpmExactDataTitle;
      MaterialTextView profileAverageRpmExactDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAverageRpmExactDataTitle == null) {
        break missingId;
      }

      id = R.id.profileCyclistProfilecenterContainer;
      LinearLayout profileCyclistProfilecenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileCyclistProfilecenterContainer == null) {
        break missingId;
      }

      id = R.id.profileDescription;
      MaterialTextView profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profileSaveBtn;
      View profileSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileSaveBtn == null) {
        break missingId;
      }
      LayoutProfileSaveButtonBinding binding_profileSaveBtn = LayoutProfileSaveButtonBinding.bind(profileSaveBtn);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup succeeded.
      return new FragmentProfileCyclistProfileAverageRpmBinding((ConstraintLayout) rootView, card1,
          fragmentProfileAverageRpmDescriptionTv, fragmentProfileAverageRpmValueTv,
          layoutSetSeasonRpmErrorMessageTv, binding_profileAppBar, profileAverageRpmExactDataEt,
          profileAverageRpmExactDataTil, profileAverageRpmExactDataTitle,
          profileCyclistProfilecenterContainer, profileDescription, binding_profileSaveBtn);
    }
    // Turns the numeric id into its full package:type/entry name; for example, if only the
    // description text view is absent, id still holds R.id.fragmentProfileAverageRpmDescriptionTv
    // and the message ends in :id/fragmentProfileAverageRpmDescriptionTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception, not a null binding, so a layout missing a required child
    // fails at bind time rather than on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

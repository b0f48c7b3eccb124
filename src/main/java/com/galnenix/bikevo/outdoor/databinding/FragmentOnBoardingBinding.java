/*
 * Binds the fragment_on_boarding layout, which has a ConstraintLayout root. Its children are a
 * ViewPager2 and a TabLayout, title, subtitle and description texts, a second ConstraintLayout, an
 * image, login and subscribe buttons, and a Flow helper. The inflate overloads create the view
 * tree and pass its root to bind, which resolves all ten child views by id before building the
 * binding through the private constructor. Because every lookup must succeed, an instance always
 * exposes non-null references, and the class keeps no state beyond these final fields.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper, but it is found by id like the other views, so the layout
   * must give it the fragmentLeafFooterFlow id or bind throws.
   */
  @NonNull
  public final Flow fragmentLeafFooterFlow;

  @NonNull
  public final ShapeableImageView onBoardingBikevoIV;

  /**
   * Separate from rootView, which is also a ConstraintLayout but is reachable only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout onBoardingDescriptionCL;

  @NonNull
  public final MaterialTextView onBoardingDescriptionTv;

  @NonNull
  public final MaterialButton onBoardingLoginBtn;

  @NonNull
  public final MaterialButton onBoardingSubscribeBtn;

  @NonNull
  public final MaterialTextView onBoardingSubtitleTv;

  @NonNull
  public final TabLayout onBoardingTL;

  @NonNull
  public final MaterialTextView onBoardingTitleTv;

  @NonNull
  public final ViewPager2 onBoardingVP;

  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow fragmentLeafFooterFlow, @NonNull ShapeableImageView onBoardingBikevoIV,
      @NonNull ConstraintLayout onBoardingDescriptionCL,
      @NonNull MaterialTextView onBoardingDescriptionTv,
      @NonNull MaterialButton onBoardingLoginBtn, @NonNull MaterialButton onBoardingSubscribeBtn,
      @NonNull MaterialTextView onBoardingSubtitleTv, @NonNull TabLayout onBoardingTL,
      @NonNull MaterialTextView onBoardingTitleTv, @NonNull ViewPager2 onBoardingVP) {
    this.rootView = rootView;
    this.fragmentLeafFooterFlow = fragmentLeafFooterFlow;
    this.onBoardingBikevoIV = onBoardingBikevoIV;
    this.onBoardingDescriptionCL = onBoardingDescriptionCL;
    this.onBoardingDescriptionTv = onBoardingDescriptionTv;
    this.onBoardingLoginBtn = onBoardingLoginBtn;
    this.onBoardingSubscribeBtn = onBoardingSubscribeBtn;
    this.onBoardingSubtitleTv = onBoardingSubtitleTv;
    this.onBoardingTL = onBoardingTL;
    this.onBoardingTitleTv = onBoardingTitleTv;
    this.onBoardingVP = onBoardingVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, so whoever inflated the binding uses this
    // view as the layout's content.
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters and the view is added at
    // most once, below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the constructor parameters. id is reassigned before each one, so
    // breaking out leaves the id of the first missing view. For example, a layout lacking
    // onBoardingTL reports that id, and onBoardingTitleTv and onBoardingVP after it are never
    // searched.
    missingId: {
      id = R.id.fragmentLeafFooterFlow;
      Flow fragmentLeafFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLeafFooterFlow == null) {
        break missingId;
      }

      id = R.id.onBoardingBikevoIV;
      ShapeableImageView onBoardingBikevoIV = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingBikevoIV == null) {
        break missingId;
      }

      id = R.id.onBoardingDescriptionCL;
      ConstraintLayout onBoardingDescriptionCL = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingDescriptionCL == null) {
        break missingId;
      }

      id = R.id.onBoardingDescriptionTv;
      MaterialTextView onBoardingDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingDescriptionTv == null) {
        break missingId;
      }

      id = R.id.onBoardingLoginBtn;
      MaterialButton onBoardingLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingLoginBtn == null) {
        break missingId;
      }

      id = R.id.onBoardingSubscribeBtn;
      MaterialButton onBoardingSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.onBoardingSubtitleTv;
      MaterialTextView onBoardingSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSubtitleTv == null) {
        break missingId;
      }

      id = R.id.onBoardingTL;
      TabLayout onBoardingTL = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTL == null) {
        break missingId;
      }

      id = R.id.onBoardingTitleTv;
      MaterialTextView onBoardingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTitleTv == null) {
        break missingId;
      }

      id = R.id.onBoardingVP;
      ViewPager2 onBoardingVP = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingVP == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type makes bind throw
      // ClassCastException instead of the missing-view exception.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, fragmentLeafFooterFlow,
          onBoardingBikevoIV, onBoardingDescriptionCL, onBoardingDescriptionTv, onBoardingLoginBtn,
          onBoardingSubscribeBtn, onBoardingSubtitleTv, onBoardingTL, onBoardingTitleTv,
          onBoardingVP);
    }
    // Reached only by a break, so id always holds an id for which findChildViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

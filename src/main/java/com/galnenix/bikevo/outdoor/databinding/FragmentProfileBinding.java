/*
 * Binds the fragment_profile layout, exposing a toolbar, an app bar layout, a TabLayout, a
 * ViewPager2 and an included progress layout under a ConstraintLayout root. inflate creates the
 * views and calls bind. bind resolves each child by id and wraps the included progress view in its
 * own binding before building this one. Because of the nested binding, callers reach the progress
 * views through the progress field rather than through this class.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar mainActivityToolbar;

  @NonNull
  public final AppBarLayout profileAppBarLayout;

  @NonNull
  public final TabLayout profileTabLayout;

  @NonNull
  public final ViewPager2 profileViewPager;

  /**
   * Holds a nested binding for an included layout rather than a raw View; its contents come from
   * LayoutIndeterminateCircleProgressBinding.bind.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar mainActivityToolbar, @NonNull AppBarLayout profileAppBarLayout,
      @NonNull TabLayout profileTabLayout, @NonNull ViewPager2 profileViewPager,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.mainActivityToolbar = mainActivityToolbar;
    this.profileAppBarLayout = profileAppBarLayout;
    this.profileTabLayout = profileTabLayout;
    this.profileViewPager = profileViewPager;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation uses parent only as a source of layout parameters. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mainActivityToolbar;
      MaterialToolbar mainActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityToolbar == null) {
        break missingId;
      }

      id = R.id.profileAppBarLayout;
      AppBarLayout profileAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBarLayout == null) {
        break missingId;
      }

      id = R.id.profileTabLayout;
      TabLayout profileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTabLayout == null) {
        break missingId;
      }

      id = R.id.profileViewPager;
      ViewPager2 profileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPager == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // the nested bind call below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed a null view.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      return new FragmentProfileBinding((ConstraintLayout) rootView, mainActivityToolbar,
          profileAppBarLayout, profileTabLayout, profileViewPager, binding_progress);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    // For example, it is progress if only the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

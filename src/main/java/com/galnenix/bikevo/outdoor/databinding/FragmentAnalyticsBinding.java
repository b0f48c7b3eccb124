/*
 * Gives typed, final references to the views of the fragment_analytics layout: an app bar, a
 * toolbar, a toolbar title, a list and a progress child. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first one missing. The inflate overloads
 * create the tree and then call bind. The progress child is not stored as a raw view; it is
 * wrapped by LayoutIndeterminateCircleProgressBinding.bind, so this binding holds another binding
 * object for it.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentAnalyticsAppBarLayout;

  @NonNull
  public final RecyclerView fragmentAnalyticsRv;

  @NonNull
  public final MaterialTextView fragmentAnalyticsTitleToolbar;

  @NonNull
  public final MaterialToolbar fragmentAnalyticsToolbar;

  /**
   * A nested binding, so the views inside it are reached through progress rather than through
   * fields of this class.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  /**
   * Private; only bind creates instances, after every lookup succeeds.
   */
  private FragmentAnalyticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentAnalyticsAppBarLayout,
      @NonNull RecyclerView fragmentAnalyticsRv,
      @NonNull MaterialTextView fragmentAnalyticsTitleToolbar,
      @NonNull MaterialToolbar fragmentAnalyticsToolbar,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.fragmentAnalyticsAppBarLayout = fragmentAnalyticsAppBarLayout;
    this.fragmentAnalyticsRv = fragmentAnalyticsRv;
    this.fragmentAnalyticsTitleToolbar = fragmentAnalyticsTitleToolbar;
    this.fragmentAnalyticsToolbar = fragmentAnalyticsToolbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the fragment layout's root, which bind requires; parent
    // is used only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go in field order, app bar first and progress last, so the reported id is the
    // earliest missing one in that order.
    missingId: {
      id = R.id.fragmentAnalyticsAppBarLayout;
      AppBarLayout fragmentAnalyticsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsRv;
      RecyclerView fragmentAnalyticsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsRv == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsTitleToolbar;
      MaterialTextView fragmentAnalyticsTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsTitleToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsToolbar;
      MaterialToolbar fragmentAnalyticsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsToolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as View because it is handed on to the nested binding instead of being stored
      // directly.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; any
      // exception it throws propagates out of this method.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAnalyticsBinding((ConstraintLayout) rootView,
          fragmentAnalyticsAppBarLayout, fragmentAnalyticsRv, fragmentAnalyticsTitleToolbar,
          fragmentAnalyticsToolbar, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

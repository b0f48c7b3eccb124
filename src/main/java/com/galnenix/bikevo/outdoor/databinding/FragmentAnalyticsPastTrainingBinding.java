/*
 * Binds a layout that holds a header, two cards, a list, month and year pickers and three included
 * sub-layouts. Callers get one object with typed access to all of them. inflate produces the root
 * view and hands it to bind. bind checks seventeen ids in declaration order. For an included
 * layout, bind wraps the found view in that layout's own binding before moving on to the next id.
 * The result is built only when every lookup succeeds. Otherwise the first id that came back null
 * is named in a NullPointerException. All references are final, so they point at the views from
 * this single lookup for the object's whole life.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentAnalyticsPastTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found beneath the root, separate from rootView itself, which is private.
   */
  @NonNull
  public final ConstraintLayout AnalyticsPastTrainingHeaderContainer;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  /**
   * Holds a nested binding rather than a view. The included view itself is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final LayoutAnalyticsPastTrainingEmptyItemBinding fragmentAnalyticsEmpty;

  @NonNull
  public final LayoutAnalyticsPastTrainingNoDataBinding fragmentAnalyticsNoData;

  @NonNull
  public final RecyclerView fragmentAnalyticsRv;

  /**
   * Typed as plain View, so only the base View API is available through this field.
   */
  @NonNull
  public final View fragmentAnalyticsSnackBarView;

  /**
   * Another binding has a field with this name. Each lookup is confined to the root it was given,
   * so the two never share a view object.
   */
  @NonNull
  public final MaterialTextView fragmentBikevoMenuTitleToolbar;

  @NonNull
  public final AppBarLayout layoutAnalyticsPastTrainingAppBarLayout;

  @NonNull
  public final MaterialButton layoutAnalyticsPastTrainingBackBtn;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references. Because it is a View
   * subclass, the same id lookup finds it.
   */
  @NonNull
  public final Flow layoutAnalyticsPastTrainingFlow;

  @NonNull
  public final TextInputLayout layoutAnalyticsPastTrainingMonthsTil;

  @NonNull
  public final MaterialAutoCompleteTextView layoutAnalyticsPastTrainingMonthsTv;

  @NonNull
  public final MaterialToolbar layoutAnalyticsPastTrainingToolbar;

  @NonNull
  public final TextInputLayout layoutAnalyticsPastTrainingYearsTil;

  @NonNull
  public final MaterialAutoCompleteTextView layoutAnalyticsPastTrainingYearsTv;

  /**
   * Another nested binding; its own fields give typed access to the included view's children.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  /**
   * Takes nested bindings for the three included layouts. Raw views are accepted only for the
   * plain children.
   */
  private FragmentAnalyticsPastTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout AnalyticsPastTrainingHeaderContainer,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull LayoutAnalyticsPastTrainingEmptyItemBinding fragmentAnalyticsEmpty,
      @NonNull LayoutAnalyticsPastTrainingNoDataBinding fragmentAnalyticsNoData,
      @NonNull RecyclerView fragmentAnalyticsRv, @NonNull View fragmentAnalyticsSnackBarView,
      @NonNull MaterialTextView fragmentBikevoMenuTitleToolbar,
      @NonNull AppBarLayout layoutAnalyticsPastTrainingAppBarLayout,
      @NonNull MaterialButton layoutAnalyticsPastTrainingBackBtn,
      @NonNull Flow layoutAnalyticsPastTrainingFlow,
      @NonNull TextInputLayout layoutAnalyticsPastTrainingMonthsTil,
      @NonNull MaterialAutoCompleteTextView layoutAnalyticsPastTrainingMonthsTv,
      @NonNull MaterialToolbar layoutAnalyticsPastTrainingToolbar,
      @NonNull TextInputLayout layoutAnalyticsPastTrainingYearsTil,
      @NonNull MaterialAutoCompleteTextView layoutAnalyticsPastTrainingYearsTv,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.AnalyticsPastTrainingHeaderContainer = AnalyticsPastTrainingHeaderContainer;
    this.card1 = card1;
    this.card2 = card2;
    this.fragmentAnalyticsEmpty = fragmentAnalyticsEmpty;
    this.fragmentAnalyticsNoData = fragmentAnalyticsNoData;
    this.fragmentAnalyticsRv = fragmentAnalyticsRv;
    this.fragmentAnalyticsSnackBarView = fragmentAnalyticsSnackBarView;
    this.fragmentBikevoMenuTitleToolbar = fragmentBikevoMenuTitleToolbar;
    this.layoutAnalyticsPastTrainingAppBarLayout = layoutAnalyticsPastTrainingAppBarLayout;
    this.layoutAnalyticsPastTrainingBackBtn = layoutAnalyticsPastTrainingBackBtn;
    this.layoutAnalyticsPastTrainingFlow = layoutAnalyticsPastTrainingFlow;
    this.layoutAnalyticsPastTrainingMonthsTil = layoutAnalyticsPastTrainingMonthsTil;
    this.layoutAnalyticsPastTrainingMonthsTv = layoutAnalyticsPastTrainingMonthsTv;
    this.layoutAnalyticsPastTrainingToolbar = layoutAnalyticsPastTrainingToolbar;
    this.layoutAnalyticsPastTrainingYearsTil = layoutAnalyticsPastTrainingYearsTil;
    this.layoutAnalyticsPastTrainingYearsTv = layoutAnalyticsPastTrainingYearsTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsPastTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsPastTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root itself, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_analytics_past_training, parent, false);
    // This branch dereferences parent, so attachToParent = true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsPastTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null result breaks out of this label, so the return below is reached only after all
    // seventeen lookups succeed.
    missingId: {
      id = R.id.AnalyticsPastTrainingHeaderContainer;
      ConstraintLayout AnalyticsPastTrainingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (AnalyticsPastTrainingHeaderContainer == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsEmpty;
      // An included layout is found as a plain View, because only its id is known at this level.
      // Typed access comes from the nested bind on the next line.
      View fragmentAnalyticsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsEmpty == null) {
        break missingId;
      }
      // The nested binding is built at once, before any later id is looked up. Anything that goes
      // wrong inside it therefore surfaces ahead of the remaining top-level checks.
      LayoutAnalyticsPastTrainingEmptyItemBinding binding_fragmentAnalyticsEmpty = LayoutAnalyticsPastTrainingEmptyItemBinding.bind(fragmentAnalyticsEmpty);

      id = R.id.fragmentAnalyticsNoData;
      View fragmentAnalyticsNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsNoData == null) {
        break missingId;
      }
      LayoutAnalyticsPastTrainingNoDataBinding binding_fragmentAnalyticsNoData = LayoutAnalyticsPastTrainingNoDataBinding.bind(fragmentAnalyticsNoData);

      id = R.id.fragmentAnalyticsRv;
      RecyclerView fragmentAnalyticsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsRv == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsSnackBarView;
      // Any View type is accepted for this id, since the field asks for nothing more specific.
      View fragmentAnalyticsSnackBarView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsSnackBarView == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuTitleToolbar;
      MaterialTextView fragmentBikevoMenuTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuTitleToolbar == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingAppBarLayout;
      AppBarLayout layoutAnalyticsPastTrainingAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingAppBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingBackBtn;
      MaterialButton layoutAnalyticsPastTrainingBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingBackBtn == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingFlow;
      // Even a helper with nothing to draw must be present. Its absence aborts the whole bind just
      // as a missing visible widget would.
      Flow layoutAnalyticsPastTrainingFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingFlow == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingMonthsTil;
      TextInputLayout layoutAnalyticsPastTrainingMonthsTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingMonthsTil == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingMonthsTv;
      MaterialAutoCompleteTextView layoutAnalyticsPastTrainingMonthsTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingMonthsTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingToolbar;
      MaterialToolbar layoutAnalyticsPastTrainingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingYearsTil;
      TextInputLayout layoutAnalyticsPastTrainingYearsTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingYearsTil == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingYearsTv;
      MaterialAutoCompleteTextView layoutAnalyticsPastTrainingYearsTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingYearsTv == null) {
        break missingId;
      }

      id = R.id.progress;
      // This lookup comes last, so it is reported only if all earlier ids were found.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included progress view is wrapped in its own binding, the same way as the two earlier
      // includes.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentAnalyticsPastTrainingBinding((ConstraintLayout) rootView,
          AnalyticsPastTrainingHeaderContainer, card1, card2, binding_fragmentAnalyticsEmpty,
          binding_fragmentAnalyticsNoData, fragmentAnalyticsRv, fragmentAnalyticsSnackBarView,
          fragmentBikevoMenuTitleToolbar, layoutAnalyticsPastTrainingAppBarLayout,
          layoutAnalyticsPastTrainingBackBtn, layoutAnalyticsPastTrainingFlow,
          layoutAnalyticsPastTrainingMonthsTil, layoutAnalyticsPastTrainingMonthsTv,
          layoutAnalyticsPastTrainingToolbar, layoutAnalyticsPastTrainingYearsTil,
          layoutAnalyticsPastTrainingYearsTv, binding_progress);
    }
    // The integer id becomes a package:id/name string. A missing year picker, for example, yields
    // a message ending in id/layoutAnalyticsPastTrainingYearsTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

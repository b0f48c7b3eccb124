/*
 * Holds typed references to the views of the fragment_bikevo_menu_insurance layout: an app bar, a
 * toolbar with a title text view, an arrow button and a RecyclerView, all under a ConstraintLayout
 * root. Callers get an instance from inflate, which builds the view tree and hands its root to
 * bind, or from bind directly when the layout is already inflated. bind resolves each view by id,
 * and only a complete set of five produces an object. Otherwise it throws, so a returned binding
 * never holds a null field.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Instances cannot change once built: every field is final and the private constructor assigns
 * each one exactly once.
 */
public final class FragmentBikevoMenuInsuranceBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentBikevoMenuInsuranceAppBarLayout;

  @NonNull
  public final MaterialButton fragmentBikevoMenuInsuranceArrowBtn;

  @NonNull
  public final RecyclerView fragmentBikevoMenuInsuranceRv;

  @NonNull
  public final MaterialTextView fragmentBikevoMenuInsuranceTitleToolbar;

  @NonNull
  public final MaterialToolbar fragmentBikevoMenuInsuranceToolbar;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * all five lookups have returned non-null views.
   */
  private FragmentBikevoMenuInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentBikevoMenuInsuranceAppBarLayout,
      @NonNull MaterialButton fragmentBikevoMenuInsuranceArrowBtn,
      @NonNull RecyclerView fragmentBikevoMenuInsuranceRv,
      @NonNull MaterialTextView fragmentBikevoMenuInsuranceTitleToolbar,
      @NonNull MaterialToolbar fragmentBikevoMenuInsuranceToolbar) {
    this.rootView = rootView;
    this.fragmentBikevoMenuInsuranceAppBarLayout = fragmentBikevoMenuInsuranceAppBarLayout;
    this.fragmentBikevoMenuInsuranceArrowBtn = fragmentBikevoMenuInsuranceArrowBtn;
    this.fragmentBikevoMenuInsuranceRv = fragmentBikevoMenuInsuranceRv;
    this.fragmentBikevoMenuInsuranceTitleToolbar = fragmentBikevoMenuInsuranceTitleToolbar;
    this.fragmentBikevoMenuInsuranceToolbar = fragmentBikevoMenuInsuranceToolbar;
  }

  /**
   * Returns the same view that was passed to bind, which after inflate is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to be resolved against, and
   * the view stays detached.
   */
  @NonNull
  public static FragmentBikevoMenuInsuranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikevoMenuInsuranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving the view detached; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_bikevo_menu_insurance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikevoMenuInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup sets 'id' first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return; leaving the block
    // normally therefore means some view was missing, and id still holds that view's id.
    missingId: {
      id = R.id.fragmentBikevoMenuInsuranceAppBarLayout;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the id.
      AppBarLayout fragmentBikevoMenuInsuranceAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuInsuranceAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuInsuranceArrowBtn;
      MaterialButton fragmentBikevoMenuInsuranceArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuInsuranceArrowBtn == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuInsuranceRv;
      RecyclerView fragmentBikevoMenuInsuranceRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuInsuranceRv == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuInsuranceTitleToolbar;
      MaterialTextView fragmentBikevoMenuInsuranceTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuInsuranceTitleToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuInsuranceToolbar;
      MaterialToolbar fragmentBikevoMenuInsuranceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuInsuranceToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentBikevoMenuInsuranceBinding((ConstraintLayout) rootView,
          fragmentBikevoMenuInsuranceAppBarLayout, fragmentBikevoMenuInsuranceArrowBtn,
          fragmentBikevoMenuInsuranceRv, fragmentBikevoMenuInsuranceTitleToolbar,
          fragmentBikevoMenuInsuranceToolbar);
    }
    // Example: if the app bar and arrow button resolve but the RecyclerView does not, id still
    // equals R.id.fragmentBikevoMenuInsuranceRv, so the message ends with that entry's resource
    // name. Only the first missing view in lookup order is reported, even if later ones are absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

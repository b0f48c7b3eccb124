/*
 * Holds typed references to the views of the fragment_bikevo_menu_wiki layout: an app bar, a
 * toolbar with a title text view, a back button and a RecyclerView under a ConstraintLayout root.
 * inflate creates the view tree from the layout and passes its root to bind, and bind can also be
 * called directly on a tree that is already inflated. bind looks up the five views in a fixed
 * order and builds the binding only if every one exists. The first absent view makes it throw
 * instead.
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
 * All fields are final and set once by the private constructor, so a binding always refers to the
 * views found when it was built.
 */
public final class FragmentBikevoMenuWikiBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot and stored as the ConstraintLayout that bind casts
   * it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentBikevoMenuWikiAppBarLayout;

  @NonNull
  public final MaterialButton fragmentBikevoMenuWikiBackBtn;

  @NonNull
  public final RecyclerView fragmentBikevoMenuWikiRv;

  @NonNull
  public final MaterialTextView fragmentBikevoMenuWikiTitleToolbar;

  @NonNull
  public final MaterialToolbar fragmentBikevoMenuWikiToolbar;

  /**
   * Private so that bind, after its five successful lookups, is the only place an instance can be
   * created.
   */
  private FragmentBikevoMenuWikiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentBikevoMenuWikiAppBarLayout,
      @NonNull MaterialButton fragmentBikevoMenuWikiBackBtn,
      @NonNull RecyclerView fragmentBikevoMenuWikiRv,
      @NonNull MaterialTextView fragmentBikevoMenuWikiTitleToolbar,
      @NonNull MaterialToolbar fragmentBikevoMenuWikiToolbar) {
    this.rootView = rootView;
    this.fragmentBikevoMenuWikiAppBarLayout = fragmentBikevoMenuWikiAppBarLayout;
    this.fragmentBikevoMenuWikiBackBtn = fragmentBikevoMenuWikiBackBtn;
    this.fragmentBikevoMenuWikiRv = fragmentBikevoMenuWikiRv;
    this.fragmentBikevoMenuWikiTitleToolbar = fragmentBikevoMenuWikiTitleToolbar;
    this.fragmentBikevoMenuWikiToolbar = fragmentBikevoMenuWikiToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikevoMenuWikiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikevoMenuWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to shape the root's layout params here; the view is added to parent
    // afterwards and only on request.
    View root = inflater.inflate(R.layout.fragment_bikevo_menu_wiki, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikevoMenuWikiBinding bind(@NonNull View rootView) {
    // Each lookup sets 'id' first so that a missing view can be reported by name.
    int id;
    // The return at the end of this block runs only if no lookup broke out; any break leads to the
    // exception code after it.
    missingId: {
      id = R.id.fragmentBikevoMenuWikiAppBarLayout;
      // findChildViewById yields null, not an exception, when no descendant of rootView carries
      // the id.
      AppBarLayout fragmentBikevoMenuWikiAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWikiBackBtn;
      MaterialButton fragmentBikevoMenuWikiBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiBackBtn == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWikiRv;
      RecyclerView fragmentBikevoMenuWikiRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiRv == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWikiTitleToolbar;
      MaterialTextView fragmentBikevoMenuWikiTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiTitleToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWikiToolbar;
      MaterialToolbar fragmentBikevoMenuWikiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiToolbar == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBikevoMenuWikiBinding((ConstraintLayout) rootView,
          fragmentBikevoMenuWikiAppBarLayout, fragmentBikevoMenuWikiBackBtn, fragmentBikevoMenuWikiRv,
          fragmentBikevoMenuWikiTitleToolbar, fragmentBikevoMenuWikiToolbar);
    }
    // If the title text view is missing, the app bar, back button and RecyclerView lookups succeed
    // first, and id still equals R.id.fragmentBikevoMenuWikiTitleToolbar when the block is left,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_bikevo_menu_subscription_link layout in an object exposing nine views: an app
 * bar holding a toolbar, toolbar text and back arrow, plus a title, a description, an image, a
 * BikevoButtonUnderlined button and a ConstraintLayout Flow helper. inflate builds the layout and
 * passes its root to bind, which looks up each view by id in declaration order. Only when all nine
 * are found does bind call the private constructor. The first missing view aborts with an
 * exception naming its id. All fields are final, so the binding keeps exactly the views found at
 * bind time.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

/**
 * Once bind returns, every public field refers to a view inside getRoot's tree and cannot be
 * reassigned.
 */
public final class FragmentBikevoMenuSubscriptionLinkBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to ConstraintLayout, so the layout must use that type at its
   * top level.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout layoutBikevoSubscriptionAppBarLayout;

  @NonNull
  public final MaterialToolbar layoutBikevoSubscriptionAppToolbar;

  @NonNull
  public final MaterialTextView layoutBikevoSubscriptionAppToolbarTv;

  @NonNull
  public final MaterialButton layoutBikevoSubscriptionBackArrow;

  /**
   * Typed as the app's own button class, so the view at this id must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BikevoButtonUnderlined layoutBikevoSubscriptionBtn;

  @NonNull
  public final MaterialTextView layoutBikevoSubscriptionDescription;

  /**
   * Flow is a ConstraintLayout helper that arranges other views it references; it is still a View,
   * which is why findChildViewById can return it like any other child.
   */
  @NonNull
  public final Flow layoutBikevoSubscriptionFooterFlow;

  @NonNull
  public final ShapeableImageView layoutBikevoSubscriptionIv;

  @NonNull
  public final MaterialTextView layoutBikevoSubscriptionTitle;

  /**
   * Argument order must match the call in bind; three parameters share the MaterialTextView type,
   * so swapping two of them would still compile yet attach the wrong text views to the fields.
   */
  private FragmentBikevoMenuSubscriptionLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout layoutBikevoSubscriptionAppBarLayout,
      @NonNull MaterialToolbar layoutBikevoSubscriptionAppToolbar,
      @NonNull MaterialTextView layoutBikevoSubscriptionAppToolbarTv,
      @NonNull MaterialButton layoutBikevoSubscriptionBackArrow,
      @NonNull BikevoButtonUnderlined layoutBikevoSubscriptionBtn,
      @NonNull MaterialTextView layoutBikevoSubscriptionDescription,
      @NonNull Flow layoutBikevoSubscriptionFooterFlow,
      @NonNull ShapeableImageView layoutBikevoSubscriptionIv,
      @NonNull MaterialTextView layoutBikevoSubscriptionTitle) {
    this.rootView = rootView;
    this.layoutBikevoSubscriptionAppBarLayout = layoutBikevoSubscriptionAppBarLayout;
    this.layoutBikevoSubscriptionAppToolbar = layoutBikevoSubscriptionAppToolbar;
    this.layoutBikevoSubscriptionAppToolbarTv = layoutBikevoSubscriptionAppToolbarTv;
    this.layoutBikevoSubscriptionBackArrow = layoutBikevoSubscriptionBackArrow;
    this.layoutBikevoSubscriptionBtn = layoutBikevoSubscriptionBtn;
    this.layoutBikevoSubscriptionDescription = layoutBikevoSubscriptionDescription;
    this.layoutBikevoSubscriptionFooterFlow = layoutBikevoSubscriptionFooterFlow;
    this.layoutBikevoSubscriptionIv = layoutBikevoSubscriptionIv;
    this.layoutBikevoSubscriptionTitle = layoutBikevoSubscriptionTitle;
  }

  /**
   * Hands back the root view that bind received, which inflate produced from the layout resource.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikevoMenuSubscriptionLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached root whose layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikevoMenuSubscriptionLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; attachToRoot is always false
    // here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_bikevo_menu_subscription_link, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the same missing-view check applies whether or not the
    // root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentBikevoMenuSubscriptionLinkBinding bind(@NonNull View rootView) {
    // Each lookup sets 'id' first so that a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block; the return at its end is reached only
    // after all nine lookups succeed.
    missingId: {
      id = R.id.layoutBikevoSubscriptionAppBarLayout;
      // Each lookup searches below rootView and gives null, not an exception, when the id is
      // absent.
      AppBarLayout layoutBikevoSubscriptionAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionAppBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutBikevoSubscriptionAppToolbar;
      MaterialToolbar layoutBikevoSubscriptionAppToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionAppToolbar == null) {
        break missingId;
      }

      id = R.id.layoutBikevoSubscriptionAppToolbarTv;
      MaterialTextView layoutBikevoSubscriptionAppToolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionAppToolbarTv == null) {
        break missingId;
      }

      id = R.id.layoutBikevoSubscriptionBackArrow;
      MaterialButton layoutBikevoSubscriptionBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionBackArrow == null) {
        break missingId;
      }

      id = R.id.layoutBikevoSubscriptionBtn;
      // The generic return type is inferred from the variable, so a view of another class at this
      // id fails with ClassCastException here rather than with the missing-view message.
      BikevoButtonUnderlined layoutBikevoSubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.layoutBikevoSubscriptionDescription;
      MaterialTextView layoutBikevoSubscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.layoutBikevoSubscriptionFooterFlow;
      // A helper view like Flow must be declared with this id in the layout, or bind reports it as
      // missing just like a visible view.
      Flow layoutBikevoSubscriptionFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionFooterFlow == null) {
        break missingId;
      }

      id = R.id.layoutBikevoSubscriptionIv;
      ShapeableImageView layoutBikevoSubscriptionIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionIv == null) {
        break missingId;
      }

      id = R.id.layoutBikevoSubscriptionTitle;
      MaterialTextView layoutBikevoSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoSubscriptionTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type.
      return new FragmentBikevoMenuSubscriptionLinkBinding((ConstraintLayout) rootView,
          layoutBikevoSubscriptionAppBarLayout, layoutBikevoSubscriptionAppToolbar,
          layoutBikevoSubscriptionAppToolbarTv, layoutBikevoSubscriptionBackArrow,
          layoutBikevoSubscriptionBtn, layoutBikevoSubscriptionDescription,
          layoutBikevoSubscriptionFooterFlow, layoutBikevoSubscriptionIv,
          layoutBikevoSubscriptionTitle);
    }
    // For instance, if the layout lacks the footer Flow, the six earlier lookups succeed, id is
    // R.id.layoutBikevoSubscriptionFooterFlow at the break, and the exception names that id even
    // when the image and title are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

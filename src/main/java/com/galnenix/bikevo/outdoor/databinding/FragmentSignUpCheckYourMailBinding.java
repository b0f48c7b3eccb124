/*
 * Binds the post-sign-up confirmation screen: a title, a description text and a login button. The
 * inflate overloads build R.layout.fragment_sign_up_check_your_mail and pass its root to bind.
 * bind resolves the three views by id in order, then returns a binding holding them or throws with
 * the resource name of the first one missing.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentSignUpCheckYourMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView signUpCheckYourMailDescriptionTv;

  @NonNull
  public final MaterialButton signUpCheckYourMailLoginButton;

  @NonNull
  public final MaterialTextView signUpCheckYourMailTitleTv;

  /**
   * Private; bind is the only caller and passes views already checked non-null.
   */
  private FragmentSignUpCheckYourMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView signUpCheckYourMailDescriptionTv,
      @NonNull MaterialButton signUpCheckYourMailLoginButton,
      @NonNull MaterialTextView signUpCheckYourMailTitleTv) {
    this.rootView = rootView;
    this.signUpCheckYourMailDescriptionTv = signUpCheckYourMailDescriptionTv;
    this.signUpCheckYourMailLoginButton = signUpCheckYourMailLoginButton;
    this.signUpCheckYourMailTitleTv = signUpCheckYourMailTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCheckYourMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCheckYourMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. When attaching, addView is
    // called afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_check_your_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCheckYourMailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in description, button, title order, which decides the reported id when
      // several views are absent.
      id = R.id.signUpCheckYourMailDescriptionTv;
      MaterialTextView signUpCheckYourMailDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpCheckYourMailDescriptionTv == null) {
        break missingId;
      }

      id = R.id.signUpCheckYourMailLoginButton;
      MaterialButton signUpCheckYourMailLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpCheckYourMailLoginButton == null) {
        break missingId;
      }

      id = R.id.signUpCheckYourMailTitleTv;
      MaterialTextView signUpCheckYourMailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpCheckYourMailTitleTv == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout fails with ClassCastException for a root of any
      // other type.
      return new FragmentSignUpCheckYourMailBinding((ConstraintLayout) rootView,
          signUpCheckYourMailDescriptionTv, signUpCheckYourMailLoginButton,
          signUpCheckYourMailTitleTv);
    }
    // Example: with the description and button present but the title absent, the message names
    // signUpCheckYourMailTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

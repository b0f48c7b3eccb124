/*
 * Binds the sign-up agreement layout: three MaterialCheckBox and MaterialTextView pairs, for
 * newsletter, privacy policy and terms and conditions, under a ConstraintLayout root. Both inflate
 * overloads finish in bind, which locates the six children by id in a fixed order and only then
 * calls the private constructor. If any child is absent, bind throws NullPointerException naming
 * the first missing id, so callers get either every view or an exception. Each check box and its
 * text are separate views with separate ids, so wiring a box and its label means reading two
 * fields.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSignUpAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox signUpAgreementNewsletterCb;

  @NonNull
  public final MaterialTextView signUpAgreementNewsletterTv;

  @NonNull
  public final MaterialCheckBox signUpAgreementPrivacyPolicyCb;

  @NonNull
  public final MaterialTextView signUpAgreementPrivacyPolicyTv;

  @NonNull
  public final MaterialCheckBox signUpAgreementTermsConditionsCb;

  @NonNull
  public final MaterialTextView signUpAgreementTermsConditionsTv;

  /**
   * Private and reached only from bind after every lookup has succeeded, which is why the six
   * public fields can be marked NonNull.
   */
  private LayoutSignUpAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox signUpAgreementNewsletterCb,
      @NonNull MaterialTextView signUpAgreementNewsletterTv,
      @NonNull MaterialCheckBox signUpAgreementPrivacyPolicyCb,
      @NonNull MaterialTextView signUpAgreementPrivacyPolicyTv,
      @NonNull MaterialCheckBox signUpAgreementTermsConditionsCb,
      @NonNull MaterialTextView signUpAgreementTermsConditionsTv) {
    this.rootView = rootView;
    this.signUpAgreementNewsletterCb = signUpAgreementNewsletterCb;
    this.signUpAgreementNewsletterTv = signUpAgreementNewsletterTv;
    this.signUpAgreementPrivacyPolicyCb = signUpAgreementPrivacyPolicyCb;
    this.signUpAgreementPrivacyPolicyTv = signUpAgreementPrivacyPolicyTv;
    this.signUpAgreementTermsConditionsCb = signUpAgreementTermsConditionsCb;
    this.signUpAgreementTermsConditionsTv = signUpAgreementTermsConditionsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sign_up_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before every lookup, so on break it names the view that failed. For example, if
      // only the privacy policy check box is absent, the two newsletter lookups pass and the third
      // fails. The message then reports signUpAgreementPrivacyPolicyCb's resource name, and the
      // terms views go unchecked.
      id = R.id.signUpAgreementNewsletterCb;
      MaterialCheckBox signUpAgreementNewsletterCb = ViewBindings.findChildViewById(rootView, id);
      if (signUpAgreementNewsletterCb == null) {
        break missingId;
      }

      id = R.id.signUpAgreementNewsletterTv;
      MaterialTextView signUpAgreementNewsletterTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpAgreementNewsletterTv == null) {
        break missingId;
      }

      id = R.id.signUpAgreementPrivacyPolicyCb;
      MaterialCheckBox signUpAgreementPrivacyPolicyCb = ViewBindings.findChildViewById(rootView, id);
      if (signUpAgreementPrivacyPolicyCb == null) {
        break missingId;
      }

      id = R.id.signUpAgreementPrivacyPolicyTv;
      MaterialTextView signUpAgreementPrivacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpAgreementPrivacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.signUpAgreementTermsConditionsCb;
      MaterialCheckBox signUpAgreementTermsConditionsCb = ViewBindings.findChildViewById(rootView, id);
      if (signUpAgreementTermsConditionsCb == null) {
        break missingId;
      }

      id = R.id.signUpAgreementTermsConditionsTv;
      MaterialTextView signUpAgreementTermsConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpAgreementTermsConditionsTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutSignUpAgreementBinding((ConstraintLayout) rootView,
          signUpAgreementNewsletterCb, signUpAgreementNewsletterTv, signUpAgreementPrivacyPolicyCb,
          signUpAgreementPrivacyPolicyTv, signUpAgreementTermsConditionsCb,
          signUpAgreementTermsConditionsTv);
    }
    // Converts the failed numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a question row made of a title text, a text input layout and its edit
 * text, all under a ConstraintLayout root. The inflate overloads create the view tree and pass it
 * to bind. bind resolves each child by ID in a fixed order and throws as soon as one is absent, so
 * a constructed binding holds three non-null children taken from the same tree as getRoot.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutLwpYourHabitsQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText lwpYourHabitsQuestionEt;

  @NonNull
  public final TextInputLayout lwpYourHabitsQuestionTil;

  @NonNull
  public final MaterialTextView lwpYourHabitsQuestionTitleTv;

  private LayoutLwpYourHabitsQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText lwpYourHabitsQuestionEt,
      @NonNull TextInputLayout lwpYourHabitsQuestionTil,
      @NonNull MaterialTextView lwpYourHabitsQuestionTitleTv) {
    this.rootView = rootView;
    this.lwpYourHabitsQuestionEt = lwpYourHabitsQuestionEt;
    this.lwpYourHabitsQuestionTil = lwpYourHabitsQuestionTil;
    this.lwpYourHabitsQuestionTitleTv = lwpYourHabitsQuestionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLwpYourHabitsQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLwpYourHabitsQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here makes the inflated root the return value; the parent, when given,
    // only lends its layout params, and the manual addView attaches when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_lwp_your_habits_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLwpYourHabitsQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; for example, with the edit text and layout present but no title, the message ends
    // with the resource name of lwpYourHabitsQuestionTitleTv.
    missingId: {
      id = R.id.lwpYourHabitsQuestionEt;
      TextInputEditText lwpYourHabitsQuestionEt = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsQuestionEt == null) {
        break missingId;
      }

      id = R.id.lwpYourHabitsQuestionTil;
      TextInputLayout lwpYourHabitsQuestionTil = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsQuestionTil == null) {
        break missingId;
      }

      id = R.id.lwpYourHabitsQuestionTitleTv;
      MaterialTextView lwpYourHabitsQuestionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsQuestionTitleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new LayoutLwpYourHabitsQuestionItemBinding((ConstraintLayout) rootView, lwpYourHabitsQuestionEt, lwpYourHabitsQuestionTil, lwpYourHabitsQuestionTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

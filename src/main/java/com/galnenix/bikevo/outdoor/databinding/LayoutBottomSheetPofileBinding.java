/*
 * Gives typed access to the layout_bottom_sheet_pofile tree: a ConstraintLayout root that is
 * itself the sheet container, plus a close button, a title text and a RecyclerView. Views come
 * from bind, either directly or through inflate. bind checks the three children in order before
 * building the instance.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutBottomSheetPofileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns both from the one cast, so the sheet container
   * and getRoot refer to a single view.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton bottomSheetCloseTitleIb;

  @NonNull
  public final RecyclerView bottomSheetTitleRv;

  @NonNull
  public final MaterialTextView bottomSheetTitleTv;

  private LayoutBottomSheetPofileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialButton bottomSheetCloseTitleIb,
      @NonNull RecyclerView bottomSheetTitleRv, @NonNull MaterialTextView bottomSheetTitleTv) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetCloseTitleIb = bottomSheetCloseTitleIb;
    this.bottomSheetTitleRv = bottomSheetTitleRv;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; adding to it happens afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_pofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPofileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The sheet is the root itself, so it needs no lookup and can never be reported missing. A
      // root that is not a ConstraintLayout fails on this cast before any child is searched.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // IDs here mix snake_case and camelCase. Each must match the id declared in the layout, or
      // the lookup returns null and the block is left with that id.
      id = R.id.bottom_sheet_close_title_ib;
      MaterialButton bottomSheetCloseTitleIb = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseTitleIb == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitleRv;
      RecyclerView bottomSheetTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleRv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title_tv;
      MaterialTextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      // Casting rootView again gives the same reference already held in bottomSheet.
      return new LayoutBottomSheetPofileBinding((ConstraintLayout) rootView, bottomSheet,
          bottomSheetCloseTitleIb, bottomSheetTitleRv, bottomSheetTitleTv);
    }
    // Only reached through a break, when id still holds the last id searched, which is the first
    // one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

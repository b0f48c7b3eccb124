/*
 * Binds the layout_bottom_sheet_traininig tree: the ConstraintLayout root as the sheet, a close
 * image, a title text and a RecyclerView. Both inflate overloads end in bind, which resolves the
 * three children by id in order and constructs the binding only when all exist. Otherwise it
 * throws a NullPointerException naming the first id not found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutBottomSheetTraininigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from one cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ShapeableImageView bottomSheetCloseTitleIb;

  /**
   * Uses the id bottom_sheet_title_wiki_tv, the same one the profiling wiki sheet binds, so the
   * two layouts share the title's id.
   */
  @NonNull
  public final MaterialTextView bottomSheetTitleWikiTv;

  /**
   * Despite the fragment prefix in its id, this list is searched only beneath the root passed to
   * bind.
   */
  @NonNull
  public final RecyclerView fragmentTrainingNextStepRv;

  private LayoutBottomSheetTraininigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ShapeableImageView bottomSheetCloseTitleIb,
      @NonNull MaterialTextView bottomSheetTitleWikiTv,
      @NonNull RecyclerView fragmentTrainingNextStepRv) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetCloseTitleIb = bottomSheetCloseTitleIb;
    this.bottomSheetTitleWikiTv = bottomSheetTitleWikiTv;
    this.fragmentTrainingNextStepRv = fragmentTrainingNextStepRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetTraininigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetTraininigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the sheet root itself. Adding it to the parent
    // happens afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_traininig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetTraininigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The sheet needs no lookup because it is the root; a non-ConstraintLayout root throws here.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_close_title_ib;
      ShapeableImageView bottomSheetCloseTitleIb = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseTitleIb == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title_wiki_tv;
      MaterialTextView bottomSheetTitleWikiTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleWikiTv == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all three children were found.
      id = R.id.fragmentTrainingNextStepRv;
      RecyclerView fragmentTrainingNextStepRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingNextStepRv == null) {
        break missingId;
      }

      return new LayoutBottomSheetTraininigBinding((ConstraintLayout) rootView, bottomSheet,
          bottomSheetCloseTitleIb, bottomSheetTitleWikiTv, fragmentTrainingNextStepRv);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_bottom_sheet_profiling_wiki tree, whose ConstraintLayout root serves as the
 * sheet and holds a close image, a title, a LocaleFileWebView and a ProgressBar. inflate creates
 * the tree detached, optionally adds it to the given parent, and passes the root to bind. bind
 * resolves four children in a fixed order and throws on the first absent one.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.webviews.LocaleFileWebView;

public final class LayoutBottomSheetProfilingWikiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Typed as ShapeableImageView here, while the profile sheet binds the same id
   * bottom_sheet_close_title_ib as a MaterialButton; the id is shared, but each layout declares
   * its own element.
   */
  @NonNull
  public final ShapeableImageView bottomSheetCloseTitleIb;

  @NonNull
  public final MaterialTextView bottomSheetTitleWikiTv;

  /**
   * The lookup result is assigned straight to LocaleFileWebView, so the layout element must be
   * that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LocaleFileWebView bottomSheetWebView;

  /**
   * A plain android.widget.ProgressBar, bound by the id progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  private LayoutBottomSheetProfilingWikiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ShapeableImageView bottomSheetCloseTitleIb,
      @NonNull MaterialTextView bottomSheetTitleWikiTv,
      @NonNull LocaleFileWebView bottomSheetWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetCloseTitleIb = bottomSheetCloseTitleIb;
    this.bottomSheetTitleWikiTv = bottomSheetTitleWikiTv;
    this.bottomSheetWebView = bottomSheetWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetProfilingWikiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the sheet root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetProfilingWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the sheet root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_profiling_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetProfilingWikiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as the sheet; the cast fails first if the layout's top element is not a
      // ConstraintLayout.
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

      id = R.id.bottom_sheet_webView;
      LocaleFileWebView bottomSheetWebView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWebView == null) {
        break missingId;
      }

      // Checked last, so if both the web view and the progress bar are absent, the message names
      // the web view.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutBottomSheetProfilingWikiBinding((ConstraintLayout) rootView, bottomSheet,
          bottomSheetCloseTitleIb, bottomSheetTitleWikiTv, bottomSheetWebView, progressBar);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a block with a title text, a content text and an image view, all under a
 * LinearLayout root. The inflate overloads create the tree and forward it to bind. bind checks the
 * title, then the content, then the image, and throws a NullPointerException naming the first one
 * absent, so a returned binding holds all three views.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetNewSeasonInDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView homeSetNewSeasonInDaysTitle;

  @NonNull
  public final MaterialTextView homeSetNewSeasonInDaysContent;

  @NonNull
  public final ShapeableImageView homeImageBtnSIV;

  private LayoutSetNewSeasonInDaysBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView homeSetNewSeasonInDaysTitle, @NonNull MaterialTextView homeSetNewSeasonInDaysContent, @NonNull ShapeableImageView homeImageBtnSIV) {
    this.rootView = rootView;
    this.homeSetNewSeasonInDaysTitle = homeSetNewSeasonInDaysTitle;
    this.homeSetNewSeasonInDaysContent = homeSetNewSeasonInDaysContent;
    this.homeImageBtnSIV = homeImageBtnSIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetNewSeasonInDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps default layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetNewSeasonInDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the LinearLayout root the return value; the optional parent
    // supplies layout params, and the explicit addView attaches only when requested, throwing if
    // the parent is null.
    View root = inflater.inflate(R.layout.layout_set_new_season_in_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetNewSeasonInDaysBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the three lookups; if the title and content exist but the
    // image does not, the break leaves id at homeImageBtnSIV and that name ends the message.
    missingId: {
      id = R.id.homeSetNewSeasonInDaysTitle;
      MaterialTextView homeSetNewSeasonInDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSetNewSeasonInDaysTitle == null) {
        break missingId;
      }

      id = R.id.homeSetNewSeasonInDaysContent;
      MaterialTextView homeSetNewSeasonInDaysContent = ViewBindings.findChildViewById(rootView, id);
      if (homeSetNewSeasonInDaysContent == null) {
        break missingId;
      }

      id = R.id.homeImageBtnSIV;
      ShapeableImageView homeImageBtnSIV = ViewBindings.findChildViewById(rootView, id);
      if (homeImageBtnSIV == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root and
      // throws ClassCastException for any other root type.
      return new LayoutSetNewSeasonInDaysBinding((LinearLayout) rootView, homeSetNewSeasonInDaysTitle, homeSetNewSeasonInDaysContent, homeImageBtnSIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout holding three MaterialButtons for the training detail screen, exposed under
 * the names fragmentAnalyticsTrainingDetailSaveBtn, fragmentAnalyticsTrainingRepeatSaveBtn and
 * fragmentAnalyticsTrainingDetailBackBtn. inflate inflates the layout and passes its root to bind,
 * which finds the buttons in that order. bind only returns a holder when all three buttons exist
 * and otherwise throws a NullPointerException that names the first missing id. No click listeners
 * are set here, so the caller must attach them.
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
import com.google.android.material.button.MaterialButton;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsTraningDetailButtonsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentAnalyticsTrainingDetailSaveBtn;

  /**
   * This field is bound to its own id and is a separate button from
   * fragmentAnalyticsTrainingDetailSaveBtn, even though both names end in SaveBtn.
   */
  @NonNull
  public final MaterialButton fragmentAnalyticsTrainingRepeatSaveBtn;

  @NonNull
  public final MaterialButton fragmentAnalyticsTrainingDetailBackBtn;

  /**
   * Assigns the buttons in lookup order; there are no null checks here because bind has already
   * done them.
   */
  private LayoutAnalyticsTraningDetailButtonsItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton fragmentAnalyticsTrainingDetailSaveBtn, @NonNull MaterialButton fragmentAnalyticsTrainingRepeatSaveBtn, @NonNull MaterialButton fragmentAnalyticsTrainingDetailBackBtn) {
    this.rootView = rootView;
    this.fragmentAnalyticsTrainingDetailSaveBtn = fragmentAnalyticsTrainingDetailSaveBtn;
    this.fragmentAnalyticsTrainingRepeatSaveBtn = fragmentAnalyticsTrainingRepeatSaveBtn;
    this.fragmentAnalyticsTrainingDetailBackBtn = fragmentAnalyticsTrainingDetailBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsTraningDetailButtonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsTraningDetailButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching it; when attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_analytics_traning_detail_buttons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsTraningDetailButtonsItemBinding bind(@NonNull View rootView) {
    int id;
    // Because of the lookup order, if the layout drops the back button, both save buttons are
    // found and id is left at R.id.fragmentAnalyticsTrainingDetailBackBtn when the block breaks.
    missingId: {
      id = R.id.fragmentAnalyticsTrainingDetailSaveBtn;
      MaterialButton fragmentAnalyticsTrainingDetailSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsTrainingDetailSaveBtn == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsTrainingRepeatSaveBtn;
      MaterialButton fragmentAnalyticsTrainingRepeatSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsTrainingRepeatSaveBtn == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsTrainingDetailBackBtn;
      MaterialButton fragmentAnalyticsTrainingDetailBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsTrainingDetailBackBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
      return new LayoutAnalyticsTraningDetailButtonsItemBinding((LinearLayout) rootView, fragmentAnalyticsTrainingDetailSaveBtn, fragmentAnalyticsTrainingRepeatSaveBtn, fragmentAnalyticsTrainingDetailBackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first button that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

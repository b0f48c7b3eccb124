/*
 * Wraps an inflated header item holding one text view, exposed as a public field alongside the
 * root returned by getRoot. Inflating always goes through bind, which checks that the text view
 * exists under the root. If it does not, bind throws with the resource name of its ID, so a
 * returned binding always has both views non-null.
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
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTrainingPlanNotStartedHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutModifySeasonNotStartedHeaderTv;

  private LayoutTrainingPlanNotStartedHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutModifySeasonNotStartedHeaderTv) {
    this.rootView = rootView;
    this.layoutModifySeasonNotStartedHeaderTv = layoutModifySeasonNotStartedHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The child is added to the parent after inflation, only when attachToParent is true. The parent
   * is still passed to the inflater so the root gets layout parameters matching it.
   */
  @NonNull
  public static LayoutTrainingPlanNotStartedHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_training_plan_not_started_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the error can report is the header text's.
    missingId: {
      id = R.id.layoutModifySeasonNotStartedHeaderTv;
      MaterialTextView layoutModifySeasonNotStartedHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifySeasonNotStartedHeaderTv == null) {
        break missingId;
      }

      return new LayoutTrainingPlanNotStartedHeaderItemBinding((ConstraintLayout) rootView, layoutModifySeasonNotStartedHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sensor-connection screen: a header title and subtitle, a RecyclerView, a button
 * container, two start buttons and two underlined link buttons. inflate builds
 * R.layout.fragment_training_connect_sensors and hands the root to bind. bind finds all eight
 * views by id and returns them in a binding whose fields are all final, or throws with the first
 * id it did not find. Callers read the public fields and use getRoot for the top-level
 * ConstraintLayout.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

public final class FragmentTrainingConnectSensorsBinding implements ViewBinding {
  /**
   * Private behind getRoot; bind fills it by casting, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container is looked up on its own, and the start buttons are also searched from rootView,
   * so whether they sit inside it does not affect binding.
   */
  @NonNull
  public final LinearLayoutCompat trainingConnectorSensorsButtonsLayout;

  /**
   * Uses the same underlined button view type that the sign-in screen uses for its links.
   */
  @NonNull
  public final BikevoButtonUnderlined trainingConnectorSensorsFreeTrainingLinkBtn;

  @NonNull
  public final MaterialTextView trainingConnectorSensorsHeaderTitleTv;

  @NonNull
  public final BikevoButtonUnderlined trainingConnectorSensorsHelpLinkBtn;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView trainingConnectorSensorsRv;

  @NonNull
  public final MaterialButton trainingConnectorSensorsStartFreeTrainingBtn;

  @NonNull
  public final MaterialButton trainingConnectorSensorsStartTrainingBtn;

  @NonNull
  public final MaterialTextView trainingConnectorSensorsSubtitleTv;

  /**
   * Private, so the only way to get an instance is bind, which has checked all eight views.
   */
  private FragmentTrainingConnectSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat trainingConnectorSensorsButtonsLayout,
      @NonNull BikevoButtonUnderlined trainingConnectorSensorsFreeTrainingLinkBtn,
      @NonNull MaterialTextView trainingConnectorSensorsHeaderTitleTv,
      @NonNull BikevoButtonUnderlined trainingConnectorSensorsHelpLinkBtn,
      @NonNull RecyclerView trainingConnectorSensorsRv,
      @NonNull MaterialButton trainingConnectorSensorsStartFreeTrainingBtn,
      @NonNull MaterialButton trainingConnectorSensorsStartTrainingBtn,
      @NonNull MaterialTextView trainingConnectorSensorsSubtitleTv) {
    this.rootView = rootView;
    this.trainingConnectorSensorsButtonsLayout = trainingConnectorSensorsButtonsLayout;
    this.trainingConnectorSensorsFreeTrainingLinkBtn = trainingConnectorSensorsFreeTrainingLinkBtn;
    this.trainingConnectorSensorsHeaderTitleTv = trainingConnectorSensorsHeaderTitleTv;
    this.trainingConnectorSensorsHelpLinkBtn = trainingConnectorSensorsHelpLinkBtn;
    this.trainingConnectorSensorsRv = trainingConnectorSensorsRv;
    this.trainingConnectorSensorsStartFreeTrainingBtn = trainingConnectorSensorsStartFreeTrainingBtn;
    this.trainingConnectorSensorsStartTrainingBtn = trainingConnectorSensorsStartTrainingBtn;
    this.trainingConnectorSensorsSubtitleTv = trainingConnectorSensorsSubtitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingConnectSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root element's layout params are not applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingConnectSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot stays false so the returned view is
    // this layout's root, which bind must receive.
    View root = inflater.inflate(R.layout.fragment_training_connect_sensors, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingConnectSensorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for reporting: if the buttons layout and the help link are both absent,
    // the block breaks at the first, and the message names trainingConnectorSensorsButtonsLayout.
    missingId: {
      id = R.id.trainingConnectorSensorsButtonsLayout;
      LinearLayoutCompat trainingConnectorSensorsButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingConnectorSensorsButtonsLayout == null) {
        break missingId;
      }

      id = R.id.trainingConnectorSensorsFreeTrainingLinkBtn;
      BikevoButtonUnderlined trainingConnectorSensorsFreeTrainingLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingConnectorSensorsFreeTrainingLinkBtn == null) {
        break missingId;
      }

      id = R.id.trainingConnectorSensorsHeaderTitleTv;
      MaterialTextView trainingConnectorSensorsHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingConnectorSensorsHeaderTitleTv == null) {
        break missingId;
      }

      id = R.id.trainingConnectorSensorsHelpLinkBtn;
      BikevoButtonUnderlined trainingConnectorSensorsHelpLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingConnectorSensorsHelpLinkBtn == null) {
        break missingId;
      }

      id = R.id.trainingConnectorSensorsRv;
      RecyclerView trainingConnectorSensorsRv = ViewBindings.findChildViewById(rootView, id);
      if (trainingConnectorSensorsRv == null) {
        break missingId;
      }

      // The two start buttons share a type and differ only by id. Lookups go by id alone, so
      // exchanging those ids in the layout would exchange the fields without any error.
      id = R.id.trainingConnectorSensorsStartFreeTrainingBtn;
      MaterialButton trainingConnectorSensorsStartFreeTrainingBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingConnectorSensorsStartFreeTrainingBtn == null) {
        break missingId;
      }

      id = R.id.trainingConnectorSensorsStartTrainingBtn;
      MaterialButton trainingConnectorSensorsStartTrainingBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainingConnectorSensorsStartTrainingBtn == null) {
        break missingId;
      }

      id = R.id.trainingConnectorSensorsSubtitleTv;
      MaterialTextView trainingConnectorSensorsSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingConnectorSensorsSubtitleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTrainingConnectSensorsBinding((ConstraintLayout) rootView,
          trainingConnectorSensorsButtonsLayout, trainingConnectorSensorsFreeTrainingLinkBtn,
          trainingConnectorSensorsHeaderTitleTv, trainingConnectorSensorsHelpLinkBtn,
          trainingConnectorSensorsRv, trainingConnectorSensorsStartFreeTrainingBtn,
          trainingConnectorSensorsStartTrainingBtn, trainingConnectorSensorsSubtitleTv);
    }
    // getResourceName turns the numeric id into a package:id/name string. Example: a missing
    // subtitle gives a message ending in id/trainingConnectorSensorsSubtitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

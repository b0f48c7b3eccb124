/*
 * Gives typed access to the connect-sensors layout: header and subtitle texts, a RecyclerView, two
 * MaterialButtons, two BikevoButtonUnderlined buttons and a LinearLayoutCompat. Callers create it
 * through inflate, which inflates fragment_connect_sensors and delegates to bind, or through bind
 * on a root they already have. bind finds all eight children by id before constructing, so a
 * binding never holds a null view. A single absent view makes the whole bind throw instead of
 * returning a partial result. getRoot returns the root given to bind.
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

public final class FragmentConnectSensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat connectorSensorsButtonsLayout;

  /**
   * Typed as the app's own BikevoButtonUnderlined. The lookup in bind assigns to this type, so a
   * view with this id that has another class would throw ClassCastException at that assignment.
   */
  @NonNull
  public final BikevoButtonUnderlined connectorSensorsFreeTrainingLinkBtn;

  @NonNull
  public final MaterialTextView connectorSensorsHeaderTitleTv;

  @NonNull
  public final BikevoButtonUnderlined connectorSensorsHelpLinkBtn;

  @NonNull
  public final RecyclerView connectorSensorsRv;

  @NonNull
  public final MaterialButton connectorSensorsStartFreeTrainingBtn;

  @NonNull
  public final MaterialButton connectorSensorsStartTrainingBtn;

  @NonNull
  public final MaterialTextView connectorSensorsSubtitleTv;

  /**
   * Private: only bind builds instances, after confirming that each of the eight views exists.
   */
  private FragmentConnectSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat connectorSensorsButtonsLayout,
      @NonNull BikevoButtonUnderlined connectorSensorsFreeTrainingLinkBtn,
      @NonNull MaterialTextView connectorSensorsHeaderTitleTv,
      @NonNull BikevoButtonUnderlined connectorSensorsHelpLinkBtn,
      @NonNull RecyclerView connectorSensorsRv,
      @NonNull MaterialButton connectorSensorsStartFreeTrainingBtn,
      @NonNull MaterialButton connectorSensorsStartTrainingBtn,
      @NonNull MaterialTextView connectorSensorsSubtitleTv) {
    this.rootView = rootView;
    this.connectorSensorsButtonsLayout = connectorSensorsButtonsLayout;
    this.connectorSensorsFreeTrainingLinkBtn = connectorSensorsFreeTrainingLinkBtn;
    this.connectorSensorsHeaderTitleTv = connectorSensorsHeaderTitleTv;
    this.connectorSensorsHelpLinkBtn = connectorSensorsHelpLinkBtn;
    this.connectorSensorsRv = connectorSensorsRv;
    this.connectorSensorsStartFreeTrainingBtn = connectorSensorsStartFreeTrainingBtn;
    this.connectorSensorsStartTrainingBtn = connectorSensorsStartTrainingBtn;
    this.connectorSensorsSubtitleTv = connectorSensorsSubtitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToRoot false makes inflate return the
    // layout root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_connect_sensors, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the returned view the root. A true attachToParent with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectSensorsBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, each writing id first, and the first null jumps past the
    // return to the throw. For example, if only connectorSensorsRv is absent, the four lookups
    // before it succeed, the fifth breaks out, and the error reports R.id.connectorSensorsRv.
    missingId: {
      id = R.id.connectorSensorsButtonsLayout;
      LinearLayoutCompat connectorSensorsButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsButtonsLayout == null) {
        break missingId;
      }

      id = R.id.connectorSensorsFreeTrainingLinkBtn;
      BikevoButtonUnderlined connectorSensorsFreeTrainingLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsFreeTrainingLinkBtn == null) {
        break missingId;
      }

      id = R.id.connectorSensorsHeaderTitleTv;
      MaterialTextView connectorSensorsHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsHeaderTitleTv == null) {
        break missingId;
      }

      id = R.id.connectorSensorsHelpLinkBtn;
      BikevoButtonUnderlined connectorSensorsHelpLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsHelpLinkBtn == null) {
        break missingId;
      }

      id = R.id.connectorSensorsRv;
      RecyclerView connectorSensorsRv = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsRv == null) {
        break missingId;
      }

      id = R.id.connectorSensorsStartFreeTrainingBtn;
      MaterialButton connectorSensorsStartFreeTrainingBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsStartFreeTrainingBtn == null) {
        break missingId;
      }

      id = R.id.connectorSensorsStartTrainingBtn;
      MaterialButton connectorSensorsStartTrainingBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsStartTrainingBtn == null) {
        break missingId;
      }

      id = R.id.connectorSensorsSubtitleTv;
      MaterialTextView connectorSensorsSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsSubtitleTv == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point, so the constructor receives only non-null
      // views. The root cast is the last check that can fail.
      return new FragmentConnectSensorsBinding((ConstraintLayout) rootView,
          connectorSensorsButtonsLayout, connectorSensorsFreeTrainingLinkBtn,
          connectorSensorsHeaderTitleTv, connectorSensorsHelpLinkBtn, connectorSensorsRv,
          connectorSensorsStartFreeTrainingBtn, connectorSensorsStartTrainingBtn,
          connectorSensorsSubtitleTv);
    }
    // Reached only through a break, with id naming the first absent view. The message shows its
    // resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

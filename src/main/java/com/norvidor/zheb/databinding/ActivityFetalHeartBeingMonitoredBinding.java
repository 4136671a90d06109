/*
 * Binds the RelativeLayout-rooted layout R.layout.activity_fetal_heart_being_monitored to a
 * button, two images, a text view and an inner RelativeLayout. inflate builds the tree and passes
 * it to bind. bind checks the five ids in order, stops at the first one that is absent and throws
 * with that id's resource name. Otherwise it returns a binding whose fields all point at the live
 * views in that tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityFetalHeartBeingMonitoredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final ImageView imageAlertClick;

  @NonNull
  public final TextView textAlert;

  @NonNull
  public final RelativeLayout viewAlert;

  /**
   * Private, so bind is the only way to build one, and every field has passed its null check
   * first.
   */
  private ActivityFetalHeartBeingMonitoredBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRecord, @NonNull ImageView imageAlert, @NonNull ImageView imageAlertClick,
      @NonNull TextView textAlert, @NonNull RelativeLayout viewAlert) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.imageAlert = imageAlert;
    this.imageAlertClick = imageAlertClick;
    this.textAlert = textAlert;
    this.viewAlert = viewAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetalHeartBeingMonitoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetalHeartBeingMonitoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding below keeps one path through bind whether or not the view is
    // attached. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fetal_heart_being_monitored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetalHeartBeingMonitoredBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      // Two ImageViews are fetched by separate ids. A view with either id that is not an ImageView
      // makes the assignment throw ClassCastException rather than reach the null check.
      id = R.id.image_alert;
      ImageView imageAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.image_alert_click;
      ImageView imageAlertClick = ViewBindings.findChildViewById(rootView, id);
      if (imageAlertClick == null) {
        break missingId;
      }

      id = R.id.text_alert;
      TextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.view_alert;
      RelativeLayout viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. viewAlert was found by its
      // own id, separately from this root.
      return new ActivityFetalHeartBeingMonitoredBinding((RelativeLayout) rootView, btnRecord,
          imageAlert, imageAlertClick, textAlert, viewAlert);
    }
    // This point is reached only after a break, so id is always the one that failed. If both
    // text_alert and view_alert are absent, text_alert is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

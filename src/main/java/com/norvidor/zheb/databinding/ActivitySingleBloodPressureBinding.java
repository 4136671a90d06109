/*
 * Wraps the activity_single_blood_pressure layout, whose root is a ScrollView, and exposes its
 * eight TextViews as typed, non-null fields. A caller either inflates the layout through one of
 * the two inflate methods or passes an existing root to bind. Both paths end in bind, which looks
 * up each id in a fixed order and throws on the first one it can't find. The private constructor
 * stores the views only after all eight are found, so a returned binding never holds a partial
 * set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySingleBloodPressureBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDiastolicPressure;

  @NonNull
  public final TextView textHeartRate;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textSystolicPressure;

  @NonNull
  public final TextView textTime;

  private ActivitySingleBloodPressureBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnDelete, @NonNull TextView textDate, @NonNull TextView textDescription,
      @NonNull TextView textDiastolicPressure, @NonNull TextView textHeartRate,
      @NonNull TextView textState, @NonNull TextView textSystolicPressure,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textDiastolicPressure = textDiastolicPressure;
    this.textHeartRate = textHeartRate;
    this.textState = textState;
    this.textSystolicPressure = textSystolicPressure;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so attaching happens only in the branch below and only
    // when asked for.
    View root = inflater.inflate(R.layout.activity_single_blood_pressure, parent, false);
    // If attachToParent is true and parent is null, addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBloodPressureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is updated before every lookup; break leaves the labelled block with id still naming
      // the missing view.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_diastolic_pressure;
      TextView textDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (textDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.text_heart_rate;
      TextView textHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (textHeartRate == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_systolic_pressure;
      TextView textSystolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (textSystolicPressure == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded; rootView must be a ScrollView or the cast
      // throws.
      return new ActivitySingleBloodPressureBinding((ScrollView) rootView, btnDelete, textDate,
          textDescription, textDiastolicPressure, textHeartRate, textState, textSystolicPressure,
          textTime);
    }
    // Converts the numeric id to its resource name, so the NullPointerException message names the
    // view the layout lacks, such as text_heart_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_fetal_heart_monitored layout to typed fields for its thirteen child views,
 * among them a LineCharView, a ProgressBar and eight text views. Unlike the other bindings here,
 * inflate adds the layout's views straight into the caller's parent, and that parent then serves
 * as the binding's root. The root is therefore a plain View rather than the layout's own
 * container. bind checks every child in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.LineCharView;

public final class LayoutFetalHeartMonitoredBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; it is never cast, so
   * any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutElectricity;

  @NonNull
  public final RelativeLayout layoutFetal;

  @NonNull
  public final RelativeLayout layoutFetalHeartRate;

  @NonNull
  public final LineCharView lienCharView;

  @NonNull
  public final ProgressBar pbElectricity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvElectricityValue;

  @NonNull
  public final TextView tvFetalHeartRate;

  @NonNull
  public final TextView tvFetalHeartRateLine;

  @NonNull
  public final TextView tvFetalHeartRateValue;

  @NonNull
  public final TextView tvHeartAverage;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  private LayoutFetalHeartMonitoredBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutElectricity, @NonNull RelativeLayout layoutFetal,
      @NonNull RelativeLayout layoutFetalHeartRate, @NonNull LineCharView lienCharView,
      @NonNull ProgressBar pbElectricity, @NonNull TextView tvDate,
      @NonNull TextView tvElectricityValue, @NonNull TextView tvFetalHeartRate,
      @NonNull TextView tvFetalHeartRateLine, @NonNull TextView tvFetalHeartRateValue,
      @NonNull TextView tvHeartAverage, @NonNull TextView tvRecordTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutElectricity = layoutElectricity;
    this.layoutFetal = layoutFetal;
    this.layoutFetalHeartRate = layoutFetalHeartRate;
    this.lienCharView = lienCharView;
    this.pbElectricity = pbElectricity;
    this.tvDate = tvDate;
    this.tvElectricityValue = tvElectricityValue;
    this.tvFetalHeartRate = tvFetalHeartRate;
    this.tvFetalHeartRateLine = tvFetalHeartRateLine;
    this.tvFetalHeartRateValue = tvFetalHeartRateValue;
    this.tvHeartAverage = tvHeartAverage;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFetalHeartMonitoredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation is not enforced at run time; without this check a
    // null parent would go on to the inflater and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // descendants of parent and the view it returns is not needed.
    inflater.inflate(R.layout.layout_fetal_heart_monitored, parent);
    // Binding the parent rather than an inflated root means the lookups search every descendant of
    // parent, including views the parent already held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutFetalHeartMonitoredBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The thirteen lookups run in the order the fields are declared; when several views are
    // missing, only the first in that order is named, for example layout_electricity rather than
    // tv_time.
    missingId: {
      id = R.id.layout_electricity;
      LinearLayout layoutElectricity = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectricity == null) {
        break missingId;
      }

      id = R.id.layout_fetal;
      RelativeLayout layoutFetal = ViewBindings.findChildViewById(rootView, id);
      if (layoutFetal == null) {
        break missingId;
      }

      id = R.id.layout_fetal_heart_rate;
      RelativeLayout layoutFetalHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFetalHeartRate == null) {
        break missingId;
      }

      id = R.id.lien_char_view;
      // findChildViewById is generic, so the type is checked only by the cast at this assignment;
      // a view of another type under lien_char_view would throw ClassCastException here.
      LineCharView lienCharView = ViewBindings.findChildViewById(rootView, id);
      if (lienCharView == null) {
        break missingId;
      }

      id = R.id.pb_electricity;
      ProgressBar pbElectricity = ViewBindings.findChildViewById(rootView, id);
      if (pbElectricity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_electricity_value;
      TextView tvElectricityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityValue == null) {
        break missingId;
      }

      id = R.id.tv_fetal_heart_rate;
      TextView tvFetalHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFetalHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_fetal_heart_rate_line;
      TextView tvFetalHeartRateLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFetalHeartRateLine == null) {
        break missingId;
      }

      id = R.id.tv_fetal_heart_rate_value;
      TextView tvFetalHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFetalHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tv_heart_average;
      TextView tvHeartAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartAverage == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // No cast is applied to rootView, so this binding accepts any parent type, unlike the
      // bindings whose root must be a specific layout class.
      return new LayoutFetalHeartMonitoredBinding(rootView, layoutElectricity, layoutFetal,
          layoutFetalHeartRate, lienCharView, pbElectricity, tvDate, tvElectricityValue,
          tvFetalHeartRate, tvFetalHeartRateLine, tvFetalHeartRateValue, tvHeartAverage,
          tvRecordTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view holder for item_blood_three_measurement: two circular image views, name, value, unit
 * and status text, and two date fields under a ConstraintLayout root. inflate builds the layout
 * and delegates to bind. bind looks up all eight children by id in declaration order and either
 * constructs the holder or throws with the first absent id. Fields are final and set only in the
 * private constructor, so every instance comes from bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.AutoZoomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBloodThreeMeasurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivBg and ivLayoutBg share a type, so only their ids tell them apart; the lookup cannot detect
   * the two being swapped in the layout.
   */
  @NonNull
  public final CircleImageView ivBg;

  @NonNull
  public final CircleImageView ivLayoutBg;

  @NonNull
  public final AppCompatTextView tvLastMeasureSugarDate;

  /**
   * Unlike tvLastMeasureSugarDate, this date view is a TextDrawableView, so the layout must
   * declare that class under tv_measure_sugar_date or the assignment after lookup throws
   * ClassCastException.
   */
  @NonNull
  public final TextDrawableView tvMeasureSugarDate;

  @NonNull
  public final AppCompatTextView tvMeasurementName;

  @NonNull
  public final AppCompatTextView tvMeasurementUnit;

  /**
   * The lookup result is cast to AutoZoomTextView, so replacing it in the layout with a plain text
   * view makes bind throw.
   */
  @NonNull
  public final AutoZoomTextView tvMesurementValue;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ItemBloodThreeMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivBg, @NonNull CircleImageView ivLayoutBg,
      @NonNull AppCompatTextView tvLastMeasureSugarDate, @NonNull TextDrawableView tvMeasureSugarDate,
      @NonNull AppCompatTextView tvMeasurementName, @NonNull AppCompatTextView tvMeasurementUnit,
      @NonNull AutoZoomTextView tvMesurementValue, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLayoutBg = ivLayoutBg;
    this.tvLastMeasureSugarDate = tvLastMeasureSugarDate;
    this.tvMeasureSugarDate = tvMeasureSugarDate;
    this.tvMeasurementName = tvMeasurementName;
    this.tvMeasurementUnit = tvMeasurementUnit;
    this.tvMesurementValue = tvMesurementValue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodThreeMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodThreeMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout itself to bind; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_blood_three_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodThreeMeasurementBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run from iv_bg to tv_status; for example, with iv_bg present but
    // iv_layout_bg absent, id still holds R.id.iv_layout_bg at the break and the message names it,
    // even if later views are absent too.
    missingId: {
      id = R.id.iv_bg;
      CircleImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_layout_bg;
      CircleImageView ivLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutBg == null) {
        break missingId;
      }

      id = R.id.tv_last_measure_sugar_date;
      AppCompatTextView tvLastMeasureSugarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMeasureSugarDate == null) {
        break missingId;
      }

      id = R.id.tv_measure_sugar_date;
      TextDrawableView tvMeasureSugarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureSugarDate == null) {
        break missingId;
      }

      id = R.id.tv_measurement_name;
      AppCompatTextView tvMeasurementName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementName == null) {
        break missingId;
      }

      id = R.id.tv_measurement_unit;
      AppCompatTextView tvMeasurementUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementUnit == null) {
        break missingId;
      }

      id = R.id.tv_mesurement_value;
      AutoZoomTextView tvMesurementValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMesurementValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemBloodThreeMeasurementBinding((ConstraintLayout) rootView, ivBg, ivLayoutBg,
          tvLastMeasureSugarDate, tvMeasureSugarDate, tvMeasurementName, tvMeasurementUnit,
          tvMesurementValue, tvStatus);
    }
    // Reached only after a break, with id holding the one failing lookup, which is turned into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

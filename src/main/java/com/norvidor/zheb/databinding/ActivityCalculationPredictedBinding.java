/*
 * Holds typed references to the menstrual-cycle calculation form: a confirm button and two rows,
 * each with a layout, an icon and a text field, plus a description text. It is built only through
 * bind, which the inflate overloads call after inflating the layout. bind looks up all eight
 * required children by ID in a fixed order and passes them to the private constructor. The first
 * absent view ends the search with a NullPointerException carrying that view's resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityCalculationPredictedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivLastMenstruation;

  @NonNull
  public final ImageView ivMenstruationCycle;

  /**
   * The row containers for the last-period and cycle-length entries, matching the iv… and tv…
   * views below.
   */
  @NonNull
  public final RelativeLayout layoutLastMenstruation;

  @NonNull
  public final RelativeLayout layoutMenstruationCycle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLastMenstruation;

  @NonNull
  public final TextView tvMenstruationCycle;

  /**
   * Private, so every instance holds eight views that bind has found non-null.
   */
  private ActivityCalculationPredictedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSure, @NonNull ImageView ivLastMenstruation,
      @NonNull ImageView ivMenstruationCycle, @NonNull RelativeLayout layoutLastMenstruation,
      @NonNull RelativeLayout layoutMenstruationCycle, @NonNull TextView tvDescription,
      @NonNull TextView tvLastMenstruation, @NonNull TextView tvMenstruationCycle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivLastMenstruation = ivLastMenstruation;
    this.ivMenstruationCycle = ivMenstruationCycle;
    this.layoutLastMenstruation = layoutLastMenstruation;
    this.layoutMenstruationCycle = layoutMenstruationCycle;
    this.tvDescription = tvDescription;
    this.tvLastMenstruation = tvLastMenstruation;
    this.tvMenstruationCycle = tvMenstruationCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculationPredictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculationPredictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout parameters
    // while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.activity_calculation_predicted, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculationPredictedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the ID of the lookup in progress. For example, if tv_description is the
    // first view not found, the break happens with id equal to R.id.tv_description, and the
    // message names that view.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_last_menstruation;
      ImageView ivLastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMenstruation == null) {
        break missingId;
      }

      id = R.id.iv_menstruation_cycle;
      ImageView ivMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivMenstruationCycle == null) {
        break missingId;
      }

      id = R.id.layout_last_menstruation;
      RelativeLayout layoutLastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMenstruation == null) {
        break missingId;
      }

      id = R.id.layout_menstruation_cycle;
      RelativeLayout layoutMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenstruationCycle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_last_menstruation;
      TextView tvLastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMenstruation == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_cycle;
      TextView tvMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationCycle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityCalculationPredictedBinding((LinearLayout) rootView, btnSure,
          ivLastMenstruation, ivMenstruationCycle, layoutLastMenstruation, layoutMenstruationCycle,
          tvDescription, tvLastMenstruation, tvMenstruationCycle);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

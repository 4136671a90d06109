/*
 * Gives final typed access to the root LinearLayout and eight child views of the medication item
 * layout, all resolved once by bind. The inflate overloads inflate the layout, optionally attach
 * it, and then call bind, which finds each child in a fixed order and passes them to the private
 * constructor. Unlike the measure binding in this package, it looks up no reminder name or
 * separator text; any absent id still aborts with a NullPointerException that names it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutCalendarReminderItemMedicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutBottomSep;

  @NonNull
  public final LinearLayout layoutMeasureType;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final TextView tvMeasureDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeUnStart;

  /**
   * Called only from bind, once all eight lookups have returned non-null views.
   */
  private LayoutCalendarReminderItemMedicationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTip, @NonNull LinearLayout layoutBottomSep,
      @NonNull LinearLayout layoutMeasureType, @NonNull RelativeLayout layoutType,
      @NonNull TextView tvMeasureDesc, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvTypeUnStart) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.layoutBottomSep = layoutBottomSep;
    this.layoutMeasureType = layoutMeasureType;
    this.layoutType = layoutType;
    this.tvMeasureDesc = tvMeasureDesc;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvTypeUnStart = tvTypeUnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarReminderItemMedicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; adding
    // it to a view hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarReminderItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view, which
    // bind needs; the optional addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_reminder_item_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarReminderItemMedicationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the lines after this block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sep;
      LinearLayout layoutBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSep == null) {
        break missingId;
      }

      id = R.id.layout_measure_type;
      LinearLayout layoutMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureType == null) {
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_measure_desc;
      TextView tvMeasureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_un_start;
      TextView tvTypeUnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUnStart == null) {
        break missingId;
      }

      // Succeeds only when the layout's top view is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutCalendarReminderItemMedicationBinding((LinearLayout) rootView, ivTip,
          layoutBottomSep, layoutMeasureType, layoutType, tvMeasureDesc, tvTime, tvType,
          tvTypeUnStart);
    }
    // An id unknown to the resources makes getResourceName throw its own
    // Resources.NotFoundException before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

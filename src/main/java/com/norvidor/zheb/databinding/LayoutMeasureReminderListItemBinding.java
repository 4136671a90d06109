/*
 * Inflates layout_measure_reminder_list_item and exposes its LinearLayout root plus nine child
 * views as final fields. Callers get an instance through either inflate overload, which funnels
 * into bind, or by calling bind directly on an already inflated view. bind resolves the children
 * one by one and only constructs the binding once all nine are present; the first absent one ends
 * the search with an exception.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutMeasureReminderListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbToggle;

  @NonNull
  public final ImageCircleView ivHead;

  @NonNull
  public final ImageView ivMeasureTimeTips;

  @NonNull
  public final RelativeLayout layoutInterval;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvMeasureName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationName;

  @NonNull
  public final TextView tvTimes;

  /**
   * Only bind calls this, after confirming every argument is non-null, so the fields never hold
   * null.
   */
  private LayoutMeasureReminderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbToggle, @NonNull ImageCircleView ivHead,
      @NonNull ImageView ivMeasureTimeTips, @NonNull RelativeLayout layoutInterval,
      @NonNull TextView tvIntervalTime, @NonNull TextView tvMeasureName, @NonNull TextView tvName,
      @NonNull TextView tvRelationName, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.cbToggle = cbToggle;
    this.ivHead = ivHead;
    this.ivMeasureTimeTips = ivMeasureTimeTips;
    this.layoutInterval = layoutInterval;
    this.tvIntervalTime = tvIntervalTime;
    this.tvMeasureName = tvMeasureName;
    this.tvName = tvName;
    this.tvRelationName = tvRelationName;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureReminderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureReminderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater derive layout params for the root; the
    // attach, if requested, follows by hand.
    View root = inflater.inflate(R.layout.layout_measure_reminder_list_item, parent, false);
    // attachToParent true is only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureReminderListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labeled block turns any failed lookup into a jump past the return. For example, if
    // cb_toggle and iv_head resolve but iv_measure_time_tips does not, id equals
    // R.id.iv_measure_time_tips at the break, and the exception names that view even if later ones
    // are also missing.
    missingId: {
      id = R.id.cb_toggle;
      CheckBox cbToggle = ViewBindings.findChildViewById(rootView, id);
      if (cbToggle == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageCircleView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_measure_time_tips;
      ImageView ivMeasureTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureTimeTips == null) {
        break missingId;
      }

      id = R.id.layout_interval;
      RelativeLayout layoutInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterval == null) {
        break missingId;
      }

      id = R.id.tv_interval_time;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_measure_name;
      TextView tvMeasureName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation_name;
      TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; otherwise this cast throws ClassCastException
      // after all lookups have succeeded.
      return new LayoutMeasureReminderListItemBinding((LinearLayout) rootView, cbToggle, ivHead,
          ivMeasureTimeTips, layoutInterval, tvIntervalTime, tvMeasureName, tvName, tvRelationName,
          tvTimes);
    }
    // Converts the failing numeric ID into its package:id/name string so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_fetal_heart_week_record_item layout, a LinearLayout root with an arrow image
 * and five text views, to typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first one missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutFetalHeartWeekRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvAverageTips;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvHeartAverage;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvWeek;

  private LayoutFetalHeartWeekRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvAverageTips,
      @NonNull TextView tvFileSize, @NonNull TextView tvHeartAverage,
      @NonNull TextView tvRecordTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvAverageTips = tvAverageTips;
    this.tvFileSize = tvFileSize;
    this.tvHeartAverage = tvHeartAverage;
    this.tvRecordTime = tvRecordTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFetalHeartWeekRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFetalHeartWeekRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the layout root, so bind receives it,
    // while a non-null parent still provides layout parameters; the flag is honoured by the
    // explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_fetal_heart_week_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFetalHeartWeekRecordItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The order is iv_right_arrow, tv_average_tips, tv_file_size, tv_heart_average,
    // tv_record_time, tv_week; if tv_file_size and tv_week are both absent, the message names only
    // tv_file_size, because the first null breaks out at once.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_average_tips;
      TextView tvAverageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTips == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The tv_heart_average and tv_record_time ids also appear in
      // LayoutFetalHeartMonitoredBinding; each lookup searches only under the rootView passed in,
      // so each binding finds the view under its own root.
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

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; any other view throws
      // ClassCastException.
      return new LayoutFetalHeartWeekRecordItemBinding((LinearLayout) rootView, ivRightArrow,
          tvAverageTips, tvFileSize, tvHeartAverage, tvRecordTime, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

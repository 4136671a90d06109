/*
 * Binds the home measure reminder item layout, a RelativeLayout root with two TextViews, to final
 * fields. Either inflate overload loads the layout and hands the root to bind. bind looks up
 * tv_measure_reminder, then tv_to_be_finished, and returns a binding only once both are found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutHomeMeasureReminderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMeasureReminder;

  @NonNull
  public final TextView tvToBeFinished;

  private LayoutHomeMeasureReminderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMeasureReminder, @NonNull TextView tvToBeFinished) {
    this.rootView = rootView;
    this.tvMeasureReminder = tvMeasureReminder;
    this.tvToBeFinished = tvToBeFinished;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMeasureReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMeasureReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, but attaching is done separately by addView
    // below and only when asked. With a null parent and attachToParent true, that call throws.
    View root = inflater.inflate(R.layout.layout_home_measure_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMeasureReminderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, with id still set to
    // the missing child.
    missingId: {
      id = R.id.tv_measure_reminder;
      TextView tvMeasureReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureReminder == null) {
        break missingId;
      }

      id = R.id.tv_to_be_finished;
      TextView tvToBeFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeFinished == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new LayoutHomeMeasureReminderItemBinding((RelativeLayout) rootView, tvMeasureReminder,
          tvToBeFinished);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

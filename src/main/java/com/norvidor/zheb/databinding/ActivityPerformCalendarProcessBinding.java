/*
 * Collects the views of the perform-calendar progress screen under a LinearLayout root: a
 * CenterTitleBar, four section layouts, a progress container with a ProgressBar, and three texts.
 * inflate inflates the layout detached, attaches it to the parent only on request, and delegates
 * to bind. bind resolves ten children one by one and builds the binding only when all of them are
 * found. A missing child ends the lookup at once and is reported through a NullPointerException
 * naming its resource, so callers either get a complete binding or an exception.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.CenterTitleBar;

public final class ActivityPerformCalendarProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the view itself rather than as a nested binding, so callers work with CenterTitleBar's
   * own API.
   */
  @NonNull
  public final CenterTitleBar centerTitlebar;

  @NonNull
  public final LinearLayout layoutBloodpressure;

  @NonNull
  public final LinearLayout layoutBloodsugar;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutUric;

  @NonNull
  public final LinearLayout layoutWeight;

  /**
   * bind casts whatever view has ID pb_rate to ProgressBar, so a different widget type there
   * throws ClassCastException at bind time.
   */
  @NonNull
  public final ProgressBar pbRate;

  @NonNull
  public final TextView tvCurCalendar;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTip;

  private ActivityPerformCalendarProcessBinding(@NonNull LinearLayout rootView,
      @NonNull CenterTitleBar centerTitlebar, @NonNull LinearLayout layoutBloodpressure,
      @NonNull LinearLayout layoutBloodsugar, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutUric, @NonNull LinearLayout layoutWeight,
      @NonNull ProgressBar pbRate, @NonNull TextView tvCurCalendar, @NonNull TextView tvRate,
      @NonNull TextView tvRateTip) {
    this.rootView = rootView;
    this.centerTitlebar = centerTitlebar;
    this.layoutBloodpressure = layoutBloodpressure;
    this.layoutBloodsugar = layoutBloodsugar;
    this.layoutProgress = layoutProgress;
    this.layoutUric = layoutUric;
    this.layoutWeight = layoutWeight;
    this.pbRate = pbRate;
    this.tvCurCalendar = tvCurCalendar;
    this.tvRate = tvRate;
    this.tvRateTip = tvRateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformCalendarProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent, so no
    // container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformCalendarProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_perform_calendar_process, parent, false);
    // Attaching by hand after a detached inflate means attachToParent true with a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformCalendarProcessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the constructor call and leaves id naming the failed lookup. If
    // center_titlebar is found but layout_bloodpressure is not, the exception carries the resource
    // name of R.id.layout_bloodpressure, and the remaining eight lookups never run.
    missingId: {
      id = R.id.center_titlebar;
      CenterTitleBar centerTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (centerTitlebar == null) {
        break missingId;
      }

      id = R.id.layout_bloodpressure;
      LinearLayout layoutBloodpressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodpressure == null) {
        break missingId;
      }

      id = R.id.layout_bloodsugar;
      LinearLayout layoutBloodsugar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodsugar == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_uric;
      LinearLayout layoutUric = ViewBindings.findChildViewById(rootView, id);
      if (layoutUric == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.pb_rate;
      ProgressBar pbRate = ViewBindings.findChildViewById(rootView, id);
      if (pbRate == null) {
        break missingId;
      }

      id = R.id.tv_cur_calendar;
      TextView tvCurCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCalendar == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_tip;
      TextView tvRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityPerformCalendarProcessBinding((LinearLayout) rootView, centerTitlebar,
          layoutBloodpressure, layoutBloodsugar, layoutProgress, layoutUric, layoutWeight, pbRate,
          tvCurCalendar, tvRate, tvRateTip);
    }
    // The message joins a fixed prefix with the resource name in package:id/entry form, so a
    // missing tv_rate_tip is reported with an entry of tv_rate_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the activity_measure_oximeter layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind, which finds twenty-one child views by id and gives
 * them, with the root, to the private constructor. If any lookup returns null, bind throws before
 * an instance exists, so every public field of a returned binding refers to a real view. An
 * instance holds no other state: callers display getRoot() and reach the views through the fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.content.MeasureFamilyInfoLayout;
import com.norvidor.zheb.view.NumProgressView;
import com.norvidor.zheb.view.draw.DrawThreadNW;

/**
 * Every field is final and assigned once in the constructor, so the references never change after
 * bind returns; a fresh view tree needs a fresh binding.
 */
public final class ActivityMeasureOximeterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field below, this holds a view whose lookup bind has already checked for
   * null.
   */
  @NonNull
  public final DrawThreadNW drawThreadNw;

  @NonNull
  public final ImageView ivBuyDevices;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final MeasureFamilyInfoLayout layoutFamilyInfo;

  @NonNull
  public final LinearLayout layoutLastValue;

  @NonNull
  public final LinearLayout layoutMeasuring;

  @NonNull
  public final LinearLayout layoutMeasuringGuide;

  @NonNull
  public final FrameLayout layoutMeasuringWave;

  @NonNull
  public final NumProgressView numPorgress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvaluateResult;

  @NonNull
  public final TextView tvMeasurePlease;

  @NonNull
  public final TextView tvPiMeasuring;

  @NonNull
  public final TextView tvPiResult;

  @NonNull
  public final TextView tvPrMeasuring;

  @NonNull
  public final TextView tvPrResult;

  @NonNull
  public final TextView tvSpoMeasuring;

  @NonNull
  public final TextView tvSpoResult;

  @NonNull
  public final TextView tvSpoTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so bind is the only way to build an instance; the constructor checks nothing itself,
   * so the non-null guarantee on the fields rests on bind.
   */
  private ActivityMeasureOximeterBinding(@NonNull LinearLayout rootView,
      @NonNull DrawThreadNW drawThreadNw, @NonNull ImageView ivBuyDevices, @NonNull ImageView ivHelp,
      @NonNull LinearLayout layoutDateTime, @NonNull MeasureFamilyInfoLayout layoutFamilyInfo,
      @NonNull LinearLayout layoutLastValue, @NonNull LinearLayout layoutMeasuring,
      @NonNull LinearLayout layoutMeasuringGuide, @NonNull FrameLayout layoutMeasuringWave,
      @NonNull NumProgressView numPorgress, @NonNull TextView tvDate,
      @NonNull TextView tvEvaluateResult, @NonNull TextView tvMeasurePlease,
      @NonNull TextView tvPiMeasuring, @NonNull TextView tvPiResult, @NonNull TextView tvPrMeasuring,
      @NonNull TextView tvPrResult, @NonNull TextView tvSpoMeasuring, @NonNull TextView tvSpoResult,
      @NonNull TextView tvSpoTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.drawThreadNw = drawThreadNw;
    this.ivBuyDevices = ivBuyDevices;
    this.ivHelp = ivHelp;
    this.layoutDateTime = layoutDateTime;
    this.layoutFamilyInfo = layoutFamilyInfo;
    this.layoutLastValue = layoutLastValue;
    this.layoutMeasuring = layoutMeasuring;
    this.layoutMeasuringGuide = layoutMeasuringGuide;
    this.layoutMeasuringWave = layoutMeasuringWave;
    this.numPorgress = numPorgress;
    this.tvDate = tvDate;
    this.tvEvaluateResult = tvEvaluateResult;
    this.tvMeasurePlease = tvMeasurePlease;
    this.tvPiMeasuring = tvPiMeasuring;
    this.tvPiResult = tvPiResult;
    this.tvPrMeasuring = tvPrMeasuring;
    this.tvPrResult = tvPrResult;
    this.tvSpoMeasuring = tvSpoMeasuring;
    this.tvSpoResult = tvSpoResult;
    this.tvSpoTip = tvSpoTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, which is the top of the inflated tree when inflate
    // was used.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureOximeterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureOximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent; a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_measure_oximeter, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so passing true with a null parent ends in a
      // NullPointerException on this call.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureOximeterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A lookup that finds nothing breaks out of this labeled block and skips the constructor call;
    // the block returns only when all twenty-one lookups succeed.
    missingId: {
      id = R.id.draw_thread_nw;
      // Lookups follow the alphabetical order of the field names, so when several views are absent
      // the one reported is the earliest, for example tv_date before tv_time.
      DrawThreadNW drawThreadNw = ViewBindings.findChildViewById(rootView, id);
      if (drawThreadNw == null) {
        break missingId;
      }

      id = R.id.iv_buy_devices;
      ImageView ivBuyDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyDevices == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.layout_date_time;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layout_family_info;
      MeasureFamilyInfoLayout layoutFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInfo == null) {
        break missingId;
      }

      id = R.id.layout_last_value;
      LinearLayout layoutLastValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastValue == null) {
        break missingId;
      }

      id = R.id.layout_measuring;
      LinearLayout layoutMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasuring == null) {
        break missingId;
      }

      id = R.id.layout_measuring_guide;
      LinearLayout layoutMeasuringGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasuringGuide == null) {
        break missingId;
      }

      id = R.id.layout_measuring_wave;
      FrameLayout layoutMeasuringWave = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasuringWave == null) {
        break missingId;
      }

      id = R.id.num_porgress;
      NumProgressView numPorgress = ViewBindings.findChildViewById(rootView, id);
      if (numPorgress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_result;
      TextView tvEvaluateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateResult == null) {
        break missingId;
      }

      id = R.id.tv_measure_please;
      TextView tvMeasurePlease = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurePlease == null) {
        break missingId;
      }

      id = R.id.tv_pi_measuring;
      TextView tvPiMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvPiMeasuring == null) {
        break missingId;
      }

      id = R.id.tv_pi_result;
      TextView tvPiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPiResult == null) {
        break missingId;
      }

      id = R.id.tv_pr_measuring;
      TextView tvPrMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMeasuring == null) {
        break missingId;
      }

      id = R.id.tv_pr_result;
      TextView tvPrResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPrResult == null) {
        break missingId;
      }

      id = R.id.tv_spo_measuring;
      TextView tvSpoMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoMeasuring == null) {
        break missingId;
      }

      id = R.id.tv_spo_result;
      TextView tvSpoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoResult == null) {
        break missingId;
      }

      id = R.id.tv_spo_tip;
      TextView tvSpoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another class fails
      // here with a ClassCastException instead of the missing-view message.
      return new ActivityMeasureOximeterBinding((LinearLayout) rootView, drawThreadNw, ivBuyDevices,
          ivHelp, layoutDateTime, layoutFamilyInfo, layoutLastValue, layoutMeasuring,
          layoutMeasuringGuide, layoutMeasuringWave, numPorgress, tvDate, tvEvaluateResult,
          tvMeasurePlease, tvPiMeasuring, tvPiResult, tvPrMeasuring, tvPrResult, tvSpoMeasuring,
          tvSpoResult, tvSpoTip, tvTime);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:type/entry name, so a missing tv_spo_tip is reported by name rather than as
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause and a layout
    // lacking a view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

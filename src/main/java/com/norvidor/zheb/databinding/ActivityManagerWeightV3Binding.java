/*
 * Gives typed, final access to the views of the activity_manager_weight_v3 layout, so callers
 * avoid repeated id lookups and casts. Callers get an instance either from inflate, which builds
 * the layout and then delegates to bind, or from bind directly on a view tree that already exists.
 * bind resolves all twenty-five child ids in a fixed order and calls the private constructor only
 * after every one is found, so a binding never holds a null field. A missing id makes bind throw
 * instead of returning a partial binding. The root is kept private and exposed through getRoot.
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
import com.norvidor.zheb.view.ImageCircleView;
import com.norvidor.zheb.view.RiseNumberTextView;

public final class ActivityManagerWeightV3Binding implements ViewBinding {
  /**
   * Holds the layout root. bind casts it to RelativeLayout, so a layout whose root is another type
   * fails there with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is set only through the private constructor, which runs after all
   * lookups succeeded. Each field is therefore non-null for the binding's whole lifetime.
   */
  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button demonstrationVideo;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivBuyDevices;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RelativeLayout layoutIvAvatar;

  @NonNull
  public final LinearLayout layoutMeasure;

  @NonNull
  public final LinearLayout layoutNoHeight;

  @NonNull
  public final LinearLayout layoutNoOpenBluetooth;

  @NonNull
  public final LinearLayout layoutOuttime;

  @NonNull
  public final LinearLayout layoutPrepareMeasure;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutWeightResult;

  @NonNull
  public final RelativeLayout layoutWeightValue;

  @NonNull
  public final TextView tvBluetoothOuttime;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBodyFat;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenBluetooth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnsteadyValue;

  @NonNull
  public final TextView tvUnsteadyWeight;

  /**
   * The declared type is enforced at the assignment in bind, because findChildViewById returns
   * whatever type the variable asks for. A view of another class under tv_weight throws
   * ClassCastException during binding.
   */
  @NonNull
  public final RiseNumberTextView tvWeight;

  @NonNull
  public final View viewSeperator;

  /**
   * Private, so the only route to an instance is bind, which has already proved every argument
   * non-null. The constructor itself only stores references and checks nothing.
   */
  private ActivityManagerWeightV3Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReport, @NonNull Button demonstrationVideo,
      @NonNull ImageCircleView ivAvatar, @NonNull ImageView ivBuyDevices, @NonNull ImageView ivHelp,
      @NonNull RelativeLayout layoutIvAvatar, @NonNull LinearLayout layoutMeasure,
      @NonNull LinearLayout layoutNoHeight, @NonNull LinearLayout layoutNoOpenBluetooth,
      @NonNull LinearLayout layoutOuttime, @NonNull LinearLayout layoutPrepareMeasure,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayout layoutWeightResult,
      @NonNull RelativeLayout layoutWeightValue, @NonNull TextView tvBluetoothOuttime,
      @NonNull TextView tvBmi, @NonNull TextView tvBodyFat, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvOpenBluetooth, @NonNull TextView tvTime,
      @NonNull TextView tvUnsteadyValue, @NonNull TextView tvUnsteadyWeight,
      @NonNull RiseNumberTextView tvWeight, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.demonstrationVideo = demonstrationVideo;
    this.ivAvatar = ivAvatar;
    this.ivBuyDevices = ivBuyDevices;
    this.ivHelp = ivHelp;
    this.layoutIvAvatar = layoutIvAvatar;
    this.layoutMeasure = layoutMeasure;
    this.layoutNoHeight = layoutNoHeight;
    this.layoutNoOpenBluetooth = layoutNoOpenBluetooth;
    this.layoutOuttime = layoutOuttime;
    this.layoutPrepareMeasure = layoutPrepareMeasure;
    this.layoutTime = layoutTime;
    this.layoutWeightResult = layoutWeightResult;
    this.layoutWeightValue = layoutWeightValue;
    this.tvBluetoothOuttime = tvBluetoothOuttime;
    this.tvBmi = tvBmi;
    this.tvBodyFat = tvBodyFat;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOpenBluetooth = tvOpenBluetooth;
    this.tvTime = tvTime;
    this.tvUnsteadyValue = tvUnsteadyValue;
    this.tvUnsteadyWeight = tvUnsteadyWeight;
    this.tvWeight = tvWeight;
    this.viewSeperator = viewSeperator;
  }

  /**
   * Returns the same view that was passed to bind. It is the view to attach to a window or a
   * parent, since the binding itself is not a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With no parent the inflater has no container to build
   * LayoutParams from, so the root's own layout_width and layout_height attributes are not applied
   * here.
   */
  @NonNull
  public static ActivityManagerWeightV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand if asked. The returned
   * binding therefore wraps the layout root itself, not the parent that inflate with attachToRoot
   * true would return. A non-null parent still supplies LayoutParams for the root. attachToParent
   * true needs a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityManagerWeightV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manager_weight_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so attaching it to the parent first does not change which
    // views it finds.
    return bind(root);
  }

  /**
   * Looks up each required id below rootView in field order. The first null lookup stops the
   * search, and its id is reported by resource name in a NullPointerException. If both tv_bmi and
   * tv_date are absent, the message names only tv_bmi, because tv_bmi is searched first.
   */
  @NonNull
  public static ActivityManagerWeightV3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_report;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. An id set on the root view is therefore treated as missing, and a rootView that is
      // not a ViewGroup finds nothing.
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.demonstration_video;
      Button demonstrationVideo = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.layout_iv_avatar;
      RelativeLayout layoutIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvAvatar == null) {
        break missingId;
      }

      id = R.id.layout_measure;
      LinearLayout layoutMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasure == null) {
        break missingId;
      }

      id = R.id.layout_no_height;
      LinearLayout layoutNoHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHeight == null) {
        break missingId;
      }

      id = R.id.layout_no_open_bluetooth;
      LinearLayout layoutNoOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.layout_outtime;
      LinearLayout layoutOuttime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOuttime == null) {
        break missingId;
      }

      id = R.id.layout_prepare_measure;
      LinearLayout layoutPrepareMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepareMeasure == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_weight_result;
      LinearLayout layoutWeightResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightResult == null) {
        break missingId;
      }

      id = R.id.layout_weight_value;
      RelativeLayout layoutWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_outtime;
      TextView tvBluetoothOuttime = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothOuttime == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_body_fat;
      TextView tvBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFat == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unsteady_value;
      TextView tvUnsteadyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsteadyValue == null) {
        break missingId;
      }

      id = R.id.tv_unsteady_weight;
      TextView tvUnsteadyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsteadyWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      RiseNumberTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views. The cast assumes the inflated
      // root is a RelativeLayout, matching the rootView field.
      return new ActivityManagerWeightV3Binding((RelativeLayout) rootView, btnReport,
          demonstrationVideo, ivAvatar, ivBuyDevices, ivHelp, layoutIvAvatar, layoutMeasure,
          layoutNoHeight, layoutNoOpenBluetooth, layoutOuttime, layoutPrepareMeasure, layoutTime,
          layoutWeightResult, layoutWeightValue, tvBluetoothOuttime, tvBmi, tvBodyFat, tvDate,
          tvName, tvOpenBluetooth, tvTime, tvUnsteadyValue, tvUnsteadyWeight, tvWeight,
          viewSeperator);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that numeric id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout R.layout.activity_fetal_heart_monitor, whose root is a LinearLayout, to 37
 * typed child views: three buttons, nine image views (one an ImageCircleView from the app's view
 * package), nine inner layouts, fourteen text views and two plain views. inflate creates the tree
 * detached, optionally adds it to a parent, then calls bind. bind looks the ids up in the same
 * order as the fields, stops at the first one that is absent and throws with its resource name.
 * Any binding it returns therefore has every field set to a view in that one tree.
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

public final class ActivityFetalHeartMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three Button fields, like every field here, are public and final: callers read them
   * directly, and each keeps pointing at the view found when bind ran.
   */
  @NonNull
  public final Button btnResearch;

  @NonNull
  public final Button btnStartMeasure;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Typed as ImageCircleView rather than ImageView, so the view with id iv_avatar must be that
   * class or a subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivBabyBirty;

  @NonNull
  public final ImageView ivBabyBirtyState;

  @NonNull
  public final ImageView ivBuyDevices;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivFetalheartBabyState;

  @NonNull
  public final ImageView ivHelp;

  /**
   * The nine layout fields mix RelativeLayout and LinearLayout. Each type must match what the
   * layout declares for that id, because bind assigns each lookup to the field's type.
   */
  @NonNull
  public final RelativeLayout layoutAllInfo;

  @NonNull
  public final RelativeLayout layoutBabyBirth;

  @NonNull
  public final LinearLayout layoutBabyInfo;

  @NonNull
  public final RelativeLayout layoutCycle;

  @NonNull
  public final LinearLayout layoutNoOpenBluetooth;

  @NonNull
  public final LinearLayout layoutOuttime;

  @NonNull
  public final RelativeLayout layoutSearchFailed;

  @NonNull
  public final LinearLayout layoutSearchSuccess;

  @NonNull
  public final LinearLayout layoutSearching;

  /**
   * Fourteen TextViews follow. The constructor and bind pass them by position, so their order in
   * the parameter list and in the constructor call must stay the same.
   */
  @NonNull
  public final TextView tvBabyChanged;

  @NonNull
  public final TextView tvBabyHeight;

  @NonNull
  public final TextView tvBabyWeight;

  @NonNull
  public final TextView tvBluetoothOuttime;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvMomChanged;

  @NonNull
  public final TextView tvOpenBluetooth;

  @NonNull
  public final TextView tvReconnBluetooth;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvSequenceValue;

  @NonNull
  public final TextView tvTime;

  /**
   * viewCenterSep and viewTransparentBg2 are plain View, so any view type carrying these ids is
   * accepted; only absence fails.
   */
  @NonNull
  public final View viewCenterSep;

  @NonNull
  public final View viewTransparentBg2;

  /**
   * Private, so only bind creates instances, after all 37 lookups succeed. There are 38 parameters
   * with runs of the same type, such as the fourteen TextViews, so swapping two arguments of one
   * type still compiles but binds the wrong view. The argument order in bind must match this list
   * exactly.
   */
  private ActivityFetalHeartMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResearch, @NonNull Button btnStartMeasure, @NonNull Button btnToday,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull ImageCircleView ivAvatar, @NonNull ImageView ivBabyBirty,
      @NonNull ImageView ivBabyBirtyState, @NonNull ImageView ivBuyDevices,
      @NonNull ImageView ivFailed, @NonNull ImageView ivFetalheartBabyState,
      @NonNull ImageView ivHelp, @NonNull RelativeLayout layoutAllInfo,
      @NonNull RelativeLayout layoutBabyBirth, @NonNull LinearLayout layoutBabyInfo,
      @NonNull RelativeLayout layoutCycle, @NonNull LinearLayout layoutNoOpenBluetooth,
      @NonNull LinearLayout layoutOuttime, @NonNull RelativeLayout layoutSearchFailed,
      @NonNull LinearLayout layoutSearchSuccess, @NonNull LinearLayout layoutSearching,
      @NonNull TextView tvBabyChanged, @NonNull TextView tvBabyHeight,
      @NonNull TextView tvBabyWeight, @NonNull TextView tvBluetoothOuttime, @NonNull TextView tvCycle,
      @NonNull TextView tvFailed, @NonNull TextView tvHistory, @NonNull TextView tvIntervalTime,
      @NonNull TextView tvMomChanged, @NonNull TextView tvOpenBluetooth,
      @NonNull TextView tvReconnBluetooth, @NonNull TextView tvSequence,
      @NonNull TextView tvSequenceValue, @NonNull TextView tvTime, @NonNull View viewCenterSep,
      @NonNull View viewTransparentBg2) {
    // These are plain field copies; no view is searched for or changed here.
    this.rootView = rootView;
    this.btnResearch = btnResearch;
    this.btnStartMeasure = btnStartMeasure;
    this.btnToday = btnToday;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatar = ivAvatar;
    this.ivBabyBirty = ivBabyBirty;
    this.ivBabyBirtyState = ivBabyBirtyState;
    this.ivBuyDevices = ivBuyDevices;
    this.ivFailed = ivFailed;
    this.ivFetalheartBabyState = ivFetalheartBabyState;
    this.ivHelp = ivHelp;
    this.layoutAllInfo = layoutAllInfo;
    this.layoutBabyBirth = layoutBabyBirth;
    this.layoutBabyInfo = layoutBabyInfo;
    this.layoutCycle = layoutCycle;
    this.layoutNoOpenBluetooth = layoutNoOpenBluetooth;
    this.layoutOuttime = layoutOuttime;
    this.layoutSearchFailed = layoutSearchFailed;
    this.layoutSearchSuccess = layoutSearchSuccess;
    this.layoutSearching = layoutSearching;
    this.tvBabyChanged = tvBabyChanged;
    this.tvBabyHeight = tvBabyHeight;
    this.tvBabyWeight = tvBabyWeight;
    this.tvBluetoothOuttime = tvBluetoothOuttime;
    this.tvCycle = tvCycle;
    this.tvFailed = tvFailed;
    this.tvHistory = tvHistory;
    this.tvIntervalTime = tvIntervalTime;
    this.tvMomChanged = tvMomChanged;
    this.tvOpenBluetooth = tvOpenBluetooth;
    this.tvReconnBluetooth = tvReconnBluetooth;
    this.tvSequence = tvSequence;
    this.tvSequenceValue = tvSequenceValue;
    this.tvTime = tvTime;
    this.viewCenterSep = viewCenterSep;
    this.viewTransparentBg2 = viewTransparentBg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetalHeartMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to produce params from, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetalHeartMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates with attach set to false, so the parent only supplies layout
    // params, and the explicit addView below does the attaching. If attachToParent is true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fetal_heart_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id throws here, even though
    // the root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityFetalHeartMonitorBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still set, instead of repeating the throw 37 times. Leaving the block normally is impossible
    // because its last statement returns.
    missingId: {
      // Lookups run in field order, which decides which id is reported when several are missing:
      // if btn_today and tv_time are both absent, btn_today is named because it is checked
      // earlier.
      id = R.id.btn_research;
      Button btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      id = R.id.btn_start_measure;
      Button btnStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMeasure == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup is assigned to ImageCircleView, so a view of another class with this id
      // raises ClassCastException here, before the null check is reached.
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_baby_birty;
      ImageView ivBabyBirty = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyBirty == null) {
        break missingId;
      }

      id = R.id.iv_baby_birty_state;
      ImageView ivBabyBirtyState = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyBirtyState == null) {
        break missingId;
      }

      id = R.id.iv_buy_devices;
      ImageView ivBuyDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyDevices == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_fetalheart_baby_state;
      ImageView ivFetalheartBabyState = ViewBindings.findChildViewById(rootView, id);
      if (ivFetalheartBabyState == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.layout_all_info;
      RelativeLayout layoutAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllInfo == null) {
        break missingId;
      }

      id = R.id.layout_baby_birth;
      RelativeLayout layoutBabyBirth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBabyBirth == null) {
        break missingId;
      }

      id = R.id.layout_baby_info;
      LinearLayout layoutBabyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBabyInfo == null) {
        break missingId;
      }

      id = R.id.layout_cycle;
      RelativeLayout layoutCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycle == null) {
        break missingId;
      }

      // The inner layouts are fetched the same way as the views inside them. bind does not check
      // nesting, only that each id is found under rootView.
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

      id = R.id.layout_search_failed;
      RelativeLayout layoutSearchFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchFailed == null) {
        break missingId;
      }

      id = R.id.layout_search_success;
      LinearLayout layoutSearchSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchSuccess == null) {
        break missingId;
      }

      id = R.id.layout_searching;
      LinearLayout layoutSearching = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearching == null) {
        break missingId;
      }

      id = R.id.tv_baby_changed;
      TextView tvBabyChanged = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyChanged == null) {
        break missingId;
      }

      id = R.id.tv_baby_height;
      TextView tvBabyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyHeight == null) {
        break missingId;
      }

      id = R.id.tv_baby_weight;
      TextView tvBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyWeight == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_outtime;
      TextView tvBluetoothOuttime = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothOuttime == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_interval_time;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_mom_changed;
      TextView tvMomChanged = ViewBindings.findChildViewById(rootView, id);
      if (tvMomChanged == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_reconn_bluetooth;
      TextView tvReconnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tv_sequence_value;
      TextView tvSequenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSequenceValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_center_sep;
      // Assigned to View, so this lookup and the next can fail only by returning null.
      View viewCenterSep = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterSep == null) {
        break missingId;
      }

      id = R.id.view_transparent_bg2;
      View viewTransparentBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparentBg2 == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned views. The cast requires the layout's top view
      // to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityFetalHeartMonitorBinding((LinearLayout) rootView, btnResearch,
          btnStartMeasure, btnToday, ivArrowLeft, ivArrowRight, ivAvatar, ivBabyBirty,
          ivBabyBirtyState, ivBuyDevices, ivFailed, ivFetalheartBabyState, ivHelp, layoutAllInfo,
          layoutBabyBirth, layoutBabyInfo, layoutCycle, layoutNoOpenBluetooth, layoutOuttime,
          layoutSearchFailed, layoutSearchSuccess, layoutSearching, tvBabyChanged, tvBabyHeight,
          tvBabyWeight, tvBluetoothOuttime, tvCycle, tvFailed, tvHistory, tvIntervalTime,
          tvMomChanged, tvOpenBluetooth, tvReconnBluetooth, tvSequence, tvSequenceValue, tvTime,
          viewCenterSep, viewTransparentBg2);
    }
    // getResourceName converts the int id into a readable name for the message, such as one ending
    // in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the id is thrown rather than returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

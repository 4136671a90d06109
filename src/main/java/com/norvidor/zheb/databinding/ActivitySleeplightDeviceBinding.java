/*
 * Gives typed, final access to the views of the activity_sleeplight_device layout under a
 * RelativeLayout root, including a ListView, three RelativeLayout children and a title bar include
 * wrapped in its own binding. Both inflate overloads inflate the layout and call bind. bind looks
 * up each required id in order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name. Only when every view is present does bind
 * call the private constructor, so a returned binding never holds an empty reference.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySleeplightDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final SlThreepartTitlebarBinding layoutTitlebar;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final RelativeLayout rlBuyDevice;

  @NonNull
  public final RelativeLayout rlRefreshScan;

  @NonNull
  public final RelativeLayout rlRefreshScaning;

  /**
   * Bound as a ListView. findChildViewById's result is cast to this type on assignment, so a
   * different widget under this id fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ListView rvSlDeviceList;

  @NonNull
  public final TextView tvSlReason;

  @NonNull
  public final TextView tvTextRefresh;

  @NonNull
  public final TextView tvTipsNoDevice;

  /**
   * Private; the only caller is bind, which supplies the arguments in field order once every
   * lookup has passed.
   */
  private ActivitySleeplightDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTop, @NonNull SlThreepartTitlebarBinding layoutTitlebar,
      @NonNull LinearLayout llMiddle, @NonNull RelativeLayout rlBuyDevice,
      @NonNull RelativeLayout rlRefreshScan, @NonNull RelativeLayout rlRefreshScaning,
      @NonNull ListView rvSlDeviceList, @NonNull TextView tvSlReason,
      @NonNull TextView tvTextRefresh, @NonNull TextView tvTipsNoDevice) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutTitlebar = layoutTitlebar;
    this.llMiddle = llMiddle;
    this.rlBuyDevice = rlBuyDevice;
    this.rlRefreshScan = rlRefreshScan;
    this.rlRefreshScaning = rlRefreshScaning;
    this.rvSlDeviceList = rvSlDeviceList;
    this.tvSlReason = tvSlReason;
    this.tvTextRefresh = tvTextRefresh;
    this.tvTipsNoDevice = tvTipsNoDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleeplightDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, so parent may
   * be null only when that flag is false.
   */
  @NonNull
  public static ActivitySleeplightDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleeplight_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleeplightDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order with id updated before each one. If rl_refresh_scaning is
    // absent, for example, id stays at R.id.rl_refresh_scaning, and the six references found
    // before it are discarded.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The include is fetched as a plain View and then passed to the nested binding's bind, so
      // the field stores that binding rather than the View.
      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      SlThreepartTitlebarBinding binding_layoutTitlebar = SlThreepartTitlebarBinding.bind(layoutTitlebar);

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.rl_buy_device;
      RelativeLayout rlBuyDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyDevice == null) {
        break missingId;
      }

      id = R.id.rl_refresh_scan;
      RelativeLayout rlRefreshScan = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshScan == null) {
        break missingId;
      }

      id = R.id.rl_refresh_scaning;
      RelativeLayout rlRefreshScaning = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshScaning == null) {
        break missingId;
      }

      id = R.id.rv_sl_device_list;
      ListView rvSlDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvSlDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_sl_reason;
      TextView tvSlReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSlReason == null) {
        break missingId;
      }

      id = R.id.tv_text_refresh;
      TextView tvTextRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tips_no_device;
      TextView tvTipsNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNoDevice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten child lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ActivitySleeplightDeviceBinding((RelativeLayout) rootView, ivTop,
          binding_layoutTitlebar, llMiddle, rlBuyDevice, rlRefreshScan, rlRefreshScaning,
          rvSlDeviceList, tvSlReason, tvTextRefresh, tvTipsNoDevice);
    }
    // Reached only through a break; getResourceName converts the failed id into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

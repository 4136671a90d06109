/*
 * Wraps the view tree of the activity_autosize_mybean layout in an object whose final fields give
 * typed access to its views. Both inflate overloads build the tree and hand its root to bind. bind
 * looks up twenty-five child ids in a fixed order and passes them, with the root, to the private
 * constructor. Fields are set once there and never reassigned, so an instance holds no other
 * state.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.SwitchView;

/**
 * The constructor is private and only bind calls it, after every lookup has returned non-null, so
 * no field of a built instance is ever null.
 */
public final class ActivityAutosizeMybeanBinding implements ViewBinding {
  /**
   * bind casts the passed view to NestedScrollView, so binding a tree whose top view has another
   * type fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final ImageView ivLuckyDraw;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llNewbieTask;

  @NonNull
  public final RelativeLayout rlDailyTask;

  /**
   * This class sets no adapter or layout manager on this or the other four RecyclerViews; it only
   * holds the references.
   */
  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final RecyclerView rvExchange;

  @NonNull
  public final RecyclerView rvNoobTasks;

  @NonNull
  public final SwitchView svSign;

  @NonNull
  public final TextView tvBeanDetail;

  @NonNull
  public final TextView tvBeanRuler;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvLimitIntegral;

  @NonNull
  public final TextView tvLuckyDrawTitle;

  @NonNull
  public final TextView tvMyBeanCount;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final TextView tvSignRewardTips;

  @NonNull
  public final View viewHot;

  @NonNull
  public final View viewLuckyDraw;

  @NonNull
  public final View viewSign;

  @NonNull
  public final View viewSignTip;

  /**
   * Stores each argument as given, in the same order bind passes them; any change to the field
   * list must be made here and in the return of bind together.
   */
  private ActivityAutosizeMybeanBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSign, @NonNull AppCompatImageView ivBgTop,
      @NonNull ImageView ivLuckyDraw, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llNewbieTask, @NonNull RelativeLayout rlDailyTask,
      @NonNull RecyclerView rvActivities, @NonNull RecyclerView rvCalendar,
      @NonNull RecyclerView rvDailyTask, @NonNull RecyclerView rvExchange,
      @NonNull RecyclerView rvNoobTasks, @NonNull SwitchView svSign,
      @NonNull TextView tvBeanDetail, @NonNull TextView tvBeanRuler,
      @NonNull TextView tvExchangeTitle, @NonNull TextView tvLimitIntegral,
      @NonNull TextView tvLuckyDrawTitle, @NonNull TextView tvMyBeanCount,
      @NonNull TextView tvSignCount, @NonNull TextView tvSignRewardTips, @NonNull View viewHot,
      @NonNull View viewLuckyDraw, @NonNull View viewSign, @NonNull View viewSignTip) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ivBgTop = ivBgTop;
    this.ivLuckyDraw = ivLuckyDraw;
    this.line2 = line2;
    this.line3 = line3;
    this.llNewbieTask = llNewbieTask;
    this.rlDailyTask = rlDailyTask;
    this.rvActivities = rvActivities;
    this.rvCalendar = rvCalendar;
    this.rvDailyTask = rvDailyTask;
    this.rvExchange = rvExchange;
    this.rvNoobTasks = rvNoobTasks;
    this.svSign = svSign;
    this.tvBeanDetail = tvBeanDetail;
    this.tvBeanRuler = tvBeanRuler;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvLimitIntegral = tvLimitIntegral;
    this.tvLuckyDrawTitle = tvLuckyDrawTitle;
    this.tvMyBeanCount = tvMyBeanCount;
    this.tvSignCount = tvSignCount;
    this.tvSignRewardTips = tvSignRewardTips;
    this.viewHot = viewHot;
    this.viewLuckyDraw = viewLuckyDraw;
    this.viewSign = viewSign;
    this.viewSignTip = viewSignTip;
  }

  /**
   * Returns the same object that was cast and stored in bind, so it is the top of the inflated
   * tree, not a wrapper around it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and nothing is attached; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityAutosizeMybeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; when given, parent also supplies the layout params for the root.
   */
  @NonNull
  public static ActivityAutosizeMybeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_autosize_mybean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. Lookups run in declaration order, so with several
   * ids absent the error names the earliest one, e.g. with iv_bg_top and view_hot both missing it
   * names iv_bg_top.
   */
  @NonNull
  public static ActivityAutosizeMybeanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // just came back null.
      id = R.id.btn_sign;
      // findChildViewById searches under the root's children, so a view whose id sits on the root
      // itself would not be matched here.
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      AppCompatImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw;
      ImageView ivLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDraw == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_newbie_task;
      LinearLayout llNewbieTask = ViewBindings.findChildViewById(rootView, id);
      if (llNewbieTask == null) {
        break missingId;
      }

      id = R.id.rl_daily_task;
      RelativeLayout rlDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rlDailyTask == null) {
        break missingId;
      }

      id = R.id.rv_activities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rv_daily_task;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      id = R.id.rv_exchange;
      RecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvExchange == null) {
        break missingId;
      }

      id = R.id.rv_noob_tasks;
      RecyclerView rvNoobTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvNoobTasks == null) {
        break missingId;
      }

      id = R.id.sv_sign;
      SwitchView svSign = ViewBindings.findChildViewById(rootView, id);
      if (svSign == null) {
        break missingId;
      }

      id = R.id.tv_bean_detail;
      TextView tvBeanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanDetail == null) {
        break missingId;
      }

      id = R.id.tv_bean_ruler;
      TextView tvBeanRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanRuler == null) {
        break missingId;
      }

      id = R.id.tv_exchange_title;
      TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit_integral;
      TextView tvLimitIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitIntegral == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_title;
      TextView tvLuckyDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_bean_count;
      TextView tvMyBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_reward_tips;
      TextView tvSignRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRewardTips == null) {
        break missingId;
      }

      id = R.id.view_hot;
      View viewHot = ViewBindings.findChildViewById(rootView, id);
      if (viewHot == null) {
        break missingId;
      }

      id = R.id.view_lucky_draw;
      View viewLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyDraw == null) {
        break missingId;
      }

      id = R.id.view_sign;
      View viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      id = R.id.view_sign_tip;
      View viewSignTip = ViewBindings.findChildViewById(rootView, id);
      if (viewSignTip == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast of the root is checked here,
      // after the child lookups.
      return new ActivityAutosizeMybeanBinding((NestedScrollView) rootView, btnSign, ivBgTop,
          ivLuckyDraw, line2, line3, llNewbieTask, rlDailyTask, rvActivities, rvCalendar,
          rvDailyTask, rvExchange, rvNoobTasks, svSign, tvBeanDetail, tvBeanRuler, tvExchangeTitle,
          tvLimitIntegral, tvLuckyDrawTitle, tvMyBeanCount, tvSignCount, tvSignRewardTips, viewHot,
          viewLuckyDraw, viewSign, viewSignTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so for a missing
    // btn_sign the message ends in id/btn_sign rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here instead of returning null keeps the non-null contract of bind and of
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

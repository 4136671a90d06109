/*
 * Binds the views of the R.layout.main_personalcenterv2 layout to typed fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each child by id, stops at the first one that is
 * absent, and only when every lookup succeeds builds the binding through the private constructor.
 * Callers that already hold an inflated tree can call bind directly. An instance does not change
 * after construction: getRoot returns the scroll view root and the public final fields hold the
 * child views.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

/**
 * Instances can only come from bind, because the constructor is private. An instance holds view
 * references and no other state.
 */
public final class MainPersonalcenterv2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout centerDescription;

  @NonNull
  public final FrameLayout flBigAd;

  @NonNull
  public final TextDrawableView homeCustomerservices;

  @NonNull
  public final TextView homeCustomerservicesNum;

  @NonNull
  public final TextView homeMemberCode;

  @NonNull
  public final TextDrawableView homeMessage;

  @NonNull
  public final ImageView homeMessageNum;

  @NonNull
  public final ImageView ivBigAd;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCouponRed;

  @NonNull
  public final ImageView ivCouponRight;

  @NonNull
  public final ImageView ivLogisticsRed;

  @NonNull
  public final ImageView ivLogisticsRight;

  @NonNull
  public final AppCompatImageView ivMineTitleBg;

  @NonNull
  public final ImageCircleView ivUserAvatar;

  @NonNull
  public final ImageCircleView ivUserAvatar2;

  @NonNull
  public final RelativeLayout layoutCustomerservice;

  @NonNull
  public final LinearLayout layoutHealthBeanDeductible;

  @NonNull
  public final LinearLayout layoutHealthCoupous;

  @NonNull
  public final RelativeLayout layoutIntegeral;

  @NonNull
  public final LinearLayout layoutLogistics;

  @NonNull
  public final RelativeLayout layoutLogisticsAll;

  @NonNull
  public final LinearLayout layoutMyCoupons;

  @NonNull
  public final RelativeLayout layoutServiceMsg;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutUserInfo2;

  @NonNull
  public final RecyclerView recycleview01;

  @NonNull
  public final RecyclerView rvPersonal;

  @NonNull
  public final TextView tvCouponAd;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final AppCompatTextView tvMineTitle;

  @NonNull
  public final TextView tvReceiveCoupon;

  @NonNull
  public final TextDrawableView tvSetting;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvVipLevel;

  /**
   * Stores each argument without checks, since bind is its only caller and has already rejected
   * null views. Parameters follow the field order, so adding a view means changing the field list,
   * this signature and the call inside bind together.
   */
  private MainPersonalcenterv2Binding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout centerDescription, @NonNull FrameLayout flBigAd,
      @NonNull TextDrawableView homeCustomerservices, @NonNull TextView homeCustomerservicesNum,
      @NonNull TextView homeMemberCode, @NonNull TextDrawableView homeMessage,
      @NonNull ImageView homeMessageNum, @NonNull ImageView ivBigAd, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivCouponRed, @NonNull ImageView ivCouponRight,
      @NonNull ImageView ivLogisticsRed, @NonNull ImageView ivLogisticsRight,
      @NonNull AppCompatImageView ivMineTitleBg, @NonNull ImageCircleView ivUserAvatar,
      @NonNull ImageCircleView ivUserAvatar2, @NonNull RelativeLayout layoutCustomerservice,
      @NonNull LinearLayout layoutHealthBeanDeductible,
      @NonNull LinearLayout layoutHealthCoupous, @NonNull RelativeLayout layoutIntegeral,
      @NonNull LinearLayout layoutLogistics, @NonNull RelativeLayout layoutLogisticsAll,
      @NonNull LinearLayout layoutMyCoupons, @NonNull RelativeLayout layoutServiceMsg,
      @NonNull RelativeLayout layoutUserInfo, @NonNull LinearLayout layoutUserInfo2,
      @NonNull RecyclerView recycleview01, @NonNull RecyclerView rvPersonal,
      @NonNull TextView tvCouponAd, @NonNull TextView tvCouponCount, @NonNull TextView tvDeduction,
      @NonNull AppCompatTextView tvMineTitle, @NonNull TextView tvReceiveCoupon,
      @NonNull TextDrawableView tvSetting, @NonNull TextView tvSignIn, @NonNull TextView tvUserName,
      @NonNull TextView tvUserName2, @NonNull TextView tvVipLevel) {
    this.rootView = rootView;
    this.centerDescription = centerDescription;
    this.flBigAd = flBigAd;
    this.homeCustomerservices = homeCustomerservices;
    this.homeCustomerservicesNum = homeCustomerservicesNum;
    this.homeMemberCode = homeMemberCode;
    this.homeMessage = homeMessage;
    this.homeMessageNum = homeMessageNum;
    this.ivBigAd = ivBigAd;
    this.ivCoupon = ivCoupon;
    this.ivCouponRed = ivCouponRed;
    this.ivCouponRight = ivCouponRight;
    this.ivLogisticsRed = ivLogisticsRed;
    this.ivLogisticsRight = ivLogisticsRight;
    this.ivMineTitleBg = ivMineTitleBg;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatar2 = ivUserAvatar2;
    this.layoutCustomerservice = layoutCustomerservice;
    this.layoutHealthBeanDeductible = layoutHealthBeanDeductible;
    this.layoutHealthCoupous = layoutHealthCoupous;
    this.layoutIntegeral = layoutIntegeral;
    this.layoutLogistics = layoutLogistics;
    this.layoutLogisticsAll = layoutLogisticsAll;
    this.layoutMyCoupons = layoutMyCoupons;
    this.layoutServiceMsg = layoutServiceMsg;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserInfo2 = layoutUserInfo2;
    this.recycleview01 = recycleview01;
    this.rvPersonal = rvPersonal;
    this.tvCouponAd = tvCouponAd;
    this.tvCouponCount = tvCouponCount;
    this.tvDeduction = tvDeduction;
    this.tvMineTitle = tvMineTitle;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvSetting = tvSetting;
    this.tvSignIn = tvSignIn;
    this.tvUserName = tvUserName;
    this.tvUserName2 = tvUserName2;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the object bind passed in, which bind obtained by casting the root it was given.
    return rootView;
  }

  @NonNull
  public static MainPersonalcenterv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPersonalcenterv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand below means the parent, when present, only
    // supplies the root's layout params during inflation. So attachToParent set to true needs a
    // non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.main_personalcenterv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static MainPersonalcenterv2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past this block with id still holding the lookup that failed, and control
    // falls to the exception below. Only a full run through the block reaches the return.
    missingId: {
      // Ids come from R.id. Each one must name a view inside this layout's
      // tree, or the lookup below returns null.
      id = R.id.center_description;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view of the wrong class fails
      // here with ClassCastException rather than with the missing-view error.
      RelativeLayout centerDescription = ViewBindings.findChildViewById(rootView, id);
      if (centerDescription == null) {
        break missingId;
      }

      id = R.id.fl_big_ad;
      FrameLayout flBigAd = ViewBindings.findChildViewById(rootView, id);
      if (flBigAd == null) {
        break missingId;
      }

      id = R.id.home_customerservices;
      TextDrawableView homeCustomerservices = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomerservices == null) {
        break missingId;
      }

      id = R.id.home_customerservices_num;
      TextView homeCustomerservicesNum = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomerservicesNum == null) {
        break missingId;
      }

      id = R.id.home_member_code;
      TextView homeMemberCode = ViewBindings.findChildViewById(rootView, id);
      if (homeMemberCode == null) {
        break missingId;
      }

      id = R.id.home_message;
      TextDrawableView homeMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeMessage == null) {
        break missingId;
      }

      id = R.id.home_message_num;
      ImageView homeMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageNum == null) {
        break missingId;
      }

      id = R.id.iv_big_ad;
      ImageView ivBigAd = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAd == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_coupon_red;
      ImageView ivCouponRed = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponRed == null) {
        break missingId;
      }

      id = R.id.iv_coupon_right;
      ImageView ivCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponRight == null) {
        break missingId;
      }

      id = R.id.iv_logistics_red;
      ImageView ivLogisticsRed = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsRed == null) {
        break missingId;
      }

      id = R.id.iv_logistics_right;
      ImageView ivLogisticsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsRight == null) {
        break missingId;
      }

      id = R.id.iv_mine_title_bg;
      // The declared type is AppCompatImageView, so the view under this id must be that class or a
      // subclass of it.
      AppCompatImageView ivMineTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // The view found under this id must be an ImageCircleView for the assignment to succeed.
      ImageCircleView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar2;
      // This id is separate from iv_user_avatar. If two views in the tree shared one id, the
      // lookup would return whichever view findViewById reaches first.
      ImageCircleView ivUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.layout_customerservice;
      RelativeLayout layoutCustomerservice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerservice == null) {
        break missingId;
      }

      id = R.id.layout_health_bean_deductible;
      LinearLayout layoutHealthBeanDeductible = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthBeanDeductible == null) {
        break missingId;
      }

      id = R.id.layout_health_coupous;
      LinearLayout layoutHealthCoupous = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthCoupous == null) {
        break missingId;
      }

      id = R.id.layout_integeral;
      RelativeLayout layoutIntegeral = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegeral == null) {
        break missingId;
      }

      id = R.id.layout_logistics;
      LinearLayout layoutLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistics == null) {
        break missingId;
      }

      id = R.id.layout_logistics_all;
      RelativeLayout layoutLogisticsAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogisticsAll == null) {
        break missingId;
      }

      id = R.id.layout_my_coupons;
      LinearLayout layoutMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCoupons == null) {
        break missingId;
      }

      id = R.id.layout_service_msg;
      RelativeLayout layoutServiceMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceMsg == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_info2;
      LinearLayout layoutUserInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo2 == null) {
        break missingId;
      }

      id = R.id.recycleview_01;
      // The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView recycleview01 = ViewBindings.findChildViewById(rootView, id);
      if (recycleview01 == null) {
        break missingId;
      }

      id = R.id.rv_personal;
      // A second RecyclerView with its own id. Each one is stored in its own field, and the
      // binding does not link the two.
      RecyclerView rvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_coupon_ad;
      TextView tvCouponAd = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAd == null) {
        break missingId;
      }

      id = R.id.tv_coupon_count;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_deduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      // AppCompatTextView is required here, so a plain TextView under this id would fail the cast.
      AppCompatTextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupon;
      TextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextDrawableView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup. Once it passes, every view the constructor needs is non-null.
      if (tvVipLevel == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root that is not a
      // NestedScrollView fails here with ClassCastException. Several arguments share a type such
      // as TextView, so a swapped pair would still compile; the order must match the constructor's
      // parameter list.
      return new MainPersonalcenterv2Binding((NestedScrollView) rootView, centerDescription,
          flBigAd, homeCustomerservices, homeCustomerservicesNum, homeMemberCode, homeMessage,
          homeMessageNum, ivBigAd, ivCoupon, ivCouponRed, ivCouponRight, ivLogisticsRed,
          ivLogisticsRight, ivMineTitleBg, ivUserAvatar, ivUserAvatar2, layoutCustomerservice,
          layoutHealthBeanDeductible, layoutHealthCoupous, layoutIntegeral, layoutLogistics,
          layoutLogisticsAll, layoutMyCoupons, layoutServiceMsg, layoutUserInfo, layoutUserInfo2,
          recycleview01, rvPersonal, tvCouponAd, tvCouponCount, tvDeduction, tvMineTitle,
          tvReceiveCoupon, tvSetting, tvSignIn, tvUserName, tvUserName2, tvVipLevel);
    }
    // Reached only through a break, so id is the first lookup that came back null and later
    // lookups were never tried. For example, if tv_sign_in is absent while every earlier view
    // exists, the message names tv_sign_in even when tv_user_name is absent too. getResourceName
    // turns the int into its package:type/entry form and throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

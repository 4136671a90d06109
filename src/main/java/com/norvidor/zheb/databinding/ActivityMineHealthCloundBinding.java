/*
 * Binds the views of the activity_mine_health_clound layout to typed, final fields, so callers can
 * reach each child without their own findViewById calls. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up every required child id and builds the instance
 * through the private constructor; if any id is absent it throws instead, naming the first one
 * that was missing. An instance only holds view references and keeps no other state, and getRoot
 * returns the LinearLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

/**
 * Each of the 39 public fields points at one child of the bound tree. All of them are set once in
 * the constructor and never reassigned, so a caller can read them freely after bind returns.
 */
public final class ActivityMineHealthCloundBinding implements ViewBinding {
  /**
   * Private, so callers reach the top view only through getRoot. Its type is LinearLayout because
   * bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJmeIcon;

  @NonNull
  public final ImageView ivJmeRight;

  @NonNull
  public final ImageView ivOxygenRecordRight;

  @NonNull
  public final ImageView ivOxygenRecordTip;

  @NonNull
  public final ImageView ivStepRecordRightP;

  @NonNull
  public final ImageView ivStepRecordTipP;

  @NonNull
  public final ImageView ivSugarRecordRight;

  @NonNull
  public final ImageView ivSugarRecordTip;

  @NonNull
  public final ImageView ivUricRecordRight;

  @NonNull
  public final ImageView ivUricRecordTip;

  /**
   * Typed as the project's ImageCircleView, not ImageView, so the view declared under
   * iv_user_avatar has to be of that class for bind to succeed.
   */
  @NonNull
  public final ImageCircleView ivUserAvatar;

  @NonNull
  public final ImageView ivWeightRecordRight;

  @NonNull
  public final ImageView ivWeightRecordTip;

  /**
   * Container fields mix LinearLayout and RelativeLayout. Each field's type has to match the
   * element declared under that id in the layout, because bind assigns the found view straight
   * into a variable of this type.
   */
  @NonNull
  public final LinearLayout layoutAgeMarriage;

  @NonNull
  public final LinearLayout layoutFxbg;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutHeadBasicUserInfo;

  @NonNull
  public final LinearLayout layoutHealthPc;

  @NonNull
  public final RelativeLayout layoutHealthPressure;

  @NonNull
  public final LinearLayout layoutJyjl;

  @NonNull
  public final LinearLayout layoutNameSep;

  @NonNull
  public final RelativeLayout layoutOxygenRecord;

  @NonNull
  public final RelativeLayout layoutStepRecordP;

  @NonNull
  public final RelativeLayout layoutSugarRecord;

  @NonNull
  public final LinearLayout layoutTjbg;

  @NonNull
  public final RelativeLayout layoutUricRecord;

  @NonNull
  public final RelativeLayout layoutWeightRecord;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountOxygen;

  @NonNull
  public final TextView tvCountPressure;

  @NonNull
  public final TextView tvCountStep;

  @NonNull
  public final TextView tvCountSugar;

  @NonNull
  public final TextView tvCountUric;

  @NonNull
  public final TextView tvCountWeight;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvNoBasicInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWeightDesc;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null first. The parameters follow the field order exactly, so adding a view means changing
   * the field list, this parameter list, the assignments and the call in bind together.
   */
  private ActivityMineHealthCloundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJmeIcon, @NonNull ImageView ivJmeRight,
      @NonNull ImageView ivOxygenRecordRight, @NonNull ImageView ivOxygenRecordTip,
      @NonNull ImageView ivStepRecordRightP, @NonNull ImageView ivStepRecordTipP,
      @NonNull ImageView ivSugarRecordRight, @NonNull ImageView ivSugarRecordTip,
      @NonNull ImageView ivUricRecordRight, @NonNull ImageView ivUricRecordTip,
      @NonNull ImageCircleView ivUserAvatar, @NonNull ImageView ivWeightRecordRight,
      @NonNull ImageView ivWeightRecordTip, @NonNull LinearLayout layoutAgeMarriage,
      @NonNull LinearLayout layoutFxbg, @NonNull LinearLayout layoutHead,
      @NonNull RelativeLayout layoutHeadBasicUserInfo, @NonNull LinearLayout layoutHealthPc,
      @NonNull RelativeLayout layoutHealthPressure, @NonNull LinearLayout layoutJyjl,
      @NonNull LinearLayout layoutNameSep, @NonNull RelativeLayout layoutOxygenRecord,
      @NonNull RelativeLayout layoutStepRecordP, @NonNull RelativeLayout layoutSugarRecord,
      @NonNull LinearLayout layoutTjbg, @NonNull RelativeLayout layoutUricRecord,
      @NonNull RelativeLayout layoutWeightRecord, @NonNull TextView tvAge,
      @NonNull TextView tvCountOxygen, @NonNull TextView tvCountPressure,
      @NonNull TextView tvCountStep, @NonNull TextView tvCountSugar, @NonNull TextView tvCountUric,
      @NonNull TextView tvCountWeight, @NonNull TextView tvMarriage, @NonNull TextView tvNameTip,
      @NonNull TextView tvNoBasicInfo, @NonNull TextView tvUserName,
      @NonNull TextView tvWeightDesc) {
    this.rootView = rootView;
    this.ivJmeIcon = ivJmeIcon;
    this.ivJmeRight = ivJmeRight;
    this.ivOxygenRecordRight = ivOxygenRecordRight;
    this.ivOxygenRecordTip = ivOxygenRecordTip;
    this.ivStepRecordRightP = ivStepRecordRightP;
    this.ivStepRecordTipP = ivStepRecordTipP;
    this.ivSugarRecordRight = ivSugarRecordRight;
    this.ivSugarRecordTip = ivSugarRecordTip;
    this.ivUricRecordRight = ivUricRecordRight;
    this.ivUricRecordTip = ivUricRecordTip;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWeightRecordRight = ivWeightRecordRight;
    this.ivWeightRecordTip = ivWeightRecordTip;
    this.layoutAgeMarriage = layoutAgeMarriage;
    this.layoutFxbg = layoutFxbg;
    this.layoutHead = layoutHead;
    this.layoutHeadBasicUserInfo = layoutHeadBasicUserInfo;
    this.layoutHealthPc = layoutHealthPc;
    this.layoutHealthPressure = layoutHealthPressure;
    this.layoutJyjl = layoutJyjl;
    this.layoutNameSep = layoutNameSep;
    this.layoutOxygenRecord = layoutOxygenRecord;
    this.layoutStepRecordP = layoutStepRecordP;
    this.layoutSugarRecord = layoutSugarRecord;
    this.layoutTjbg = layoutTjbg;
    this.layoutUricRecord = layoutUricRecord;
    this.layoutWeightRecord = layoutWeightRecord;
    this.tvAge = tvAge;
    this.tvCountOxygen = tvCountOxygen;
    this.tvCountPressure = tvCountPressure;
    this.tvCountStep = tvCountStep;
    this.tvCountSugar = tvCountSugar;
    this.tvCountUric = tvCountUric;
    this.tvCountWeight = tvCountWeight;
    this.tvMarriage = tvMarriage;
    this.tvNameTip = tvNameTip;
    this.tvNoBasicInfo = tvNoBasicInfo;
    this.tvUserName = tvUserName;
    this.tvWeightDesc = tvWeightDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineHealthCloundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no container to build LayoutParams for,
    // so the layout_ attributes on the root element are not turned into LayoutParams on the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineHealthCloundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. With true, LayoutInflater
    // would return parent instead of the new root, and bind would then search the wrong view.
    // Passing parent still lets the inflater build LayoutParams from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_mine_health_clound, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null, otherwise this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineHealthCloundBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below, with id still holding the id that failed. That is why id is written
    // before each lookup rather than after.
    missingId: {
      // The order only affects the error message. If iv_jme_icon and tv_age were both absent, the
      // break here leaves id at iv_jme_icon, and the tv_age check is never reached.
      id = R.id.iv_jme_icon;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when no descendant carries the id. So the root's own id never satisfies a lookup.
      ImageView ivJmeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJmeIcon == null) {
        break missingId;
      }

      id = R.id.iv_jme_right;
      ImageView ivJmeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivJmeRight == null) {
        break missingId;
      }

      id = R.id.iv_oxygen_record_right;
      ImageView ivOxygenRecordRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOxygenRecordRight == null) {
        break missingId;
      }

      id = R.id.iv_oxygen_record_tip;
      ImageView ivOxygenRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOxygenRecordTip == null) {
        break missingId;
      }

      id = R.id.iv_step_record_right_p;
      ImageView ivStepRecordRightP = ViewBindings.findChildViewById(rootView, id);
      if (ivStepRecordRightP == null) {
        break missingId;
      }

      id = R.id.iv_step_record_tip_p;
      ImageView ivStepRecordTipP = ViewBindings.findChildViewById(rootView, id);
      if (ivStepRecordTipP == null) {
        break missingId;
      }

      id = R.id.iv_sugar_record_right;
      ImageView ivSugarRecordRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSugarRecordRight == null) {
        break missingId;
      }

      id = R.id.iv_sugar_record_tip;
      ImageView ivSugarRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSugarRecordTip == null) {
        break missingId;
      }

      id = R.id.iv_uric_record_right;
      ImageView ivUricRecordRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUricRecordRight == null) {
        break missingId;
      }

      id = R.id.iv_uric_record_tip;
      ImageView ivUricRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivUricRecordTip == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // The generic result is cast to ImageCircleView on assignment, so a view of another class
      // under this id ends bind with ClassCastException instead of the missing-view error.
      ImageCircleView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_weight_record_right;
      ImageView ivWeightRecordRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightRecordRight == null) {
        break missingId;
      }

      id = R.id.iv_weight_record_tip;
      ImageView ivWeightRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightRecordTip == null) {
        break missingId;
      }

      id = R.id.layout_age_marriage;
      LinearLayout layoutAgeMarriage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeMarriage == null) {
        break missingId;
      }

      id = R.id.layout_fxbg;
      LinearLayout layoutFxbg = ViewBindings.findChildViewById(rootView, id);
      if (layoutFxbg == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_head_basic_user_info;
      RelativeLayout layoutHeadBasicUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadBasicUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_health_pc;
      LinearLayout layoutHealthPc = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthPc == null) {
        break missingId;
      }

      id = R.id.layout_health_pressure;
      RelativeLayout layoutHealthPressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthPressure == null) {
        break missingId;
      }

      id = R.id.layout_jyjl;
      LinearLayout layoutJyjl = ViewBindings.findChildViewById(rootView, id);
      if (layoutJyjl == null) {
        break missingId;
      }

      id = R.id.layout_name_sep;
      LinearLayout layoutNameSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameSep == null) {
        break missingId;
      }

      id = R.id.layout_oxygen_record;
      RelativeLayout layoutOxygenRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutOxygenRecord == null) {
        break missingId;
      }

      id = R.id.layout_step_record_p;
      RelativeLayout layoutStepRecordP = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepRecordP == null) {
        break missingId;
      }

      id = R.id.layout_sugar_record;
      RelativeLayout layoutSugarRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutSugarRecord == null) {
        break missingId;
      }

      id = R.id.layout_tjbg;
      LinearLayout layoutTjbg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTjbg == null) {
        break missingId;
      }

      id = R.id.layout_uric_record;
      RelativeLayout layoutUricRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutUricRecord == null) {
        break missingId;
      }

      id = R.id.layout_weight_record;
      RelativeLayout layoutWeightRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightRecord == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_count_oxygen;
      TextView tvCountOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOxygen == null) {
        break missingId;
      }

      id = R.id.tv_count_pressure;
      TextView tvCountPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPressure == null) {
        break missingId;
      }

      id = R.id.tv_count_step;
      TextView tvCountStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCountStep == null) {
        break missingId;
      }

      id = R.id.tv_count_sugar;
      TextView tvCountSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSugar == null) {
        break missingId;
      }

      id = R.id.tv_count_uric;
      TextView tvCountUric = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUric == null) {
        break missingId;
      }

      id = R.id.tv_count_weight;
      TextView tvCountWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWeight == null) {
        break missingId;
      }

      id = R.id.tv_marriage;
      TextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_no_basic_info;
      TextView tvNoBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_weight_desc;
      TextView tvWeightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDesc == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ActivityMineHealthCloundBinding((LinearLayout) rootView, ivJmeIcon, ivJmeRight,
          ivOxygenRecordRight, ivOxygenRecordTip, ivStepRecordRightP, ivStepRecordTipP,
          ivSugarRecordRight, ivSugarRecordTip, ivUricRecordRight, ivUricRecordTip, ivUserAvatar,
          ivWeightRecordRight, ivWeightRecordTip, layoutAgeMarriage, layoutFxbg, layoutHead,
          layoutHeadBasicUserInfo, layoutHealthPc, layoutHealthPressure, layoutJyjl, layoutNameSep,
          layoutOxygenRecord, layoutStepRecordP, layoutSugarRecord, layoutTjbg, layoutUricRecord,
          layoutWeightRecord, tvAge, tvCountOxygen, tvCountPressure, tvCountStep, tvCountSugar,
          tvCountUric, tvCountWeight, tvMarriage, tvNameTip, tvNoBasicInfo, tvUserName,
          tvWeightDesc);
    }
    // Resources.getResourceName gives the full name in package:type/entry form, so a missing
    // tv_age produces a message ending in id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException, not by returning null. Callers
    // of bind, and of both inflate overloads, therefore get either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

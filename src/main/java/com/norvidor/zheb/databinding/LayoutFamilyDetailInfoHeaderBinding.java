/*
 * Wraps the info header layout and exposes its nineteen required child views as public final
 * fields over a private RelativeLayout root. These are cover and avatar images, the family,
 * reminder, remark and name sections, and their text views. inflate turns the layout resource into
 * a view tree and hands it to bind, and bind can also be called alone on a root inflated
 * elsewhere. bind runs the nineteen lookups in a fixed order and builds the binding only after
 * every one succeeds; otherwise it throws before any instance exists. The fields are set once in
 * the constructor, so one binding stays tied to one view tree.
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

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutFamilyDetailInfoHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout; the outer container is not among the
   * public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefaultCover;

  /**
   * The declared type must match the class used for iv_user_avatar in the layout, since bind
   * assigns the lookup result to an ImageCircleView variable and a mismatch fails there with
   * ClassCastException.
   */
  @NonNull
  public final ImageCircleView ivUserAvatar;

  /**
   * A RelativeLayout found by id inside the tree, distinct from the root, which is reachable only
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout layoutFamily;

  @NonNull
  public final LinearLayout layoutMyFamily;

  @NonNull
  public final LinearLayout layoutMyReminders;

  @NonNull
  public final LinearLayout layoutMyself;

  @NonNull
  public final LinearLayout layoutOldFamily;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextDrawableView tvAddRemark;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFamilyCall;

  @NonNull
  public final TextView tvMyFamilyCount;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvPhoneCallOld;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReminderCount;

  @NonNull
  public final TextView tvSetReminder;

  @NonNull
  public final TextView tvSetReminderOld;

  /**
   * Parameter order mirrors the field order and the argument order in bind. Most parameters share
   * TextView or LinearLayout types, so reordering one list without the others compiles but
   * silently swaps views.
   */
  private LayoutFamilyDetailInfoHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefaultCover, @NonNull ImageCircleView ivUserAvatar,
      @NonNull RelativeLayout layoutFamily, @NonNull LinearLayout layoutMyFamily,
      @NonNull LinearLayout layoutMyReminders, @NonNull LinearLayout layoutMyself,
      @NonNull LinearLayout layoutOldFamily, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRemark, @NonNull TextDrawableView tvAddRemark,
      @NonNull TextView tvAge, @NonNull TextView tvFamilyCall, @NonNull TextView tvMyFamilyCount,
      @NonNull TextView tvPhoneCall, @NonNull TextView tvPhoneCallOld, @NonNull TextView tvRemark,
      @NonNull TextView tvReminderCount, @NonNull TextView tvSetReminder,
      @NonNull TextView tvSetReminderOld) {
    this.rootView = rootView;
    this.ivDefaultCover = ivDefaultCover;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutFamily = layoutFamily;
    this.layoutMyFamily = layoutMyFamily;
    this.layoutMyReminders = layoutMyReminders;
    this.layoutMyself = layoutMyself;
    this.layoutOldFamily = layoutOldFamily;
    this.llName = llName;
    this.llRemark = llRemark;
    this.tvAddRemark = tvAddRemark;
    this.tvAge = tvAge;
    this.tvFamilyCall = tvFamilyCall;
    this.tvMyFamilyCount = tvMyFamilyCount;
    this.tvPhoneCall = tvPhoneCall;
    this.tvPhoneCallOld = tvPhoneCallOld;
    this.tvRemark = tvRemark;
    this.tvReminderCount = tvReminderCount;
    this.tvSetReminder = tvSetReminder;
    this.tvSetReminderOld = tvSetReminderOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyDetailInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root and sets
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyDetailInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the inflater derive layout params
    // from parent while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.layout_family_detail_info_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyDetailInfoHeaderBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // Lookups follow the field order. When several children are missing, only the first in this
      // sequence, starting with iv_default_cover, is reported.
      id = R.id.iv_default_cover;
      ImageView ivDefaultCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCover == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageCircleView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_family;
      RelativeLayout layoutFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = R.id.layout_my_family;
      LinearLayout layoutMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyFamily == null) {
        break missingId;
      }

      id = R.id.layout_my_reminders;
      LinearLayout layoutMyReminders = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyReminders == null) {
        break missingId;
      }

      id = R.id.layout_myself;
      LinearLayout layoutMyself = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyself == null) {
        break missingId;
      }

      id = R.id.layout_old_family;
      LinearLayout layoutOldFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldFamily == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_add_remark;
      // The result is cast to TextDrawableView at this assignment. A view of another class under
      // tv_add_remark therefore throws ClassCastException instead of reaching the missing-view
      // branch.
      TextDrawableView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_my_family_count;
      TextView tvMyFamilyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFamilyCount == null) {
        break missingId;
      }

      id = R.id.tv_phone_call;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.tv_phone_call_old;
      TextView tvPhoneCallOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCallOld == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_reminder_count;
      TextView tvReminderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderCount == null) {
        break missingId;
      }

      id = R.id.tv_set_reminder;
      TextView tvSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReminder == null) {
        break missingId;
      }

      id = R.id.tv_set_reminder_old;
      TextView tvSetReminderOld = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReminderOld == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here after all nineteen lookups have passed.
      return new LayoutFamilyDetailInfoHeaderBinding((RelativeLayout) rootView, ivDefaultCover,
          ivUserAvatar, layoutFamily, layoutMyFamily, layoutMyReminders, layoutMyself,
          layoutOldFamily, llName, llRemark, tvAddRemark, tvAge, tvFamilyCall, tvMyFamilyCount,
          tvPhoneCall, tvPhoneCallOld, tvRemark, tvReminderCount, tvSetReminder, tvSetReminderOld);
    }
    // Example: if every view through ll_remark is found but tv_add_remark is missing, id holds
    // R.id.tv_add_remark. The exception message then reads "Missing required view with ID: "
    // followed by that entry's full resource name in package:id/tv_add_remark form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

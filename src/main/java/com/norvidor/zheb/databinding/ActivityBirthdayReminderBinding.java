/*
 * Inflates the activity_birthday_reminder layout and holds final, typed references to its avatar
 * view, five container layouts and five text views. Both inflate paths hand the new root to bind.
 * bind checks the eleven required children by id in declaration order and leaves at the first
 * miss. A complete set builds the binding through the private constructor; a gap produces a
 * NullPointerException naming the missing view. The avatar uses the project's ImageCircleView
 * type, so the layout must supply that class under iv_head.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivityBirthdayReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCircleView ivHead;

  @NonNull
  public final RelativeLayout layoutBlessingTips;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final RelativeLayout layoutDistanceDay;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutSendGift;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayReminderTips;

  @NonNull
  public final TextView tvBlessingTips;

  @NonNull
  public final TextView tvDistanceTips;

  @NonNull
  public final TextView tvDistancesDays;

  private ActivityBirthdayReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivHead, @NonNull RelativeLayout layoutBlessingTips,
      @NonNull LinearLayout layoutCall, @NonNull RelativeLayout layoutDistanceDay,
      @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout layoutSendGift,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayReminderTips,
      @NonNull TextView tvBlessingTips, @NonNull TextView tvDistanceTips,
      @NonNull TextView tvDistancesDays) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layoutBlessingTips = layoutBlessingTips;
    this.layoutCall = layoutCall;
    this.layoutDistanceDay = layoutDistanceDay;
    this.layoutInfo = layoutInfo;
    this.layoutSendGift = layoutSendGift;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayReminderTips = tvBirthdayReminderTips;
    this.tvBlessingTips = tvBlessingTips;
    this.tvDistanceTips = tvDistanceTips;
    this.tvDistancesDays = tvDistancesDays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done manually afterwards so the
    // inflate call returns the layout's own root, which bind then casts. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_birthday_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayReminderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.iv_head;
      // findChildViewById infers its type from this variable. A view with id iv_head that is not
      // an ImageCircleView throws ClassCastException here rather than taking the missing-view
      // path.
      ImageCircleView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_blessing_tips;
      RelativeLayout layoutBlessingTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlessingTips == null) {
        break missingId;
      }

      // The container layouts are looked up by the concrete type the fields declare. A layout file
      // that changes one of them, for instance layout_call from LinearLayout to another ViewGroup,
      // fails at the matching assignment.
      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_distance_day;
      RelativeLayout layoutDistanceDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistanceDay == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_send_gift;
      LinearLayout layoutSendGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendGift == null) {
        break missingId;
      }

      // The text views follow the containers in the same fixed order. Example: if tv_birthday and
      // tv_distances_days are both absent, the error reports tv_birthday, because the block is
      // left before the later lookup runs.
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_reminder_tips;
      TextView tvBirthdayReminderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayReminderTips == null) {
        break missingId;
      }

      id = R.id.tv_blessing_tips;
      TextView tvBlessingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessingTips == null) {
        break missingId;
      }

      id = R.id.tv_distance_tips;
      TextView tvDistanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTips == null) {
        break missingId;
      }

      id = R.id.tv_distances_days;
      TextView tvDistancesDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDistancesDays == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout, matching the type getRoot returns.
      return new ActivityBirthdayReminderBinding((RelativeLayout) rootView, ivHead,
          layoutBlessingTips, layoutCall, layoutDistanceDay, layoutInfo, layoutSendGift, tvBirthday,
          tvBirthdayReminderTips, tvBlessingTips, tvDistanceTips, tvDistancesDays);
    }
    // id still holds the last value assigned before the break, so getResourceName returns the full
    // package:type/name of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

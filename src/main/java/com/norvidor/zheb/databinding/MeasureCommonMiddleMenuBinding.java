/*
 * Binds the measure_common_middle_menu layout to typed fields: a RelativeLayout root holding two
 * image, two text and two LinearLayout children. The inflate methods build the tree and pass its
 * root to bind. bind finds the six children by ID in a fixed order, throws at the first one
 * missing, and otherwise creates the binding; getRoot returns the RelativeLayout root.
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

public final class MeasureCommonMiddleMenuBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvReminderSetting;

  @NonNull
  public final LinearLayout viewPlayVideo;

  @NonNull
  public final LinearLayout viewRemindSetting;

  private MeasureCommonMiddleMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivRemind, @NonNull TextView tvPlayVideo,
      @NonNull TextView tvReminderSetting, @NonNull LinearLayout viewPlayVideo,
      @NonNull LinearLayout viewRemindSetting) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.ivRemind = ivRemind;
    this.tvPlayVideo = tvPlayVideo;
    this.tvReminderSetting = tvReminderSetting;
    this.viewPlayVideo = viewPlayVideo;
    this.viewRemindSetting = viewRemindSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so no layout params are built for the root from the
   * layout file; the caller adds getRoot to a container.
   */
  @NonNull
  public static MeasureCommonMiddleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonMiddleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back rather than the parent. When
    // attachToParent is true, the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.measure_common_middle_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonMiddleMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure path below knows which view was absent.
    int id;
    // A null lookup breaks out of this block. With view_play_video absent, for example, the block
    // is left at that step, view_remind_setting is never looked up, and the error names
    // view_play_video.
    missingId: {
      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_play_video;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_reminder_setting;
      TextView tvReminderSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSetting == null) {
        break missingId;
      }

      id = R.id.view_play_video;
      LinearLayout viewPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayVideo == null) {
        break missingId;
      }

      id = R.id.view_remind_setting;
      LinearLayout viewRemindSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewRemindSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new MeasureCommonMiddleMenuBinding((RelativeLayout) rootView, ivPlayVideo, ivRemind,
          tvPlayVideo, tvReminderSetting, viewPlayVideo, viewRemindSetting);
    }
    // Converts the failed ID into its resource name for the exception message, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

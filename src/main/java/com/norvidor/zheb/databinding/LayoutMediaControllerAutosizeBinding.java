/*
 * Binds the layout_media_controller_autosize tree, whose RelativeLayout root holds a back button,
 * image views, top and bottom bars, a seek bar, two progress bars, two time labels and several
 * operation views. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves thirteen children by ID in field order and reuses the root itself as layoutController.
 * It then either builds the binding or throws, naming the first ID it could not find. Every field
 * is final, so the set of views is fixed once bind returns.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutMediaControllerAutosizeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting the inflated view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * Holds the root view itself, not a child found by ID, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout layoutController;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final ImageView operationBg;

  @NonNull
  public final ImageView operationPreNextBg;

  @NonNull
  public final FrameLayout operationVolumeBrightness;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutMediaControllerAutosizeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull ImageView ivFullscreen, @NonNull ImageView ivToggle,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutController,
      @NonNull LinearLayout layoutTop, @NonNull SeekBar mediacontrollerProgress,
      @NonNull ImageView operationBg, @NonNull ImageView operationPreNextBg,
      @NonNull FrameLayout operationVolumeBrightness, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvCurTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivFullscreen = ivFullscreen;
    this.ivToggle = ivToggle;
    this.layoutBottom = layoutBottom;
    this.layoutController = layoutController;
    this.layoutTop = layoutTop;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.operationBg = operationBg;
    this.operationPreNextBg = operationPreNextBg;
    this.operationVolumeBrightness = operationVolumeBrightness;
    this.pbLoading = pbLoading;
    this.pbProgress = pbProgress;
    this.tvCurTime = tvCurTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaControllerAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaControllerAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than the parent,
    // which bind needs. When attachToParent is true, addView below attaches the root, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.layout_media_controller_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaControllerAutosizeBinding bind(@NonNull View rootView) {
    // Retains the ID of the lookup in progress, so the message after the block can name it.
    int id;
    // A null from any lookup breaks here to the exception. For instance, if pb_loading is absent,
    // nine lookups succeed, id holds pb_loading's ID, and the break skips the constructor.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so layoutController, which is the
      // root itself, is taken by a cast instead of a lookup. This cast throws ClassCastException
      // for a root that is not a RelativeLayout.
      RelativeLayout layoutController = (RelativeLayout) rootView;

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.operation_bg;
      ImageView operationBg = ViewBindings.findChildViewById(rootView, id);
      if (operationBg == null) {
        break missingId;
      }

      id = R.id.operation_pre_next_bg;
      ImageView operationPreNextBg = ViewBindings.findChildViewById(rootView, id);
      if (operationPreNextBg == null) {
        break missingId;
      }

      id = R.id.operation_volume_brightness;
      FrameLayout operationVolumeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (operationVolumeBrightness == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; rootView is passed twice, once as the
      // root and once as layoutController.
      return new LayoutMediaControllerAutosizeBinding((RelativeLayout) rootView, btnBack,
          ivFullscreen, ivToggle, layoutBottom, layoutController, layoutTop, mediacontrollerProgress,
          operationBg, operationPreNextBg, operationVolumeBrightness, pbLoading, pbProgress,
          tvCurTime, tvTotalTime);
    }
    // Converts id to its resource name for the message, so the failure shows the entry name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root RelativeLayout and fourteen child views of the
 * activity_video_play layout, so callers reach them without their own ID lookups. Either inflate
 * overload loads the layout and hands the root to bind, which looks up each child by ID in a fixed
 * order and builds the holder only when every lookup succeeds. A missing child stops the lookups
 * at the first gap and raises a NullPointerException naming that ID, and a root that is not a
 * RelativeLayout fails on the cast instead. All references are final, so one instance stays tied
 * to one inflated tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind constructs one only
   * after all of its lookups have found a view.
   */
  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final RelativeLayout layoutFullscreenTitlebar;

  @NonNull
  public final ImageView operationBg;

  @NonNull
  public final ImageView operationPreNextBg;

  @NonNull
  public final FrameLayout operationVolumeBrightness;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final RelativeLayout showSeekbarView;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final SeekBar videoControlprogress;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given,
   * without checks.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentTime,
      @NonNull ImageView ivPlayPause, @NonNull RelativeLayout layoutFullscreenTitlebar,
      @NonNull ImageView operationBg, @NonNull ImageView operationPreNextBg,
      @NonNull FrameLayout operationVolumeBrightness, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar pbVideo, @NonNull RelativeLayout showSeekbarView,
      @NonNull TextView totalTime, @NonNull TextView tvBack, @NonNull TextView tvTimes,
      @NonNull SeekBar videoControlprogress, @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.ivPlayPause = ivPlayPause;
    this.layoutFullscreenTitlebar = layoutFullscreenTitlebar;
    this.operationBg = operationBg;
    this.operationPreNextBg = operationPreNextBg;
    this.operationVolumeBrightness = operationVolumeBrightness;
    this.pbProgress = pbProgress;
    this.pbVideo = pbVideo;
    this.showSeekbarView = showSeekbarView;
    this.totalTime = totalTime;
    this.tvBack = tvBack;
    this.tvTimes = tvTimes;
    this.videoControlprogress = videoControlprogress;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; the parent is passed only so the root gets layout params suited to it, and the
    // attach happens separately so that bind receives the root itself.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a child is missing and ClassCastException when rootView is
   * not a RelativeLayout or a found view is not of its declared type.
   */
  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing child can be reported by resource name.
    int id;
    // The labeled block has a single exit for failures: every failed lookup breaks to the error
    // path after the block, and only a full set of views reaches the return inside it. If
    // current_time is found but iv_play_pause is not, id still holds R.id.iv_play_pause at the
    // break, so that ID is reported and the later lookups are never attempted.
    missingId: {
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.layout_fullscreen_titlebar;
      RelativeLayout layoutFullscreenTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullscreenTitlebar == null) {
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

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.show_seekbar_view;
      RelativeLayout showSeekbarView = ViewBindings.findChildViewById(rootView, id);
      if (showSeekbarView == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.video_controlprogress;
      SeekBar videoControlprogress = ViewBindings.findChildViewById(rootView, id);
      if (videoControlprogress == null) {
        break missingId;
      }

      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // The root's type is checked only here, so a wrong root type shows up as ClassCastException
      // only once every child has been found.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, currentTime, ivPlayPause,
          layoutFullscreenTitlebar, operationBg, operationPreNextBg, operationVolumeBrightness,
          pbProgress, pbVideo, showSeekbarView, totalTime, tvBack, tvTimes, videoControlprogress,
          videoSurface);
    }
    // Reached only through a break, so id names the first missing view in lookup order;
    // getResourceName returns it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

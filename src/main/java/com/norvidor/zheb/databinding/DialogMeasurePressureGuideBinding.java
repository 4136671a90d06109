/*
 * Holds typed references to the views of one dialog layout: three guide images inside three linear
 * layouts, a frame holding a custom video view and a SurfaceView, and two text views. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up each required child by id in
 * a fixed order and throws on the first one absent. The only constructor is private, so every
 * instance comes from bind with all fields non-null, and the final fields never change afterwards.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.video.YiBaoVideoView;

@SuppressWarnings("all")
public final class DialogMeasurePressureGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivGuide3;

  @NonNull
  public final LinearLayout layoutGuide1;

  @NonNull
  public final LinearLayout layoutGuide2;

  @NonNull
  public final LinearLayout layoutGuide3;

  @NonNull
  public final FrameLayout layoutVideoview;

  /**
   * Not found by an id lookup but taken from the bound root itself, so it can never cause a
   * missing-view failure and always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMeasureType;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final YiBaoVideoView videoView;

  @NonNull
  public final SurfaceView videoViewBg;

  private DialogMeasurePressureGuideBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3,
      @NonNull LinearLayout layoutGuide1, @NonNull LinearLayout layoutGuide2,
      @NonNull LinearLayout layoutGuide3, @NonNull FrameLayout layoutVideoview,
      @NonNull RelativeLayout rootView, @NonNull TextView tvMeasureType,
      @NonNull TextView tvNextStep, @NonNull YiBaoVideoView videoView,
      @NonNull SurfaceView videoViewBg) {
    this.rootView_ = rootView_;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
    this.layoutGuide1 = layoutGuide1;
    this.layoutGuide2 = layoutGuide2;
    this.layoutGuide3 = layoutGuide3;
    this.layoutVideoview = layoutVideoview;
    this.rootView = rootView;
    this.tvMeasureType = tvMeasureType;
    this.tvNextStep = tvNextStep;
    this.videoView = videoView;
    this.videoViewBg = videoViewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogMeasurePressureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasurePressureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies LayoutParams for it, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_measure_pressure_guide, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasurePressureGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order and id is overwritten before each one, so the reported id is
    // the first absent view: with iv_guide_2 and tv_next_step both missing, the break happens at
    // iv_guide_2 and only that name is reported.
    missingId: {
      id = R.id.iv_guide_1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      id = R.id.layout_guide_1;
      LinearLayout layoutGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide1 == null) {
        break missingId;
      }

      id = R.id.layout_guide_2;
      LinearLayout layoutGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide2 == null) {
        break missingId;
      }

      id = R.id.layout_guide_3;
      LinearLayout layoutGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide3 == null) {
        break missingId;
      }

      id = R.id.layout_videoview;
      FrameLayout layoutVideoview = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoview == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step never breaks out; a root that is
      // not a RelativeLayout throws ClassCastException instead.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_measure_type;
      TextView tvMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureType == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under video_view fails here with ClassCastException rather than the missing-view
      // error.
      YiBaoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_bg;
      SurfaceView videoViewBg = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBg == null) {
        break missingId;
      }

      return new DialogMeasurePressureGuideBinding((RelativeLayout) rootView, ivGuide1, ivGuide2,
          ivGuide3, layoutGuide1, layoutGuide2, layoutGuide3, layoutVideoview, rootView1,
          tvMeasureType, tvNextStep, videoView, videoViewBg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

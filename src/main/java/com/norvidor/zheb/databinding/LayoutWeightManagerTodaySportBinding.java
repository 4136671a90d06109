/*
 * Collects the eighteen child views of the layout_weight_manager_today_sport panel, which has a
 * LinearLayout root, into one immutable holder. These are three finish images, three
 * RelativeLayout containers and twelve text views. The inflate methods build the panel and hand
 * the root to bind. bind checks every child in declaration order, builds the holder only when all
 * of them are present, and otherwise throws a NullPointerException for the first id it lacks.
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

@SuppressWarnings("unused")
public final class LayoutWeightManagerTodaySportBinding implements ViewBinding {
  /**
   * Unlike the title bar bindings, this root is a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseFinish;

  @NonNull
  public final ImageView ivStepFinish;

  @NonNull
  public final ImageView ivTrainFinish;

  /**
   * One of three RelativeLayout containers found by id beneath the root; none of them is the root
   * itself.
   */
  @NonNull
  public final RelativeLayout layoutFinishCourse;

  @NonNull
  public final RelativeLayout layoutFinishStep;

  @NonNull
  public final RelativeLayout layoutFinishTrain;

  @NonNull
  public final TextView tvCourseFinish;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseValue;

  @NonNull
  public final TextView tvMycourseTip;

  @NonNull
  public final TextView tvMystepTip;

  @NonNull
  public final TextView tvStepFinish;

  @NonNull
  public final TextView tvTodayStep;

  @NonNull
  public final TextView tvTodayTargetStep;

  @NonNull
  public final TextView tvTrainDuration;

  @NonNull
  public final TextView tvTrainFinish;

  @NonNull
  public final TextView tvTrainName;

  @NonNull
  public final TextView tvTrainTip;

  /**
   * Takes the root plus the eighteen children, positionally, in the same order as the fields.
   * Since most parameters are TextViews, swapping two arguments in the call from bind would still
   * compile but would wire fields to the wrong views.
   */
  private LayoutWeightManagerTodaySportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourseFinish, @NonNull ImageView ivStepFinish,
      @NonNull ImageView ivTrainFinish, @NonNull RelativeLayout layoutFinishCourse,
      @NonNull RelativeLayout layoutFinishStep, @NonNull RelativeLayout layoutFinishTrain,
      @NonNull TextView tvCourseFinish, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseValue, @NonNull TextView tvMycourseTip,
      @NonNull TextView tvMystepTip, @NonNull TextView tvStepFinish, @NonNull TextView tvTodayStep,
      @NonNull TextView tvTodayTargetStep, @NonNull TextView tvTrainDuration,
      @NonNull TextView tvTrainFinish, @NonNull TextView tvTrainName, @NonNull TextView tvTrainTip) {
    this.rootView = rootView;
    this.ivCourseFinish = ivCourseFinish;
    this.ivStepFinish = ivStepFinish;
    this.ivTrainFinish = ivTrainFinish;
    this.layoutFinishCourse = layoutFinishCourse;
    this.layoutFinishStep = layoutFinishStep;
    this.layoutFinishTrain = layoutFinishTrain;
    this.tvCourseFinish = tvCourseFinish;
    this.tvCourseName = tvCourseName;
    this.tvCourseValue = tvCourseValue;
    this.tvMycourseTip = tvMycourseTip;
    this.tvMystepTip = tvMystepTip;
    this.tvStepFinish = tvStepFinish;
    this.tvTodayStep = tvTodayStep;
    this.tvTodayTargetStep = tvTodayTargetStep;
    this.tvTrainDuration = tvTrainDuration;
    this.tvTrainFinish = tvTrainFinish;
    this.tvTrainName = tvTrainName;
    this.tvTrainTip = tvTrainTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightManagerTodaySportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the panel is inflated without layout params from
    // a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightManagerTodaySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the panel's own root. When attachToParent
    // is set, the root is added to the parent in the next step.
    View root = inflater.inflate(R.layout.layout_weight_manager_today_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightManagerTodaySportBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    // The checks run in a fixed sequence: the three images, the three containers, then the text
    // views in name order. That sequence, not the on-screen layout, decides which id a failure
    // reports.
    missingId: {
      id = R.id.iv_course_finish;
      // findChildViewById searches beneath the root. A view that has the id but the wrong class
      // throws a ClassCastException at the assignment rather than returning null.
      ImageView ivCourseFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFinish == null) {
        break missingId;
      }

      id = R.id.iv_step_finish;
      ImageView ivStepFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivStepFinish == null) {
        break missingId;
      }

      id = R.id.iv_train_finish;
      ImageView ivTrainFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainFinish == null) {
        break missingId;
      }

      id = R.id.layout_finish_course;
      // The containers are checked as required children too, so a layout that drops one of them
      // fails here even if the views inside it are still present.
      RelativeLayout layoutFinishCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishCourse == null) {
        break missingId;
      }

      id = R.id.layout_finish_step;
      RelativeLayout layoutFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishStep == null) {
        break missingId;
      }

      id = R.id.layout_finish_train;
      RelativeLayout layoutFinishTrain = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishTrain == null) {
        break missingId;
      }

      id = R.id.tv_course_finish;
      TextView tvCourseFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFinish == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_value;
      TextView tvCourseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseValue == null) {
        break missingId;
      }

      id = R.id.tv_mycourse_tip;
      TextView tvMycourseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMycourseTip == null) {
        break missingId;
      }

      id = R.id.tv_mystep_tip;
      TextView tvMystepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMystepTip == null) {
        break missingId;
      }

      id = R.id.tv_step_finish;
      TextView tvStepFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFinish == null) {
        break missingId;
      }

      // If tv_today_step is the first absent id, every image, container and the five earlier text
      // views have already been resolved, and id holds R.id.tv_today_step when the block exits.
      id = R.id.tv_today_step;
      TextView tvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStep == null) {
        break missingId;
      }

      id = R.id.tv_today_target_step;
      TextView tvTodayTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTargetStep == null) {
        break missingId;
      }

      id = R.id.tv_train_duration;
      TextView tvTrainDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDuration == null) {
        break missingId;
      }

      id = R.id.tv_train_finish;
      TextView tvTrainFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainFinish == null) {
        break missingId;
      }

      id = R.id.tv_train_name;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      id = R.id.tv_train_tip;
      TextView tvTrainTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen lookups succeed, so a wrong root
      // type surfaces as a ClassCastException here and never as the missing-id error.
      return new LayoutWeightManagerTodaySportBinding((LinearLayout) rootView, ivCourseFinish,
          ivStepFinish, ivTrainFinish, layoutFinishCourse, layoutFinishStep, layoutFinishTrain,
          tvCourseFinish, tvCourseName, tvCourseValue, tvMycourseTip, tvMystepTip, tvStepFinish,
          tvTodayStep, tvTodayTargetStep, tvTrainDuration, tvTrainFinish, tvTrainName, tvTrainTip);
    }
    // The message gives the full resource name of the single failing id. Any later ids that are
    // also missing are not checked, so fixing one can reveal the next on the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

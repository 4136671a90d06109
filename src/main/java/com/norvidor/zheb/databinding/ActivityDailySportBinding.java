/*
 * Binds the activity_daily_sport layout: a ConstraintLayout with a Barrier, a Group and a
 * Guideline, two RecyclerViews, and several image and text views. inflate builds the tree and
 * passes its root to bind. bind resolves the 13 ids one after another and constructs the binding
 * only when all of them exist. The helper objects are checked just like visible views, so removing
 * a barrier, group or guideline from the layout makes bind throw, exactly as removing a text view
 * would.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivityDailySportBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view the layout lists as its
   * members.
   */
  @NonNull
  public final Group gAchievement;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final ImageCircleView ivDailyAvatar;

  @NonNull
  public final RecyclerView rvAchievements;

  @NonNull
  public final RecyclerView rvDailySportDetail;

  @NonNull
  public final AppCompatTextView tvAchievementTitle;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDistanceCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Arguments arrive in the same order in which bind resolves them, and each is stored unchanged
   * in the matching final field.
   */
  private ActivityDailySportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull AppCompatImageButton btnBack,
      @NonNull Group gAchievement, @NonNull Guideline glTop, @NonNull AppCompatImageView ivBgTop,
      @NonNull ImageCircleView ivDailyAvatar, @NonNull RecyclerView rvAchievements,
      @NonNull RecyclerView rvDailySportDetail, @NonNull AppCompatTextView tvAchievementTitle,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDistanceCount,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnBack = btnBack;
    this.gAchievement = gAchievement;
    this.glTop = glTop;
    this.ivBgTop = ivBgTop;
    this.ivDailyAvatar = ivDailyAvatar;
    this.rvAchievements = rvAchievements;
    this.rvDailySportDetail = rvDailySportDetail;
    this.tvAchievementTitle = tvAchievementTitle;
    this.tvDate = tvDate;
    this.tvDistanceCount = tvDistanceCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailySportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach step: the root keeps no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent and true would return parent instead of the layout root, and bind
    // would then search and cast parent. Attaching by hand afterwards avoids that.
    View root = inflater.inflate(R.layout.activity_daily_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailySportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the value it was checking,
    // so the error path after the block knows which lookup failed.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.g_achievement;
      // Looked up by id like any other view even though a Group draws nothing, so it is a required
      // part of the layout.
      Group gAchievement = ViewBindings.findChildViewById(rootView, id);
      if (gAchievement == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      AppCompatImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_daily_avatar;
      ImageCircleView ivDailyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyAvatar == null) {
        break missingId;
      }

      id = R.id.rv_achievements;
      RecyclerView rvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievements == null) {
        break missingId;
      }

      id = R.id.rv_daily_sport_detail;
      RecyclerView rvDailySportDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDailySportDetail == null) {
        break missingId;
      }

      id = R.id.tv_achievement_title;
      AppCompatTextView tvAchievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance_count;
      AppCompatTextView tvDistanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // R.id.tv_title is also looked up by the custom error binding. Each lookup searches only
      // beneath its own rootView, so the two layouts resolve their tv_title independently.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all 13 checks pass. The ConstraintLayout cast fails with
      // ClassCastException for a root of another type.
      return new ActivityDailySportBinding((ConstraintLayout) rootView, barrierBottom, btnBack,
          gAchievement, glTop, ivBgTop, ivDailyAvatar, rvAchievements, rvDailySportDetail,
          tvAchievementTitle, tvDate, tvDistanceCount, tvTitle, tvUserName);
    }
    // Example: if rv_achievements is missing, the lookups stop there and rv_daily_sport_detail and
    // the later ids are never searched. The message then carries the full resource name of
    // rv_achievements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sport_timer layout, exposing the play and stop controls, the step count,
 * duration and distance views, and their titles. inflate creates the root and hands it to bind.
 * bind looks up twelve required ids in a fixed order and throws with the resource name of the
 * first missing one; otherwise it builds the binding through the private constructor. clRoot is
 * never looked up: it is the root view itself, so clRoot and getRoot return the same object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySportTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is not drawn, but bind requires it like any other
   * view.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * 开始 暂停
   */
  @NonNull
  public final AppCompatImageView btnPlayer;

  /**
   * 停止
   */
  @NonNull
  public final AppCompatImageView btnStop;

  /**
   * The same object as rootView, taken by cast in bind rather than by id lookup, so it adds no
   * check of its own.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glTop;

  /**
   * 距离
   */
  @NonNull
  public final View ivDistance;

  @NonNull
  public final AppCompatTextView tvDistanceKm;

  /**
   * bind only finds this text view; it sets no text on it.
   */
  @NonNull
  public final AppCompatTextView tvDuration;

  /**
   * 步数
   */
  @NonNull
  public final AppCompatTextView tvStepCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * These title labels are required too, so bind fails if either is absent from the layout.
   */
  @NonNull
  public final AppCompatTextView tvTitleDuration;

  @NonNull
  public final AppCompatTextView tvTitleStepCount;

  private ActivitySportTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageView btnPlayer, @NonNull AppCompatImageView btnStop,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline glTop, @NonNull View ivDistance,
      @NonNull AppCompatTextView tvDistanceKm, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvStepCount, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTitleDuration, @NonNull AppCompatTextView tvTitleStepCount) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnBack = btnBack;
    this.btnPlayer = btnPlayer;
    this.btnStop = btnStop;
    this.clRoot = clRoot;
    this.glTop = glTop;
    this.ivDistance = ivDistance;
    this.tvDistanceKm = tvDistanceKm;
    this.tvDuration = tvDuration;
    this.tvStepCount = tvStepCount;
    this.tvTitle = tvTitle;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleStepCount = tvTitleStepCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that clRoot holds.
    return rootView;
  }

  @NonNull
  public static ActivitySportTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens just below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportTimerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      // The first null breaks out with id still set, so the exception names that view and the
      // lookups after it never run.
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_player;
      AppCompatImageView btnPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // The root is cast here with no lookup and no change to id. A root that is not a
      // ConstraintLayout throws ClassCastException before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      // Fetched as a plain View, so a view of any type with id iv_distance passes, and the field
      // offers only View methods.
      View ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_km;
      AppCompatTextView tvDistanceKm = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceKm == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      AppCompatTextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_duration;
      AppCompatTextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tv_title_step_count;
      AppCompatTextView tvTitleStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStepCount == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. rootView is cast again here, so it fills
      // both the root and clRoot.
      return new ActivitySportTimerBinding((ConstraintLayout) rootView, barrierTop, btnBack,
          btnPlayer, btnStop, clRoot, glTop, ivDistance, tvDistanceKm, tvDuration, tvStepCount,
          tvTitle, tvTitleDuration, tvTitleStepCount);
    }
    // For example, a layout without tv_duration leaves id at R.id.tv_duration, and getResourceName
    // gives that id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

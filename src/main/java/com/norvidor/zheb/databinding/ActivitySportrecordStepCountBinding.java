/*
 * Binds the views of the activity_sportrecord_step_count layout to typed public fields so callers
 * look each one up once. Both inflate overloads build the tree and pass its top view to bind,
 * which finds nine required children by id in a fixed order and only then calls the private
 * constructor. If any child is absent, no instance is made and bind throws with the name of the
 * first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.StepCountView;

public final class ActivitySportrecordStepCountBinding implements ViewBinding {
  /**
   * The top view, cast to ConstraintLayout by bind; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnFamilies;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The iv_distance element must be a StepCountView or a subclass; any other type fails with a
   * ClassCastException inside bind instead of the missing-view exception.
   */
  @NonNull
  public final StepCountView ivDistance;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final AppCompatTextView tvMyRecordTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivitySportrecordStepCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnFamilies,
      @NonNull AppCompatImageButton btnShare, @NonNull Guideline glTop,
      @NonNull AppCompatImageView ivBg, @NonNull StepCountView ivDistance,
      @NonNull RecyclerView rvWeek, @NonNull AppCompatTextView tvMyRecordTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFamilies = btnFamilies;
    this.btnShare = btnShare;
    this.glTop = glTop;
    this.ivBg = ivBg;
    this.ivDistance = ivDistance;
    this.rvWeek = rvWeek;
    this.tvMyRecordTitle = tvMyRecordTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportrecordStepCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportrecordStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build matching layout parameters for the top view, while
    // false makes inflate return that top view itself instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_sportrecord_step_count, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportrecordStepCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed; if
    // btn_back is found and btn_families is not, id equals R.id.btn_families when the block exits.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_families;
      AppCompatImageButton btnFamilies = ViewBindings.findChildViewById(rootView, id);
      if (btnFamilies == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      StepCountView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tv_my_record_title;
      AppCompatTextView tvMyRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new ActivitySportrecordStepCountBinding((ConstraintLayout) rootView, btnBack,
          btnFamilies, btnShare, glTop, ivBg, ivDistance, rvWeek, tvMyRecordTitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

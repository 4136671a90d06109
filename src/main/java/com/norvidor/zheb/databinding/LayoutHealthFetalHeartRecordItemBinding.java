/*
 * Binds the fetal heart record item layout, a RelativeLayout root with one ImageView and four
 * TextViews, to final typed fields. Both inflate overloads funnel into bind. bind checks the five
 * children in a fixed order: iv_tip, tv_baby_type, tv_pregant, tv_pregant_time, then
 * tv_time_rang_tips. A child that fails to resolve aborts construction with an exception naming
 * it, so any binding that is returned has every field set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutHealthFetalHeartRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvBabyType;

  @NonNull
  public final TextView tvPregant;

  @NonNull
  public final TextView tvPregantTime;

  @NonNull
  public final TextView tvTimeRangTips;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private LayoutHealthFetalHeartRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTip, @NonNull TextView tvBabyType, @NonNull TextView tvPregant,
      @NonNull TextView tvPregantTime, @NonNull TextView tvTimeRangTips) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.tvBabyType = tvBabyType;
    this.tvPregant = tvPregant;
    this.tvPregantTime = tvPregantTime;
    this.tvTimeRangTips = tvTimeRangTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthFetalHeartRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthFetalHeartRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields layout parameters suited to that
    // container, while leaving the caller free to add the view later.
    View root = inflater.inflate(R.layout.layout_health_fetal_heart_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthFetalHeartRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id left at the child that failed.
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_baby_type;
      TextView tvBabyType = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyType == null) {
        break missingId;
      }

      id = R.id.tv_pregant;
      TextView tvPregant = ViewBindings.findChildViewById(rootView, id);
      if (tvPregant == null) {
        break missingId;
      }

      id = R.id.tv_pregant_time;
      TextView tvPregantTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPregantTime == null) {
        break missingId;
      }

      id = R.id.tv_time_rang_tips;
      TextView tvTimeRangTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRangTips == null) {
        break missingId;
      }

      // Casting rootView here fails with ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new LayoutHealthFetalHeartRecordItemBinding((RelativeLayout) rootView, ivTip, tvBabyType,
          tvPregant, tvPregantTime, tvTimeRangTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_weight_measure_head_new view tree in typed, final references to its
 * RelativeLayout root and six child views, so callers skip repeated lookups. Both inflate
 * overloads end in bind, and callers that already have an inflated root can call bind directly.
 * bind looks up each child by resource ID in a fixed order and builds the binding only when every
 * lookup succeeds. The first view it cannot find stops the process with an exception that names
 * that ID.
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
import com.norvidor.zheb.view.RiseNumberTextView;

public final class LayoutWeightMeasureHeadNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same inflated root in layoutHead as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBodyShape;

  @NonNull
  public final ImageView ivBodyShapeExp;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RiseNumberTextView rtvBodyScore;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView tvBodyShape;

  @NonNull
  public final TextView tvMeasureTime;

  private LayoutWeightMeasureHeadNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBodyShape, @NonNull ImageView ivBodyShapeExp,
      @NonNull RelativeLayout layoutHead, @NonNull RiseNumberTextView rtvBodyScore,
      @NonNull TextView textFeedback, @NonNull TextView tvBodyShape,
      @NonNull TextView tvMeasureTime) {
    this.rootView = rootView;
    this.ivBodyShape = ivBodyShape;
    this.ivBodyShapeExp = ivBodyShapeExp;
    this.layoutHead = layoutHead;
    this.rtvBodyScore = rtvBodyScore;
    this.textFeedback = textFeedback;
    this.tvBodyShape = tvBodyShape;
    this.tvMeasureTime = tvMeasureTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightMeasureHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightMeasureHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done below, and addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weight_measure_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightMeasureHeadNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labeled block it still holds the
    // ID of the view that was not found.
    missingId: {
      id = R.id.iv_body_shape;
      ImageView ivBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyShape == null) {
        break missingId;
      }

      id = R.id.iv_body_shape_exp;
      ImageView ivBodyShapeExp = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyShapeExp == null) {
        break missingId;
      }

      // Needs no search because it is the root itself, so it can never take the missing-ID path; a
      // root of another type fails here with ClassCastException.
      RelativeLayout layoutHead = (RelativeLayout) rootView;

      id = R.id.rtv_body_score;
      RiseNumberTextView rtvBodyScore = ViewBindings.findChildViewById(rootView, id);
      if (rtvBodyScore == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.tv_body_shape;
      TextView tvBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyShape == null) {
        break missingId;
      }

      id = R.id.tv_measure_time;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      return new LayoutWeightMeasureHeadNewBinding((RelativeLayout) rootView, ivBodyShape,
          ivBodyShapeExp, layoutHead, rtvBodyScore, textFeedback, tvBodyShape, tvMeasureTime);
    }
    // getResourceName turns the numeric ID into a readable resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout activity_measure_heartrate to typed fields for an image, a text view and two views
 * of the app's own classes, PtrLayout and PullDownView. Either inflate overload creates the tree
 * and passes its root to bind. Bind finds the four children in order and constructs the binding
 * only if all of them exist; otherwise it throws, naming the first missing id.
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
import com.norvidor.zheb.view.PtrLayout;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityMeasureHeartrateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final PtrLayout layoutContainer;

  @NonNull
  public final PullDownView pullDownView;

  @NonNull
  public final TextView tvMeasureHeartreate;

  private ActivityMeasureHeartrateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull PtrLayout layoutContainer,
      @NonNull PullDownView pullDownView, @NonNull TextView tvMeasureHeartreate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.pullDownView = pullDownView;
    this.tvMeasureHeartreate = tvMeasureHeartreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHeartrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the view is attached explicitly below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_measure_heartrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHeartrateBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so the throw after the block reports the view that was not
    // found. For example, a missing pull_down_view exits with id equal to R.id.pull_down_view
    // after iv_image and layout_container were found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // A view with this id that is not a PtrLayout fails with ClassCastException here, since the
      // generic lookup casts at assignment.
      PtrLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.pull_down_view;
      PullDownView pullDownView = ViewBindings.findChildViewById(rootView, id);
      if (pullDownView == null) {
        break missingId;
      }

      id = R.id.tv_measure_heartreate;
      TextView tvMeasureHeartreate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHeartreate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMeasureHeartrateBinding((RelativeLayout) rootView, ivImage,
          layoutContainer, pullDownView, tvMeasureHeartreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

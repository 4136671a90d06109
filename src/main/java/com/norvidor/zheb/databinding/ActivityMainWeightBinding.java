/*
 * Gives typed access to the activity_main_weight layout: its root LinearLayout and six
 * LinearLayout containers, two of which, recommendedInfoContainer and todayStepContainer, have no
 * counterpart in the other main-screen bindings here. The inflate overloads build the view tree
 * and pass its root to bind. bind checks six ids in order, returning an instance only when all are
 * present and otherwise throwing a NullPointerException naming the first missing one. Unlike the
 * other main-screen bindings, it does not look up layout_bloodpressure_knowledge.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMainWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final LinearLayout measureHeaderContainer;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final LinearLayout recommendedInfoContainer;

  @NonNull
  public final LinearLayout todayStepContainer;

  @NonNull
  public final LinearLayout videoContainer;

  /**
   * Only bind constructs instances, after each of the six lookups has found a view.
   */
  private ActivityMainWeightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyContainer, @NonNull LinearLayout measureHeaderContainer,
      @NonNull LinearLayout productContainer, @NonNull LinearLayout recommendedInfoContainer,
      @NonNull LinearLayout todayStepContainer, @NonNull LinearLayout videoContainer) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
    this.measureHeaderContainer = measureHeaderContainer;
    this.productContainer = productContainer;
    this.recommendedInfoContainer = recommendedInfoContainer;
    this.todayStepContainer = todayStepContainer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout parameters are applied and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but never attached by the inflater. Attachment
    // happens only through addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWeightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // The lookups run in the order history, measure header, product, recommended info, today step,
    // video, and the first failure breaks out with id still pointing at it. If both
    // today_step_container and video_container are missing, the exception names
    // today_step_container, because its lookup comes first and ends the search.
    missingId: {
      id = R.id.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.measure_header_container;
      LinearLayout measureHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (measureHeaderContainer == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.recommended_info_container;
      LinearLayout recommendedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedInfoContainer == null) {
        break missingId;
      }

      id = R.id.today_step_container;
      LinearLayout todayStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayStepContainer == null) {
        break missingId;
      }

      id = R.id.video_container;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other type fails this cast with
      // ClassCastException.
      return new ActivityMainWeightBinding((LinearLayout) rootView, historyContainer,
          measureHeaderContainer, productContainer, recommendedInfoContainer, todayStepContainer,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failing int id into a readable package:id/entry name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the activity_main_uricacid layout into a root LinearLayout and five named LinearLayout
 * containers. inflate creates the views and delegates to bind. bind checks the containers one
 * after another and either builds an instance holding all of them or stops at the first absent id
 * and throws. The five ids match those of the blood pressure and blood sugar bindings, including
 * layout_bloodpressure_knowledge.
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

public final class ActivityMainUricacidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final LinearLayout layoutBloodpressureKnowledge;

  @NonNull
  public final LinearLayout measureHeaderContainer;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final LinearLayout videoContainer;

  /**
   * Private constructor; bind is the only caller and it supplies a non-null view for each
   * parameter.
   */
  private ActivityMainUricacidBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyContainer, @NonNull LinearLayout layoutBloodpressureKnowledge,
      @NonNull LinearLayout measureHeaderContainer, @NonNull LinearLayout productContainer,
      @NonNull LinearLayout videoContainer) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
    this.layoutBloodpressureKnowledge = layoutBloodpressureKnowledge;
    this.measureHeaderContainer = measureHeaderContainer;
    this.productContainer = productContainer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainUricacidBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false, so the caller owns placing
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainUricacidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the branch below attaches instead. A true
    // attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main_uricacid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainUricacidBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // Breaking out leaves id at the lookup that failed and skips the return. For example, a layout
    // lacking measure_header_container stops after two successful lookups, with id equal to
    // R.id.measure_header_container.
    missingId: {
      id = R.id.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.layout_bloodpressure_knowledge;
      LinearLayout layoutBloodpressureKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodpressureKnowledge == null) {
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

      id = R.id.video_container;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root class throws
      // ClassCastException.
      return new ActivityMainUricacidBinding((LinearLayout) rootView, historyContainer,
          layoutBloodpressureKnowledge, measureHeaderContainer, productContainer, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, of the form package:id/entry, is used so the exception text identifies
    // the absent view directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

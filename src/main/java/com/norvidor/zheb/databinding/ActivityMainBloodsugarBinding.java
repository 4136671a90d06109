/*
 * Binds the activity_main_bloodsugar layout to typed fields: its root LinearLayout and five
 * LinearLayout containers. inflate turns the layout into views and hands the root to bind. bind
 * finds each container by id in a fixed order, returning a complete instance or throwing a
 * NullPointerException that names the first id it could not find. The container ids, including
 * layout_bloodpressure_knowledge, are the same ones the blood pressure binding resolves, so both
 * layouts must define all five.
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

public final class ActivityMainBloodsugarBinding implements ViewBinding {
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
   * Reachable only from bind, which calls it after all five lookups have returned non-null views.
   */
  private ActivityMainBloodsugarBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMainBloodsugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root is not yet part of any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBloodsugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent serves only to produce matching
    // layout parameters, and addView below attaches the root when requested; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main_bloodsugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBloodsugarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and so never reaches the return. For instance, if
    // only product_container is absent, the first three lookups succeed, id is left at
    // R.id.product_container, and video_container is never searched for.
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

      // Casting requires the inflated root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ActivityMainBloodsugarBinding((LinearLayout) rootView, historyContainer,
          layoutBloodpressureKnowledge, measureHeaderContainer, productContainer, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message turns the int id into its resource name, such as one ending in
    // id/history_container, which makes the missing view identifiable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root LinearLayout of the activity_main_bloodpressure layout and to
 * five LinearLayout containers inside it. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks the containers up by id in a fixed order and
 * either returns a fully filled instance or throws at the first id it cannot find. The fields are
 * final, so a caller gets all five containers or no instance at all.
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

public final class ActivityMainBloodpressureBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private ActivityMainBloodpressureBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMainBloodpressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout parameters are not applied through a parent and
    // nothing is attached, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is
    // always false here and is done by the branch below instead. If attachToParent is true, the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_bloodpressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBloodpressureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // The block reaches its return only when every lookup succeeds. Any break skips that return
    // and falls through to the throw with id still set. For example, if history_container is found
    // but layout_bloodpressure_knowledge is not, the break leaves id equal to
    // R.id.layout_bloodpressure_knowledge.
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

      // The cast requires the layout's root view to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityMainBloodpressureBinding((LinearLayout) rootView, historyContainer,
          layoutBloodpressureKnowledge, measureHeaderContainer, productContainer, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a full name of the form package:id/entry, so a missing
    // video_container is reported by name rather than as a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

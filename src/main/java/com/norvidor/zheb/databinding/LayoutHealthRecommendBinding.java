/*
 * Binds the health recommendation layout: a LinearLayout root holding a RecyclerView, a TextView
 * and a plain View, each kept in a final field. inflate loads the layout and passes its root to
 * bind. bind resolves the three children in order and builds the binding only after all are found.
 * The RecyclerView is only referenced; nothing here sets its adapter or layout manager.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutHealthRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewRecommendProduct;

  @NonNull
  public final TextView tvMonitionType;

  /**
   * Typed as View, so the lookup accepts any view class found under view_vertical.
   */
  @NonNull
  public final View viewVertical;

  private LayoutHealthRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewRecommendProduct, @NonNull TextView tvMonitionType,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.recyclerviewRecommendProduct = recyclerviewRecommendProduct;
    this.tvMonitionType = tvMonitionType;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters, then added manually below
    // only when attachToParent is true. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_health_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerview_recommend_product;
      RecyclerView recyclerviewRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRecommendProduct == null) {
        break missingId;
      }

      id = R.id.tv_monition_type;
      TextView tvMonitionType = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitionType == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      return new LayoutHealthRecommendBinding((LinearLayout) rootView,
          recyclerviewRecommendProduct, tvMonitionType, viewVertical);
    }
    // Example: if tv_monition_type is absent, id still equals R.id.tv_monition_type and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

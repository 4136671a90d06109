/*
 * Holds typed references to the views of the measure_common_recommend_product layout, so callers
 * need no lookups of their own. Callers get an instance in one of two ways: from inflate, which
 * builds the layout and passes its root to bind, or from bind directly on a view tree that already
 * exists. bind checks every required id before it constructs anything, so a returned binding never
 * has a null field. getRoot returns the LinearLayout under which all the other fields were found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MeasureCommonRecommendProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewRecommendProduct;

  @NonNull
  public final TextView textRecommendTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final View viewProductTop;

  @NonNull
  public final RelativeLayout viewRecommendProduct;

  private MeasureCommonRecommendProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewRecommendProduct, @NonNull TextView textRecommendTitle,
      @NonNull TextView tvAll, @NonNull View viewProductTop,
      @NonNull RelativeLayout viewRecommendProduct) {
    this.rootView = rootView;
    this.recyclerviewRecommendProduct = recyclerviewRecommendProduct;
    this.textRecommendTitle = textRecommendTitle;
    this.tvAll = tvAll;
    this.viewProductTop = viewProductTop;
    this.viewRecommendProduct = viewRecommendProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent, which is what bind needs. A parent, when given, still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.measure_common_recommend_product, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonRecommendProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The ids are checked in this order, and only the first missing one is reported. If both
    // tv_all and view_product_top are absent, the message names tv_all.
    missingId: {
      id = R.id.recyclerview_recommend_product;
      RecyclerView recyclerviewRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRecommendProduct == null) {
        break missingId;
      }

      id = R.id.text_recommend_title;
      TextView textRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.view_product_top;
      View viewProductTop = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTop == null) {
        break missingId;
      }

      id = R.id.view_recommend_product;
      RelativeLayout viewRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendProduct == null) {
        break missingId;
      }

      return new MeasureCommonRecommendProductBinding((LinearLayout) rootView,
          recyclerviewRecommendProduct, textRecommendTitle, tvAll, viewProductTop,
          viewRecommendProduct);
    }
    // getResourceName gives the full name in the form package:id/entry, so in that case the
    // message ends with id/tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

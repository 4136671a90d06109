/*
 * Binds the home logistics layout: a RelativeLayout root with an ImageView and four TextViews,
 * plus a second field for the root itself. inflate loads the layout and calls bind. bind resolves
 * the ImageView and then the text views in order, and throws naming the first missing one. Unlike
 * the other children, layoutLogisticsItem is not looked up: it is the root cast to RelativeLayout,
 * so it and getRoot() return the same object.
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

public final class LayoutHomeLogisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogisticsLogo;

  /**
   * Set from the root view rather than a child lookup, so this is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout layoutLogisticsItem;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvLogistcsDesc;

  @NonNull
  public final TextView tvLogisticsTime;

  private LayoutHomeLogisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogisticsLogo, @NonNull RelativeLayout layoutLogisticsItem,
      @NonNull TextView tvExpressName, @NonNull TextView tvExpressNo,
      @NonNull TextView tvLogistcsDesc, @NonNull TextView tvLogisticsTime) {
    this.rootView = rootView;
    this.ivLogisticsLogo = ivLogisticsLogo;
    this.layoutLogisticsItem = layoutLogisticsItem;
    this.tvExpressName = tvExpressName;
    this.tvExpressNo = tvExpressNo;
    this.tvLogistcsDesc = tvLogistcsDesc;
    this.tvLogisticsTime = tvLogisticsTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching waits for the addView below. That call
    // runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLogisticsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_logistics_logo;
      ImageView ivLogisticsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsLogo == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView is non-null. If its class is not
      // RelativeLayout, this cast throws ClassCastException before any later child is checked.
      RelativeLayout layoutLogisticsItem = (RelativeLayout) rootView;

      id = R.id.tv_expressName;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_expressNo;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_logistcs_desc;
      TextView tvLogistcsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistcsDesc == null) {
        break missingId;
      }

      id = R.id.tv_logistics_time;
      TextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      return new LayoutHomeLogisticsBinding((RelativeLayout) rootView, ivLogisticsLogo,
          layoutLogisticsItem, tvExpressName, tvExpressNo, tvLogistcsDesc, tvLogisticsTime);
    }
    // Because the root is never searched for, id here is always one of the five looked-up
    // children, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the layout_logistic_detail_item layout, a LinearLayout root with two containers, a
 * RecyclerView and three TextViews among its children, to seven typed fields. Both inflate
 * overloads funnel into bind, which checks the seven ids one by one in declaration order. It
 * either builds the binding or throws, naming the first id not found. The binding only holds
 * references: the RecyclerView gets no adapter or layout manager in this class, so any setup of it
 * happens elsewhere.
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

public final class LayoutLogisticDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final RelativeLayout layoutLogisticsItem;

  @NonNull
  public final RelativeLayout layoutMoreInfo;

  @NonNull
  public final RecyclerView recycleviewLogisticDetailItem;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvMore;

  /**
   * This constructor is private, and bind passes the views in only after every lookup succeeded,
   * so none of the seven fields is null.
   */
  private LayoutLogisticDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCompany, @NonNull RelativeLayout layoutLogisticsItem,
      @NonNull RelativeLayout layoutMoreInfo,
      @NonNull RecyclerView recycleviewLogisticDetailItem, @NonNull TextView tvExpressName,
      @NonNull TextView tvExpressNo, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.layoutCompany = layoutCompany;
    this.layoutLogisticsItem = layoutLogisticsItem;
    this.layoutMoreInfo = layoutMoreInfo;
    this.recycleviewLogisticDetailItem = recycleviewLogisticDetailItem;
    this.tvExpressName = tvExpressName;
    this.tvExpressNo = tvExpressNo;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogisticDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no parent and no attach; the caller adds getRoot to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogisticDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps root as the layout's root, which bind needs,
    // because inflating with attach would return the parent instead.
    View root = inflater.inflate(R.layout.layout_logistic_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogisticDetailItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The seven checks run in this order, and the first miss ends them; if layout_more_info and
      // tv_more are both absent, the error names layout_more_info.
      id = R.id.layout_company;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layout_logistics_item;
      RelativeLayout layoutLogisticsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogisticsItem == null) {
        break missingId;
      }

      id = R.id.layout_more_info;
      RelativeLayout layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreInfo == null) {
        break missingId;
      }

      id = R.id.recycleview_logistic_detail_item;
      RecyclerView recycleviewLogisticDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewLogisticDetailItem == null) {
        break missingId;
      }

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

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout fails this cast with ClassCastException, even
      // after all seven lookups passed.
      return new LayoutLogisticDetailItemBinding((LinearLayout) rootView, layoutCompany,
          layoutLogisticsItem, layoutMoreInfo, recycleviewLogisticDetailItem, tvExpressName,
          tvExpressNo, tvMore);
    }
    // At this point id names the failing lookup, and the message takes its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

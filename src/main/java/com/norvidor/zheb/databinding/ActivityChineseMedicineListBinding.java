/*
 * Binds the activity_chinese_medicine_list layout to seven typed fields under a LinearLayout root:
 * two ImageViews, two LinearLayout containers, a PullDownView and two TextViews. inflate builds
 * the tree and bind validates it, forming a single creation path. bind checks the children in
 * declaration order and stops at the first null, so a layout missing several of them reports only
 * the earliest.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityChineseMedicineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCity;

  @NonNull
  public final ImageView imageOrder;

  @NonNull
  public final LinearLayout retailCityView;

  @NonNull
  public final LinearLayout retailOrderView;

  @NonNull
  public final PullDownView vmainRetailShopList;

  @NonNull
  public final TextView vretailCitySelect;

  @NonNull
  public final TextView vretailIntelligentSelet;

  private ActivityChineseMedicineListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCity, @NonNull ImageView imageOrder,
      @NonNull LinearLayout retailCityView, @NonNull LinearLayout retailOrderView,
      @NonNull PullDownView vmainRetailShopList, @NonNull TextView vretailCitySelect,
      @NonNull TextView vretailIntelligentSelet) {
    this.rootView = rootView;
    this.imageCity = imageCity;
    this.imageOrder = imageOrder;
    this.retailCityView = retailCityView;
    this.retailOrderView = retailOrderView;
    this.vmainRetailShopList = vmainRetailShopList;
    this.vretailCitySelect = vretailCitySelect;
    this.vretailIntelligentSelet = vretailIntelligentSelet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseMedicineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies the root's layout parameters. Attaching waits for the addView
    // call below, so the root handed to bind is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.activity_chinese_medicine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseMedicineListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // tried.
    int id;
    missingId: {
      id = R.id.image_city;
      ImageView imageCity = ViewBindings.findChildViewById(rootView, id);
      if (imageCity == null) {
        break missingId;
      }

      id = R.id.image_order;
      ImageView imageOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageOrder == null) {
        break missingId;
      }

      id = R.id.retail_city_view;
      LinearLayout retailCityView = ViewBindings.findChildViewById(rootView, id);
      if (retailCityView == null) {
        break missingId;
      }

      id = R.id.retail_order_view;
      LinearLayout retailOrderView = ViewBindings.findChildViewById(rootView, id);
      if (retailOrderView == null) {
        break missingId;
      }

      id = R.id.vmain_retail_shop_list;
      // If the view with id vmain_retail_shop_list is some other View class, this assignment
      // throws ClassCastException rather than taking the missing-view path.
      PullDownView vmainRetailShopList = ViewBindings.findChildViewById(rootView, id);
      if (vmainRetailShopList == null) {
        break missingId;
      }

      id = R.id.vretail_city_select;
      TextView vretailCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (vretailCitySelect == null) {
        break missingId;
      }

      id = R.id.vretail_intelligent_selet;
      TextView vretailIntelligentSelet = ViewBindings.findChildViewById(rootView, id);
      if (vretailIntelligentSelet == null) {
        break missingId;
      }

      // Every argument is known to be non-null here. The root cast to LinearLayout is the only
      // check left, and it throws ClassCastException for any other root type.
      return new ActivityChineseMedicineListBinding((LinearLayout) rootView, imageCity, imageOrder,
          retailCityView, retailOrderView, vmainRetailShopList, vretailCitySelect,
          vretailIntelligentSelet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name; for example, it ends in
    // id/image_order when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

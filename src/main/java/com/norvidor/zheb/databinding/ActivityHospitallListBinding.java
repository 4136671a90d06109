/*
 * Gives typed access to the views of the activity_hospitall_list layout, with a LinearLayout as
 * the root. inflate loads the layout with the parent used only for layout parameters, adds the
 * root to the parent if asked, and then calls bind. bind finds thirteen child views by ID, in a
 * fixed order, and builds the holder only if every one exists. If any ID is missing, it throws a
 * NullPointerException that names that ID. The fields are final, and the private constructor is
 * reached only through bind, so an instance never holds a null view.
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

public final class ActivityHospitallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCity;

  @NonNull
  public final ImageView imageOrder;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView ratailRefresh;

  @NonNull
  public final TextView retailAddress;

  @NonNull
  public final LinearLayout retailCityView;

  @NonNull
  public final LinearLayout retailOrderView;

  @NonNull
  public final LinearLayout retailTypeView;

  @NonNull
  public final LinearLayout retailshopChild;

  @NonNull
  public final PullDownView vmainRetailShopList;

  @NonNull
  public final TextView vretailCitySelectone;

  @NonNull
  public final TextView vretailIntelligentSeletone;

  @NonNull
  public final TextView vretailTypeSeletone;

  /**
   * Called only from bind, after every argument has been checked for null. The parameter order
   * must match the argument order in the return statement of bind.
   */
  private ActivityHospitallListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCity,
      @NonNull ImageView imageOrder, @NonNull ImageView imageType,
      @NonNull ImageView ratailRefresh, @NonNull TextView retailAddress,
      @NonNull LinearLayout retailCityView, @NonNull LinearLayout retailOrderView,
      @NonNull LinearLayout retailTypeView, @NonNull LinearLayout retailshopChild,
      @NonNull PullDownView vmainRetailShopList, @NonNull TextView vretailCitySelectone,
      @NonNull TextView vretailIntelligentSeletone, @NonNull TextView vretailTypeSeletone) {
    this.rootView = rootView;
    this.imageCity = imageCity;
    this.imageOrder = imageOrder;
    this.imageType = imageType;
    this.ratailRefresh = ratailRefresh;
    this.retailAddress = retailAddress;
    this.retailCityView = retailCityView;
    this.retailOrderView = retailOrderView;
    this.retailTypeView = retailTypeView;
    this.retailshopChild = retailshopChild;
    this.vmainRetailShopList = vmainRetailShopList;
    this.vretailCitySelectone = vretailCitySelectone;
    this.vretailIntelligentSeletone = vretailIntelligentSeletone;
    this.vretailTypeSeletone = vretailTypeSeletone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitallListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent. The returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the layout is always built detached,
    // and then added by hand only when requested. If attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_hospitall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitallListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is updated before each one. If, for example, both
    // image_city and vretail_type_seletone are missing, the break happens at image_city, and that
    // is the name reported.
    missingId: {
      id = R.id.image_city;
      // findChildViewById walks the whole subtree under rootView, so these views may be nested
      // inside the child layouts, not only sit directly under the root.
      ImageView imageCity = ViewBindings.findChildViewById(rootView, id);
      if (imageCity == null) {
        break missingId;
      }

      id = R.id.image_order;
      ImageView imageOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageOrder == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.ratail_refresh;
      ImageView ratailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ratailRefresh == null) {
        break missingId;
      }

      id = R.id.retail_address;
      TextView retailAddress = ViewBindings.findChildViewById(rootView, id);
      if (retailAddress == null) {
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

      id = R.id.retail_type_view;
      LinearLayout retailTypeView = ViewBindings.findChildViewById(rootView, id);
      if (retailTypeView == null) {
        break missingId;
      }

      id = R.id.retailshop_child;
      LinearLayout retailshopChild = ViewBindings.findChildViewById(rootView, id);
      if (retailshopChild == null) {
        break missingId;
      }

      id = R.id.vmain_retail_shop_list;
      PullDownView vmainRetailShopList = ViewBindings.findChildViewById(rootView, id);
      if (vmainRetailShopList == null) {
        break missingId;
      }

      id = R.id.vretail_city_selectone;
      TextView vretailCitySelectone = ViewBindings.findChildViewById(rootView, id);
      if (vretailCitySelectone == null) {
        break missingId;
      }

      id = R.id.vretail_intelligent_seletone;
      TextView vretailIntelligentSeletone = ViewBindings.findChildViewById(rootView, id);
      if (vretailIntelligentSeletone == null) {
        break missingId;
      }

      id = R.id.vretail_type_seletone;
      TextView vretailTypeSeletone = ViewBindings.findChildViewById(rootView, id);
      if (vretailTypeSeletone == null) {
        break missingId;
      }

      // All thirteen views were found. The cast requires rootView to be a LinearLayout, so binding
      // a view from some other layout whose root has a different type throws a ClassCastException
      // instead.
      return new ActivityHospitallListBinding((LinearLayout) rootView, imageCity, imageOrder,
          imageType, ratailRefresh, retailAddress, retailCityView, retailOrderView, retailTypeView,
          retailshopChild, vmainRetailShopList, vretailCitySelectone, vretailIntelligentSeletone,
          vretailTypeSeletone);
    }
    // id still holds the ID whose lookup failed. getResourceName gives its full resource name,
    // which is added to the message of the exception thrown on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

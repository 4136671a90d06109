/*
 * Binds the views of the activity_retailshop_list layout to typed, non-null public fields, so
 * callers reach them without their own findViewById calls. Callers either use one of the inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up twenty views by id in a fixed order and builds an instance only when every one is found;
 * otherwise it throws with the resource name of the first id it could not resolve. The layout root
 * must be a LinearLayout, and getRoot returns that same view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.EmptyView;
import com.norvidor.zheb.view.PullDownView;

/**
 * Instances come only from bind, because the constructor is private and no other factory exists.
 */
public final class ActivityRetailshopListBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout customTitlebar;

  @NonNull
  public final RelativeLayout homeTitlebartwo;

  @NonNull
  public final ImageView imageOrder;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final TextView ratailRefresh;

  @NonNull
  public final TextView retailAddress;

  @NonNull
  public final ImageView retailBack;

  @NonNull
  public final ImageView retailBacktwo;

  @NonNull
  public final LinearLayout retailOrderView;

  @NonNull
  public final LinearLayout retailTypeView;

  @NonNull
  public final ImageView retailshiopMap;

  @NonNull
  public final LinearLayout retailshopChild;

  @NonNull
  public final TextView retailshopSearch;

  @NonNull
  public final EditText retailshopSearchtwo;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final LinearLayout selectView;

  @NonNull
  public final EmptyView showNoData;

  @NonNull
  public final PullDownView vmainRetailShopList;

  @NonNull
  public final TextView vretailIntelligentSeletone;

  @NonNull
  public final TextView vretailTypeSeletone;

  private ActivityRetailshopListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customTitlebar, @NonNull RelativeLayout homeTitlebartwo,
      @NonNull ImageView imageOrder, @NonNull ImageView imageType, @NonNull TextView ratailRefresh,
      @NonNull TextView retailAddress, @NonNull ImageView retailBack,
      @NonNull ImageView retailBacktwo, @NonNull LinearLayout retailOrderView,
      @NonNull LinearLayout retailTypeView, @NonNull ImageView retailshiopMap,
      @NonNull LinearLayout retailshopChild, @NonNull TextView retailshopSearch,
      @NonNull EditText retailshopSearchtwo, @NonNull Button searchBtn,
      @NonNull LinearLayout selectView, @NonNull EmptyView showNoData,
      @NonNull PullDownView vmainRetailShopList, @NonNull TextView vretailIntelligentSeletone,
      @NonNull TextView vretailTypeSeletone) {
    this.rootView = rootView;
    this.customTitlebar = customTitlebar;
    this.homeTitlebartwo = homeTitlebartwo;
    this.imageOrder = imageOrder;
    this.imageType = imageType;
    this.ratailRefresh = ratailRefresh;
    this.retailAddress = retailAddress;
    this.retailBack = retailBack;
    this.retailBacktwo = retailBacktwo;
    this.retailOrderView = retailOrderView;
    this.retailTypeView = retailTypeView;
    this.retailshiopMap = retailshiopMap;
    this.retailshopChild = retailshopChild;
    this.retailshopSearch = retailshopSearch;
    this.retailshopSearchtwo = retailshopSearchtwo;
    this.searchBtn = searchBtn;
    this.selectView = selectView;
    this.showNoData = showNoData;
    this.vmainRetailShopList = vmainRetailShopList;
    this.vretailIntelligentSeletone = vretailIntelligentSeletone;
    this.vretailTypeSeletone = vretailTypeSeletone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * container and is left unattached.
   */
  @NonNull
  public static ActivityRetailshopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailshopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent while still
    // returning the layout's own root rather than parent, which bind needs for its lookups and its
    // cast.
    View root = inflater.inflate(R.layout.activity_retailshop_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailshopListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labelled block: a break skips the constructor call and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.custom_titlebar;
      // findChildViewById looks among rootView's descendants and returns null when none has the
      // id; the typed local means a view of another class under this id fails with
      // ClassCastException instead.
      RelativeLayout customTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (customTitlebar == null) {
        break missingId;
      }

      id = R.id.home_titlebartwo;
      RelativeLayout homeTitlebartwo = ViewBindings.findChildViewById(rootView, id);
      if (homeTitlebartwo == null) {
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
      TextView ratailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ratailRefresh == null) {
        break missingId;
      }

      id = R.id.retail_address;
      TextView retailAddress = ViewBindings.findChildViewById(rootView, id);
      if (retailAddress == null) {
        break missingId;
      }

      id = R.id.retail_back;
      ImageView retailBack = ViewBindings.findChildViewById(rootView, id);
      if (retailBack == null) {
        break missingId;
      }

      id = R.id.retail_backtwo;
      ImageView retailBacktwo = ViewBindings.findChildViewById(rootView, id);
      if (retailBacktwo == null) {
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

      id = R.id.retailshiop_map;
      ImageView retailshiopMap = ViewBindings.findChildViewById(rootView, id);
      if (retailshiopMap == null) {
        break missingId;
      }

      id = R.id.retailshop_child;
      LinearLayout retailshopChild = ViewBindings.findChildViewById(rootView, id);
      if (retailshopChild == null) {
        break missingId;
      }

      id = R.id.retailshop_search;
      TextView retailshopSearch = ViewBindings.findChildViewById(rootView, id);
      if (retailshopSearch == null) {
        break missingId;
      }

      id = R.id.retailshop_searchtwo;
      EditText retailshopSearchtwo = ViewBindings.findChildViewById(rootView, id);
      if (retailshopSearchtwo == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.select_view;
      LinearLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      // EmptyView and PullDownView are the app's own view classes and are looked up the same way,
      // so the layout element under each id must be of that class.
      EmptyView showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      id = R.id.vmain_retail_shop_list;
      PullDownView vmainRetailShopList = ViewBindings.findChildViewById(rootView, id);
      if (vmainRetailShopList == null) {
        break missingId;
      }

      id = R.id.vretail_intelligent_seletone;
      TextView vretailIntelligentSeletone = ViewBindings.findChildViewById(rootView, id);
      if (vretailIntelligentSeletone == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty ids resolved.
      id = R.id.vretail_type_seletone;
      TextView vretailTypeSeletone = ViewBindings.findChildViewById(rootView, id);
      if (vretailTypeSeletone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a bind call with a different root type
      // throws ClassCastException here, and only after all twenty views were found.
      return new ActivityRetailshopListBinding((LinearLayout) rootView, customTitlebar,
          homeTitlebartwo, imageOrder, imageType, ratailRefresh, retailAddress, retailBack,
          retailBacktwo, retailOrderView, retailTypeView, retailshiopMap, retailshopChild,
          retailshopSearch, retailshopSearchtwo, searchBtn, selectView, showNoData,
          vmainRetailShopList, vretailIntelligentSeletone, vretailTypeSeletone);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in :id/search_btn when searchBtn was missing. Later
    // ids are never checked, so only the first gap in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

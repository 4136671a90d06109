/*
 * Binds the views of the main_special_service layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves fourteen child views by ID, stops at the first one absent, and only then builds the
 * holder whose getRoot returns the LinearLayout root. Every field is final and set once in the
 * private constructor, so each keeps the view reference found when bind ran.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MainSpecialServiceBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached only through getRoot as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customerPage;

  @NonNull
  public final ImageView imageInsuranceLogo;

  @NonNull
  public final LinearLayout insuranceInfo;

  @NonNull
  public final RelativeLayout laoutCommingSoon;

  @NonNull
  public final ImageView normalItem1;

  @NonNull
  public final ImageView normalItem2;

  @NonNull
  public final ImageView normalItem3;

  @NonNull
  public final ImageView normalItem4;

  @NonNull
  public final ScrollView normalPage;

  @NonNull
  public final ImageView normalServerBg;

  @NonNull
  public final ListView specialServiceListview;

  @NonNull
  public final RelativeLayout specialServiceTitlebar;

  @NonNull
  public final TextView textInsuranceName;

  @NonNull
  public final TextView tvSpecialTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments reaching it
   * is null.
   */
  private MainSpecialServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerPage, @NonNull ImageView imageInsuranceLogo,
      @NonNull LinearLayout insuranceInfo, @NonNull RelativeLayout laoutCommingSoon,
      @NonNull ImageView normalItem1, @NonNull ImageView normalItem2,
      @NonNull ImageView normalItem3, @NonNull ImageView normalItem4,
      @NonNull ScrollView normalPage, @NonNull ImageView normalServerBg,
      @NonNull ListView specialServiceListview, @NonNull RelativeLayout specialServiceTitlebar,
      @NonNull TextView textInsuranceName, @NonNull TextView tvSpecialTitle) {
    this.rootView = rootView;
    this.customerPage = customerPage;
    this.imageInsuranceLogo = imageInsuranceLogo;
    this.insuranceInfo = insuranceInfo;
    this.laoutCommingSoon = laoutCommingSoon;
    this.normalItem1 = normalItem1;
    this.normalItem2 = normalItem2;
    this.normalItem3 = normalItem3;
    this.normalItem4 = normalItem4;
    this.normalPage = normalPage;
    this.normalServerBg = normalServerBg;
    this.specialServiceListview = specialServiceListview;
    this.specialServiceTitlebar = specialServiceTitlebar;
    this.textInsuranceName = textInsuranceName;
    this.tvSpecialTitle = tvSpecialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSpecialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to produce layout parameters,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSpecialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated. attachToRoot is always
    // false here, so inflate returns the layout root itself rather than the parent. The addView
    // below then attaches it exactly once, and bind receives the layout root.
    View root = inflater.inflate(R.layout.main_special_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSpecialServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. The code after the block runs only on a miss, because success returns inside it.
    // Example: if customer_page is found but image_insurance_logo is not, id equals
    // R.id.image_insurance_logo when the block is left.
    missingId: {
      id = R.id.customer_page;
      LinearLayout customerPage = ViewBindings.findChildViewById(rootView, id);
      if (customerPage == null) {
        break missingId;
      }

      id = R.id.image_insurance_logo;
      ImageView imageInsuranceLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageInsuranceLogo == null) {
        break missingId;
      }

      id = R.id.insurance_info;
      LinearLayout insuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceInfo == null) {
        break missingId;
      }

      // The lookups follow this fixed order, so when several views are absent, only the earliest
      // one in the sequence is reported.
      id = R.id.laout_comming_soon;
      RelativeLayout laoutCommingSoon = ViewBindings.findChildViewById(rootView, id);
      if (laoutCommingSoon == null) {
        break missingId;
      }

      id = R.id.normal_item_1;
      ImageView normalItem1 = ViewBindings.findChildViewById(rootView, id);
      if (normalItem1 == null) {
        break missingId;
      }

      id = R.id.normal_item_2;
      ImageView normalItem2 = ViewBindings.findChildViewById(rootView, id);
      if (normalItem2 == null) {
        break missingId;
      }

      id = R.id.normal_item_3;
      ImageView normalItem3 = ViewBindings.findChildViewById(rootView, id);
      if (normalItem3 == null) {
        break missingId;
      }

      id = R.id.normal_item_4;
      ImageView normalItem4 = ViewBindings.findChildViewById(rootView, id);
      if (normalItem4 == null) {
        break missingId;
      }

      id = R.id.normal_page;
      ScrollView normalPage = ViewBindings.findChildViewById(rootView, id);
      if (normalPage == null) {
        break missingId;
      }

      id = R.id.normal_server_bg;
      ImageView normalServerBg = ViewBindings.findChildViewById(rootView, id);
      if (normalServerBg == null) {
        break missingId;
      }

      id = R.id.special_service_listview;
      ListView specialServiceListview = ViewBindings.findChildViewById(rootView, id);
      if (specialServiceListview == null) {
        break missingId;
      }

      id = R.id.special_service_titlebar;
      RelativeLayout specialServiceTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (specialServiceTitlebar == null) {
        break missingId;
      }

      id = R.id.text_insurance_name;
      TextView textInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (textInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_special_title;
      TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout. Passing a root of any other
      // type to bind throws ClassCastException here, even after all lookups pass.
      return new MainSpecialServiceBinding((LinearLayout) rootView, customerPage, imageInsuranceLogo,
          insuranceInfo, laoutCommingSoon, normalItem1, normalItem2, normalItem3, normalItem4,
          normalPage, normalServerBg, specialServiceListview, specialServiceTitlebar, textInsuranceName,
          tvSpecialTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception message
    // identifies which view is missing. The failure is surfaced as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

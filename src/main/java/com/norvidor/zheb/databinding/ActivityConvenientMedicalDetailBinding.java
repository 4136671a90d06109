/*
 * Maps the activity_convenient_medical_detail layout onto typed references, so callers reach its
 * views through fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up 22 child views by id in a fixed order and calls the private constructor only once all
 * of them are found. A returned instance therefore has every field set. If any lookup fails, bind
 * throws instead of returning a partial object, and the message names the first missing id. The
 * root must be a RelativeLayout, because bind casts it and getRoot returns it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ColoredRatingBarRetailshop;
import com.norvidor.zheb.view.web.LollipopFixedWebView;

public final class ActivityConvenientMedicalDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from a value bind has already
   * checked against null, so callers need no null checks.
   */
  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final Button btnO2oShop;

  @NonNull
  public final LollipopFixedWebView commCharacteristicContext;

  @NonNull
  public final LollipopFixedWebView commIntroduction;

  @NonNull
  public final LollipopFixedWebView commThemainContext;

  @NonNull
  public final LollipopFixedWebView commTreatmentContent;

  @NonNull
  public final TextView commTreatmentTitle;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final ColoredRatingBarRetailshop mCommRetingBar;

  @NonNull
  public final TextView perCapita;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RelativeLayout phoneNumberView;

  @NonNull
  public final TextView relaDetail;

  @NonNull
  public final TextView relaLase;

  @NonNull
  public final TextView retailshopAddress;

  @NonNull
  public final ImageView retailshopAddressImage;

  @NonNull
  public final TextView retailshopName;

  @NonNull
  public final ImageView retailshopPhonenumber;

  @NonNull
  public final TextView retailshopProduct;

  @NonNull
  public final TextView retailshopScore;

  @NonNull
  public final RelativeLayout scanPay;

  @NonNull
  public final TextView tvDontneedCard;

  /**
   * Private, so instances come only from bind. The parameter order matches the order in which bind
   * passes the views and the order of the fields.
   */
  private ActivityConvenientMedicalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressView, @NonNull Button btnO2oShop,
      @NonNull LollipopFixedWebView commCharacteristicContext,
      @NonNull LollipopFixedWebView commIntroduction,
      @NonNull LollipopFixedWebView commThemainContext,
      @NonNull LollipopFixedWebView commTreatmentContent, @NonNull TextView commTreatmentTitle,
      @NonNull LinearLayout layoutHead, @NonNull ColoredRatingBarRetailshop mCommRetingBar,
      @NonNull TextView perCapita, @NonNull TextView phoneNumber,
      @NonNull RelativeLayout phoneNumberView, @NonNull TextView relaDetail,
      @NonNull TextView relaLase, @NonNull TextView retailshopAddress,
      @NonNull ImageView retailshopAddressImage, @NonNull TextView retailshopName,
      @NonNull ImageView retailshopPhonenumber, @NonNull TextView retailshopProduct,
      @NonNull TextView retailshopScore, @NonNull RelativeLayout scanPay,
      @NonNull TextView tvDontneedCard) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnO2oShop = btnO2oShop;
    this.commCharacteristicContext = commCharacteristicContext;
    this.commIntroduction = commIntroduction;
    this.commThemainContext = commThemainContext;
    this.commTreatmentContent = commTreatmentContent;
    this.commTreatmentTitle = commTreatmentTitle;
    this.layoutHead = layoutHead;
    this.mCommRetingBar = mCommRetingBar;
    this.perCapita = perCapita;
    this.phoneNumber = phoneNumber;
    this.phoneNumberView = phoneNumberView;
    this.relaDetail = relaDetail;
    this.relaLase = relaLase;
    this.retailshopAddress = retailshopAddress;
    this.retailshopAddressImage = retailshopAddressImage;
    this.retailshopName = retailshopName;
    this.retailshopPhonenumber = retailshopPhonenumber;
    this.retailshopProduct = retailshopProduct;
    this.retailshopScore = retailshopScore;
    this.scanPay = scanPay;
    this.tvDontneedCard = tvDontneedCard;
  }

  /**
   * Returns the same view that was passed to bind, already cast to RelativeLayout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvenientMedicalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step, so the root gets no layout params from a
    // container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvenientMedicalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // from parent while still returning the layout root. With true it would return parent instead,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_convenient_medical_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvenientMedicalDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check breaks out of the labeled block, it
    // still names the view that was not found, and the code after the block turns it into the
    // message.
    int id;
    // Every lookup sits inside this labeled block, so a single break skips the constructor call
    // and jumps to the error path. Reaching the return means all 22 checks passed.
    missingId: {
      id = R.id.address_view;
      // findChildViewById searches beneath rootView and yields null when no view carries the id.
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException rather than null.
      RelativeLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btn_o2o_shop;
      // Example: if address_view is found but btn_o2o_shop is absent, id still holds
      // R.id.btn_o2o_shop when the break runs. The thrown message names btn_o2o_shop, and none of
      // the later ids are looked up.
      Button btnO2oShop = ViewBindings.findChildViewById(rootView, id);
      if (btnO2oShop == null) {
        break missingId;
      }

      id = R.id.comm_characteristic_context;
      LollipopFixedWebView commCharacteristicContext = ViewBindings.findChildViewById(rootView, id);
      if (commCharacteristicContext == null) {
        break missingId;
      }

      id = R.id.comm_introduction;
      LollipopFixedWebView commIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (commIntroduction == null) {
        break missingId;
      }

      id = R.id.comm_themain_context;
      LollipopFixedWebView commThemainContext = ViewBindings.findChildViewById(rootView, id);
      if (commThemainContext == null) {
        break missingId;
      }

      id = R.id.comm_treatment_content;
      LollipopFixedWebView commTreatmentContent = ViewBindings.findChildViewById(rootView, id);
      if (commTreatmentContent == null) {
        break missingId;
      }

      id = R.id.comm_treatment_title;
      TextView commTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTreatmentTitle == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.mCommRetingBar;
      ColoredRatingBarRetailshop mCommRetingBar = ViewBindings.findChildViewById(rootView, id);
      if (mCommRetingBar == null) {
        break missingId;
      }

      id = R.id.per_capita;
      TextView perCapita = ViewBindings.findChildViewById(rootView, id);
      if (perCapita == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      RelativeLayout phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.rela_detail;
      TextView relaDetail = ViewBindings.findChildViewById(rootView, id);
      if (relaDetail == null) {
        break missingId;
      }

      id = R.id.rela_lase;
      TextView relaLase = ViewBindings.findChildViewById(rootView, id);
      if (relaLase == null) {
        break missingId;
      }

      id = R.id.retailshop_address;
      TextView retailshopAddress = ViewBindings.findChildViewById(rootView, id);
      if (retailshopAddress == null) {
        break missingId;
      }

      id = R.id.retailshop_address_image;
      ImageView retailshopAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (retailshopAddressImage == null) {
        break missingId;
      }

      id = R.id.retailshop_name;
      TextView retailshopName = ViewBindings.findChildViewById(rootView, id);
      if (retailshopName == null) {
        break missingId;
      }

      id = R.id.retailshop_phonenumber;
      ImageView retailshopPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (retailshopPhonenumber == null) {
        break missingId;
      }

      id = R.id.retailshop_product;
      TextView retailshopProduct = ViewBindings.findChildViewById(rootView, id);
      if (retailshopProduct == null) {
        break missingId;
      }

      id = R.id.retailshop_score;
      TextView retailshopScore = ViewBindings.findChildViewById(rootView, id);
      if (retailshopScore == null) {
        break missingId;
      }

      id = R.id.scan_pay;
      RelativeLayout scanPay = ViewBindings.findChildViewById(rootView, id);
      if (scanPay == null) {
        break missingId;
      }

      id = R.id.tv_dontneed_card;
      TextView tvDontneedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDontneedCard == null) {
        break missingId;
      }

      // Runs only after every child was found. The cast throws ClassCastException if bind was
      // handed a view whose type is not RelativeLayout.
      return new ActivityConvenientMedicalDetailBinding((RelativeLayout) rootView, addressView,
          btnO2oShop, commCharacteristicContext, commIntroduction, commThemainContext,
          commTreatmentContent, commTreatmentTitle, layoutHead, mCommRetingBar, perCapita,
          phoneNumber, phoneNumberView, relaDetail, relaLase, retailshopAddress,
          retailshopAddressImage, retailshopName, retailshopPhonenumber, retailshopProduct,
          retailshopScore, scanPay, tvDontneedCard);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException itself if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and of both inflate methods
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

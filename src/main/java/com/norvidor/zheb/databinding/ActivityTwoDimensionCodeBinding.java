/*
 * Gives typed field access to the views of the activity_two_dimension_code layout: image views,
 * text views and linear layouts under a RelativeLayout root. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds thirteen children by ID in a fixed order and
 * passes them to the private constructor. A binding is built only when every child is present; the
 * first absent one ends the lookups with an exception naming its ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityTwoDimensionCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to RelativeLayout, so a different
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final ImageView barCodeLarge;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout payBack;

  @NonNull
  public final TextView textShoplist;

  @NonNull
  public final TextView tvSmzp;

  @NonNull
  public final TextView tvSmzpSubTitle;

  @NonNull
  public final TextView tvSmzpTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView twoDimensionCode;

  @NonNull
  public final ImageView twoDimensionCodeLarge;

  @NonNull
  public final LinearLayout twoUpdatecode;

  @NonNull
  public final TextView useState;

  /**
   * Private, so a binding exists only once bind has found all thirteen children non-null.
   */
  private ActivityTwoDimensionCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barCode, @NonNull ImageView barCodeLarge,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout payBack,
      @NonNull TextView textShoplist, @NonNull TextView tvSmzp, @NonNull TextView tvSmzpSubTitle,
      @NonNull TextView tvSmzpTitle, @NonNull TextView tvTips, @NonNull ImageView twoDimensionCode,
      @NonNull ImageView twoDimensionCodeLarge, @NonNull LinearLayout twoUpdatecode,
      @NonNull TextView useState) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.barCodeLarge = barCodeLarge;
    this.layoutContainer = layoutContainer;
    this.payBack = payBack;
    this.textShoplist = textShoplist;
    this.tvSmzp = tvSmzp;
    this.tvSmzpSubTitle = tvSmzpSubTitle;
    this.tvSmzpTitle = tvSmzpTitle;
    this.tvTips = tvTips;
    this.twoDimensionCode = twoDimensionCode;
    this.twoDimensionCodeLarge = twoDimensionCodeLarge;
    this.twoUpdatecode = twoUpdatecode;
    this.useState = useState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params come from the root's layout_ attributes. false keeps the
    // root detached and makes inflate return it rather than parent.
    View root = inflater.inflate(R.layout.activity_two_dimension_code, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the child that was
    // absent. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.bar_code;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID.
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.bar_code_large;
      ImageView barCodeLarge = ViewBindings.findChildViewById(rootView, id);
      if (barCodeLarge == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.pay_back;
      LinearLayout payBack = ViewBindings.findChildViewById(rootView, id);
      if (payBack == null) {
        break missingId;
      }

      id = R.id.text_shoplist;
      TextView textShoplist = ViewBindings.findChildViewById(rootView, id);
      if (textShoplist == null) {
        break missingId;
      }

      id = R.id.tv_smzp;
      TextView tvSmzp = ViewBindings.findChildViewById(rootView, id);
      if (tvSmzp == null) {
        break missingId;
      }

      id = R.id.tv_smzp_sub_title;
      TextView tvSmzpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmzpSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_smzp_title;
      TextView tvSmzpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmzpTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.two_dimension_code;
      ImageView twoDimensionCode = ViewBindings.findChildViewById(rootView, id);
      if (twoDimensionCode == null) {
        break missingId;
      }

      id = R.id.two_dimension_code_large;
      ImageView twoDimensionCodeLarge = ViewBindings.findChildViewById(rootView, id);
      if (twoDimensionCodeLarge == null) {
        break missingId;
      }

      id = R.id.two_updatecode;
      LinearLayout twoUpdatecode = ViewBindings.findChildViewById(rootView, id);
      if (twoUpdatecode == null) {
        break missingId;
      }

      id = R.id.use_state;
      TextView useState = ViewBindings.findChildViewById(rootView, id);
      if (useState == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new ActivityTwoDimensionCodeBinding((RelativeLayout) rootView, barCode, barCodeLarge,
          layoutContainer, payBack, textShoplist, tvSmzp, tvSmzpSubTitle, tvSmzpTitle, tvTips,
          twoDimensionCode, twoDimensionCodeLarge, twoUpdatecode, useState);
    }
    // Example: if bar_code and bar_code_large are found but layout_container is not, id equals
    // R.id.layout_container. The message then ends with a name of the form
    // package:id/layout_container, and pay_back and later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_my_insurance_balance layout: a LinearLayout root with three plain View children
 * and five text views. inflate creates the tree and delegates to bind, which looks up the eight
 * children in order and builds the holder only when every one is found. The first absent id in
 * lookup order is turned into its resource name and thrown in a NullPointerException, so no holder
 * is ever partly bound.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemMyInsuranceBalanceBinding implements ViewBinding {
  /**
   * A LinearLayout, so both the cast in bind and the return type of getRoot depend on the layout
   * root being a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * line1 to line3 are typed as View, so any view class with these ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvBalanceMoney1;

  @NonNull
  public final TextView tvExpensereview;

  @NonNull
  public final TextView tvInitMoney1;

  @NonNull
  public final TextView tvUsedMoney1;

  @NonNull
  public final TextView tvYear1;

  private ItemMyInsuranceBalanceBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView tvBalanceMoney1,
      @NonNull TextView tvExpensereview, @NonNull TextView tvInitMoney1,
      @NonNull TextView tvUsedMoney1, @NonNull TextView tvYear1) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvBalanceMoney1 = tvBalanceMoney1;
    this.tvExpensereview = tvExpensereview;
    this.tvInitMoney1 = tvInitMoney1;
    this.tvUsedMoney1 = tvUsedMoney1;
    this.tvYear1 = tvYear1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInsuranceBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInsuranceBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach gives the root layout params from parent and leaves the
    // attach to addView below.
    View root = inflater.inflate(R.layout.item_my_insurance_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInsuranceBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error below.
    int id;
    missingId: {
      // The three line lookups come first, so a missing line view is reported even when text views
      // are also missing.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_balance_money1;
      TextView tvBalanceMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_expensereview;
      TextView tvExpensereview = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensereview == null) {
        break missingId;
      }

      id = R.id.tv_init_money1;
      TextView tvInitMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInitMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_used_money1;
      TextView tvUsedMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_year1;
      TextView tvYear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear1 == null) {
        break missingId;
      }

      // Five TextView arguments sit together here. Swapping two would still compile but point
      // fields at the wrong views, so this order must match the constructor's.
      return new ItemMyInsuranceBalanceBinding((LinearLayout) rootView, line1, line2, line3,
          tvBalanceMoney1, tvExpensereview, tvInitMoney1, tvUsedMoney1, tvYear1);
    }
    // For example, if only tv_year1 is missing, all seven earlier lookups pass, id ends as
    // R.id.tv_year1, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

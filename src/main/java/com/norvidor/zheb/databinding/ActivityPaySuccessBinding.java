/*
 * Wraps the pay-success layout in typed view references: inflate builds the view tree and passes
 * its root to bind, which finds the amount text and the title bar, wraps the title bar in its own
 * binding, and returns an instance holding both. bind fails fast with a NullPointerException
 * naming the first required view it cannot find, so a half-filled binding is never returned.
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

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payMoney;

  /**
   * Holds the nested binding built from the titlebar child, not the raw titlebar view.
   */
  @NonNull
  public final CommonTitlebarBinding titlebar;

  private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView payMoney,
      @NonNull CommonTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.payMoney = payMoney;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added below, so parent only supplies layout
    // params here; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_titlebar = CommonTitlebarBinding.bind(titlebar);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, payMoney, binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

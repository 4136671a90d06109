/*
 * Holds typed references to the five child views of the insurance_menu_item layout, whose root is
 * a LinearLayout. inflate creates the layout and hands its root to bind. bind looks up the icon,
 * two margin text views, the name and an inner root by id in a fixed order and fails on the first
 * absent one. Callers read the public fields, which are set once in the private constructor.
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

public final class InsuranceMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView insuranceItemIcon;

  @NonNull
  public final TextView insuranceItemMargin0;

  @NonNull
  public final TextView insuranceItemMargin1;

  @NonNull
  public final TextView insuranceItemName;

  /**
   * Looked up by id under rootView, rather than taken from a cast of the root as
   * InsuranceEnterItemBinding does.
   */
  @NonNull
  public final LinearLayout insuranceItemRoot;

  private InsuranceMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView insuranceItemIcon,
      @NonNull TextView insuranceItemMargin0, @NonNull TextView insuranceItemMargin1,
      @NonNull TextView insuranceItemName, @NonNull LinearLayout insuranceItemRoot) {
    this.rootView = rootView;
    this.insuranceItemIcon = insuranceItemIcon;
    this.insuranceItemMargin0 = insuranceItemMargin0;
    this.insuranceItemMargin1 = insuranceItemMargin1;
    this.insuranceItemName = insuranceItemName;
    this.insuranceItemRoot = insuranceItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated LinearLayout rather than parent, which bind
    // needs; the optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.insurance_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, margin 0, margin 1, name, root; a break leaves id on the failing lookup,
    // so if both margins are absent only insurance_item_margin_0 is reported.
    missingId: {
      id = R.id.insurance_item_icon;
      ImageView insuranceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemIcon == null) {
        break missingId;
      }

      id = R.id.insurance_item_margin_0;
      TextView insuranceItemMargin0 = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemMargin0 == null) {
        break missingId;
      }

      id = R.id.insurance_item_margin_1;
      TextView insuranceItemMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemMargin1 == null) {
        break missingId;
      }

      id = R.id.insurance_item_name;
      TextView insuranceItemName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemName == null) {
        break missingId;
      }

      id = R.id.insurance_item_root;
      LinearLayout insuranceItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemRoot == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new InsuranceMenuItemBinding(
          (LinearLayout) rootView, insuranceItemIcon, insuranceItemMargin0, insuranceItemMargin1,
          insuranceItemName, insuranceItemRoot);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of fragment_gw_home. inflate inflates the layout unattached, adds it to the
 * parent when asked, and passes it to bind, which finds seven child views by id and builds the
 * binding only when all of them are present. The public fields keep those views, and getRoot
 * returns the root LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Binds fragment_gw_home with a LinearLayout root; every child view must exist or bind throws.
 */
public final class FragmentGwHomeBinding implements ViewBinding {
  /**
   * Set from an unchecked cast in bind, so a layout whose root is not a LinearLayout throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGwCityName;

  @NonNull
  public final TextView tvGwSwitchCard;

  @NonNull
  public final ImageView ivGwBanner;

  @NonNull
  public final TextView tvGwIntegralTitle;

  @NonNull
  public final TextView tvGwIntegralBalance;

  @NonNull
  public final TextView tvGwServiceApply;

  @NonNull
  public final RecyclerView rvGwHomeFunction;

  /**
   * Private, so the only instances come from bind after all seven lookups succeed.
   */
  private FragmentGwHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGwCityName,
      @NonNull TextView tvGwSwitchCard,
      @NonNull ImageView ivGwBanner,
      @NonNull TextView tvGwIntegralTitle,
      @NonNull TextView tvGwIntegralBalance,
      @NonNull TextView tvGwServiceApply,
      @NonNull RecyclerView rvGwHomeFunction) {
    this.rootView = rootView;
    this.tvGwCityName = tvGwCityName;
    this.tvGwSwitchCard = tvGwSwitchCard;
    this.ivGwBanner = ivGwBanner;
    this.tvGwIntegralTitle = tvGwIntegralTitle;
    this.tvGwIntegralBalance = tvGwIntegralBalance;
    this.tvGwServiceApply = tvGwServiceApply;
    this.rvGwHomeFunction = rvGwHomeFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGwHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGwHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams and the view is added to it by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gw_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGwHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A break leaves this block with the failing view's id still in id; only a pass that finds
    // every view reaches the return.
    missingId: {
      // Lookups go in a fixed order and stop at the first missing view, so that view is the one
      // reported even when later ones are absent too.
      id = R.id.tv_gw_city_name;
      TextView tvGwCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvGwCityName == null) {
        break missingId;
      }

      id = R.id.tv_gw_switch_card;
      TextView tvGwSwitchCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGwSwitchCard == null) {
        break missingId;
      }

      id = R.id.iv_gw_banner;
      ImageView ivGwBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivGwBanner == null) {
        break missingId;
      }

      id = R.id.tv_gw_integral_title;
      TextView tvGwIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGwIntegralTitle == null) {
        break missingId;
      }

      id = R.id.tv_gw_integral_balance;
      TextView tvGwIntegralBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGwIntegralBalance == null) {
        break missingId;
      }

      id = R.id.tv_gw_service_apply;
      TextView tvGwServiceApply = ViewBindings.findChildViewById(rootView, id);
      if (tvGwServiceApply == null) {
        break missingId;
      }

      id = R.id.rv_gw_home_function;
      RecyclerView rvGwHomeFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvGwHomeFunction == null) {
        break missingId;
      }

      return new FragmentGwHomeBinding((LinearLayout) rootView, tvGwCityName, tvGwSwitchCard, ivGwBanner, tvGwIntegralTitle, tvGwIntegralBalance, tvGwServiceApply, rvGwHomeFunction);
    }
    // getResourceName gives the id in package:id/entry form, for example ending in
    // id/tv_gw_city_name, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of fragment_gw_mine, which has eight child views. inflate inflates the layout
 * unattached, adds it to the parent only when attachToParent is true, and hands it to bind, which
 * builds the binding only once every lookup has found its view. getRoot returns the root
 * LinearLayout.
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
 * Binds fragment_gw_mine with a LinearLayout root; every child view must exist or bind throws.
 */
public final class FragmentGwMineBinding implements ViewBinding {
  /**
   * Comes from an unchecked cast in bind, so a root of any other view type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGwSetting;

  @NonNull
  public final ImageView ivGwAvatar;

  @NonNull
  public final TextView tvGwUserName;

  @NonNull
  public final TextView tvGwSwitchCard;

  @NonNull
  public final TextView tvGwIntegralTitle;

  @NonNull
  public final TextView tvGwIntegralBalance;

  @NonNull
  public final ImageView ivGwBigAd;

  @NonNull
  public final RecyclerView rvGwMineFunction;

  /**
   * Only bind calls this, once all eight views are found, so every field is non-null.
   */
  private FragmentGwMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGwSetting,
      @NonNull ImageView ivGwAvatar,
      @NonNull TextView tvGwUserName,
      @NonNull TextView tvGwSwitchCard,
      @NonNull TextView tvGwIntegralTitle,
      @NonNull TextView tvGwIntegralBalance,
      @NonNull ImageView ivGwBigAd,
      @NonNull RecyclerView rvGwMineFunction) {
    this.rootView = rootView;
    this.ivGwSetting = ivGwSetting;
    this.ivGwAvatar = ivGwAvatar;
    this.tvGwUserName = tvGwUserName;
    this.tvGwSwitchCard = tvGwSwitchCard;
    this.tvGwIntegralTitle = tvGwIntegralTitle;
    this.tvGwIntegralBalance = tvGwIntegralBalance;
    this.ivGwBigAd = ivGwBigAd;
    this.rvGwMineFunction = rvGwMineFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGwMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGwMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams and the view is added by hand afterwards, so
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gw_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGwMineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Every missing view breaks out of this block with its id left in id; falling through to the
    // code after the block always ends in the exception.
    missingId: {
      // Lookups run in this order and the first miss stops the rest; for example, if both
      // iv_gw_avatar and iv_gw_big_ad are absent, only iv_gw_avatar is named.
      id = R.id.iv_gw_setting;
      ImageView ivGwSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivGwSetting == null) {
        break missingId;
      }

      id = R.id.iv_gw_avatar;
      ImageView ivGwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGwAvatar == null) {
        break missingId;
      }

      id = R.id.tv_gw_user_name;
      TextView tvGwUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvGwUserName == null) {
        break missingId;
      }

      id = R.id.tv_gw_switch_card;
      TextView tvGwSwitchCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGwSwitchCard == null) {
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

      id = R.id.iv_gw_big_ad;
      ImageView ivGwBigAd = ViewBindings.findChildViewById(rootView, id);
      if (ivGwBigAd == null) {
        break missingId;
      }

      id = R.id.rv_gw_mine_function;
      RecyclerView rvGwMineFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvGwMineFunction == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded.
      return new FragmentGwMineBinding((LinearLayout) rootView, ivGwSetting, ivGwAvatar, tvGwUserName, tvGwSwitchCard, tvGwIntegralTitle, tvGwIntegralBalance, ivGwBigAd, rvGwMineFunction);
    }
    // getResourceName returns the id in package:id/entry form, which becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

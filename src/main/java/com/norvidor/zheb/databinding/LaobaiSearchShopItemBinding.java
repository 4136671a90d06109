/*
 * Holds typed references to the views of laobai_search_shop_item: a LinearLayout root containing
 * two ImageViews and a TextView, all required. inflate produces the view tree, and bind resolves
 * the three ids in order. A missing id therefore throws before any binding object exists.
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

public final class LaobaiSearchShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShopAd;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final TextView tvShopName;

  private LaobaiSearchShopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShopAd,
      @NonNull ImageView ivShopLogo, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivShopAd = ivShopAd;
    this.ivShopLogo = ivShopLogo;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaobaiSearchShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaobaiSearchShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.laobai_search_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaobaiSearchShopItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that the error path after the block reports the id
    // that actually failed; for example, a layout lacking iv_shop_logo breaks out with id set to
    // R.id.iv_shop_logo even though iv_shop_ad was found.
    missingId: {
      id = R.id.iv_shop_ad;
      ImageView ivShopAd = ViewBindings.findChildViewById(rootView, id);
      if (ivShopAd == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is the only type check on it.
      return new LaobaiSearchShopItemBinding((LinearLayout) rootView, ivShopAd, ivShopLogo,
          tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the qr_shoplist_item layout, a LinearLayout root with an image view and two text views for
 * the shop address and shop name. inflate inflates the layout and passes it to bind. bind finds
 * image_phone, text_shop_address and text_shop_name in that order and builds the binding only when
 * all three exist. If one is missing it throws, naming that id.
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

public final class QrShoplistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final TextView textShopAddress;

  @NonNull
  public final TextView textShopName;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private QrShoplistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePhone,
      @NonNull TextView textShopAddress, @NonNull TextView textShopName) {
    this.rootView = rootView;
    this.imagePhone = imagePhone;
    this.textShopAddress = textShopAddress;
    this.textShopName = textShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrShoplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrShoplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind sees the layout's own root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.qr_shoplist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrShoplistItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just searched, so with image_phone present and text_shop_address
    // absent, the message names text_shop_address and text_shop_name is never looked up.
    missingId: {
      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.text_shop_address;
      TextView textShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (textShopAddress == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      TextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout has a different root.
      return new QrShoplistItemBinding((LinearLayout) rootView, imagePhone, textShopAddress,
          textShopName);
    }
    // Turns the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to three ID'd views of the activity_qr_shop_list layout, one of them a
 * PullDownView, under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * fails fast if any required child is absent.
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
import com.norvidor.zheb.view.PullDownView;

public final class ActivityQrShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView shopListview;

  @NonNull
  public final LinearLayout shopMessage;

  @NonNull
  public final TextView tvNoSmzp;

  private ActivityQrShopListBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView shopListview, @NonNull LinearLayout shopMessage,
      @NonNull TextView tvNoSmzp) {
    this.rootView = rootView;
    this.shopListview = shopListview;
    this.shopMessage = shopMessage;
    this.tvNoSmzp = tvNoSmzp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the view to the parent only on request. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrShopListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.shop_listview;
      PullDownView shopListview = ViewBindings.findChildViewById(rootView, id);
      if (shopListview == null) {
        break missingId;
      }

      id = R.id.shop_message;
      LinearLayout shopMessage = ViewBindings.findChildViewById(rootView, id);
      if (shopMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_smzp;
      TextView tvNoSmzp = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSmzp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityQrShopListBinding((LinearLayout) rootView, shopListview, shopMessage,
          tvNoSmzp);
    }
    // Example: if tv_no_smzp is absent, the message ends with the full resource name of
    // R.id.tv_no_smzp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

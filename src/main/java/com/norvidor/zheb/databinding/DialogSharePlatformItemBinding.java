/*
 * Binds the dialog_share_platform_item layout: a LinearLayout holding an ImageView and a TextView
 * with IDs iv_plat_logo and tv_plat_name. Each call to inflate makes a new view tree and a new
 * binding over it. bind resolves both children, in that order, before the private constructor sets
 * the final fields, and throws on the first one missing.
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

public final class DialogSharePlatformItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlatLogo;

  @NonNull
  public final TextView tvPlatName;

  private DialogSharePlatformItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlatLogo, @NonNull TextView tvPlatName) {
    this.rootView = rootView;
    this.ivPlatLogo = ivPlatLogo;
    this.tvPlatName = tvPlatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only the later addView. The inflater is always told not to attach,
    // and parent is used only for layout params, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_platform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePlatformItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_plat_logo;
      // If iv_plat_logo is missing, the break happens before tv_plat_name is searched, so only the
      // logo ID appears in the message.
      ImageView ivPlatLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatLogo == null) {
        break missingId;
      }

      id = R.id.tv_plat_name;
      TextView tvPlatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatName == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout; otherwise a ClassCastException
      // results.
      return new DialogSharePlatformItemBinding((LinearLayout) rootView, ivPlatLogo, tvPlatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

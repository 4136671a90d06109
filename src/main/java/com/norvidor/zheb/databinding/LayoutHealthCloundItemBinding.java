/*
 * Binds the health menu item layout: a RelativeLayout root with an ImageView and a TextView
 * exposed as final fields. inflate loads the layout resource and delegates to bind. bind resolves
 * both children in order and only then calls the private constructor, so a returned binding never
 * holds a missing view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutHealthCloundItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  private LayoutHealthCloundItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthCloundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthCloundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so attaching stays a separate step done
    // by the addView below.
    View root = inflater.inflate(R.layout.layout_health_clound_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthCloundItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new LayoutHealthCloundItemBinding((RelativeLayout) rootView, ivMenuIcon, tvMenuName);
    }
    // If iv_menu_icon is absent, tv_menu_name is never looked up, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

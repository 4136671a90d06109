/*
 * Binds layout_add_family_has_account_head, a RelativeLayout root containing a background
 * ImageView, an ImageCircleView and two TextViews. bind checks all four ids in declaration order
 * and hands the views to the private constructor. The inflate overloads only produce the root and
 * delegate to bind, so every bound view is a descendant of the same root.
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
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutAddFamilyHasAccountHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddfamilyBackground;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private LayoutAddFamilyHasAccountHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddfamilyBackground, @NonNull ImageCircleView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAddfamilyBackground = ivAddfamilyBackground;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFamilyHasAccountHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFamilyHasAccountHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, supplies layout params during inflation; attaching is deferred to the
    // check that follows.
    View root = inflater.inflate(R.layout.layout_add_family_has_account_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFamilyHasAccountHeadBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each assignment to id comes before its lookup, so when a break leaves the block, id names
    // the first missing view; with iv_avatar and tv_phone both absent, only iv_avatar is reported.
    missingId: {
      id = R.id.iv_addfamily_background;
      ImageView ivAddfamilyBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAddfamilyBackground == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The declared ImageCircleView type is enforced by an implicit cast on assignment, so a
      // matching id on a different view class throws ClassCastException here.
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutAddFamilyHasAccountHeadBinding((RelativeLayout) rootView,
          ivAddfamilyBackground, ivAvatar, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

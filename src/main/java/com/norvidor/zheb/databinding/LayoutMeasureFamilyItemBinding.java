/*
 * Binds a RelativeLayout list item holding two ImageCircleView avatars, a TextView named ivRedDot
 * and a label named tvFamilyCall, with layoutRoot being the root itself. Both inflate overloads
 * inflate the item layout and pass its root to bind. bind checks four children in field order,
 * takes the root by cast partway through, and returns a binding only when every lookup succeeds.
 * Otherwise it throws with the name of the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutMeasureFamilyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCircleView ivFamilyAvatar;

  @NonNull
  public final ImageCircleView ivFamilyAvatarBg;

  /**
   * Declared as TextView, so the layout must provide a TextView or subclass at iv_red_dot; any
   * other type throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextView ivRedDot;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvFamilyCall;

  /**
   * Private; instances exist only through bind, after every required view has been found.
   */
  private LayoutMeasureFamilyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivFamilyAvatar, @NonNull ImageCircleView ivFamilyAvatarBg,
      @NonNull TextView ivRedDot, @NonNull RelativeLayout layoutRoot,
      @NonNull TextView tvFamilyCall) {
    this.rootView = rootView;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivFamilyAvatarBg = ivFamilyAvatarBg;
    this.ivRedDot = ivRedDot;
    this.layoutRoot = layoutRoot;
    this.tvFamilyCall = tvFamilyCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the item's own root, not parent.
    View root = inflater.inflate(R.layout.layout_measure_family_item, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureFamilyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order is iv_family_avatar, iv_family_avatar_bg, iv_red_dot, tv_family_call; for example,
      // if only the background avatar is absent, id ends as R.id.iv_family_avatar_bg.
      id = R.id.iv_family_avatar;
      ImageCircleView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_family_avatar_bg;
      ImageCircleView ivFamilyAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      TextView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // The cast follows three successful lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view message.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      return new LayoutMeasureFamilyItemBinding((RelativeLayout) rootView, ivFamilyAvatar,
          ivFamilyAvatarBg, ivRedDot, layoutRoot, tvFamilyCall);
    }
    // Only the first missing child is named, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

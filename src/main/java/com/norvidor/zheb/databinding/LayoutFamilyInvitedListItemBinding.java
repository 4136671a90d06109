/*
 * Binds an invitation list item's button, avatar and two text views to public final fields over a
 * RelativeLayout root. inflate creates the tree from the layout resource and passes it to bind,
 * which checks the four children in a fixed order. A binding is built only when none of the four
 * is missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutFamilyInvitedListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLook;

  /**
   * Typed as ImageCircleView, so the view under iv_avatar must be of that class or bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final TextView tvInvitedName;

  @NonNull
  public final TextView tvInvitedTips;

  private LayoutFamilyInvitedListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLook, @NonNull ImageCircleView ivAvatar, @NonNull TextView tvInvitedName,
      @NonNull TextView tvInvitedTips) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.ivAvatar = ivAvatar;
    this.tvInvitedName = tvInvitedName;
    this.tvInvitedTips = tvInvitedTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyInvitedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyInvitedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params but never attaches. When attachToParent is
    // true, addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_family_invited_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyInvitedListItemBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // The lookup order (btn_look, iv_avatar, tv_invited_name, tv_invited_tips) decides which id
      // is reported when more than one child is missing.
      id = R.id.btn_look;
      Button btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_invited_name;
      TextView tvInvitedName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedName == null) {
        break missingId;
      }

      id = R.id.tv_invited_tips;
      TextView tvInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTips == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind was handed a root of
      // another type.
      return new LayoutFamilyInvitedListItemBinding((RelativeLayout) rootView, btnLook, ivAvatar,
          tvInvitedName, tvInvitedTips);
    }
    // Example: if btn_look and iv_avatar are found but tv_invited_name is missing, id holds
    // R.id.tv_invited_name, and getResourceName turns it into the full name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

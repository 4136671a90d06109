/*
 * Binds the three required children of layout_my_families_head, whose root is a RelativeLayout, to
 * final fields. inflate builds the tree and passes its root to bind, which looks up btn_look,
 * iv_invited_tips and tv_invited_tips in that order and throws on the first one missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutMyFamiliesHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLook;

  @NonNull
  public final ImageView ivInvitedTips;

  @NonNull
  public final TextView tvInvitedTips;

  private LayoutMyFamiliesHeadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLook,
      @NonNull ImageView ivInvitedTips, @NonNull TextView tvInvitedTips) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.ivInvitedTips = ivInvitedTips;
    this.tvInvitedTips = tvInvitedTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFamiliesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFamiliesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_families_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFamiliesHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id always holds the most recently tried id, so after a break it names the child that was
    // absent.
    missingId: {
      id = R.id.btn_look;
      Button btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.iv_invited_tips;
      ImageView ivInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitedTips == null) {
        break missingId;
      }

      id = R.id.tv_invited_tips;
      TextView tvInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new LayoutMyFamiliesHeadBinding((RelativeLayout) rootView, btnLook, ivInvitedTips,
          tvInvitedTips);
    }
    // Example: with btn_look present and iv_invited_tips absent, the message names
    // iv_invited_tips, and tv_invited_tips is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

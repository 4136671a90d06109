/*
 * Binds the eight required children of layout_my_families_list_item, whose root is a
 * RelativeLayout, to final fields. The inflate overloads build the tree and hand its root to bind.
 * bind looks up each child by id in a fixed order and returns a binding only if every one is
 * found; otherwise it throws and names the first id that is absent. A view inflated elsewhere can
 * be passed to bind directly to get the same fields without inflating again.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutMyFamiliesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The generic lookup in bind is cast to ImageCircleView when assigned, so a view of another
   * class under iv_avatar makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final RelativeLayout layoutFamilyDetail;

  @NonNull
  public final LinearLayout layoutFamilyMsgCall;

  @NonNull
  public final LinearLayout layoutFamilyUpgrade;

  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final TextView tvFamilyCall;

  @NonNull
  public final TextView tvFamilyNickname;

  private LayoutMyFamiliesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivAvatar, @NonNull ImageView ivPhoneCall,
      @NonNull RelativeLayout layoutFamilyDetail, @NonNull LinearLayout layoutFamilyMsgCall,
      @NonNull LinearLayout layoutFamilyUpgrade, @NonNull FrameLayout layoutRight,
      @NonNull TextView tvFamilyCall, @NonNull TextView tvFamilyNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPhoneCall = ivPhoneCall;
    this.layoutFamilyDetail = layoutFamilyDetail;
    this.layoutFamilyMsgCall = layoutFamilyMsgCall;
    this.layoutFamilyUpgrade = layoutFamilyUpgrade;
    this.layoutRight = layoutRight;
    this.tvFamilyCall = tvFamilyCall;
    this.tvFamilyNickname = tvFamilyNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFamiliesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFamiliesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is forced to false here; a null parent
    // gives none.
    View root = inflater.inflate(R.layout.layout_my_families_list_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFamiliesListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Every lookup writes its id first, so on a break id still holds the id that was not found.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_phone_call;
      ImageView ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.layout_family_detail;
      RelativeLayout layoutFamilyDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyDetail == null) {
        break missingId;
      }

      id = R.id.layout_family_msg_call;
      LinearLayout layoutFamilyMsgCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyMsgCall == null) {
        break missingId;
      }

      id = R.id.layout_family_upgrade;
      LinearLayout layoutFamilyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyUpgrade == null) {
        break missingId;
      }

      id = R.id.layout_right;
      FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_family_nickname;
      TextView tvFamilyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNickname == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutMyFamiliesListItemBinding((RelativeLayout) rootView, ivAvatar, ivPhoneCall,
          layoutFamilyDetail, layoutFamilyMsgCall, layoutFamilyUpgrade, layoutRight, tvFamilyCall,
          tvFamilyNickname);
    }
    // Example: if iv_avatar and iv_phone_call resolve but layout_family_detail does not, the
    // message carries layout_family_detail's resource name, and the later five ids are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

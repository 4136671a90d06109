/*
 * Wraps one inflated header layout, with a RelativeLayout root, and gives typed, non-null access
 * to seven named child views. Both inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called directly on a view tree built elsewhere. bind looks up each child by
 * resource id in a fixed order and creates the binding only after every child is found. Any
 * instance therefore holds a full set of references into one view tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutMainFamilyCircleHeadV2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivHander;

  @NonNull
  public final LinearLayout layoutFamily;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUnreadMsgNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutMainFamilyCircleHeadV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivAvatar, @NonNull ImageView ivHander,
      @NonNull LinearLayout layoutFamily, @NonNull RelativeLayout layoutUserInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvUnreadMsgNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHander = ivHander;
    this.layoutFamily = layoutFamily;
    this.layoutUserInfo = layoutUserInfo;
    this.progressBar = progressBar;
    this.tvUnreadMsgNum = tvUnreadMsgNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFamilyCircleHeadV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFamilyCircleHeadV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches, so inflate returns the layout's own root
    // rather than the parent, and bind needs that root; attaching is done afterwards by addView
    // when asked.
    View root = inflater.inflate(R.layout.layout_main_family_circle_head_v2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any rootView that is not a RelativeLayout makes the cast in the return throw
   * ClassCastException, but only after all seven lookups succeed.
   */
  @NonNull
  public static LayoutMainFamilyCircleHeadV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one, so after a break it names the
      // failing child; for example, if iv_avatar is found but iv_hander is not, id ends as
      // R.id.iv_hander.
      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hander;
      ImageView ivHander = ViewBindings.findChildViewById(rootView, id);
      if (ivHander == null) {
        break missingId;
      }

      id = R.id.layout_family;
      LinearLayout layoutFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg_num;
      TextView tvUnreadMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new LayoutMainFamilyCircleHeadV2Binding((RelativeLayout) rootView, ivAvatar, ivHander,
          layoutFamily, layoutUserInfo, progressBar, tvUnreadMsgNum, tvUserName);
    }
    // getResourceName gives the full package:type/entry name, so the case above yields
    // com.norvidor.zheb:id/iv_hander.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several children are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_unread_familymsglist_item row, which has an ImageCircleView and four text views
 * under a RelativeLayout root. The inflate overloads inflate the row, optionally add it to a
 * parent, and pass it to bind. bind looks up the five children in a fixed order, and the first one
 * it cannot find aborts with a NullPointerException naming its id. The holder is built only after
 * all five lookups succeed.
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

@SuppressWarnings("unused")
public final class LayoutUnreadFamilymsglistItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the row view itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFamilyCall;

  @NonNull
  public final TextView tvTime;

  private LayoutUnreadFamilymsglistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivAvatar, @NonNull TextView tvCommend, @NonNull TextView tvContent,
      @NonNull TextView tvFamilyCall, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCommend = tvCommend;
    this.tvContent = tvContent;
    this.tvFamilyCall = tvFamilyCall;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnreadFamilymsglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnreadFamilymsglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here; adding the row to it is left to the check
    // below, so the returned root is always the row.
    View root = inflater.inflate(R.layout.layout_unread_familymsglist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnreadFamilymsglistItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    // Children are checked in the order iv_avatar, tv_commend, tv_content, tv_family_call,
    // tv_time. The error names the earliest missing one: with tv_content and tv_time both absent,
    // tv_content is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_commend;
      TextView tvCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommend == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child has been found, so a root that is
      // not a RelativeLayout throws a ClassCastException here, never the missing-id error.
      return new LayoutUnreadFamilymsglistItemBinding((RelativeLayout) rootView, ivAvatar,
          tvCommend, tvContent, tvFamilyCall, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

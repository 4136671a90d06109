/*
 * Inflates layout_measure_head_family_info and exposes its LinearLayout root plus eight child
 * views as typed final fields. Both inflate overloads end in bind, which looks up each child by ID
 * in a fixed order. It builds an instance only when every lookup succeeds, and otherwise throws
 * with the resource name of the first ID not found. The private constructor is reached only
 * through bind, so instances come solely from these static factories.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutMeasureHeadFamilyInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCircleView ivAddAvatarBg;

  @NonNull
  public final ImageCircleView ivAddFamilyAvatar;

  @NonNull
  public final ImageView ivLeftCover;

  @NonNull
  public final ImageView ivRightCover;

  @NonNull
  public final RelativeLayout layoutAddRoot;

  @NonNull
  public final RelativeLayout layoutFamilyList;

  @NonNull
  public final RecyclerView recycleviewFamilies;

  @NonNull
  public final TextView tvAddFamilyCall;

  /**
   * Stores the views exactly as bind found them; no checks are repeated here because bind has
   * already rejected every null.
   */
  private LayoutMeasureHeadFamilyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCircleView ivAddAvatarBg, @NonNull ImageCircleView ivAddFamilyAvatar,
      @NonNull ImageView ivLeftCover, @NonNull ImageView ivRightCover,
      @NonNull RelativeLayout layoutAddRoot, @NonNull RelativeLayout layoutFamilyList,
      @NonNull RecyclerView recycleviewFamilies, @NonNull TextView tvAddFamilyCall) {
    this.rootView = rootView;
    this.ivAddAvatarBg = ivAddAvatarBg;
    this.ivAddFamilyAvatar = ivAddFamilyAvatar;
    this.ivLeftCover = ivLeftCover;
    this.ivRightCover = ivRightCover;
    this.layoutAddRoot = layoutAddRoot;
    this.layoutFamilyList = layoutFamilyList;
    this.recycleviewFamilies = recycleviewFamilies;
    this.tvAddFamilyCall = tvAddFamilyCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureHeadFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureHeadFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_measure_head_family_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureHeadFamilyInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed. Order
    // only decides which ID is reported when several are absent: if iv_left_cover and
    // tv_add_family_call are both missing, iv_left_cover is reported.
    missingId: {
      id = R.id.iv_add_avatar_bg;
      ImageCircleView ivAddAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_add_family_avatar;
      ImageCircleView ivAddFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left_cover;
      ImageView ivLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCover == null) {
        break missingId;
      }

      id = R.id.iv_right_cover;
      ImageView ivRightCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCover == null) {
        break missingId;
      }

      id = R.id.layout_add_root;
      RelativeLayout layoutAddRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRoot == null) {
        break missingId;
      }

      id = R.id.layout_family_list;
      RelativeLayout layoutFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyList == null) {
        break missingId;
      }

      id = R.id.recycleview_families;
      RecyclerView recycleviewFamilies = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewFamilies == null) {
        break missingId;
      }

      id = R.id.tv_add_family_call;
      TextView tvAddFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyCall == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new LayoutMeasureHeadFamilyInfoBinding((LinearLayout) rootView, ivAddAvatarBg,
          ivAddFamilyAvatar, ivLeftCover, ivRightCover, layoutAddRoot, layoutFamilyList,
          recycleviewFamilies, tvAddFamilyCall);
    }
    // Reached only via a break; getResourceName turns the numeric ID into its full package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

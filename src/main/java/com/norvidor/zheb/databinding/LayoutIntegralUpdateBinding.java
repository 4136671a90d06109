/*
 * Connects the layout_integral_update layout, a ConstraintLayout root with a background view, a
 * button, two image views and a title text, to typed fields. inflate creates the hierarchy, and
 * bind looks up the five children by id in a fixed order. It builds the binding only when all five
 * are found and otherwise throws with the name of the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutIntegralUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so bg_dialog may be any kind of view in the layout.
   */
  @NonNull
  public final View bgDialog;

  @NonNull
  public final AppCompatButton btnDetail;

  @NonNull
  public final AppCompatImageView ivAdImg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  private LayoutIntegralUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDialog,
      @NonNull AppCompatButton btnDetail, @NonNull AppCompatImageView ivAdImg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTipsTitle) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.btnDetail = btnDetail;
    this.ivAdImg = ivAdImg;
    this.ivClose = ivClose;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, so root is the layout's
    // own root view when it reaches bind.
    View root = inflater.inflate(R.layout.layout_integral_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralUpdateBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bg_dialog;
      View bgDialog = ViewBindings.findChildViewById(rootView, id);
      if (bgDialog == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      // The lookup is generic, so a view with this id but a different class fails the assignment
      // with ClassCastException rather than the missing-view error.
      AppCompatButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iv_ad_img;
      AppCompatImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      // With iv_close absent but the earlier three present, id is iv_close at the break, and the
      // message names it.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      return new LayoutIntegralUpdateBinding((ConstraintLayout) rootView, bgDialog, btnDetail,
          ivAdImg, ivClose, tvTipsTitle);
    }
    // This is reached only by a break out of the block; a successful bind returns before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

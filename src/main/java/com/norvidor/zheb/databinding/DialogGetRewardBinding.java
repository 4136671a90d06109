/*
 * Binds a reward dialog layout whose root is a RelativeLayout, exposing an image button, a nested
 * ConstraintLayout, a banner image, two ImageViews and a congratulation text. The inflate
 * overloads create the root and pass it to bind. bind looks up the six children in order, so a
 * returned binding holds every one of them, and a missing child raises an exception that names it.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogGetRewardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same instance each time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnGoJfsc;

  /**
   * clMain is itself a container in this layout, but the binding exposes it only as a typed field.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCongratulation;

  /**
   * Private, so a binding exists only once bind has found all six children.
   */
  private DialogGetRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnGoJfsc, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatImageView ivBanner, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivClose, @NonNull TextView tvCongratulation) {
    this.rootView = rootView;
    this.btnGoJfsc = btnGoJfsc;
    this.clMain = clMain;
    this.ivBanner = ivBanner;
    this.ivCalendar = ivCalendar;
    this.ivClose = ivClose;
    this.tvCongratulation = tvCongratulation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives the root no parent, so any layout params from the XML root
    // depend on where the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it is done by hand below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetRewardBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds its id for the error message.
    int id;
    // Six lookups run top to bottom, and the first null one jumps past the return to the throw. If
    // iv_banner and iv_close are both missing, the message reports iv_banner.
    missingId: {
      id = R.id.btn_go_jfsc;
      AppCompatImageButton btnGoJfsc = ViewBindings.findChildViewById(rootView, id);
      if (btnGoJfsc == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout requires the layout root to be that type, or this line
      // throws ClassCastException.
      return new DialogGetRewardBinding((RelativeLayout) rootView, btnGoJfsc, clMain, ivBanner,
          ivCalendar, ivClose, tvCongratulation);
    }
    // The id left in id is turned into a name of the form package:id/iv_close for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

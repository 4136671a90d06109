/*
 * Binds the five children of a RelativeLayout dialog layout: two buttons, a close image, a tip
 * image and a message text view. The inflate path and the bind path meet in bind. There the
 * children are resolved by id one after another, and the first one missing causes a throw, so a
 * returned binding has every field set.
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

@SuppressWarnings("all")
public final class DialogMeasureWeightIntervalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivStandardTip;

  /**
   * Non-null like every field, so callers may set text on it without a null check.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private DialogMeasureWeightIntervalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ImageView imageClose,
      @NonNull ImageView ivStandardTip, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imageClose = imageClose;
    this.ivStandardTip = ivStandardTip;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureWeightIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from a parent and attaching it
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureWeightIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_measure_weight_interval, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureWeightIntervalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // With five lookups, id can end at any of btn_cancel, btn_ok, image_close, iv_standard_tip or
    // tv_message; a layout missing only tv_message passes four checks and reports tv_message.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.iv_standard_tip;
      ImageView ivStandardTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStandardTip == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast to RelativeLayout here.
      return new DialogMeasureWeightIntervalBinding((RelativeLayout) rootView, btnCancel, btnOk,
          imageClose, ivStandardTip, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

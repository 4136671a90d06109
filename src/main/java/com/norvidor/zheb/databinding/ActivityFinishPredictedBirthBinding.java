/*
 * Typed holder for the finish predicted birth layout: a RelativeLayout root with two buttons, a
 * custom circular image view, another image and two text views. inflate inflates unattached, then
 * optionally adds the root to the parent, and hands the root to bind. bind checks the six ids in
 * order and throws on the first one it cannot find, naming it. Fields are set once in the private
 * constructor and never change.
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
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivityFinishPredictedBirthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLookBack;

  @NonNull
  public final Button btnReopen;

  /**
   * Declared as the app's ImageCircleView, so the view with this id must be of that type, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivGuan;

  @NonNull
  public final TextView tvFamilyCall;

  @NonNull
  public final TextView tvToBeMotherTip;

  private ActivityFinishPredictedBirthBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLookBack, @NonNull Button btnReopen, @NonNull ImageCircleView ivAvatar,
      @NonNull ImageView ivGuan, @NonNull TextView tvFamilyCall, @NonNull TextView tvToBeMotherTip) {
    this.rootView = rootView;
    this.btnLookBack = btnLookBack;
    this.btnReopen = btnReopen;
    this.ivAvatar = ivAvatar;
    this.ivGuan = ivGuan;
    this.tvFamilyCall = tvFamilyCall;
    this.tvToBeMotherTip = tvToBeMotherTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishPredictedBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishPredictedBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // rather than the parent. addView below attaches it when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_finish_predicted_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishPredictedBirthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id always holds the one being checked, so the exception names
    // the first absent view even if later ones are absent too.
    missingId: {
      id = R.id.btn_look_back;
      Button btnLookBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLookBack == null) {
        break missingId;
      }

      id = R.id.btn_reopen;
      Button btnReopen = ViewBindings.findChildViewById(rootView, id);
      if (btnReopen == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_guan;
      ImageView ivGuan = ViewBindings.findChildViewById(rootView, id);
      if (ivGuan == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_to_be_mother_tip;
      TextView tvToBeMotherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeMotherTip == null) {
        break missingId;
      }

      return new ActivityFinishPredictedBirthBinding((RelativeLayout) rootView, btnLookBack,
          btnReopen, ivAvatar, ivGuan, tvFamilyCall, tvToBeMotherTip);
    }
    // Only reached through a break; getResourceName gives the package, type and entry name of the
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

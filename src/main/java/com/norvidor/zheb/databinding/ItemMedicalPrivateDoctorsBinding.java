/*
 * Binds the item_medical_private_doctors layout, whose root is a CardView, to a holder exposing
 * ten child views: two plain View children, an image button, two ImageCircleView avatars and five
 * text views. inflate creates the tree and delegates to bind. bind looks up each child by id in
 * the order of the constructor's parameters and returns the holder only when all ten resolve. The
 * first absent id in that order ends the lookups and is named in a NullPointerException.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class ItemMedicalPrivateDoctorsBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the ConstraintLayout roots of the medical home items, so the cast in
   * bind requires the layout root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bgAreaPrivateDoctor;

  @NonNull
  public final ImageButton btnExclusiveRight;

  @NonNull
  public final ImageCircleView ivAvatarPatient;

  @NonNull
  public final ImageCircleView ivDoctorAvatar;

  @NonNull
  public final TextView tvDoctorMsg;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorNameTitle;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vNameBg;

  private ItemMedicalPrivateDoctorsBinding(@NonNull CardView rootView,
      @NonNull View bgAreaPrivateDoctor, @NonNull ImageButton btnExclusiveRight,
      @NonNull ImageCircleView ivAvatarPatient, @NonNull ImageCircleView ivDoctorAvatar,
      @NonNull TextView tvDoctorMsg, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorNameTitle, @NonNull TextView tvMsgTime, @NonNull TextView tvName,
      @NonNull View vNameBg) {
    this.rootView = rootView;
    this.bgAreaPrivateDoctor = bgAreaPrivateDoctor;
    this.btnExclusiveRight = btnExclusiveRight;
    this.ivAvatarPatient = ivAvatarPatient;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.tvDoctorMsg = tvDoctorMsg;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorNameTitle = tvDoctorNameTitle;
    this.tvMsgTime = tvMsgTime;
    this.tvName = tvName;
    this.vNameBg = vNameBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalPrivateDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalPrivateDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. addView attaches afterwards, and a
    // null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_medical_private_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalPrivateDoctorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.bg_area_private_doctor;
      // Each lookup searches only the root's descendants; a matching id on the CardView itself
      // would not count.
      View bgAreaPrivateDoctor = ViewBindings.findChildViewById(rootView, id);
      if (bgAreaPrivateDoctor == null) {
        break missingId;
      }

      id = R.id.btn_exclusive_right;
      ImageButton btnExclusiveRight = ViewBindings.findChildViewById(rootView, id);
      if (btnExclusiveRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar_patient;
      // The two avatar lookups need the layout to use ImageCircleView for these ids. Any other
      // class fails the implicit cast with ClassCastException rather than the missing-view error.
      ImageCircleView ivAvatarPatient = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPatient == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      ImageCircleView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_doctor_msg;
      TextView tvDoctorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorMsg == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name_title;
      TextView tvDoctorNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_name_bg;
      View vNameBg = ViewBindings.findChildViewById(rootView, id);
      if (vNameBg == null) {
        break missingId;
      }

      // Five TextView arguments sit side by side. Swapping any two would still compile but bind
      // each field to the wrong view, so keep this order matched to the constructor.
      return new ItemMedicalPrivateDoctorsBinding((CardView) rootView, bgAreaPrivateDoctor,
          btnExclusiveRight, ivAvatarPatient, ivDoctorAvatar, tvDoctorMsg, tvDoctorName,
          tvDoctorNameTitle, tvMsgTime, tvName, vNameBg);
    }
    // For example, if tv_msg_time is absent but every earlier id resolved, id still holds
    // R.id.tv_msg_time and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_share_medal_autosize layout to typed fields, so callers can
 * reach them without doing their own id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each of eight child views by id and fails on the first one
 * that is absent; otherwise it passes them all, with the root, to the private constructor. The
 * resulting object only holds references and keeps no other state; every field is set once and is
 * never null.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivityShareMedalAutosizeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout because
   * bind casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMembershipMedal;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageCircleView ivUserAvatar;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final AppCompatTextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextDrawableView tvUsername;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * just assigns the fields.
   */
  private ActivityShareMedalAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMembershipMedal, @NonNull ImageView ivQrcode,
      @NonNull ImageCircleView ivUserAvatar, @NonNull TextView textView5,
      @NonNull AppCompatTextView tvMedalDesc, @NonNull TextView tvMedalName,
      @NonNull TextDrawableView tvUsername, @NonNull View view3) {
    this.rootView = rootView;
    this.ivMembershipMedal = ivMembershipMedal;
    this.ivQrcode = ivQrcode;
    this.ivUserAvatar = ivUserAvatar;
    this.textView5 = textView5;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalName = tvMedalName;
    this.tvUsername = tvUsername;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMedalAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMedalAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater use the parent's layout params
    // without adding the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_share_medal_autosize, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMedalAutosizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names exactly the view that was
      // missing.
      id = R.id.iv_membership_medal;
      // The found view is assigned to the declared field type, so a view of another class under
      // this id fails with ClassCastException instead of returning null.
      AppCompatImageView ivMembershipMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipMedal == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageCircleView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      AppCompatTextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextDrawableView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShareMedalAutosizeBinding((ConstraintLayout) rootView, ivMembershipMedal,
          ivQrcode, ivUserAvatar, textView5, tvMedalDesc, tvMedalName, tvUsername, view3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing iv_qrcode, for example, is reported by that name
    // instead of by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

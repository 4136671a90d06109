/*
 * Binds the dialog_finger_print_tips layout, whose root is a CardView. It keeps eight children
 * found under it: cancel, close and confirm controls, a ConstraintLayout named ivBg, a logo image,
 * and agreement, content and title texts. Both inflate overloads go through bind, which either
 * returns a holder with all eight children or throws. The exception names the first child, in
 * lookup order, that is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogFingerPrintTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btnCancel is held as an AppCompatTextView rather than a button type, so the view under
   * btn_cancel must be a text view.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Despite its name, ivBg is a ConstraintLayout; the view under iv_bg must be that type.
   */
  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvBiometricPayAgreement;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogFingerPrintTipsBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout ivBg,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvBiometricPayAgreement,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvBiometricPayAgreement = tvBiometricPayAgreement;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerPrintTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerPrintTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is left to addView;
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_finger_print_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerPrintTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Lookups run in declaration order from btn_cancel to tv_title, and any break jumps to the
    // throw with id still naming the failed one. If both iv_logo and tv_title are missing, only
    // iv_logo is reported.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic, so a child found under this id but of an unrelated type
      // fails with ClassCastException on assignment, not with the missing-view message.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ConstraintLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_biometric_pay_agreement;
      AppCompatTextView tvBiometricPayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricPayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; all eight children are non-null at
      // this point.
      return new DialogFingerPrintTipsBinding((CardView) rootView, btnCancel, btnClose, btnConfirm,
          ivBg, ivLogo, tvBiometricPayAgreement, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

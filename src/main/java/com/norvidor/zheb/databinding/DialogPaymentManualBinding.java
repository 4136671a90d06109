/*
 * Binds the manual-payment dialog layout: inflate builds R.layout.dialog_payment_manual and bind
 * looks up nine views by ID below the LinearLayout root, three of them SecurityEditText widgets
 * from com.norvidor.base_ui. paymentManualRoot is the root itself, cast rather than found, so it
 * and getRoot() are one object. bind reports the first ID it cannot find and builds the binding
 * only when all nine are present.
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

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class DialogPaymentManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the SecurityEditText type, so the view at edit_cvv2_dialog must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SecurityEditText editCvv2Dialog;

  @NonNull
  public final SecurityEditText editPassword;

  @NonNull
  public final SecurityEditText editVerifyCodeDialog;

  /**
   * Same object as rootView; bind takes it by cast.
   */
  @NonNull
  public final LinearLayout paymentManualRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textConfirmPayment;

  @NonNull
  public final TextView textGetVerifyCode;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final LinearLayout viewConfirmPayment;

  /**
   * A RelativeLayout found by the view_cvv2_area ID, separate from the editCvv2Dialog field.
   */
  @NonNull
  public final RelativeLayout viewCvv2Area;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogPaymentManualBinding(@NonNull LinearLayout rootView,
      @NonNull SecurityEditText editCvv2Dialog, @NonNull SecurityEditText editPassword,
      @NonNull SecurityEditText editVerifyCodeDialog, @NonNull LinearLayout paymentManualRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView textConfirmPayment,
      @NonNull TextView textGetVerifyCode, @NonNull ImageView viewClose,
      @NonNull LinearLayout viewConfirmPayment, @NonNull RelativeLayout viewCvv2Area) {
    this.rootView = rootView;
    this.editCvv2Dialog = editCvv2Dialog;
    this.editPassword = editPassword;
    this.editVerifyCodeDialog = editVerifyCodeDialog;
    this.paymentManualRoot = paymentManualRoot;
    this.progressBar = progressBar;
    this.textConfirmPayment = textConfirmPayment;
    this.textGetVerifyCode = textGetVerifyCode;
    this.viewClose = viewClose;
    this.viewConfirmPayment = viewConfirmPayment;
    this.viewCvv2Area = viewCvv2Area;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.dialog_payment_manual, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentManualBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each search sets id first and leaves the block on null; e.g. with edit_password absent,
    // editCvv2Dialog is found, then the block is left with id holding R.id.edit_password.
    missingId: {
      id = R.id.edit_cvv2_dialog;
      SecurityEditText editCvv2Dialog = ViewBindings.findChildViewById(rootView, id);
      if (editCvv2Dialog == null) {
        break missingId;
      }

      id = R.id.edit_password;
      SecurityEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_verify_code_dialog;
      SecurityEditText editVerifyCodeDialog = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCodeDialog == null) {
        break missingId;
      }

      // The root cast comes after the three edit-field lookups, so a missing one of those is
      // reported even if the root is not a LinearLayout; otherwise a wrong root type throws
      // ClassCastException here.
      LinearLayout paymentManualRoot = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_confirm_payment;
      TextView textConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmPayment == null) {
        break missingId;
      }

      id = R.id.text_get_verify_code;
      TextView textGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (textGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_confirm_payment;
      LinearLayout viewConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPayment == null) {
        break missingId;
      }

      id = R.id.view_cvv2_area;
      RelativeLayout viewCvv2Area = ViewBindings.findChildViewById(rootView, id);
      if (viewCvv2Area == null) {
        break missingId;
      }

      // paymentManualRoot and the cast rootView are the same view, passed in two positions.
      return new DialogPaymentManualBinding((LinearLayout) rootView, editCvv2Dialog, editPassword,
          editVerifyCodeDialog, paymentManualRoot, progressBar, textConfirmPayment,
          textGetVerifyCode, viewClose, viewConfirmPayment, viewCvv2Area);
    }
    // The failure is a NullPointerException naming the missing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

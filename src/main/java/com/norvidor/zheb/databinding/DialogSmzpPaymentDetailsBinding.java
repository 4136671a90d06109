/*
 * Binds the dialog_smzp_payment_details layout to typed fields for its confirm-payment area, the
 * payment amount, info and mode texts, a close icon and a payment-mode row. Either inflate
 * overload builds the tree and passes it to bind. bind treats the root itself as
 * paymentDetailsRoot and looks up the nine other views by ID in order, throwing on the first one
 * absent. paymentDetailsRoot and rootView refer to the same object, so a change made through
 * either field affects the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogSmzpPaymentDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same view as paymentDetailsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView: bind assigns the cast root here instead of looking it up, so this field
   * can never trigger the missing-ID path.
   */
  @NonNull
  public final LinearLayout paymentDetailsRoot;

  @NonNull
  public final TextView textConfirmPayment;

  @NonNull
  public final TextView textPaymentAmountContent;

  @NonNull
  public final TextView textPaymentInfo;

  @NonNull
  public final TextView textPaymentInfoContent;

  @NonNull
  public final TextView textPaymentMode;

  @NonNull
  public final TextView textPaymentModeContent;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final LinearLayout viewConfirmPayment;

  @NonNull
  public final RelativeLayout viewPaymentMode;

  private DialogSmzpPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentDetailsRoot, @NonNull TextView textConfirmPayment,
      @NonNull TextView textPaymentAmountContent, @NonNull TextView textPaymentInfo,
      @NonNull TextView textPaymentInfoContent, @NonNull TextView textPaymentMode,
      @NonNull TextView textPaymentModeContent, @NonNull ImageView viewClose,
      @NonNull LinearLayout viewConfirmPayment, @NonNull RelativeLayout viewPaymentMode) {
    this.rootView = rootView;
    this.paymentDetailsRoot = paymentDetailsRoot;
    this.textConfirmPayment = textConfirmPayment;
    this.textPaymentAmountContent = textPaymentAmountContent;
    this.textPaymentInfo = textPaymentInfo;
    this.textPaymentInfoContent = textPaymentInfoContent;
    this.textPaymentMode = textPaymentMode;
    this.textPaymentModeContent = textPaymentModeContent;
    this.viewClose = viewClose;
    this.viewConfirmPayment = viewConfirmPayment;
    this.viewPaymentMode = viewPaymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmzpPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmzpPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs as a LinearLayout,
    // instead of returning parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_smzp_payment_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmzpPaymentDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any ID is looked up. A root that is not a LinearLayout therefore
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout paymentDetailsRoot = (LinearLayout) rootView;

      // Nine lookups follow, from text_confirm_payment to view_payment_mode. The first null breaks
      // out with id naming that view; for example, a layout lacking view_close reports view_close
      // after six successful text lookups.
      id = R.id.text_confirm_payment;
      TextView textConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmPayment == null) {
        break missingId;
      }

      id = R.id.text_payment_amount_content;
      TextView textPaymentAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentAmountContent == null) {
        break missingId;
      }

      id = R.id.text_payment_info;
      TextView textPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInfo == null) {
        break missingId;
      }

      id = R.id.text_payment_info_content;
      TextView textPaymentInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInfoContent == null) {
        break missingId;
      }

      id = R.id.text_payment_mode;
      TextView textPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMode == null) {
        break missingId;
      }

      id = R.id.text_payment_mode_content;
      TextView textPaymentModeContent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentModeContent == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_confirm_payment;
      // view_confirm_payment is a LinearLayout and view_payment_mode a RelativeLayout. The generic
      // lookup result is cast to the declared type, so an ID that is present on a different widget
      // class fails with ClassCastException at the assignment.
      LinearLayout viewConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPayment == null) {
        break missingId;
      }

      id = R.id.view_payment_mode;
      RelativeLayout viewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMode == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as paymentDetailsRoot; the repeated
      // LinearLayout cast cannot fail, because the first cast already succeeded.
      return new DialogSmzpPaymentDetailsBinding((LinearLayout) rootView, paymentDetailsRoot,
          textConfirmPayment, textPaymentAmountContent, textPaymentInfo, textPaymentInfoContent,
          textPaymentMode, textPaymentModeContent, viewClose, viewConfirmPayment, viewPaymentMode);
    }
    // Turns the ID of the first view not found into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

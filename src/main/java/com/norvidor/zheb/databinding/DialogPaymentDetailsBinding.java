/*
 * Binds the payment-details dialog layout, with sixteen views looked up by ID plus the root.
 * inflate builds R.layout.dialog_payment_details and bind checks every ID in a fixed order,
 * stopping at the first one absent from the tree. paymentDetailsRoot is the root LinearLayout
 * itself, so it and getRoot() are the same object; every other field is a descendant found by ID.
 * The fields are final and set once in the private constructor, so a binding always refers to one
 * inflated tree.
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

import com.norvidor.zheb.R;

public final class DialogPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout paymentDetailsRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textConfirmPayment;

  @NonNull
  public final TextView textPaymentAmount;

  @NonNull
  public final TextView textPaymentAmountContent;

  /**
   * textPaymentCardCash and tvPaymentCardCash are bound to different IDs, text_payment_card_cash
   * and tv_payment_card_cash, so they are two separate views.
   */
  @NonNull
  public final TextView textPaymentCardCash;

  @NonNull
  public final TextView textPaymentCash;

  @NonNull
  public final TextView textPaymentInfo;

  @NonNull
  public final TextView textPaymentInfoContent;

  @NonNull
  public final TextView textPaymentMode;

  @NonNull
  public final TextView textPaymentModeContent;

  @NonNull
  public final TextView tvPaymentCardCash;

  @NonNull
  public final TextView tvPaymentNeedCash;

  @NonNull
  public final ImageView viewClose;

  /**
   * A LinearLayout found by ID, not the root; bind needs it present or it fails.
   */
  @NonNull
  public final LinearLayout viewConfirmPayment;

  @NonNull
  public final RelativeLayout viewPaymentMode;

  @NonNull
  public final TextView viewUsePassword;

  /**
   * Private so that instances come only from bind, after all sixteen lookups have succeeded;
   * argument order must match the call at the end of bind.
   */
  private DialogPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentDetailsRoot, @NonNull ProgressBar progressBar,
      @NonNull TextView textConfirmPayment, @NonNull TextView textPaymentAmount,
      @NonNull TextView textPaymentAmountContent, @NonNull TextView textPaymentCardCash,
      @NonNull TextView textPaymentCash, @NonNull TextView textPaymentInfo,
      @NonNull TextView textPaymentInfoContent, @NonNull TextView textPaymentMode,
      @NonNull TextView textPaymentModeContent, @NonNull TextView tvPaymentCardCash,
      @NonNull TextView tvPaymentNeedCash, @NonNull ImageView viewClose,
      @NonNull LinearLayout viewConfirmPayment, @NonNull RelativeLayout viewPaymentMode,
      @NonNull TextView viewUsePassword) {
    this.rootView = rootView;
    this.paymentDetailsRoot = paymentDetailsRoot;
    this.progressBar = progressBar;
    this.textConfirmPayment = textConfirmPayment;
    this.textPaymentAmount = textPaymentAmount;
    this.textPaymentAmountContent = textPaymentAmountContent;
    this.textPaymentCardCash = textPaymentCardCash;
    this.textPaymentCash = textPaymentCash;
    this.textPaymentInfo = textPaymentInfo;
    this.textPaymentInfoContent = textPaymentInfoContent;
    this.textPaymentMode = textPaymentMode;
    this.textPaymentModeContent = textPaymentModeContent;
    this.tvPaymentCardCash = tvPaymentCardCash;
    this.tvPaymentNeedCash = tvPaymentNeedCash;
    this.viewClose = viewClose;
    this.viewConfirmPayment = viewConfirmPayment;
    this.viewPaymentMode = viewPaymentMode;
    this.viewUsePassword = viewUsePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and was inflated without a parent to
    // build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the manual addView below attaches only when asked, and keeps
    // root as the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_payment_details, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each of the sixteen searches and the block is left at the first
    // null, so exactly one ID, the first missing in this order, is reported.
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout throws
      // ClassCastException before missing views are checked.
      LinearLayout paymentDetailsRoot = (LinearLayout) rootView;

      id = R.id.progress_bar;
      // findChildViewById searches below rootView, so the root itself is never returned for these
      // IDs.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_confirm_payment;
      TextView textConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmPayment == null) {
        break missingId;
      }

      id = R.id.text_payment_amount;
      TextView textPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentAmount == null) {
        break missingId;
      }

      id = R.id.text_payment_amount_content;
      TextView textPaymentAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentAmountContent == null) {
        break missingId;
      }

      id = R.id.text_payment_card_cash;
      TextView textPaymentCardCash = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentCardCash == null) {
        break missingId;
      }

      id = R.id.text_payment_cash;
      TextView textPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentCash == null) {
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

      id = R.id.tv_payment_card_cash;
      TextView tvPaymentCardCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardCash == null) {
        break missingId;
      }

      id = R.id.tv_payment_need_cash;
      TextView tvPaymentNeedCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNeedCash == null) {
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

      id = R.id.view_payment_mode;
      RelativeLayout viewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMode == null) {
        break missingId;
      }

      // Last lookup: if only view_use_password is absent, all fifteen earlier views are found and
      // id still holds R.id.view_use_password when the block is left.
      id = R.id.view_use_password;
      TextView viewUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewUsePassword == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as paymentDetailsRoot, passed in both
      // positions.
      return new DialogPaymentDetailsBinding((LinearLayout) rootView, paymentDetailsRoot,
          progressBar, textConfirmPayment, textPaymentAmount, textPaymentAmountContent,
          textPaymentCardCash, textPaymentCash, textPaymentInfo, textPaymentInfoContent,
          textPaymentMode, textPaymentModeContent, tvPaymentCardCash, tvPaymentNeedCash, viewClose,
          viewConfirmPayment, viewPaymentMode, viewUsePassword);
    }
    // The resource name of the last assigned id makes the message, raised as a
    // NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

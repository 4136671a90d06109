/*
 * Gives typed, null-checked references to the views of the activity_myecard_msg layout. A caller
 * gets an instance either through inflate, which builds the layout and hands the new root to bind,
 * or by calling bind on a view tree that is already inflated. bind looks up every required child
 * by resource id, stops at the first one not found and throws. Otherwise it passes all references
 * to the private constructor, so a returned instance never holds a missing view. The fields are
 * final and set once, so they stay tied to the tree that was bound.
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

public final class ActivityMyecardMsgBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowFacecheck;

  @NonNull
  public final TextView textEcardNo;

  @NonNull
  public final TextView textMails;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvAuthInfo;

  @NonNull
  public final TextView tvFaceCheck;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final RelativeLayout viewBank;

  /**
   * Not a plain view but a nested binding over the view found under view_bank_sep, so callers
   * reach that included layout's own views through this field.
   */
  @NonNull
  public final NewCommonLineLayoutAllBinding viewBankSep;

  @NonNull
  public final RelativeLayout viewClaimAccount;

  @NonNull
  public final RelativeLayout viewClaimReturnAddress;

  @NonNull
  public final RelativeLayout viewFaceCheck;

  @NonNull
  public final RelativeLayout viewFindPass;

  @NonNull
  public final RelativeLayout viewFingerPrintPay;

  @NonNull
  public final RelativeLayout viewMail;

  @NonNull
  public final RelativeLayout viewMobile;

  @NonNull
  public final RelativeLayout viewPayPass;

  @NonNull
  public final RelativeLayout viewReissueCard;

  @NonNull
  public final RelativeLayout viewUnbind;

  /**
   * Private so that instances come only from bind, which has already checked every argument; each
   * parameter is stored unchanged in the field of the same name.
   */
  private ActivityMyecardMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowFacecheck, @NonNull TextView textEcardNo,
      @NonNull TextView textMails, @NonNull TextView textMobile, @NonNull TextView textName,
      @NonNull TextView tvAuthInfo, @NonNull TextView tvFaceCheck,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvModifyPassword,
      @NonNull RelativeLayout viewBank, @NonNull NewCommonLineLayoutAllBinding viewBankSep,
      @NonNull RelativeLayout viewClaimAccount, @NonNull RelativeLayout viewClaimReturnAddress,
      @NonNull RelativeLayout viewFaceCheck, @NonNull RelativeLayout viewFindPass,
      @NonNull RelativeLayout viewFingerPrintPay, @NonNull RelativeLayout viewMail,
      @NonNull RelativeLayout viewMobile, @NonNull RelativeLayout viewPayPass,
      @NonNull RelativeLayout viewReissueCard, @NonNull RelativeLayout viewUnbind) {
    this.rootView = rootView;
    this.ivArrowFacecheck = ivArrowFacecheck;
    this.textEcardNo = textEcardNo;
    this.textMails = textMails;
    this.textMobile = textMobile;
    this.textName = textName;
    this.tvAuthInfo = tvAuthInfo;
    this.tvFaceCheck = tvFaceCheck;
    this.tvForgetPassword = tvForgetPassword;
    this.tvModifyPassword = tvModifyPassword;
    this.viewBank = viewBank;
    this.viewBankSep = viewBankSep;
    this.viewClaimAccount = viewClaimAccount;
    this.viewClaimReturnAddress = viewClaimReturnAddress;
    this.viewFaceCheck = viewFaceCheck;
    this.viewFindPass = viewFindPass;
    this.viewFingerPrintPay = viewFingerPrintPay;
    this.viewMail = viewMail;
    this.viewMobile = viewMobile;
    this.viewPayPass = viewPayPass;
    this.viewReissueCard = viewReissueCard;
    this.viewUnbind = viewUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding; the result is the root cast in bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityMyecardMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and stays detached, so
    // the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyecardMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done separately below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_myecard_msg, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyecardMsgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each search, after a break
    // it names exactly the view that was not found.
    int id;
    // Each early break skips the return and falls through to the throw below, and only when every
    // lookup succeeds does the block reach the constructor. Lookups run in the order written, so
    // when several views are missing the first one in this order is reported.
    missingId: {
      id = R.id.iv_arrow_facecheck;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no child carries the id.
      ImageView ivArrowFacecheck = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFacecheck == null) {
        break missingId;
      }

      id = R.id.text_ecard_no;
      TextView textEcardNo = ViewBindings.findChildViewById(rootView, id);
      if (textEcardNo == null) {
        break missingId;
      }

      id = R.id.text_mails;
      TextView textMails = ViewBindings.findChildViewById(rootView, id);
      if (textMails == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_auth_info;
      TextView tvAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfo == null) {
        break missingId;
      }

      id = R.id.tv_face_check;
      TextView tvFaceCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceCheck == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_modify_password;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.view_bank;
      RelativeLayout viewBank = ViewBindings.findChildViewById(rootView, id);
      if (viewBank == null) {
        break missingId;
      }

      id = R.id.view_bank_sep;
      // Fetched as a plain View and wrapped afterwards, since it is the root of another layout
      // that has its own binding class.
      View viewBankSep = ViewBindings.findChildViewById(rootView, id);
      if (viewBankSep == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null; any
      // exception it throws propagates out of this bind.
      NewCommonLineLayoutAllBinding binding_viewBankSep = NewCommonLineLayoutAllBinding.bind(viewBankSep);

      id = R.id.view_claim_account;
      RelativeLayout viewClaimAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewClaimAccount == null) {
        break missingId;
      }

      id = R.id.view_claim_return_address;
      RelativeLayout viewClaimReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewClaimReturnAddress == null) {
        break missingId;
      }

      id = R.id.view_face_check;
      RelativeLayout viewFaceCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewFaceCheck == null) {
        break missingId;
      }

      id = R.id.view_find_pass;
      RelativeLayout viewFindPass = ViewBindings.findChildViewById(rootView, id);
      if (viewFindPass == null) {
        break missingId;
      }

      id = R.id.view_finger_print_pay;
      RelativeLayout viewFingerPrintPay = ViewBindings.findChildViewById(rootView, id);
      if (viewFingerPrintPay == null) {
        break missingId;
      }

      id = R.id.view_mail;
      RelativeLayout viewMail = ViewBindings.findChildViewById(rootView, id);
      if (viewMail == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      RelativeLayout viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_pay_pass;
      RelativeLayout viewPayPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPayPass == null) {
        break missingId;
      }

      id = R.id.view_reissue_card;
      RelativeLayout viewReissueCard = ViewBindings.findChildViewById(rootView, id);
      if (viewReissueCard == null) {
        break missingId;
      }

      id = R.id.view_unbind;
      RelativeLayout viewUnbind = ViewBindings.findChildViewById(rootView, id);
      if (viewUnbind == null) {
        break missingId;
      }

      return new ActivityMyecardMsgBinding((LinearLayout) rootView, ivArrowFacecheck, textEcardNo,
          textMails, textMobile, textName, tvAuthInfo, tvFaceCheck, tvForgetPassword,
          tvModifyPassword, viewBank, binding_viewBankSep, viewClaimAccount,
          viewClaimReturnAddress, viewFaceCheck, viewFindPass, viewFingerPrintPay, viewMail,
          viewMobile, viewPayPass, viewReissueCard, viewUnbind);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing view_unbind
    // is reported by that entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never have to null-check the binding
    // itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

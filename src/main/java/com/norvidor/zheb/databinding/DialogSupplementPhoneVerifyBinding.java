/*
 * Binds the dialog_supplement_phone_verify layout, a ConstraintLayout root holding eighteen
 * required children. They are an ImageButton, five TextViews, an AppCompatTextView, an EditText, a
 * SecurityEditText, two AppCompatButtons and seven plain Views. The inflate overloads build the
 * tree and delegate to bind, which looks up every id in a fixed order. bind constructs the binding
 * only if all ids are present; a missing one aborts with a NullPointerException naming it. Every
 * public field is therefore non-null once an instance exists.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class DialogSupplementPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton commBack;

  @NonNull
  public final TextView commTitle;

  /**
   * line1, line2 and line3 are typed as plain View, so only View methods such as visibility or
   * layout changes are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatButton suppApplyforSendMessagebtn;

  @NonNull
  public final TextView suppApplyforUserPhonenumber;

  @NonNull
  public final TextView suppMaincard;

  @NonNull
  public final EditText suppMessageCode;

  @NonNull
  public final TextView suppMessagePhonenumber;

  @NonNull
  public final SecurityEditText suppTextaccountpassword;

  @NonNull
  public final TextView suppTextecardpssword;

  @NonNull
  public final AppCompatButton suppVerifyNext;

  @NonNull
  public final View titlebar;

  /**
   * Unlike the other labels, this one is typed AppCompatTextView; the lookup's generic result is
   * checked against this type when bind assigns it.
   */
  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final View vMobile;

  @NonNull
  public final View vPassword;

  @NonNull
  public final View vVerifyCode;

  private DialogSupplementPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton commBack, @NonNull TextView commTitle, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull AppCompatButton suppApplyforSendMessagebtn,
      @NonNull TextView suppApplyforUserPhonenumber, @NonNull TextView suppMaincard,
      @NonNull EditText suppMessageCode, @NonNull TextView suppMessagePhonenumber,
      @NonNull SecurityEditText suppTextaccountpassword, @NonNull TextView suppTextecardpssword,
      @NonNull AppCompatButton suppVerifyNext, @NonNull View titlebar,
      @NonNull AppCompatTextView tvError, @NonNull View vMobile, @NonNull View vPassword,
      @NonNull View vVerifyCode) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.suppApplyforSendMessagebtn = suppApplyforSendMessagebtn;
    this.suppApplyforUserPhonenumber = suppApplyforUserPhonenumber;
    this.suppMaincard = suppMaincard;
    this.suppMessageCode = suppMessageCode;
    this.suppMessagePhonenumber = suppMessagePhonenumber;
    this.suppTextaccountpassword = suppTextaccountpassword;
    this.suppTextecardpssword = suppTextecardpssword;
    this.suppVerifyNext = suppVerifyNext;
    this.titlebar = titlebar;
    this.tvError = tvError;
    this.vMobile = vMobile;
    this.vPassword = vPassword;
    this.vVerifyCode = vVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, which is the same view that was
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogSupplementPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root element's layout_* attributes produce no LayoutParams and
    // the view stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplementPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than parent, so bind receives the
    // ConstraintLayout; attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_supplement_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplementPhoneVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order below, which is also the constructor's argument order. Only the
    // first absent one is reported: a layout missing both line2 and tv_error reports line2.
    missingId: {
      id = R.id.comm_back;
      ImageButton commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_send_messagebtn;
      AppCompatButton suppApplyforSendMessagebtn = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforSendMessagebtn == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_user_phonenumber;
      TextView suppApplyforUserPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforUserPhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_maincard;
      TextView suppMaincard = ViewBindings.findChildViewById(rootView, id);
      if (suppMaincard == null) {
        break missingId;
      }

      id = R.id.supp_message_code;
      EditText suppMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (suppMessageCode == null) {
        break missingId;
      }

      id = R.id.supp_message_phonenumber;
      TextView suppMessagePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppMessagePhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_textaccountpassword;
      // The generic lookup's result is cast to SecurityEditText at this assignment. A view with
      // this id but of another class throws ClassCastException here instead of the missing-view
      // error.
      SecurityEditText suppTextaccountpassword = ViewBindings.findChildViewById(rootView, id);
      if (suppTextaccountpassword == null) {
        break missingId;
      }

      id = R.id.supp_textecardpssword;
      TextView suppTextecardpssword = ViewBindings.findChildViewById(rootView, id);
      if (suppTextecardpssword == null) {
        break missingId;
      }

      id = R.id.supp_verify_next;
      AppCompatButton suppVerifyNext = ViewBindings.findChildViewById(rootView, id);
      if (suppVerifyNext == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.v_mobile;
      View vMobile = ViewBindings.findChildViewById(rootView, id);
      if (vMobile == null) {
        break missingId;
      }

      id = R.id.v_password;
      View vPassword = ViewBindings.findChildViewById(rootView, id);
      if (vPassword == null) {
        break missingId;
      }

      id = R.id.v_verify_code;
      View vVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (vVerifyCode == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new DialogSupplementPhoneVerifyBinding((ConstraintLayout) rootView, commBack, commTitle,
          line1, line2, line3, suppApplyforSendMessagebtn, suppApplyforUserPhonenumber, suppMaincard,
          suppMessageCode, suppMessagePhonenumber, suppTextaccountpassword, suppTextecardpssword,
          suppVerifyNext, titlebar, tvError, vMobile, vPassword, vVerifyCode);
    }
    // id still holds the value of the lookup that failed, because each step assigns it before
    // searching. getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_password_forget layout into typed references to its check boxes, text fields
 * and containers. inflate builds the tree, and bind collects twelve views: eleven found by id
 * under the root, plus the root itself, which fills llForgetPassword. The first id not found ends
 * bind with a NullPointerException naming it. The binding only holds references and never touches
 * view state.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

/**
 * Only bind creates instances, because the constructor is private, so every field is non-null once
 * a caller has the binding.
 */
public final class ActivityPasswordForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNewPassword;

  @NonNull
  public final CheckBox cbRepeatPassword;

  @NonNull
  public final SecurityEditText edtNewPassword;

  @NonNull
  public final SecurityEditText edtRepeatPassword;

  @NonNull
  public final EditText forgetCode;

  @NonNull
  public final TextView forgetCodeGet;

  @NonNull
  public final EditText forgetMobileno;

  @NonNull
  public final ImageView forgetMobilenoClear;

  @NonNull
  public final TextView forgetResetPassword;

  /**
   * This is the same object as rootView and getRoot, since bind fills it from the root rather than
   * from a search.
   */
  @NonNull
  public final LinearLayout llForgetPassword;

  @NonNull
  public final RelativeLayout rlNewPassword;

  @NonNull
  public final RelativeLayout rlRepeatPassword;

  /**
   * Many parameters share a type, so swapped arguments still compile but bind the wrong views;
   * keep the order matched to the call at the end of bind.
   */
  private ActivityPasswordForgetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNewPassword, @NonNull CheckBox cbRepeatPassword,
      @NonNull SecurityEditText edtNewPassword, @NonNull SecurityEditText edtRepeatPassword,
      @NonNull EditText forgetCode, @NonNull TextView forgetCodeGet,
      @NonNull EditText forgetMobileno, @NonNull ImageView forgetMobilenoClear,
      @NonNull TextView forgetResetPassword, @NonNull LinearLayout llForgetPassword,
      @NonNull RelativeLayout rlNewPassword, @NonNull RelativeLayout rlRepeatPassword) {
    this.rootView = rootView;
    this.cbNewPassword = cbNewPassword;
    this.cbRepeatPassword = cbRepeatPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.forgetCode = forgetCode;
    this.forgetCodeGet = forgetCodeGet;
    this.forgetMobileno = forgetMobileno;
    this.forgetMobilenoClear = forgetMobilenoClear;
    this.forgetResetPassword = forgetResetPassword;
    this.llForgetPassword = llForgetPassword;
    this.rlNewPassword = rlNewPassword;
    this.rlRepeatPassword = rlRepeatPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parent layout params while
    // returning the root itself; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_password_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error.
    int id;
    // id is set before every search, so a break leaves it on the failed id; with both check boxes
    // found but edt_new_password absent, the error names edt_new_password and no later id is
    // checked.
    missingId: {
      id = R.id.cb_new_password;
      CheckBox cbNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbNewPassword == null) {
        break missingId;
      }

      id = R.id.cb_repeat_password;
      CheckBox cbRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbRepeatPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      // If the view with this id is not a SecurityEditText, this assignment throws
      // ClassCastException instead of producing the missing-view error.
      SecurityEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_repeat_password;
      SecurityEditText edtRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.forget_code;
      EditText forgetCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode == null) {
        break missingId;
      }

      id = R.id.forget_code_get;
      TextView forgetCodeGet = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeGet == null) {
        break missingId;
      }

      id = R.id.forget_mobileno;
      EditText forgetMobileno = ViewBindings.findChildViewById(rootView, id);
      if (forgetMobileno == null) {
        break missingId;
      }

      id = R.id.forget_mobileno_clear;
      ImageView forgetMobilenoClear = ViewBindings.findChildViewById(rootView, id);
      if (forgetMobilenoClear == null) {
        break missingId;
      }

      id = R.id.forget_reset_password;
      TextView forgetResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetResetPassword == null) {
        break missingId;
      }

      // This field is filled from the root itself, not by a search, since findChildViewById looks
      // only below the root; no null check is needed, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llForgetPassword = (LinearLayout) rootView;

      id = R.id.rl_new_password;
      RelativeLayout rlNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPassword == null) {
        break missingId;
      }

      id = R.id.rl_repeat_password;
      RelativeLayout rlRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeatPassword == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again through llForgetPassword, so both refer to
      // one view.
      return new ActivityPasswordForgetBinding((LinearLayout) rootView, cbNewPassword,
          cbRepeatPassword, edtNewPassword, edtRepeatPassword, forgetCode, forgetCodeGet,
          forgetMobileno, forgetMobilenoClear, forgetResetPassword, llForgetPassword,
          rlNewPassword, rlRepeatPassword);
    }
    // getResourceName gives the id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

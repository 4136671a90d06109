/*
 * Inflates the activity_bind_new_account layout and exposes its form views as final, typed fields:
 * two text inputs, an agreement checkbox and its container, two text views and a submit button.
 * Both inflate overloads hand the new root to bind. bind looks up every required child by id in a
 * fixed order and stops at the first one that is missing. A binding is returned only when all
 * seven views resolve; otherwise a NullPointerException names the missing view. The private
 * constructor just stores the resolved views, so any instance has a non-null field for each of
 * them.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityBindNewAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final RelativeLayout registerAgreeCheckboxLayout;

  @NonNull
  public final TextView registerPromise;

  @NonNull
  public final Button submitbtn;

  @NonNull
  public final TextView verifyObtainVerifycode;

  @NonNull
  public final EditText verifyPhoneNumber;

  private ActivityBindNewAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authCode, @NonNull CheckBox registerAgreeCheckbox,
      @NonNull RelativeLayout registerAgreeCheckboxLayout, @NonNull TextView registerPromise,
      @NonNull Button submitbtn, @NonNull TextView verifyObtainVerifycode,
      @NonNull EditText verifyPhoneNumber) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerPromise = registerPromise;
    this.submitbtn = submitbtn;
    this.verifyObtainVerifycode = verifyObtainVerifycode;
    this.verifyPhoneNumber = verifyPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach, which keeps the
    // returned view the layout's own root. The optional addView then attaches it, and that step
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindNewAccountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the block. If both auth_code and
      // submitbtn are absent, only auth_code is reported, because the block is left before
      // submitbtn is checked.
      id = R.id.auth_code;
      // findChildViewById is generic, so a view with this id but a type other than EditText throws
      // ClassCastException at this assignment rather than returning null.
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox;
      CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox_layout;
      RelativeLayout registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.register_promise;
      TextView registerPromise = ViewBindings.findChildViewById(rootView, id);
      if (registerPromise == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      Button submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      id = R.id.verify_obtain_verifycode;
      TextView verifyObtainVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (verifyObtainVerifycode == null) {
        break missingId;
      }

      id = R.id.verify_phone_number;
      EditText verifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityBindNewAccountBinding((LinearLayout) rootView, authCode,
          registerAgreeCheckbox, registerAgreeCheckboxLayout, registerPromise, submitbtn,
          verifyObtainVerifycode, verifyPhoneNumber);
    }
    // getResourceName turns the numeric id left by the failed step into its readable
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

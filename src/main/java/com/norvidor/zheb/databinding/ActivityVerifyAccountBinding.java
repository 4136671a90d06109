/*
 * Wraps the activity_verify_account layout, holding its LinearLayout root, the authCode and
 * verifyPhoneNumber EditTexts, the submitbtn Button and the verifyObtainVerifycode TextView.
 * Callers obtain an instance from inflate, which builds the view tree and passes it to bind; bind
 * is the only caller of the private constructor, so every field of a returned binding is set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final Button submitbtn;

  @NonNull
  public final TextView verifyObtainVerifycode;

  @NonNull
  public final EditText verifyPhoneNumber;

  private ActivityVerifyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authCode, @NonNull Button submitbtn,
      @NonNull TextView verifyObtainVerifycode, @NonNull EditText verifyPhoneNumber) {
    this.rootView = rootView;
    this.authCode = authCode;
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
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so attaching happens only through the addView call below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run auth_code, submitbtn, verify_obtain_verifycode, verify_phone_number; if only the
    // last is missing, the three earlier checks pass and the message names verify_phone_number.
    missingId: {
      id = R.id.auth_code;
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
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

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityVerifyAccountBinding((LinearLayout) rootView, authCode, submitbtn,
          verifyObtainVerifycode, verifyPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

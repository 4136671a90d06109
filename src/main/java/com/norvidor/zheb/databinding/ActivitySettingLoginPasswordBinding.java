/*
 * Gives typed access to the three required views of the activity_setting_login_password layout, a
 * RelativeLayout, a SecurityEditText and a Button, under a LinearLayout root. inflate builds the
 * tree and hands its root to bind. bind finds each child by id in order and either returns a
 * binding with all three set or throws a NullPointerException naming the first absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivitySettingLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNewPassword;

  @NonNull
  public final SecurityEditText settingPassword;

  @NonNull
  public final Button submitbtn;

  private ActivitySettingLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNewPassword, @NonNull SecurityEditText settingPassword,
      @NonNull Button submitbtn) {
    this.rootView = rootView;
    this.rlNewPassword = rlNewPassword;
    this.settingPassword = settingPassword;
    this.submitbtn = submitbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root, and passing parent only
    // shapes its layout params. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_setting_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.rl_new_password;
      RelativeLayout rlNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPassword == null) {
        break missingId;
      }

      id = R.id.setting_password;
      SecurityEditText settingPassword = ViewBindings.findChildViewById(rootView, id);
      if (settingPassword == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      Button submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySettingLoginPasswordBinding((LinearLayout) rootView, rlNewPassword,
          settingPassword, submitbtn);
    }
    // Example: with submitbtn absent after the other two are found, id holds R.id.submitbtn and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

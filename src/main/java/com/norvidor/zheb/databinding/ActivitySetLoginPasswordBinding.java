/*
 * Gives typed access to the eight required views of the activity_set_login_password layout under a
 * LinearLayout root, among them a SecurityEditText from the base_ui keyboard package, two
 * CheckBoxes and two TextViews. inflate builds the tree and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind checks the children in a fixed order from
 * btn_finish to tv_phone. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivitySetLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final SecurityEditText editPassword;

  @NonNull
  public final CheckBox loginPasswordCheckbox;

  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final RelativeLayout registerAgreeCheckboxLayout;

  @NonNull
  public final TextView registerPromise;

  @NonNull
  public final RelativeLayout rlNewPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivitySetLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull SecurityEditText editPassword,
      @NonNull CheckBox loginPasswordCheckbox, @NonNull CheckBox registerAgreeCheckbox,
      @NonNull RelativeLayout registerAgreeCheckboxLayout, @NonNull TextView registerPromise,
      @NonNull RelativeLayout rlNewPassword, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.editPassword = editPassword;
    this.loginPasswordCheckbox = loginPasswordCheckbox;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerPromise = registerPromise;
    this.rlNewPassword = rlNewPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, and
    // attaching is done separately. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_set_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, so an id set on the
      // root itself would count as missing.
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_password;
      SecurityEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.login_password_checkbox;
      CheckBox loginPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordCheckbox == null) {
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

      id = R.id.rl_new_password;
      RelativeLayout rlNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivitySetLoginPasswordBinding((LinearLayout) rootView, btnFinish, editPassword,
          loginPasswordCheckbox, registerAgreeCheckbox, registerAgreeCheckboxLayout,
          registerPromise, rlNewPassword, tvPhone);
    }
    // Example: if register_promise is absent, the five earlier lookups succeed, id equals
    // R.id.register_promise, and getResourceName supplies its full package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

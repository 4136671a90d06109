/*
 * Binding for the activity_myecard_setnewpassword layout. inflate builds the layout and delegates
 * to bind, which finds the confirm button and the two SecurityEditText fields by id and throws if
 * any of them is absent. llPassword is not looked up, so it can never cause the missing-view
 * error.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivityMyecardSetnewpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SecurityEditText editNewConfimpassword;

  @NonNull
  public final SecurityEditText editNewPassword;

  @NonNull
  public final LinearLayout llPassword;

  private ActivityMyecardSetnewpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull SecurityEditText editNewConfimpassword,
      @NonNull SecurityEditText editNewPassword, @NonNull LinearLayout llPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editNewConfimpassword = editNewConfimpassword;
    this.editNewPassword = editNewPassword;
    this.llPassword = llPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyecardSetnewpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyecardSetnewpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root even when a parent
    // is given. The parent only contributes layout params, and attachToParent then adds the root
    // explicitly.
    View root = inflater.inflate(R.layout.activity_myecard_setnewpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyecardSetnewpasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, confirm field, new-password field. A break from any of them
    // leaves id set to that view, and control jumps past the return to the exception.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_new_confimpassword;
      SecurityEditText editNewConfimpassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewConfimpassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      SecurityEditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      // The password container is the root layout itself
      LinearLayout llPassword = (LinearLayout) rootView;

      // The root passed here and llPassword are the same object, so changes made through either
      // field act on the same layout.
      return new ActivityMyecardSetnewpasswordBinding((LinearLayout) rootView, btnConfirm,
          editNewConfimpassword, editNewPassword, llPassword);
    }
    // Converts the saved id into its resource name for the message; a missing btn_confirm, for
    // example, is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_auth_once_for_archives layout, a LinearLayout root holding two Buttons, a
 * CheckBox and a LinearLayout under the rg_authorization id. Callers get the root from getRoot and
 * the children from the public fields. The inflate overloads create the tree; bind checks the
 * children in a fixed order and throws with the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogAuthOnceForArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAuthOnce;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout rgAuthorization;

  private DialogAuthOnceForArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CheckBox cbAuthOnce,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout rgAuthorization) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbAuthOnce = cbAuthOnce;
    this.layoutContainer = layoutContainer;
    this.rgAuthorization = rgAuthorization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthOnceForArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthOnceForArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; attaching happens below, so a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_auth_once_for_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthOnceForArchivesBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // The order is btn_cancel, btn_confirm, cb_auth_once, rg_authorization. For example, if only
    // cb_auth_once is absent, id still holds cb_auth_once when the break lands below.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_auth_once;
      CheckBox cbAuthOnce = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthOnce == null) {
        break missingId;
      }

      // layoutContainer is the root itself, cast rather than looked up, so it is the same object
      // getRoot returns. This step does no search and cannot lead to the exception, and id is left
      // unchanged.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // In this layout the rg_authorization view is typed as a LinearLayout, so it is not a
      // RadioGroup.
      id = R.id.rg_authorization;
      LinearLayout rgAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (rgAuthorization == null) {
        break missingId;
      }

      return new DialogAuthOnceForArchivesBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          cbAuthOnce, layoutContainer, rgAuthorization);
    }
    // A lookup failure surfaces as NullPointerException whose message ends in the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

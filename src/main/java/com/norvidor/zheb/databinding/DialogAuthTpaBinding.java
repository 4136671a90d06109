/*
 * Gives typed access to the dialog_auth_tpa layout: a LinearLayout root with three Buttons, held
 * under btn_auth, btn_cancel and btn_no_auth. A caller inflates through either overload or passes
 * an existing root to bind. bind succeeds only when all three buttons are found beneath that root.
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

import com.norvidor.zheb.R;

public final class DialogAuthTpaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNoAuth;

  private DialogAuthTpaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuth,
      @NonNull Button btnCancel, @NonNull Button btnNoAuth) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnCancel = btnCancel;
    this.btnNoAuth = btnNoAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthTpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthTpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that parent only contributes layout params; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.dialog_auth_tpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthTpaBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // The three buttons are resolved in field order. A break skips the constructor, and id keeps
    // the id that was not found.
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_no_auth;
      Button btnNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAuth == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new DialogAuthTpaBinding((LinearLayout) rootView, btnAuth, btnCancel, btnNoAuth);
    }
    // With btn_no_auth missing, the message reads "Missing required view with ID: " followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

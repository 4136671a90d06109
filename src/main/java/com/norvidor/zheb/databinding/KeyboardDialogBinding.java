/*
 * Holds typed references to the views of the keyboard_dialog layout: a RelativeLayout root with
 * ten required descendants, among them a KeyboardGirdView and a PasswordView. Callers either
 * inflate the layout with one of the two inflate overloads, or pass an already inflated view to
 * bind. Both paths end in bind, which resolves every id once and passes the results to the private
 * constructor. The fields are final and set only there, so a binding either has all ten views or
 * is never created.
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
import com.norvidor.zheb.view.paykeyboard.KeyboardGirdView;
import com.norvidor.zheb.view.paykeyboard.PasswordView;

public final class KeyboardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogForgetPwd;

  @NonNull
  public final KeyboardGirdView dialogGrid;

  @NonNull
  public final LinearLayout dialogLoading;

  @NonNull
  public final PasswordView dialogPassword;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout rlPaySuccess;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final LinearLayout viewPassword;

  private KeyboardDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogClose,
      @NonNull TextView dialogForgetPwd, @NonNull KeyboardGirdView dialogGrid,
      @NonNull LinearLayout dialogLoading, @NonNull PasswordView dialogPassword,
      @NonNull TextView loadingText, @NonNull RelativeLayout rlPaySuccess,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tvPayDetail,
      @NonNull LinearLayout viewPassword) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogForgetPwd = dialogForgetPwd;
    this.dialogGrid = dialogGrid;
    this.dialogLoading = dialogLoading;
    this.dialogPassword = dialogPassword;
    this.loadingText = loadingText;
    this.rlPaySuccess = rlPaySuccess;
    this.rlTitlebar = rlTitlebar;
    this.tvPayDetail = tvPayDetail;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here; a given parent only supplies layout params for the root,
    // and attaching happens in the next step so that bind works on the same root either way.
    View root = inflater.inflate(R.layout.keyboard_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; the one-argument
    // overload passes false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id being looked up; for example, if dialog_forget_pwd is absent,
    // id equals R.id.dialog_forget_pwd at the break and the message names that entry.
    missingId: {
      id = R.id.dialog_close;
      // findChildViewById returns null when no descendant of rootView carries the id, which sends
      // control to the error path below.
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_forget_pwd;
      TextView dialogForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPwd == null) {
        break missingId;
      }

      id = R.id.dialog_grid;
      KeyboardGirdView dialogGrid = ViewBindings.findChildViewById(rootView, id);
      if (dialogGrid == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      LinearLayout dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.dialog_password;
      PasswordView dialogPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogPassword == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.rl_pay_success;
      RelativeLayout rlPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlPaySuccess == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_pay_detail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.view_password;
      LinearLayout viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, and only after all ten lookups have succeeded.
      return new KeyboardDialogBinding((RelativeLayout) rootView, dialogClose, dialogForgetPwd,
          dialogGrid, dialogLoading, dialogPassword, loadingText, rlPaySuccess, rlTitlebar,
          tvPayDetail, viewPassword);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like :id/dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the new_keyboard_dialog layout, a RelativeLayout root holding nine required child views,
 * into one object with a public final field for each. inflate produces a detached root and
 * optionally attaches it, and bind then looks the children up one by one. If any child is absent,
 * no binding is built and the resource name of the first missing id is thrown instead. Callers use
 * the fields only after bind has succeeded, so all nine fields are non-null.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.widgets.newpaykeyboard.NewPasswordView;

public final class NewKeyboardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final GridView dialogGrid;

  @NonNull
  public final LinearLayout dialogLoading;

  @NonNull
  public final NewPasswordView dialogPassword;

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

  /**
   * Private, so instances come only from bind, and only after every one of the nine lookups has
   * returned a view.
   */
  private NewKeyboardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull GridView dialogGrid,
      @NonNull LinearLayout dialogLoading, @NonNull NewPasswordView dialogPassword,
      @NonNull TextView loadingText, @NonNull RelativeLayout rlPaySuccess,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tvPayDetail,
      @NonNull LinearLayout viewPassword) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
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
  public static NewKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the single, optional addView below controls where it
    // goes.
    View root = inflater.inflate(R.layout.new_keyboard_dialog, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewKeyboardDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below, so
    // reaching the return proves that every view was found. Lookups run in field order and stop at
    // the first miss. For example, if dialog_close and dialog_grid exist but dialog_loading does
    // not, id is left at R.id.dialog_loading, the remaining six ids are never searched, and that
    // name appears in the exception.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_grid;
      GridView dialogGrid = ViewBindings.findChildViewById(rootView, id);
      if (dialogGrid == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      LinearLayout dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.dialog_password;
      NewPasswordView dialogPassword = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // a ClassCastException.
      return new NewKeyboardDialogBinding((RelativeLayout) rootView, dialogClose, dialogGrid,
          dialogLoading, dialogPassword, loadingText, rlPaySuccess, rlTitlebar, tvPayDetail,
          viewPassword);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form, so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

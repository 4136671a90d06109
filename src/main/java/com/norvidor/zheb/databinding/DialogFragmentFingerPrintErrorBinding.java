/*
 * Binds a dialog layout with a ConstraintLayout root, exposing three buttons, an image, a tip text
 * and two plain views as typed fields. A view reaches bind either through an inflate overload or
 * directly from the caller. bind checks the seven children in a fixed order and builds the binding
 * only when all are present; otherwise it throws and names the first missing one.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogFragmentFingerPrintErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnUsePassword;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final TextView tvTip;

  /**
   * vTop and view are typed as plain View, so any widget under those ids satisfies the lookup.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final View view;

  /**
   * Reachable only from bind, which passes every reference non-null.
   */
  private DialogFragmentFingerPrintErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnUsePassword, @NonNull AppCompatImageView ivFingerprint,
      @NonNull TextView tvTip, @NonNull View vTop, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnUsePassword = btnUsePassword;
    this.ivFingerprint = ivFingerprint;
    this.tvTip = tvTip;
    this.vTop = vTop;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout rather than a plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogFragmentFingerPrintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFingerPrintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_finger_print_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFingerPrintErrorBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds its id for the error message.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. For example, if only
    // btn_use_password is absent, btn_cancel and btn_confirm are found and the message then names
    // btn_use_password.
    missingId: {
      id = R.id.btn_cancel;
      // The result is assigned to AppCompatButton, so a child of another class under this id fails
      // with ClassCastException rather than with the missing-view message.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_use_password;
      AppCompatButton btnUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePassword == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      AppCompatImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogFragmentFingerPrintErrorBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, btnUsePassword, ivFingerprint, tvTip, vTop, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, so catching that type also catches
    // layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

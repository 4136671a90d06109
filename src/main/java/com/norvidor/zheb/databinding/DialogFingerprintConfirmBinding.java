/*
 * Binds a dialog layout whose root is a LinearLayout and exposes five of its TextView children as
 * typed fields. Both inflate overloads end in bind, and a caller holding an already inflated view
 * can call bind directly. bind resolves every child before the private constructor runs, so a
 * returned instance never holds a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogFingerprintConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textInputPassword;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTryAgain;

  @NonNull
  public final TextView viewSpliteline;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogFingerprintConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textInputPassword,
      @NonNull TextView textMessage, @NonNull TextView textTryAgain,
      @NonNull TextView viewSpliteline) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textInputPassword = textInputPassword;
    this.textMessage = textMessage;
    this.textTryAgain = textTryAgain;
    this.viewSpliteline = viewSpliteline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater only uses parent to build the
    // root's layout params, and the add happens in the next step. If attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fingerprint_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintConfirmBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds its id for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first absent child. If both text_cancel and
    // text_message are absent, the error names text_cancel.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextView textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_try_again;
      TextView textTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textTryAgain == null) {
        break missingId;
      }

      id = R.id.view_spliteline;
      TextView viewSpliteline = ViewBindings.findChildViewById(rootView, id);
      if (viewSpliteline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogFingerprintConfirmBinding((LinearLayout) rootView, textCancel,
          textInputPassword, textMessage, textTryAgain, viewSpliteline);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // package:id/text_try_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_check_account_bank layout: two button text views
 * and three text views for account details. Both inflate overloads load the layout and pass its
 * root to bind. bind looks up each child by ID in a fixed order and builds the instance only when
 * all five are found. A finished binding therefore never holds a null field, and a layout missing
 * any of these IDs makes bind throw instead.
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

public final class DialogCheckAccountBankBinding implements ViewBinding {
  /**
   * Root view as returned by getRoot; bind casts it to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogButtonCancel;

  @NonNull
  public final TextView dialogButtonOk;

  @NonNull
  public final TextView texAccountNumber;

  @NonNull
  public final TextView textAccountName;

  @NonNull
  public final TextView textOpeningbank;

  private DialogCheckAccountBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogButtonCancel, @NonNull TextView dialogButtonOk,
      @NonNull TextView texAccountNumber, @NonNull TextView textAccountName,
      @NonNull TextView textOpeningbank) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.texAccountNumber = texAccountNumber;
    this.textAccountName = textAccountName;
    this.textOpeningbank = textOpeningbank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAccountBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAccountBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params; the view
    // is added below when requested, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_account_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckAccountBankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; e.g. if the ok button is absent, id holds R.id.dialog_button_ok and the
    // exception names it.
    missingId: {
      id = R.id.dialog_button_cancel;
      TextView dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      TextView dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      id = R.id.tex_account_number;
      TextView texAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (texAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_account_name;
      TextView textAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textAccountName == null) {
        break missingId;
      }

      id = R.id.text_openingbank;
      TextView textOpeningbank = ViewBindings.findChildViewById(rootView, id);
      if (textOpeningbank == null) {
        break missingId;
      }

      return new DialogCheckAccountBankBinding((LinearLayout) rootView, dialogButtonCancel,
          dialogButtonOk, texAccountNumber, textAccountName, textOpeningbank);
    }
    // Turns the numeric ID back into its resource name so the failure message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the dialog_delete layout's LinearLayout root and its three TextViews, a content text
 * plus cancel and ok controls, through final fields. The inflate overloads build the tree and call
 * bind. bind finds each child by id and either returns a complete binding or throws, naming the
 * first absent id.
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

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogButtonCancel;

  @NonNull
  public final TextView dialogButtonOk;

  @NonNull
  public final TextView dialogContent;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogButtonCancel,
      @NonNull TextView dialogButtonOk, @NonNull TextView dialogContent) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to the inflater, so in both cases bind
    // receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Missing dialog_button_ok, for instance, leaves id at R.id.dialog_button_ok when the block is
    // left, and dialog_content is not searched.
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

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      return new DialogDeleteBinding((LinearLayout) rootView, dialogButtonCancel, dialogButtonOk,
          dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

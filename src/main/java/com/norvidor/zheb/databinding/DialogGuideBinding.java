/*
 * Binds a guide dialog layout with a LinearLayout root and exposes its cancel and OK buttons. bind
 * finds both buttons before constructing, so a returned binding always has them, and a missing one
 * raises an exception naming its id.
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

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonCancel;

  @NonNull
  public final Button dialogButtonOk;

  /**
   * Only bind constructs this, after both buttons are found.
   */
  private DialogGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButtonCancel, @NonNull Button dialogButtonOk) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is a separate step that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds its id for the error message.
    int id;
    // If dialog_button_cancel is missing, dialog_button_ok is never looked up and the message
    // names the cancel button.
    missingId: {
      id = R.id.dialog_button_cancel;
      Button dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      Button dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogGuideBinding((LinearLayout) rootView, dialogButtonCancel, dialogButtonOk);
    }
    // The stored id becomes a name such as package:id/dialog_button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

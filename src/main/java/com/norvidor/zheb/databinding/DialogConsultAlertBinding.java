/*
 * Holds the views of the dialog_consult_alert layout: a LinearLayout root with a content TextView
 * and two TextViews used as cancel and ok controls. The inflate overloads create the tree, and
 * bind checks that each id is present before the private constructor stores the views. As a result
 * every field of a returned binding is non-null.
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

public final class DialogConsultAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogButtonCancel;

  @NonNull
  public final TextView dialogButtonOk;

  @NonNull
  public final TextView dialogContent;

  private DialogConsultAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogButtonCancel, @NonNull TextView dialogButtonOk,
      @NonNull TextView dialogContent) {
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
  public static DialogConsultAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below, so parent must be
    // non-null whenever attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.dialog_consult_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultAlertBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: cancel, ok, content. A layout lacking both dialog_button_ok
      // and dialog_content reports only dialog_button_ok.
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

      // Reached only after all three lookups return views; findChildViewById searches only
      // descendants, so the root itself never matches any of these ids.
      return new DialogConsultAlertBinding((LinearLayout) rootView, dialogButtonCancel,
          dialogButtonOk, dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a confirm-style dialog layout with a LinearLayout root, exposing cancel, message and OK
 * texts plus a TextView under view_spliteline. Inflation and direct binding both pass through
 * bind, which requires all four children and otherwise throws with the missing id's name.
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

public final class DialogGotoSystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textOk;

  /**
   * Held as a TextView because the lookup is typed that way, not as a generic View.
   */
  @NonNull
  public final TextView viewSpliteline;

  /**
   * Private; bind passes the root and the four found children in field order.
   */
  private DialogGotoSystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textMessage, @NonNull TextView textOk,
      @NonNull TextView viewSpliteline) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textMessage = textMessage;
    this.textOk = textOk;
    this.viewSpliteline = viewSpliteline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotoSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotoSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout params come from parent; the manual addView that follows
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_goto_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotoSystemSettingBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds its id for the error message.
    int id;
    // Lookups stop at the first absent child. If text_ok and view_spliteline are both missing,
    // only text_ok is reported.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.view_spliteline;
      TextView viewSpliteline = ViewBindings.findChildViewById(rootView, id);
      if (viewSpliteline == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGotoSystemSettingBinding((LinearLayout) rootView, textCancel, textMessage,
          textOk, viewSpliteline);
    }
    // getResourceName gives a form such as package:id/text_ok for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

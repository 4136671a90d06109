/*
 * Wraps the e-card mail layout, a LinearLayout root with an OK TextView, a mail EditText and a
 * clear ImageView. bind looks the three views up in the order btn_ok, edit_mail, mail_clear and
 * throws on the first one missing, naming it; otherwise the private constructor stores them. Any
 * link between the clear icon and the input field, such as emptying it on tap, is left to the
 * caller.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityEcardMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText editMail;

  /**
   * An ImageView rather than a button; any click handling must be set by the caller.
   */
  @NonNull
  public final ImageView mailClear;

  private ActivityEcardMailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText editMail, @NonNull ImageView mailClear) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editMail = editMail;
    this.mailClear = mailClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is attached only by the next step, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ecard_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardMailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order only affects error reporting: if both edit_mail and mail_clear are missing,
      // the message names edit_mail.
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_mail;
      EditText editMail = ViewBindings.findChildViewById(rootView, id);
      if (editMail == null) {
        break missingId;
      }

      id = R.id.mail_clear;
      ImageView mailClear = ViewBindings.findChildViewById(rootView, id);
      if (mailClear == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityEcardMailBinding((LinearLayout) rootView, btnOk, editMail, mailClear);
    }
    // id still holds the failed lookup's id here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment-cancel dialog layout: inflate builds the tree from
 * R.layout.dialog_payment_cancel and passes its root to bind, which finds four TextViews by ID and
 * keeps them, with the root LinearLayout, in final fields. bind can also be called directly on a
 * tree inflated elsewhere; callers then use the public fields and getRoot().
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

public final class DialogPaymentCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInputPassword;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView viewSpliteline;

  private DialogPaymentCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInputPassword, @NonNull TextView textMessage, @NonNull TextView textOk,
      @NonNull TextView viewSpliteline) {
    this.rootView = rootView;
    this.textInputPassword = textInputPassword;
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
  public static DialogPaymentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attaching is done below, so
    // root remains the layout's top view, not parent.
    View root = inflater.inflate(R.layout.dialog_payment_cancel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCancelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching and leaves the block on null, so the first missing view
    // in lookup order is reported; if text_ok is absent, id still holds R.id.text_ok at the break.
    missingId: {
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

      // Reached only when all four lookups succeeded; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new DialogPaymentCancelBinding((LinearLayout) rootView, textInputPassword,
          textMessage, textOk, viewSpliteline);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

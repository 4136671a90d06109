/*
 * Binds the two success texts of R.layout.dialog_password_reset_success under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds text_old_success and then
 * text_success, throwing a NullPointerException that names the first one absent. Otherwise it
 * returns a binding whose fields never change.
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

public final class DialogPasswordResetSuccessBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOldSuccess;

  @NonNull
  public final TextView textSuccess;

  private DialogPasswordResetSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOldSuccess, @NonNull TextView textSuccess) {
    this.rootView = rootView;
    this.textOldSuccess = textOldSuccess;
    this.textSuccess = textSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root comes back instead of the parent; attaching is done
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_password_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordResetSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // text_old_success is checked first, so when both views are missing the message names it.
    missingId: {
      id = R.id.text_old_success;
      TextView textOldSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textOldSuccess == null) {
        break missingId;
      }

      id = R.id.text_success;
      TextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass; a non-LinearLayout root throws a
      // ClassCastException here.
      return new DialogPasswordResetSuccessBinding((LinearLayout) rootView, textOldSuccess,
          textSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

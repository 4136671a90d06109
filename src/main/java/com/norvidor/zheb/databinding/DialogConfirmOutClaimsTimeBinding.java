/*
 * Binds the dialog_confirm_out_claims_time layout, a LinearLayout root with one confirm button and
 * title and message TextViews, to typed fields. inflate builds the views and passes them to bind.
 * bind looks up each child by id and returns a binding only when all three are present; otherwise
 * it throws with the name of the first missing view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogConfirmOutClaimsTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmOutClaimsTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmOutClaimsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create layout params for the root, so its layout_
    // attributes are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOutClaimsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_out_claims_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOutClaimsTimeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other view type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogConfirmOutClaimsTimeBinding((LinearLayout) rootView, btnConfirm, tvMsg,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // a missing tv_msg, for example, is reported by name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

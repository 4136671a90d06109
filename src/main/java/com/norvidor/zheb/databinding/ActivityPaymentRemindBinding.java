/*
 * Binds the payment-reminder layout, whose ConstraintLayout root holds a button, an image and a
 * detail text, to typed fields. inflate inflates the layout detached and then hands the root to
 * bind. bind looks up the three children in the order button, image, text, and either returns a
 * binding holding all of them or throws before constructing anything. The fields are final and set
 * once in the private constructor, so each instance keeps exactly the views found at bind time.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityPaymentRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivPayPrompt;

  @NonNull
  public final TextView tvPaymentDetail;

  private ActivityPaymentRemindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivPayPrompt, @NonNull TextView tvPaymentDetail) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivPayPrompt = ivPayPrompt;
    this.tvPaymentDetail = tvPaymentDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRemindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and lands on the error path with id still
    // set to the view that was not found. For example, if btn_ok and iv_pay_prompt exist but
    // tv_payment_detail does not, id is R.id.tv_payment_detail when the message is built.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_pay_prompt;
      ImageView ivPayPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPayPrompt == null) {
        break missingId;
      }

      id = R.id.tv_payment_detail;
      TextView tvPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetail == null) {
        break missingId;
      }

      return new ActivityPaymentRemindBinding((ConstraintLayout) rootView, btnOk, ivPayPrompt,
          tvPaymentDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the single result text of the payment-success layout alongside its LinearLayout root. Both
 * inflate overloads end in bind, which returns a binding only when the text view is present and
 * otherwise throws a NullPointerException carrying the resource name of the missing ID.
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

public final class ActivityPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPayResult;

  private ActivityPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textPayResult) {
    this.rootView = rootView;
    this.textPayResult = textPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    // Adding the view here, after inflating with attach set to false, lets bind receive the layout
    // root itself rather than the parent that an attached inflate would return; with
    // attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.text_pay_result;
      TextView textPayResult = ViewBindings.findChildViewById(rootView, id);
      if (textPayResult == null) {
        break missingId;
      }

      return new ActivityPaymentSuccessBinding((LinearLayout) rootView, textPayResult);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

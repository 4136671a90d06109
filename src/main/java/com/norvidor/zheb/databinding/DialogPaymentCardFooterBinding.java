/*
 * Wraps the card-footer layout, which exposes no child views: inflate builds
 * R.layout.dialog_payment_card_footer with attachToRoot false, adds the root to parent itself only
 * when asked, and passes it to bind, which keeps it for getRoot().
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class DialogPaymentCardFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogPaymentCardFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_card_footer, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCardFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check before the cast; a root that is not a
    // LinearLayout still fails there with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPaymentCardFooterBinding((LinearLayout) rootView);
  }
}

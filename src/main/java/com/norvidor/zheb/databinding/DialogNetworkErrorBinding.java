/*
 * Binds the network-error dialog's cancel and retry buttons and its message text from
 * R.layout.dialog_network_error. inflate produces the view tree and sends its root to bind. bind
 * finds each of the three ids in turn, throws a NullPointerException naming the first missing one,
 * and otherwise returns a binding whose final fields stay fixed.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogNetworkErrorBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; the layout's top element must
   * match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRetry;

  /**
   * A plain TextView; callers set the error text on it directly.
   */
  @NonNull
  public final TextView errorMessage;

  private DialogNetworkErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRetry, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the inflated root, not the parent; parent still shapes the
    // root's layout params, and a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is btn_cancel, btn_retry, error_message; the first null among them stops the search
    // and fixes which id the exception reports.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed, and fails with a ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogNetworkErrorBinding((RelativeLayout) rootView, btnCancel, btnRetry,
          errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.dialog_password_change, which exposes a single login_btn TextView under a
 * RelativeLayout root. inflate creates the tree and calls bind. bind returns the binding, or
 * throws a NullPointerException naming login_btn if the layout lacks it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, not a Button, so any click handling goes through View methods on it.
   */
  @NonNull
  public final TextView loginBtn;

  private DialogPasswordChangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginBtn) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the new root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only one id is checked, so R.id.login_btn is the only name this error can report.
    missingId: {
      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root of the tree is not a RelativeLayout.
      return new DialogPasswordChangeBinding((RelativeLayout) rootView, loginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the login_first_frame_autosize_item layout: a RelativeLayout root holding a TextView and
 * an ImageView found by ID. Both inflate overloads inflate the layout and hand it to bind. bind
 * looks up accountContext first and clearnAccout second. It creates the binding only if both
 * exist, and otherwise throws with the resource name of the first missing ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LoginFirstFrameAutosizeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountContext;

  @NonNull
  public final ImageView clearnAccout;

  /**
   * Private, so each instance comes from bind with both child references already checked for null.
   */
  private LoginFirstFrameAutosizeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountContext, @NonNull ImageView clearnAccout) {
    this.rootView = rootView;
    this.accountContext = accountContext;
    this.clearnAccout = clearnAccout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFirstFrameAutosizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFirstFrameAutosizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_first_frame_autosize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFirstFrameAutosizeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the error path report account_context if this search
      // fails.
      id = R.id.account_context;
      TextView accountContext = ViewBindings.findChildViewById(rootView, id);
      if (accountContext == null) {
        break missingId;
      }

      // Searched only after account_context is found; if both are missing, the message names
      // account_context, because that lookup comes first.
      id = R.id.clearn_accout;
      ImageView clearnAccout = ViewBindings.findChildViewById(rootView, id);
      if (clearnAccout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new LoginFirstFrameAutosizeItemBinding((RelativeLayout) rootView, accountContext,
          clearnAccout);
    }
    // Only reached by a break, so id is always the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_send_date layout to two final public fields: a Button and a WheelView from the
 * app's own wheel package, under a RelativeLayout root. Both inflate overloads inflate the layout
 * detached and hand the root to bind. bind looks up each child by ID and builds the binding only
 * when every lookup succeeds.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogSendDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final WheelView wheelviewDate;

  private DialogSendDateBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
      @NonNull WheelView wheelviewDate) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.wheelviewDate = wheelviewDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent supply layout params. The
    // optional addView below then does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, dialog_ok first and then wheelview_date. The first null
      // jumps past the constructor to the throw, with id still naming that child.
      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.wheelview_date;
      WheelView wheelviewDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDate == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogSendDateBinding((RelativeLayout) rootView, dialogOk, wheelviewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

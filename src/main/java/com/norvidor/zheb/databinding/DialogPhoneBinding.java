/*
 * Holds typed references to the two text views of the dialog_phone layout, under a LinearLayout
 * root. Both inflate overloads end in bind, and a caller may also pass an already inflated root
 * straight to bind. bind looks up each required child by id and fails at once if one is absent.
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

public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneCancel;

  @NonNull
  public final TextView phoneNo;

  private DialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneCancel,
      @NonNull TextView phoneNo) {
    this.rootView = rootView;
    this.phoneCancel = phoneCancel;
    this.phoneNo = phoneNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attachToRoot
    // stays false because LayoutInflater would otherwise return the parent instead of the new
    // root.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.phone_cancel;
      TextView phoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (phoneCancel == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      return new DialogPhoneBinding((LinearLayout) rootView, phoneCancel, phoneNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

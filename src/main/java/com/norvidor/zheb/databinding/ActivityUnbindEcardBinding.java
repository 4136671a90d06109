/*
 * Binds the activity_unbind_ecard layout, whose LinearLayout root holds the btn_ok and error_text
 * text views and a pass_word SecurityEditText. bind looks these three children up by ID in that
 * order, and also exposes the root a second time as llRoot. Any missing child ends bind with an
 * exception naming it.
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

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivityUnbindEcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SecurityEditText passWord;

  private ActivityUnbindEcardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView errorText, @NonNull LinearLayout llRoot,
      @NonNull SecurityEditText passWord) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.errorText = errorText;
    this.llRoot = llRoot;
    this.passWord = passWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindEcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindEcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_unbind_ecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindEcardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID of the absent child for the message after the block.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // llRoot is the root itself rather than a lookup, so it and getRoot return the same object
      // and id is left unchanged. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pass_word;
      SecurityEditText passWord = ViewBindings.findChildViewById(rootView, id);
      if (passWord == null) {
        break missingId;
      }

      return new ActivityUnbindEcardBinding((LinearLayout) rootView, btnOk, errorText, llRoot,
          passWord);
    }
    // Example: with btn_ok and error_text present but pass_word absent, id holds R.id.pass_word,
    // and its resource name, of the form package:id/pass_word, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

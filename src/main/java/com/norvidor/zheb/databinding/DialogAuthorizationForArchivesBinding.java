/*
 * Binds the dialog_authorization_for_archives layout: a LinearLayout root, two Buttons, two
 * RadioButtons and the RadioGroup held under rg_authorization. Either inflate overload yields a
 * root that bind then resolves. bind checks the buttons, then the radio buttons, then the group,
 * and throws on the first absent one. A binding that is returned has every field set and
 * references only views of that single tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogAuthorizationForArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RadioButton rbAuthorizationForever;

  @NonNull
  public final RadioButton rbAuthorizationThisTime;

  @NonNull
  public final RadioGroup rgAuthorization;

  private DialogAuthorizationForArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout layoutContainer,
      @NonNull RadioButton rbAuthorizationForever, @NonNull RadioButton rbAuthorizationThisTime,
      @NonNull RadioGroup rgAuthorization) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutContainer = layoutContainer;
    this.rbAuthorizationForever = rbAuthorizationForever;
    this.rbAuthorizationThisTime = rbAuthorizationThisTime;
    this.rgAuthorization = rgAuthorization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationForArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationForArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_authorization_for_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationForArchivesBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // The ids are tried in the order btn_cancel, btn_confirm, rb_authorization_forever,
    // rb_authorization_this_time, rg_authorization. That order decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The container is the root view itself, obtained by a cast with no search. It therefore
      // cannot fail, and it leaves id at btn_confirm.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.rb_authorization_forever;
      // The radio buttons are searched from the root, not from within rgAuthorization, so they
      // resolve regardless of where they sit under the root.
      RadioButton rbAuthorizationForever = ViewBindings.findChildViewById(rootView, id);
      if (rbAuthorizationForever == null) {
        break missingId;
      }

      id = R.id.rb_authorization_this_time;
      RadioButton rbAuthorizationThisTime = ViewBindings.findChildViewById(rootView, id);
      if (rbAuthorizationThisTime == null) {
        break missingId;
      }

      // Here rg_authorization is typed as a RadioGroup. Resolving it into any other view class
      // fails inside findChildViewById rather than returning null.
      id = R.id.rg_authorization;
      RadioGroup rgAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (rgAuthorization == null) {
        break missingId;
      }

      // layoutContainer and the root argument are the same LinearLayout instance, so getRoot and
      // the layoutContainer field return the same view.
      return new DialogAuthorizationForArchivesBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, layoutContainer, rbAuthorizationForever, rbAuthorizationThisTime,
          rgAuthorization);
    }
    // Example: if both radio buttons are missing, rb_authorization_forever is reported, because
    // its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

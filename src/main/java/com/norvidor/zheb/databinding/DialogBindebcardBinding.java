/*
 * Gives typed access to eleven required views of a dialog layout whose root is a ConstraintLayout.
 * Besides several TextViews, these include a plain EditText, a SecurityEditText, an ImageView, a
 * LinearLayout and a RelativeLayout. The two inflate methods funnel into bind, and bind can also
 * wrap a root inflated elsewhere. bind resolves the ids one at a time in a fixed order and
 * constructs the binding only after all eleven are found. A single missing id aborts with a
 * NullPointerException that names that id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class DialogBindebcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RelativeLayout dialogLoading;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText ecardNo;

  @NonNull
  public final SecurityEditText ecardPass;

  @NonNull
  public final ImageView ecardnoClear;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView tvError;

  private DialogBindebcardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView cardTitle, @NonNull RelativeLayout dialogLoading,
      @NonNull TextView dialogTitle, @NonNull EditText ecardNo,
      @NonNull SecurityEditText ecardPass, @NonNull ImageView ecardnoClear,
      @NonNull LinearLayout llInput, @NonNull TextView loadingText, @NonNull TextView passwordTitle,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.cardTitle = cardTitle;
    this.dialogLoading = dialogLoading;
    this.dialogTitle = dialogTitle;
    this.ecardNo = ecardNo;
    this.ecardPass = ecardPass;
    this.ecardnoClear = ecardnoClear;
    this.llInput = llInput;
    this.loadingText = loadingText;
    this.passwordTitle = passwordTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindebcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindebcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is given it only supplies layout parameters,
    // and attaching happens in the explicit addView step instead.
    View root = inflater.inflate(R.layout.dialog_bindebcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindebcardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the id that was not found. For example, if btn_bind and card_title resolve but
    // dialog_loading does not, the message names dialog_loading and the later lookups never run.
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      RelativeLayout dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ecard_no;
      EditText ecardNo = ViewBindings.findChildViewById(rootView, id);
      if (ecardNo == null) {
        break missingId;
      }

      id = R.id.ecard_pass;
      // The password field is fetched as a SecurityEditText, so the view under ecard_pass must be
      // that type or a subclass, or the assignment fails with a ClassCastException.
      SecurityEditText ecardPass = ViewBindings.findChildViewById(rootView, id);
      if (ecardPass == null) {
        break missingId;
      }

      id = R.id.ecardno_clear;
      ImageView ecardnoClear = ViewBindings.findChildViewById(rootView, id);
      if (ecardnoClear == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogBindebcardBinding((ConstraintLayout) rootView, btnBind, cardTitle,
          dialogLoading, dialogTitle, ecardNo, ecardPass, ecardnoClear, llInput, loadingText,
          passwordTitle, tvError);
    }
    // Resolving the id to its resource name gives the message a package-qualified name rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

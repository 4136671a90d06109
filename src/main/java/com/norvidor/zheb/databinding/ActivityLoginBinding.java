/*
 * Gives typed, non-null access to the views of the login layout. Either inflate overload builds
 * the tree from R.layout.activity_login and passes its root to bind. bind resolves each required
 * child by id in a fixed order and calls the private constructor only after all are found, so a
 * returned binding has no null field. The root is a ConstraintLayout and is exposed twice, through
 * getRoot and through clLoginRoot. All fields are final and set once, so a binding stays tied to
 * the tree it was built from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ClearableEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts whatever root it receives to
   * ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginText;

  @NonNull
  public final AppCompatCheckBox cbLoginPasswordVisibility;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching its children,
   * so this field can never trigger the missing-id error.
   */
  @NonNull
  public final ConstraintLayout clLoginRoot;

  @NonNull
  public final SecurityEditText edtLoginPassword;

  @NonNull
  public final ClearableEditText edtLoginUsername;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group gHasUser;

  /**
   * A Guideline only positions other views through constraints and draws nothing, yet bind still
   * fails if its id is absent.
   */
  @NonNull
  public final Guideline gTopLogo;

  @NonNull
  public final AppCompatImageView ivLoginLogoLeft;

  @NonNull
  public final AppCompatImageView ivLoginNameLogo;

  @NonNull
  public final AppCompatImageView ivLoginNoUserLogo;

  @NonNull
  public final AppCompatImageView ivLoginOcr;

  @NonNull
  public final AppCompatImageView ivLoginPasswordLogo;

  @NonNull
  public final AppCompatImageView ivLoginUserAvatar;

  @NonNull
  public final AppCompatImageView ivLoginUsernameExpand;

  @NonNull
  public final AppCompatButton loginForget;

  @NonNull
  public final AppCompatButton loginRegister;

  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final LinearLayoutCompat registerAgreeCheckboxLayout;

  @NonNull
  public final AppCompatTextView registerPromise;

  @NonNull
  public final View vLoginName;

  @NonNull
  public final View vLoginPassword;

  /**
   * Private, so bind is its only caller, and only after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLoginText, @NonNull AppCompatCheckBox cbLoginPasswordVisibility,
      @NonNull ConstraintLayout clLoginRoot, @NonNull SecurityEditText edtLoginPassword,
      @NonNull ClearableEditText edtLoginUsername, @NonNull Group gHasUser,
      @NonNull Guideline gTopLogo, @NonNull AppCompatImageView ivLoginLogoLeft,
      @NonNull AppCompatImageView ivLoginNameLogo, @NonNull AppCompatImageView ivLoginNoUserLogo,
      @NonNull AppCompatImageView ivLoginOcr, @NonNull AppCompatImageView ivLoginPasswordLogo,
      @NonNull AppCompatImageView ivLoginUserAvatar,
      @NonNull AppCompatImageView ivLoginUsernameExpand, @NonNull AppCompatButton loginForget,
      @NonNull AppCompatButton loginRegister, @NonNull CheckBox registerAgreeCheckbox,
      @NonNull LinearLayoutCompat registerAgreeCheckboxLayout,
      @NonNull AppCompatTextView registerPromise, @NonNull View vLoginName,
      @NonNull View vLoginPassword) {
    this.rootView = rootView;
    this.btnLoginText = btnLoginText;
    this.cbLoginPasswordVisibility = cbLoginPasswordVisibility;
    this.clLoginRoot = clLoginRoot;
    this.edtLoginPassword = edtLoginPassword;
    this.edtLoginUsername = edtLoginUsername;
    this.gHasUser = gHasUser;
    this.gTopLogo = gTopLogo;
    this.ivLoginLogoLeft = ivLoginLogoLeft;
    this.ivLoginNameLogo = ivLoginNameLogo;
    this.ivLoginNoUserLogo = ivLoginNoUserLogo;
    this.ivLoginOcr = ivLoginOcr;
    this.ivLoginPasswordLogo = ivLoginPasswordLogo;
    this.ivLoginUserAvatar = ivLoginUserAvatar;
    this.ivLoginUsernameExpand = ivLoginUsernameExpand;
    this.loginForget = loginForget;
    this.loginRegister = loginRegister;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerPromise = registerPromise;
    this.vLoginName = vLoginName;
    this.vLoginPassword = vLoginPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * be resolved against and the caller must add the root itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become LayoutParams for that parent, but
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while the
    // success path returns from inside; id is reassigned before every lookup, so after a break it
    // holds the id that returned null.
    missingId: {
      id = R.id.btn_login_text;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // the result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of breaking.
      AppCompatButton btnLoginText = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginText == null) {
        break missingId;
      }

      id = R.id.cb_login_password_visibility;
      AppCompatCheckBox cbLoginPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPasswordVisibility == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot break out of the block.
      ConstraintLayout clLoginRoot = (ConstraintLayout) rootView;

      id = R.id.edt_login_password;
      SecurityEditText edtLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPassword == null) {
        break missingId;
      }

      id = R.id.edt_login_username;
      ClearableEditText edtLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginUsername == null) {
        break missingId;
      }

      id = R.id.g_has_user;
      Group gHasUser = ViewBindings.findChildViewById(rootView, id);
      if (gHasUser == null) {
        break missingId;
      }

      id = R.id.g_top_logo;
      Guideline gTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (gTopLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_logo_left;
      AppCompatImageView ivLoginLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogoLeft == null) {
        break missingId;
      }

      id = R.id.iv_login_name_logo;
      AppCompatImageView ivLoginNameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginNameLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_no_user_logo;
      AppCompatImageView ivLoginNoUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginNoUserLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_ocr;
      AppCompatImageView ivLoginOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginOcr == null) {
        break missingId;
      }

      id = R.id.iv_login_password_logo;
      AppCompatImageView ivLoginPasswordLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPasswordLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_user_avatar;
      AppCompatImageView ivLoginUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_login_username_expand;
      AppCompatImageView ivLoginUsernameExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUsernameExpand == null) {
        break missingId;
      }

      id = R.id.login_forget;
      AppCompatButton loginForget = ViewBindings.findChildViewById(rootView, id);
      if (loginForget == null) {
        break missingId;
      }

      id = R.id.login_register;
      AppCompatButton loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox;
      CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox_layout;
      LinearLayoutCompat registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.register_promise;
      AppCompatTextView registerPromise = ViewBindings.findChildViewById(rootView, id);
      if (registerPromise == null) {
        break missingId;
      }

      id = R.id.v_login_name;
      View vLoginName = ViewBindings.findChildViewById(rootView, id);
      if (vLoginName == null) {
        break missingId;
      }

      id = R.id.v_login_password;
      View vLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (vLoginPassword == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the second cast of rootView cannot fail,
      // since the same cast already succeeded for clLoginRoot.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLoginText,
          cbLoginPasswordVisibility, clLoginRoot, edtLoginPassword, edtLoginUsername, gHasUser,
          gTopLogo, ivLoginLogoLeft, ivLoginNameLogo, ivLoginNoUserLogo, ivLoginOcr,
          ivLoginPasswordLogo, ivLoginUserAvatar, ivLoginUsernameExpand, loginForget, loginRegister,
          registerAgreeCheckbox, registerAgreeCheckboxLayout, registerPromise, vLoginName,
          vLoginPassword);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, e.g.
    // ending in id/btn_login_text when the button is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type, so a caller that wants to handle a missing view
    // must catch that class; the message ends with the name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

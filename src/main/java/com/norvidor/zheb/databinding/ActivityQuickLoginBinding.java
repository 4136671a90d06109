/*
 * Binds the activity_quick_login layout, whose ScrollView root holds eighteen required views:
 * buttons, text inputs, images, check box, nested layouts and labels. The views are used to enter
 * a login name and verify codes and to accept an agreement. inflate builds the tree and optionally
 * adds it to a parent before bind runs. bind searches for each id in the order the fields are
 * declared and stops at the first one absent, throwing with its resource name. Only a fully
 * resolved lookup reaches the private constructor, so callers either get every view or none.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * All field names mirror the layout ids as written, so renaming a field means renaming the id in
 * the layout as well.
 */
public final class ActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The remaining fields are filled from bind in declaration order; a view of the wrong class
   * under a given id would fail at assignment in bind, not here.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRefreshVerifyCode;

  @NonNull
  public final EditText editLoginName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final RelativeLayout layoutLonginAccountText;

  @NonNull
  public final ImageView loginClearnEdittext;

  @NonNull
  public final ImageView loginImagechange;

  @NonNull
  public final EditText loginVerifyCode;

  @NonNull
  public final LinearLayout longinAccountVerifyCode;

  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final LinearLayoutCompat registerAgreeCheckboxLayout;

  @NonNull
  public final EditText registerCode;

  @NonNull
  public final TextView registerCodeGet;

  @NonNull
  public final TextView registerPromise;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginByPassword;

  /**
   * Private, and argument order must match the call in bind exactly, since several parameters
   * share a type. Swapping two ImageView arguments would compile yet wire the wrong views.
   */
  private ActivityQuickLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull Button btnRefreshVerifyCode, @NonNull EditText editLoginName,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivVerifyCode, @NonNull RelativeLayout layoutLonginAccountText,
      @NonNull ImageView loginClearnEdittext, @NonNull ImageView loginImagechange,
      @NonNull EditText loginVerifyCode, @NonNull LinearLayout longinAccountVerifyCode,
      @NonNull CheckBox registerAgreeCheckbox,
      @NonNull LinearLayoutCompat registerAgreeCheckboxLayout, @NonNull EditText registerCode,
      @NonNull TextView registerCodeGet, @NonNull TextView registerPromise,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvLoginByPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRefreshVerifyCode = btnRefreshVerifyCode;
    this.editLoginName = editLoginName;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivVerifyCode = ivVerifyCode;
    this.layoutLonginAccountText = layoutLonginAccountText;
    this.loginClearnEdittext = loginClearnEdittext;
    this.loginImagechange = loginImagechange;
    this.loginVerifyCode = loginVerifyCode;
    this.longinAccountVerifyCode = longinAccountVerifyCode;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerCode = registerCode;
    this.registerCodeGet = registerCodeGet;
    this.registerPromise = registerPromise;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginByPassword = tvLoginByPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the layout params written on the root element are not applied, since the
   * inflater has nothing to build them against.
   */
  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params valid for that
    // parent. The later addView does the attach. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs on the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives a break into the error
    // path.
    int id;
    // Eighteen lookups run in sequence. The first null breaks out, so, for example, a missing
    // iv_avatar leaves id set to that entry. The fourteen later ids are then never searched.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_refresh_verify_code;
      Button btnRefreshVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshVerifyCode == null) {
        break missingId;
      }

      id = R.id.edit_login_name;
      EditText editLoginName = ViewBindings.findChildViewById(rootView, id);
      if (editLoginName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_verify_code;
      ImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_longin_account_text;
      RelativeLayout layoutLonginAccountText = ViewBindings.findChildViewById(rootView, id);
      if (layoutLonginAccountText == null) {
        break missingId;
      }

      id = R.id.login_clearn_edittext;
      ImageView loginClearnEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginClearnEdittext == null) {
        break missingId;
      }

      id = R.id.login_imagechange;
      ImageView loginImagechange = ViewBindings.findChildViewById(rootView, id);
      if (loginImagechange == null) {
        break missingId;
      }

      id = R.id.login_verify_code;
      EditText loginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCode == null) {
        break missingId;
      }

      id = R.id.longin_account_verify_code;
      LinearLayout longinAccountVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (longinAccountVerifyCode == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox;
      CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox_layout;
      // This view is a LinearLayoutCompat and is looked up separately from the CheckBox above.
      // Both ids must exist even though one sits inside the other's row.
      LinearLayoutCompat registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.register_code;
      EditText registerCode = ViewBindings.findChildViewById(rootView, id);
      if (registerCode == null) {
        break missingId;
      }

      id = R.id.register_code_get;
      TextView registerCodeGet = ViewBindings.findChildViewById(rootView, id);
      if (registerCodeGet == null) {
        break missingId;
      }

      id = R.id.register_promise;
      TextView registerPromise = ViewBindings.findChildViewById(rootView, id);
      if (registerPromise == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_by_password;
      TextView tvLoginByPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPassword == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The ScrollView cast throws
      // ClassCastException if bind is given a differently typed root.
      return new ActivityQuickLoginBinding((ScrollView) rootView, btnLogin, btnRefreshVerifyCode,
          editLoginName, ivAvatar, ivAvatarFrame, ivVerifyCode, layoutLonginAccountText,
          loginClearnEdittext, loginImagechange, loginVerifyCode, longinAccountVerifyCode,
          registerAgreeCheckbox, registerAgreeCheckboxLayout, registerCode, registerCodeGet,
          registerPromise, tvLoginAgreement, tvLoginByPassword);
    }
    // Maps the failing numeric id back to its resource name so the exception text identifies the
    // absent view. The thrown type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

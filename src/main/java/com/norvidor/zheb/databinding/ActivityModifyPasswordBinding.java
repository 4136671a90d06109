/*
 * Binds activity_modify_password, giving typed access to three SecurityEditText fields, three
 * ImageViews, a TextView and an inner LinearLayout under a LinearLayout root. Creation goes
 * through inflate, which builds and optionally attaches the tree before calling bind, or through
 * bind on an existing tree. bind resolves the eight ids in a fixed order and constructs the object
 * only when all of them are found, so no field of an instance is null.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; llPassword is a separate LinearLayout found inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView passwordChangeSure;

  @NonNull
  public final SecurityEditText passwordNew;

  @NonNull
  public final SecurityEditText passwordNewAgain;

  @NonNull
  public final ImageView passwordNewClear;

  @NonNull
  public final ImageView passwordNewClearAgain;

  @NonNull
  public final SecurityEditText passwordOld;

  @NonNull
  public final ImageView passwordOldClear;

  /**
   * Private so that every argument has already passed bind's null checks.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPassword, @NonNull TextView passwordChangeSure,
      @NonNull SecurityEditText passwordNew, @NonNull SecurityEditText passwordNewAgain,
      @NonNull ImageView passwordNewClear, @NonNull ImageView passwordNewClearAgain,
      @NonNull SecurityEditText passwordOld, @NonNull ImageView passwordOldClear) {
    this.rootView = rootView;
    this.llPassword = llPassword;
    this.passwordChangeSure = passwordChangeSure;
    this.passwordNew = passwordNew;
    this.passwordNewAgain = passwordNewAgain;
    this.passwordNewClear = passwordNewClear;
    this.passwordNewClearAgain = passwordNewClearAgain;
    this.passwordOld = passwordOld;
    this.passwordOldClear = passwordOldClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root has no parent layout parameters until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control; the parent only shapes layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    // With true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so if ll_password and password_old are both absent the
      // error names ll_password.
      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.password_change_sure;
      TextView passwordChangeSure = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeSure == null) {
        break missingId;
      }

      id = R.id.password_new;
      // If password_new is declared as another widget type in the layout, this assignment throws
      // ClassCastException before the null check runs; the same holds for password_new_again and
      // password_old.
      SecurityEditText passwordNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew == null) {
        break missingId;
      }

      id = R.id.password_new_again;
      SecurityEditText passwordNewAgain = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewAgain == null) {
        break missingId;
      }

      id = R.id.password_new_clear;
      ImageView passwordNewClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewClear == null) {
        break missingId;
      }

      id = R.id.password_new_clear_again;
      ImageView passwordNewClearAgain = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewClearAgain == null) {
        break missingId;
      }

      id = R.id.password_old;
      SecurityEditText passwordOld = ViewBindings.findChildViewById(rootView, id);
      if (passwordOld == null) {
        break missingId;
      }

      id = R.id.password_old_clear;
      ImageView passwordOldClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldClear == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the eight children are passed in the constructor's
      // parameter order.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, llPassword,
          passwordChangeSure, passwordNew, passwordNewAgain, passwordNewClear,
          passwordNewClearAgain, passwordOld, passwordOldClear);
    }
    // id holds the first failing lookup, so the message names that one view even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the e-card password change layout: three SecurityEditText inputs (old, new, new again), a
 * clear ImageView for each, and a confirm TextView. bind resolves the seven child ids in a fixed
 * order and throws a NullPointerException naming the first one absent. The eighth reference,
 * rlPasswordParent, is not looked up at all but is the root itself, so it and getRoot return the
 * same LinearLayout. Comparing the two new entries or checking the old one is not done here.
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

public final class ActivityEcardModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passwordChangeSure;

  /**
   * SecurityEditText comes from the base_ui keyboard widgets; this binding only stores the
   * reference and sets no input behaviour.
   */
  @NonNull
  public final SecurityEditText passwordNew;

  @NonNull
  public final SecurityEditText passwordNewAgain;

  /**
   * The clear icons are plain ImageViews; nothing here connects them to the fields they sit
   * beside, so the caller wires any clearing.
   */
  @NonNull
  public final ImageView passwordNewClear;

  @NonNull
  public final ImageView passwordNewClearAgain;

  @NonNull
  public final SecurityEditText passwordOld;

  @NonNull
  public final ImageView passwordOldClear;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than finding it by id, so
   * it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rlPasswordParent;

  private ActivityEcardModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView passwordChangeSure, @NonNull SecurityEditText passwordNew,
      @NonNull SecurityEditText passwordNewAgain, @NonNull ImageView passwordNewClear,
      @NonNull ImageView passwordNewClearAgain, @NonNull SecurityEditText passwordOld,
      @NonNull ImageView passwordOldClear, @NonNull LinearLayout rlPasswordParent) {
    this.rootView = rootView;
    this.passwordChangeSure = passwordChangeSure;
    this.passwordNew = passwordNew;
    this.passwordNewAgain = passwordNewAgain;
    this.passwordNewClear = passwordNewClear;
    this.passwordNewClearAgain = passwordNewClearAgain;
    this.passwordOld = passwordOld;
    this.passwordOldClear = passwordOldClear;
    this.rlPasswordParent = rlPasswordParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ecard_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if, say, both password_new and password_old are missing, the
      // error names password_new.
      id = R.id.password_change_sure;
      TextView passwordChangeSure = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeSure == null) {
        break missingId;
      }

      id = R.id.password_new;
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

      // No lookup is needed because this field is the root view; a root that is not a LinearLayout
      // makes this cast throw ClassCastException before the constructor runs.
      LinearLayout rlPasswordParent = (LinearLayout) rootView;

      return new ActivityEcardModifyPasswordBinding((LinearLayout) rootView, passwordChangeSure,
          passwordNew, passwordNewAgain, passwordNewClear, passwordNewClearAgain, passwordOld,
          passwordOldClear, rlPasswordParent);
    }
    // After a break, id still holds the id that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

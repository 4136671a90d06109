/*
 * Binds activity_modify_nickname to an ImageView clearContext and an EditText modidyName under a
 * LinearLayout root. inflate builds the tree and bind resolves both ids, so the same two lookups
 * guard every way of creating the object. The ids clear_context and modidy_name are also looked up
 * by ActivityModifyUsernameBinding, and each class reads them from whatever tree it is given.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearContext;

  @NonNull
  public final EditText modidyName;

  /**
   * Only bind calls this, after confirming both views exist.
   */
  private ActivityModifyNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearContext, @NonNull EditText modidyName) {
    this.rootView = rootView;
    this.clearContext = clearContext;
    this.modidyName = modidyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout parameters; the optional attach follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clear_context is looked up before modidy_name, so it is named when both are absent.
      id = R.id.clear_context;
      ImageView clearContext = ViewBindings.findChildViewById(rootView, id);
      if (clearContext == null) {
        break missingId;
      }

      id = R.id.modidy_name;
      EditText modidyName = ViewBindings.findChildViewById(rootView, id);
      if (modidyName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityModifyNicknameBinding((LinearLayout) rootView, clearContext, modidyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_mobile_msg, a LinearLayout root holding the Button btnChenge and the TextView
 * textMobile. inflate creates the tree and passes it to bind, which builds an instance only when
 * both children are present and otherwise throws a NullPointerException naming the first one it
 * could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMobileMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChenge;

  @NonNull
  public final TextView textMobile;

  /**
   * Called only by bind, after both lookups have succeeded.
   */
  private ActivityMobileMsgBinding(@NonNull LinearLayout rootView, @NonNull Button btnChenge,
      @NonNull TextView textMobile) {
    this.rootView = rootView;
    this.btnChenge = btnChenge;
    this.textMobile = textMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_mobile_msg, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_chenge is checked before text_mobile, so it is the one reported when both are absent.
      id = R.id.btn_chenge;
      Button btnChenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChenge == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMobileMsgBinding((LinearLayout) rootView, btnChenge, textMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

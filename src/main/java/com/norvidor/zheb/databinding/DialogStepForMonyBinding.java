/*
 * Exposes the dialog_step_for_mony layout as a LinearLayout root plus one Button and two
 * ImageViews. The inflate overloads build the tree and delegate to bind. bind resolves btn_join,
 * iv_bg and iv_close in that order and returns a binding only when every one is present.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogStepForMonyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  private DialogStepForMonyBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepForMonyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepForMonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the call return the inflated LinearLayout root for
    // bind. When attachToParent is true, the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_step_for_mony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepForMonyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing child is
      // reported before a root of the wrong type would raise ClassCastException.
      return new DialogStepForMonyBinding((LinearLayout) rootView, btnJoin, ivBg, ivClose);
    }
    // getResourceName gives the full package:type/entry name of the failed id. For example, a
    // layout without iv_bg reports that entry, and iv_close is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

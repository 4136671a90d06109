/*
 * Binds the layout_add_btn layout, whose RelativeLayout root holds an ImageCircleView and a plain
 * ImageView. Both views are required: bind looks them up in that order and throws on the first one
 * that is absent. Both inflate overloads end in bind, so they share that check.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutAddBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCircleView ivAdd;

  @NonNull
  public final ImageView ivUnreadAdd;

  private LayoutAddBtnBinding(@NonNull RelativeLayout rootView, @NonNull ImageCircleView ivAdd,
      @NonNull ImageView ivUnreadAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivUnreadAdd = ivUnreadAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_add_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddBtnBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_add;
      // findChildViewById is generic, so the ImageCircleView type is fixed by this declaration; a
      // view with this id but of another class fails with ClassCastException on assignment rather
      // than yielding null.
      ImageCircleView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_unread_add;
      ImageView ivUnreadAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadAdd == null) {
        break missingId;
      }

      return new LayoutAddBtnBinding((RelativeLayout) rootView, ivAdd, ivUnreadAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

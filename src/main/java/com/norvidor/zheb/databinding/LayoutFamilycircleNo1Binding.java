/*
 * Binds the two image views of a small layout, ivAdd and ivNo, to public final fields over a
 * RelativeLayout root. inflate inflates the layout and passes the root to bind, which returns a
 * binding only when both images are found and otherwise throws.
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

public final class LayoutFamilycircleNo1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivNo;

  private LayoutFamilycircleNo1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivNo) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivNo = ivNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilycircleNo1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root and sets its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilycircleNo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets this method attach through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_familycircle_no1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilycircleNo1Binding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.iv_add;
      // A missing iv_add ends the lookups before iv_no is checked, so only iv_add is reported even
      // if both are absent.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout.
      return new LayoutFamilycircleNo1Binding((RelativeLayout) rootView, ivAdd, ivNo);
    }
    // Example: with iv_add present and iv_no missing, id holds R.id.iv_no, and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_visitor_top_menu layout, a ConstraintLayout root with an ImageView and a
 * TextView, into typed fields. inflate creates the views and hands the root to bind. bind finds
 * the image first and the text second, and throws with the first missing id, so no binding with
 * null fields is returned.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemVisitorTopMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeHeader;

  @NonNull
  public final TextView tvHomeHeader;

  /**
   * Private; instances come only from bind, once both children are found.
   */
  private ItemVisitorTopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeHeader, @NonNull TextView tvHomeHeader) {
    this.rootView = rootView;
    this.ivHomeHeader = ivHomeHeader;
    this.tvHomeHeader = tvHomeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_visitor_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorTopMenuBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and reaches the error path with id still set
    // to the child that was missing.
    missingId: {
      id = R.id.iv_home_header;
      // Only descendants of rootView are searched; if both children are absent, the message names
      // iv_home_header, because it is looked up first.
      ImageView ivHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHeader == null) {
        break missingId;
      }

      id = R.id.tv_home_header;
      TextView tvHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemVisitorTopMenuBinding((ConstraintLayout) rootView, ivHomeHeader, tvHomeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one cover item: an image drawn by the app's RoundImageView and a second
 * ImageView held as ivChecked. The inflate overloads build the layout and pass it to bind. Bind
 * must find both children, and it casts the root to RelativeLayout before returning the binding.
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
import com.norvidor.zheb.view.RoundImageView;

public final class ItemDefaultCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RoundImageView ivDefault;

  private ItemDefaultCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
      @NonNull RoundImageView ivDefault) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivDefault = ivDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true, the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_default_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run iv_checked first, then iv_default. The first one missing leaves its id in
    // id, so the exception message names that view.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_default;
      // The found view is cast to the variable's type. If the view with this id is not a
      // RoundImageView, the cast fails with ClassCastException here instead of the missing-view
      // exception.
      RoundImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      return new ItemDefaultCoverBinding((RelativeLayout) rootView, ivChecked, ivDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the window_view layout to typed references for its RelativeLayout root, one ImageView and
 * one TextView with ID zuixin. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves selected_image, then zuixin, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class WindowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView zuixin;

  private WindowViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectedImage,
      @NonNull TextView zuixin) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.zuixin = zuixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns this layout's root, which bind needs; with
    // attachToRoot true it would return the parent instead.
    View root = inflater.inflate(R.layout.window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selected_image;
      // A view with this ID that is not an ImageView throws ClassCastException on this assignment
      // rather than being skipped.
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.zuixin;
      TextView zuixin = ViewBindings.findChildViewById(rootView, id);
      if (zuixin == null) {
        break missingId;
      }

      return new WindowViewBinding((RelativeLayout) rootView, selectedImage, zuixin);
    }
    // Reached only through a break, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated show_nodata_image layout, whose RelativeLayout root holds an ImageView with
 * id nodata_image. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the image and throws if it is absent; otherwise it builds the binding, in which
 * nodataImageLayout and getRoot() return the same root object.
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

public final class ShowNodataImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nodataImage;

  @NonNull
  public final RelativeLayout nodataImageLayout;

  private ShowNodataImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nodataImage,
      @NonNull RelativeLayout nodataImageLayout) {
    this.rootView = rootView;
    this.nodataImage = nodataImage;
    this.nodataImageLayout = nodataImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowNodataImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowNodataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it, so attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.show_nodata_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowNodataImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.nodata_image;
      ImageView nodataImage = ViewBindings.findChildViewById(rootView, id);
      if (nodataImage == null) {
        break missingId;
      }

      // No lookup is needed here, because this field is the root itself; the cast throws
      // ClassCastException if rootView is some other type.
      RelativeLayout nodataImageLayout = (RelativeLayout) rootView;

      return new ShowNodataImageBinding((RelativeLayout) rootView, nodataImage, nodataImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the physicale_pic_gridview_item layout, a RelativeLayout root with one ImageView, in a
 * typed holder. Both inflate overloads build the view tree and pass it to bind, and bind looks up
 * the image by id. A binding is created only when that image is found; otherwise bind throws and
 * names the missing id.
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

public final class PhysicalePicGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridviewPic;

  private PhysicalePicGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridviewPic) {
    this.rootView = rootView;
    this.gridviewPic = gridviewPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalePicGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalePicGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can give the root layout
    // params from the container; attaching happens by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.physicale_pic_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalePicGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, while id still holds
    // the id just searched for.
    missingId: {
      id = R.id.gridview_pic;
      ImageView gridviewPic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new PhysicalePicGridviewItemBinding((RelativeLayout) rootView, gridviewPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

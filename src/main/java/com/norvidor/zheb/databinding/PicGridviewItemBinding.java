/*
 * Holds typed references to the pic_gridview_item layout: its RelativeLayout root and the
 * ImageView inside it. Inflating and binding both end in bind, which builds the holder only if the
 * image view is present and throws with its resource name otherwise.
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

public final class PicGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridviewPic;

  private PicGridviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridviewPic) {
    this.rootView = rootView;
    this.gridviewPic = gridviewPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pic_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block before the return, so control falls through to the
    // exception with id still set.
    missingId: {
      id = R.id.gridview_pic;
      ImageView gridviewPic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewPic == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout rooted in any other view class throws
      // ClassCastException here.
      return new PicGridviewItemBinding((RelativeLayout) rootView, gridviewPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

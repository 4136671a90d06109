/*
 * Binds the homebaidumap_marke_item layout, whose root is a LinearLayout. inflate expands it,
 * optionally attaches it, and hands it to bind, which requires two ImageViews and two TextViews by
 * id before building the holder.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class HomebaidumapMarkeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the layout id's exact spelling, ImageView01, including the capital first
   * letter.
   */
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final TextView markerMapAdress;

  @NonNull
  public final ImageView markerMapImage;

  @NonNull
  public final TextView markerMapTitle;

  private HomebaidumapMarkeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImageView01, @NonNull TextView markerMapAdress,
      @NonNull ImageView markerMapImage, @NonNull TextView markerMapTitle) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.markerMapAdress = markerMapAdress;
    this.markerMapImage = markerMapImage;
    this.markerMapTitle = markerMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomebaidumapMarkeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is false in the inflater call, so the layout root, not parent, is returned and bound.
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static HomebaidumapMarkeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homebaidumap_marke_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four ids are searched in declaration order, and the first one that is missing ends the
   * block, so only its name appears in the thrown message. For example, if marker_map_image and
   * marker_map_title are both missing, marker_map_image is reported.
   */
  @NonNull
  public static HomebaidumapMarkeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ImageView01;
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.marker_map_adress;
      TextView markerMapAdress = ViewBindings.findChildViewById(rootView, id);
      if (markerMapAdress == null) {
        break missingId;
      }

      id = R.id.marker_map_image;
      ImageView markerMapImage = ViewBindings.findChildViewById(rootView, id);
      if (markerMapImage == null) {
        break missingId;
      }

      id = R.id.marker_map_title;
      TextView markerMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (markerMapTitle == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted bindings, this one casts the root to LinearLayout, so the
      // layout's top element must be a LinearLayout.
      return new HomebaidumapMarkeItemBinding((LinearLayout) rootView, ImageView01, markerMapAdress,
          markerMapImage, markerMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

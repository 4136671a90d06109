/*
 * Binds main_homepage_gridview_item, a LinearLayout with an ImageView and a TextView. Unlike the
 * other fields, gridviewItem is not looked up: bind casts the root to it, so gridviewItem and
 * getRoot return the same object. The two children are then found by id in order, and the first
 * one absent raises NullPointerException with its resource name.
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

public final class MainHomepageGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final ImageView homeGridviewImage;

  @NonNull
  public final TextView homeGridviewText;

  /**
   * gridviewItem and rootView receive the same reference from bind, so either one reaches the
   * row's container.
   */
  private MainHomepageGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridviewItem, @NonNull ImageView homeGridviewImage,
      @NonNull TextView homeGridviewText) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.homeGridviewImage = homeGridviewImage;
    this.homeGridviewText = homeGridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomepageGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomepageGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_homepage_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomepageGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before missing children are checked.
      LinearLayout gridviewItem = (LinearLayout) rootView;

      id = R.id.home_gridview_image;
      ImageView homeGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewImage == null) {
        break missingId;
      }

      id = R.id.home_gridview_text;
      TextView homeGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewText == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in gridviewItem.
      return new MainHomepageGridviewItemBinding((LinearLayout) rootView, gridviewItem,
          homeGridviewImage, homeGridviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

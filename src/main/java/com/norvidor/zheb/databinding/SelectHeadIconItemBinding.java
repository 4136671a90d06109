/*
 * Holds the four ImageViews of the select_head_icon_item layout under a LinearLayout root:
 * boy_headf, boy_select_icon, girl_head and girl_select_head. inflate builds the tree and calls
 * bind, which resolves each ImageView in that order and returns a binding only when all four
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SelectHeadIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boyHeadf;

  @NonNull
  public final ImageView boySelectIcon;

  @NonNull
  public final ImageView girlHead;

  @NonNull
  public final ImageView girlSelectHead;

  private SelectHeadIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView boyHeadf,
      @NonNull ImageView boySelectIcon, @NonNull ImageView girlHead,
      @NonNull ImageView girlSelectHead) {
    this.rootView = rootView;
    this.boyHeadf = boyHeadf;
    this.boySelectIcon = boySelectIcon;
    this.girlHead = girlHead;
    this.girlSelectHead = girlSelectHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHeadIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the root and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHeadIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_head_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHeadIconItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for errors: with both boy_headf and girl_head absent, id still
      // holds boy_headf when control breaks, so that name is reported.
      id = R.id.boy_headf;
      ImageView boyHeadf = ViewBindings.findChildViewById(rootView, id);
      if (boyHeadf == null) {
        break missingId;
      }

      id = R.id.boy_select_icon;
      ImageView boySelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (boySelectIcon == null) {
        break missingId;
      }

      id = R.id.girl_head;
      ImageView girlHead = ViewBindings.findChildViewById(rootView, id);
      if (girlHead == null) {
        break missingId;
      }

      id = R.id.girl_select_head;
      ImageView girlSelectHead = ViewBindings.findChildViewById(rootView, id);
      if (girlSelectHead == null) {
        break missingId;
      }

      // All four arguments are ImageViews, so the order must match the constructor exactly or
      // fields would point at the wrong images.
      return new SelectHeadIconItemBinding((LinearLayout) rootView, boyHeadf, boySelectIcon,
          girlHead, girlSelectHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

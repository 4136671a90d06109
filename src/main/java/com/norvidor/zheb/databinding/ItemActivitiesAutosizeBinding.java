/*
 * Binds the item_activities_autosize layout, whose whole content is a single ImageView. inflate
 * creates it and bind wraps it, with no child lookup because the one view is the root.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class ItemActivitiesAutosizeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivHotExchange;

  private ItemActivitiesAutosizeBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivHotExchange) {
    this.rootView = rootView;
    this.ivHotExchange = ivHotExchange;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activities_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesAutosizeBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check is what keeps both fields
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as ivHotExchange, so both fields hold the same object; a root of any other
    // type throws ClassCastException here.
    ImageView ivHotExchange = (ImageView) rootView;

    return new ItemActivitiesAutosizeBinding((ImageView) rootView, ivHotExchange);
  }
}

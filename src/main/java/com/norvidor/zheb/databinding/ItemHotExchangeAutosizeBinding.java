/*
 * Binds a layout whose root is itself the only view, an ImageView, so bind does no child lookups.
 * The root and the image field refer to the same object.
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

public final class ItemHotExchangeAutosizeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivHotExchange;

  private ItemHotExchangeAutosizeBinding(@NonNull ImageView rootView,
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
  public static ItemHotExchangeAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotExchangeAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_exchange_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotExchangeAutosizeBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookups, which would otherwise fail on a null
    // root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself, so one cast serves both fields; a root of any other class
    // throws a ClassCastException here.
    ImageView ivHotExchange = (ImageView) rootView;

    return new ItemHotExchangeAutosizeBinding((ImageView) rootView, ivHotExchange);
  }
}

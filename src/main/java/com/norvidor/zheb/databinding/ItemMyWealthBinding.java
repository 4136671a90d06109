/*
 * Binds the wealth item layout's dot image and three text views (time, title, value) to typed
 * fields. Inflation and binding go through the same path: inflate creates the layout and hands its
 * root to bind, which looks up each child by id. The lookups run in a fixed order, and the first
 * missing child ends the process with an exception. A binding is built only when all four children
 * are found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemMyWealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vDot;

  @NonNull
  public final TextView wealthTime;

  @NonNull
  public final TextView wealthTitle;

  @NonNull
  public final TextView wealthValue;

  private ItemMyWealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vDot, @NonNull TextView wealthTime,
      @NonNull TextView wealthTitle, @NonNull TextView wealthValue) {
    this.rootView = rootView;
    this.vDot = vDot;
    this.wealthTime = wealthTime;
    this.wealthTitle = wealthTitle;
    this.wealthValue = wealthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from the parent; when
    // attachToParent is true the root is added below, and a null parent would then fail at
    // addView.
    View root = inflater.inflate(R.layout.item_my_wealth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWealthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookup order is dot, time, title, value; if several are missing, only the earliest in this
      // order is reported.
      id = R.id.v_dot;
      AppCompatImageView vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.wealth_time;
      TextView wealthTime = ViewBindings.findChildViewById(rootView, id);
      if (wealthTime == null) {
        break missingId;
      }

      id = R.id.wealth_title;
      TextView wealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (wealthTitle == null) {
        break missingId;
      }

      id = R.id.wealth_value;
      TextView wealthValue = ViewBindings.findChildViewById(rootView, id);
      if (wealthValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type.
      return new ItemMyWealthBinding((ConstraintLayout) rootView, vDot, wealthTime, wealthTitle,
          wealthValue);
    }
    // The id of the child that failed is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

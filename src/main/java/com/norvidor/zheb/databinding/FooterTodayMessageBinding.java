/*
 * Binds the footer_today_message layout, whose root is itself a single TextView, so there are no
 * child lookups and the binding just wraps that view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class FooterTodayMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterTodayMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTodayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTodayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_today_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTodayMessageBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root; a root of another type would
    // instead fail the TextView cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterTodayMessageBinding((TextView) rootView);
  }
}

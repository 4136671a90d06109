/*
 * Binds layout_add_family_selected_more_list_item, whose root is itself the TextView
 * tv_family_call. Unlike the other bindings, bind does no child lookup. The root fills both
 * rootView and tvFamilyCall, so getRoot() and tvFamilyCall return the same object.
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

public final class LayoutAddFamilySelectedMoreListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFamilyCall;

  private LayoutAddFamilySelectedMoreListItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvFamilyCall) {
    this.rootView = rootView;
    this.tvFamilyCall = tvFamilyCall;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFamilySelectedMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFamilySelectedMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_family_selected_more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFamilySelectedMoreListItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views would be
    // created; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException; this binding has no
    // missing-id path.
    TextView tvFamilyCall = (TextView) rootView;

    return new LayoutAddFamilySelectedMoreListItemBinding((TextView) rootView, tvFamilyCall);
  }
}

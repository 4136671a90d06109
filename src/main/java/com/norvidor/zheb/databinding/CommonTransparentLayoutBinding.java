/*
 * Binds the common_transparent_layout layout, which has no id-bearing children, so the binding
 * carries only its RelativeLayout root.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class CommonTransparentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CommonTransparentLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTransparentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTransparentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching so that root is this layout, then attaches to parent by hand when
    // asked; a null parent with attachToRoot true throws on addView.
    View root = inflater.inflate(R.layout.common_transparent_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTransparentLayoutBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root is rejected here, and a non-null root of a
    // type other than RelativeLayout fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonTransparentLayoutBinding((RelativeLayout) rootView);
  }
}

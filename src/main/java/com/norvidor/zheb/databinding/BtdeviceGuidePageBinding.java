/*
 * Binds R.layout.btdevice_guide_page, whose only bound view is the RelativeLayout root itself, so
 * bind does no child lookups. rootView and pageRoot refer to the same object.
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

public final class BtdeviceGuidePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pageRoot;

  private BtdeviceGuidePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pageRoot) {
    this.rootView = rootView;
    this.pageRoot = pageRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtdeviceGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtdeviceGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btdevice_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtdeviceGuidePageBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast below and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a RelativeLayout. This one reference becomes
    // both the root and pageRoot.
    RelativeLayout view = (RelativeLayout) rootView;

    return new BtdeviceGuidePageBinding((RelativeLayout) rootView, view);
  }
}

/*
 * Wraps the dialog_fetal_heart_guide layout, whose RelativeLayout root is the only view exposed,
 * both through getRoot and as guideRoot. No child lookups are made, so bind only checks the root
 * for null and casts it.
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

public final class DialogFetalHeartGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideRoot;

  private DialogFetalHeartGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideRoot) {
    this.rootView = rootView;
    this.guideRoot = guideRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFetalHeartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFetalHeartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fetal_heart_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFetalHeartGuideBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here by name
    // before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // guideRoot is the root object itself, not a child; a root of any other type fails here with
    // ClassCastException.
    RelativeLayout guideRoot = (RelativeLayout) rootView;

    return new DialogFetalHeartGuideBinding((RelativeLayout) rootView, guideRoot);
  }
}

/*
 * Wraps the dialog_fetal_heart_upload_guide layout, whose RelativeLayout root is exposed both by
 * getRoot and as guideRoot. bind does no child lookups: it checks the root for null and casts it,
 * so the layout needs nothing beyond a RelativeLayout root.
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

public final class DialogFetalHeartUploadGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideRoot;

  private DialogFetalHeartUploadGuideBinding(@NonNull RelativeLayout rootView,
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
  public static DialogFetalHeartUploadGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFetalHeartUploadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fetal_heart_upload_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFetalHeartUploadGuideBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this check throws with the name
    // rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // guideRoot and rootView hold the same object; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout guideRoot = (RelativeLayout) rootView;

    return new DialogFetalHeartUploadGuideBinding((RelativeLayout) rootView, guideRoot);
  }
}

/*
 * Binds the fc_activity_web layout. inflate creates the tree and passes its root to bind, which
 * finds the FrameLayout f_root and the titlebar view, then wraps the titlebar in its own
 * FcLayoutTitlebarBinding. The result exposes the LinearLayout root and both children. f_root is
 * looked up first, so when both views are absent the error names f_root.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;

public final class FcActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fRoot;

  @NonNull
  public final FcLayoutTitlebarBinding uploadTitlebar;

  private FcActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fRoot,
      @NonNull FcLayoutTitlebarBinding uploadTitlebar) {
    this.rootView = rootView;
    this.fRoot = fRoot;
    this.uploadTitlebar = uploadTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fc_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcActivityWebBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.f_root;
      FrameLayout fRoot = ViewBindings.findChildViewById(rootView, id);
      if (fRoot == null) {
        break missingId;
      }

      id = R.id.upload_titlebar;
      // Read as a plain View because its children are resolved by the nested binding on the next
      // step, not by this class.
      View uploadTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitlebar == null) {
        break missingId;
      }
      FcLayoutTitlebarBinding binding_uploadTitlebar = FcLayoutTitlebarBinding.bind(uploadTitlebar);

      return new FcActivityWebBinding((LinearLayout) rootView, fRoot, binding_uploadTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

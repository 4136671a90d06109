/*
 * Wraps the new_common_line_layout_all layout, whose root is a single ImageView with no child
 * lookups. inflate creates it from the layout and passes it to bind. bind only checks the root for
 * null and casts it.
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

public final class NewCommonLineLayoutAllBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NewCommonLineLayoutAllBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonLineLayoutAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonLineLayoutAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. addView attaches the view when
    // attachToParent is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.new_common_line_layout_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonLineLayoutAllBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not an ImageView.
    return new NewCommonLineLayoutAllBinding((ImageView) rootView);
  }
}

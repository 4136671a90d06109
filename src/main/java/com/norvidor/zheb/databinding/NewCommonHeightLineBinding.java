/*
 * Wraps the new_common_height_line layout, whose root is a lone TextView. There are no child ids
 * to resolve, so bind only checks the root for null and casts it. inflate builds the view from the
 * layout first.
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

public final class NewCommonHeightLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewCommonHeightLineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonHeightLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonHeightLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_common_height_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonHeightLineBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException for any root that is not a TextView.
    return new NewCommonHeightLineBinding((TextView) rootView);
  }
}

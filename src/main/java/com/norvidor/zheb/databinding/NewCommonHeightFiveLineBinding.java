/*
 * Wraps the new_common_height_five_line layout, whose root is a single TextView with no child
 * views to look up. inflate builds that view and passes it to bind. bind only checks it for null
 * and casts it.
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

public final class NewCommonHeightFiveLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewCommonHeightFiveLineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonHeightFiveLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonHeightFiveLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. addView attaches the view when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_common_height_five_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonHeightFiveLineBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView", not the
    // missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new NewCommonHeightFiveLineBinding((TextView) rootView);
  }
}

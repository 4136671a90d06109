/*
 * Wraps the lone ImageView that is the root of new_common_line_layout_eigth and exposes it through
 * getRoot. Both inflate paths inflate detached, attach only on request, and then funnel into bind.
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

public final class NewCommonLineLayoutEigthBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NewCommonLineLayoutEigthBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonLineLayoutEigthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonLineLayoutEigthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so that the optional addView below adds the view to the
    // parent only once.
    View root = inflater.inflate(R.layout.new_common_line_layout_eigth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonLineLayoutEigthBinding bind(@NonNull View rootView) {
    // Reports a null view by naming the argument, before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the ImageView, so a view of any other type fails this cast with a
    // ClassCastException.
    return new NewCommonLineLayoutEigthBinding((ImageView) rootView);
  }
}

/*
 * Binds the common_splitline_vertical layout, which has no views with ids to look up, so the
 * binding holds just its LinearLayout root.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class CommonSplitlineVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonSplitlineVerticalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSplitlineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSplitlineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached and added manually, so bind receives the layout's root rather than a
    // parent returned by an attaching inflate.
    View root = inflater.inflate(R.layout.common_splitline_vertical, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSplitlineVerticalBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, this check is what turns a null root into a
    // NullPointerException instead of a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonSplitlineVerticalBinding((LinearLayout) rootView);
  }
}
